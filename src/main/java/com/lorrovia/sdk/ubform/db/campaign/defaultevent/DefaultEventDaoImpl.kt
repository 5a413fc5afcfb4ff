/*
 * Reads and writes default events and related tracking values in SQLite, returning each result as
 * a Flow. Most methods pass the database and a query object to b_2.k, and some wrap that flow in a
 * flow class that turns rows into values. Several read flows replace any failure with an empty
 * list or 0. Collectors call back into this class for cursorToEvent and the database field.
 * insertEvent writes the same module JSON shape that UpdatePercentageCollector rebuilds.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.appcompat.a_2
import com.google.firebase.b_2
import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.DefaultEvent
import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.SystemEventData
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.TargetingModule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.EventModule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.SystemEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * DefaultEventDaoImpl handles the interactions between the DB and the default events.
 *
 * This class is an implementation of the interface [ErrorCallbackConsumer].
 *
 * @param db is the available SQLiteDatabase instance.
 */
internal class DefaultEventDaoImpl(db: SQLiteDatabase) : ErrorCallbackConsumer {

    /**
     * Visible to the package so that UpdatePercentageCollector can write its updates to the same
     * database this DAO reads from.
     */
    internal val database: SQLiteDatabase = db

    override fun getAllIds(): Flow<Set<String>> {
        return b_2.k(database, GetAllIdsQuery)
    }

    override fun executeQuery(): Flow<Any> {
        return b_2.k(database, DefaultEventsQuery)
    }

    /**
     * catch turns any upstream exception into a single empty list, so callers see a failed read
     * the same way as a read with no matches.
     */
    override fun getEventsByIds(ids: List<String>): Flow<List<DefaultEvent>> {
        return EventsByIdsFlow(b_2.k(database, EventsByIdsQuery(ids)), this)
            .catch { emit(emptyList()) }
    }

    override fun getLatestEvents(): Flow<List<DefaultEvent>> {
        return LatestEventsFlow(b_2.k(database, LatestEventsQuery))
            .catch { emit(emptyList()) }
    }

    /**
     * Unlike the read methods, this has no catch, so a failed update reaches the collector as an
     * exception.
     */
    override fun updatePercentage(percentage: Int, campaignId: String): Flow<Int> {
        return UpdatePercentageFlow(
            b_2.k(database, UiActionRunnable(campaignId)),
            this,
            campaignId,
            percentage
        )
    }

    /**
     * A failure yields 0, which callers cannot tell apart from a stored value of 0.
     */
    override fun getAppLaunchTime(): Flow<Long> {
        return AppLaunchTimeFlow(b_2.k(database, SystemEventsQuery))
            .catch { emit(0) }
    }

    override fun setData(isReset: Boolean, key: String, data: Any): Flow<Int> {
        return b_2.k(database, SetDataQuery(isReset, key, data))
    }

    /**
     * As with getAppLaunchTime, failures become 0.
     */
    override fun getTrackingData(key: String): Flow<Long> {
        return TrackingDataFlow(b_2.k(database, TrackingDataQuery(key)))
            .catch { emit(0) }
    }

    /**
     * Only APP_LAUNCH writes anything. Its currentTimeMillis value is stored as text under
     * lastLaunchTime with isReset false, so 1234L becomes "1234". Any other event returns a flow
     * of a single 0 and leaves the database alone.
     */
    override fun trackSystemEvent(systemEventData: SystemEventData): Flow<Int> {
        // A missing or mistyped entry ends in a ClassCastException
        val systemEvent: SystemEvent =
            if (systemEventData.data.containsKey("systemEvent") &&
                systemEventData.data["systemEvent"] is SystemEvent
            ) {
                systemEventData.data["systemEvent"] as SystemEvent
            } else {
                Any() as SystemEvent
            }
        return if (systemEvent == SystemEvent.APP_LAUNCH) {
            val lastLaunchTime: Long =
                if (systemEventData.data.containsKey("currentTimeMillis") &&
                    systemEventData.data["currentTimeMillis"] is Long
                ) {
                    systemEventData.data["currentTimeMillis"] as Long
                } else {
                    Any() as Long
                }
            setData(false, "lastLaunchTime", lastLaunchTime.toString())
        } else {
            flowOf(0)
        }
    }

    override fun getEventByKey(key: String?, value: String?): Flow<DefaultEvent?> {
        return b_2.k(database, PreferenceSyncObserver(key, value))
    }

    override fun removeByKey(key: String): Flow<Int> {
        return b_2.k(database, LinkClickableSpan(key))
    }

    override fun getAllModules(): Flow<List<EventModule<Any>>> {
        return AllModulesFlow(b_2.k(database, GetAllModulesQuery))
            .catch { emit(emptyList()) }
    }

