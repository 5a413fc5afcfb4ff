/*
 * Turns each cursor into a list holding a DefaultEvent for every row, built with the DAO's
 * cursorToEvent. It closes the cursor, then emits a copy of the list. An empty cursor emits an
 * empty list.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.DefaultEvent
import kotlinx.coroutines.flow.FlowCollector

internal class GetAllCollector(
    private val downstream: FlowCollector<List<DefaultEvent>>,
    private val dao: DefaultEventDaoImpl
) : FlowCollector<Cursor> {

    override suspend fun emit(value: Cursor) {
        val events = mutableListOf<DefaultEvent>()
        value.use {
            if (value.count != 0) {
                while (value.moveToNext()) {
                    events.add(dao.cursorToEvent(value))
                }
            }
        }
        downstream.emit(events.toList())
    }
}
