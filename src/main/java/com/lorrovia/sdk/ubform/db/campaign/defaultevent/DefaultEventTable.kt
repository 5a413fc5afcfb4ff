/*
 * Declares the default event table's name and column keys and provides the create and drop flows,
 * each built from this table and passed with the database to b_2.k.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.sqlite.SQLiteDatabase
import com.google.firebase.b_2
import com.lorrovia.sdk.ubform.db.DbTable
import kotlinx.coroutines.flow.Flow

internal class DefaultEventTable : DbTable {
    override fun createTable(sqLiteDatabase: SQLiteDatabase): Flow<Unit> =
        b_2.k(sqLiteDatabase, TableCreateQuery(this))

    override fun dropTable(sqLiteDatabase: SQLiteDatabase): Flow<Unit> =
        b_2.k(sqLiteDatabase, TableMigrateQuery(this))

    /**
     * Fills the placeholders in order, giving CREATE TABLE IF NOT EXISTS defaulteventqueue (id
     * VARCHAR PRIMARY KEY, createdAt VARCHAR); with IF NOT EXISTS, a repeated create does nothing.
     */
    fun getCreateTableSql(): String =
        "CREATE TABLE IF NOT EXISTS %s (%s VARCHAR PRIMARY KEY, %s VARCHAR);".format(
            TABLE_NAME,
            ROW_ID_TABLE_COLUMN,
            CREATED_AT_TABLE_COLUMN
        )

    /**
     * The DAO and the collectors share these keys.
     */
    companion object {
        const val TABLE_NAME = "defaulteventqueue"
        const val ROW_ID_TABLE_COLUMN = "id"
        const val CAMPAIGN_ID_TABLE_COLUMN = "campaignId"
        const val MODULES_TABLE_COLUMN = "modules"
        const val BANNER_POSITION_TABLE_COLUMN = "bannerPosition"
        const val CREATED_AT_TABLE_COLUMN = "createdAt"
        const val TARGETING_ID_TABLE_COLUMN = "targetingId"
        const val CAMPAIGN_FORM_ID_TABLE_COLUMN = "campaignFormId"
        const val RESET_DURATION_NUMBER_COLUMN = "resetDuration"
        const val LAST_MODIFIED_COLUMN = "lastModifiedAt"
    }
}