    /**
     * Collects getAll to completion before building the update and uses only its first list.
     * getAll also emits an empty list when its query fails, and any empty list sets
     * isMobileAutoEvents to true. The modules may be null and are passed on together with the
     * events.
     */
    override suspend fun updateTargetingModules(modules: ArrayList<EventModule<Any>>?): Flow<Any> {
        // First list emitted by getAll()
        val event = getAll().toList(arrayListOf())[0]
        var isMobileAutoEvents = false
        if (event.isEmpty()) {
            isMobileAutoEvents = true
        }
        return b_2.k(database, TargetingUpdateQuery(isMobileAutoEvents, modules, event, this))
    }

    override fun getAll(): Flow<List<DefaultEvent>> {
        return GetAllFlow(b_2.k(database, GetAllQuery), this)
            .catch { emit(emptyList()) }
    }

    /**
     * Serializes each module to a JSON object with type, value (in its string form), comparison
     * and rule. TARGETING modules also get dicePercentage, which requires the module to be a
     * TargetingModule. Extras are put last, so an extra named "rule" replaces the rule written
     * above it. The array is stored as text in the modules column. UpdatePercentageCollector
     * rebuilds this same shape, so the two must change together. The insert goes to the database
     * parameter, not to the field.
     */
    @Throws(JSONException::class)
    internal fun insertEvent(database: SQLiteDatabase, event: DefaultEvent) {
        val modulesArray = JSONArray()
        event.modules.forEach {
            val moduleJson = JSONObject()
            moduleJson.put("type", it.type.type)
            moduleJson.put("value", it.value.toString())
            moduleJson.put("comparison", it.comparison.type)
            moduleJson.put("rule", it.rule.type)
            if (it.type == ModuleType.TARGETING) {
                moduleJson.put("dicePercentage", (it as TargetingModule).dicePercentage)
            }
            it.extras.forEach { entry ->
                moduleJson.put(entry.key, entry.value)
            }
            modulesArray.put(moduleJson)
        }

        val modules = modulesArray.toString()
        val contentValues = ContentValues()
        contentValues.put(DefaultEventTable.ROW_ID_TABLE_COLUMN, event.id)
        contentValues.put(DefaultEventTable.CAMPAIGN_ID_TABLE_COLUMN, event.campaignId)
        contentValues.put(DefaultEventTable.TARGETING_ID_TABLE_COLUMN, event.targetingId)
        contentValues.put(DefaultEventTable.CAMPAIGN_FORM_ID_TABLE_COLUMN, event.campaignFormId)
        contentValues.put(DefaultEventTable.MODULES_TABLE_COLUMN, modules)
        contentValues.put(DefaultEventTable.BANNER_POSITION_TABLE_COLUMN, event.bannerPosition)
        contentValues.put(DefaultEventTable.CREATED_AT_TABLE_COLUMN, event.createdAt)
        contentValues.put(DefaultEventTable.RESET_DURATION_NUMBER_COLUMN, event.resetDuration)
        contentValues.put(DefaultEventTable.LAST_MODIFIED_COLUMN, event.lastModifiedAt)
        database.insert("defaultevents", null, contentValues)
    }

    /**
     * Reads only the row the cursor is already on, so callers must move it first, as
     * GetAllCollector does with moveToNext. The modules column must hold JSON array text, or
     * JSONArray throws JSONException. lastModifiedAt is not read back. The constructor takes
     * formId before targetingId, in a different order from how they are read.
     */
    internal fun cursorToEvent(cursor: Cursor): DefaultEvent {
        val id = cursor.getString(cursor.getColumnIndex(DefaultEventTable.ROW_ID_TABLE_COLUMN))
        val campaignId =
            cursor.getString(cursor.getColumnIndex(DefaultEventTable.CAMPAIGN_ID_TABLE_COLUMN))
        val targetingId =
            cursor.getString(cursor.getColumnIndex(DefaultEventTable.TARGETING_ID_TABLE_COLUMN))
        val formId =
            cursor.getString(cursor.getColumnIndex(DefaultEventTable.CAMPAIGN_FORM_ID_TABLE_COLUMN))
        val modulesJsonString =
            cursor.getString(cursor.getColumnIndex(DefaultEventTable.MODULES_TABLE_COLUMN))
        val modulesJson = JSONArray(modulesJsonString)
        val modules = a_2.f(modulesJson)
        val bannerPosition =
            cursor.getString(cursor.getColumnIndex(DefaultEventTable.BANNER_POSITION_TABLE_COLUMN))
        val createdAt =
            cursor.getString(cursor.getColumnIndex(DefaultEventTable.CREATED_AT_TABLE_COLUMN))
        val resetDuration = cursor.getLong(
            cursor.getColumnIndex(
                DefaultEventTable.RESET_DURATION_NUMBER_COLUMN
            )
        )
        return DefaultEvent(
            id,
            modules,
            campaignId,
            formId,
            targetingId,
            bannerPosition,
            createdAt,
            resetDuration
        )
    }
}
