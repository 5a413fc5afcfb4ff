/*
 * Rewrites one campaign's stored module JSON with a new dice percentage and emits how many rows
 * changed. It reads the first row's modules and rebuilds each one in the shape insertEvent writes.
 * It then updates the rows by campaign id and closes the cursor before emitting the count.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.content.ContentValues
import android.database.Cursor
import androidx.appcompat.a_2
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import org.json.JSONArray
import org.json.JSONObject
import kotlinx.coroutines.flow.FlowCollector

internal class UpdatePercentageCollector(
    private val downstream: FlowCollector<Int>,
    private val dao: DefaultEventDaoImpl,
    private val campaignId: String,
    private val percentage: Int
) : FlowCollector<Cursor> {

    override suspend fun emit(value: Cursor) {
        var rowsAffected = 0
        value.use {
            if (value.count != 0) {
                value.moveToFirst()
                var modules = JSONArray(value.getString(value.getColumnIndex(DefaultEventTable.MODULES_TABLE_COLUMN)))
                val event = a_2.f(modules)
                val modulesArray = JSONArray()
                event.forEach {
                    val jsonObject = JSONObject()
                    jsonObject.put("type", it.type.type)
                    jsonObject.put("value", it.value.toString())
                    jsonObject.put("comparison", it.comparison.type)
                    jsonObject.put("rule", it.rule.type)
                    if (it.type == ModuleType.TARGETING) {
                        // Only TARGETING modules take the new percentage. Extras are put after it,
                        // so an extra with the same key can still override dicePercentage.
                        jsonObject.put("dicePercentage", percentage)
                    }
                    it.extras.forEach { entry ->
                        jsonObject.put(entry.key, entry.value)
                    }
                    modulesArray.put(jsonObject)
                }
                modules = modulesArray
                val values = ContentValues()
                values.put(DefaultEventTable.MODULES_TABLE_COLUMN, modules.toString())
                // Matches every row with this campaignId, not only the row that was read, so the
                // count can exceed 1. With an empty cursor, no update runs and 0 is emitted.
                rowsAffected += dao.database.update(
                    "defaultevents",
                    values,
                    "${DefaultEventTable.CAMPAIGN_ID_TABLE_COLUMN} = ? ",
                    arrayOf(campaignId)
                )
            }
        }
        downstream.emit(rowsAffected)
    }
}
