/*
 * Turns each query cursor into one value for the downstream collector: the trackingData column of
 * the first row, or 0 when the cursor is empty, closing the cursor before emitting.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import kotlinx.coroutines.flow.FlowCollector

internal class AppLaunchTimeCollector(
    private val downstream: FlowCollector<Long?>
) : FlowCollector<Cursor> {
    override suspend fun emit(value: Cursor) {
        var trackingDataValue = 0L
        value.use {
            if (value.count != 0) {
                value.moveToNext()
                val keyIndex = value.getColumnIndex("trackingData")
                trackingDataValue = value.getLong(keyIndex)
            }
        }
        downstream.emit(trackingDataValue)
    }
}
