/*
 * Reads every row of the address history table into memory, newest first, then drops the table,
 * recreates it from createAddressHistoryTable and inserts the rows back. The private data class
 * carries each row between the read and the rewrite, so the read has to finish before the drop.
 */
package lime.taxi.key.lib.dao.dbhelpers.migrations

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import core.OrderManager

/**
 * Recreates the address history table with the composite primary key (idx, configId),
 * keeping the rows it held before.
 */
@Suppress("ClassName")
class Migration7To8(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    val addressHistoryTableName = "AddressHistory"
    /**
     * Every column but description is NOT NULL, so each reinserted row must carry non-null idx,
     * json and createtime.
     */
    val createAddressHistoryTable =
        "CREATE TABLE IF NOT EXISTS `$addressHistoryTableName` (" +
                "`idx` TEXT NOT NULL, " +
                "`description` TEXT, " +
                "`isFavorited` INTEGER NOT NULL, " +
                "`json` TEXT NOT NULL, " +
                "`createtime` TEXT NOT NULL, " +
                "`configId` INTEGER NOT NULL, " +
                "PRIMARY KEY(`idx`, `configId`))"

    override fun migrate(database: SupportSQLiteDatabase) {
        val addressHistories = arrayListOf<AddressHistory>()
        val query =
            database.query("select * from `${addressHistoryTableName}` order by createtime desc")
        with(query) {
            if (moveToFirst()) {
                do {
                    addressHistories.add(
                        AddressHistory().apply {
                            idx = getString(getColumnIndex("idx"))
                            description = getString(getColumnIndex("description"))
                            // Only a stored 1 counts as favorited; 0 or any other value reads as
                            // false.
                            isFavorited = getInt(getColumnIndex("isFavorited")) == 1
                            json = getString(getColumnIndex("json"))
                            createtime = getString(getColumnIndex("createtime"))
                            // This overwrites the default, which still calls OrderManager whenever
                            // AddressHistory() is built.
                            configId = getInt(getColumnIndex("configId"))
                        }
                    )
                } while (moveToNext())
            }
        }
        // The cursor is closed before the drop so that none stays open on the table.
        query.close()

        database.execSQL("drop TABLE $addressHistoryTableName")
        database.execSQL(createAddressHistoryTable)
        for (addressHistory in addressHistories) {
            val cv = ContentValues()
            cv.put("idx", addressHistory.idx)
            cv.put("description", addressHistory.description)
            cv.put("isFavorited", addressHistory.isFavorited)
            cv.put("json", addressHistory.json)
            cv.put("createtime", addressHistory.createtime)
            cv.put("configId", addressHistory.configId)
            // Under CONFLICT_IGNORE, a row whose (idx, configId) pair is already present is
            // skipped. Rows were read newest first, so of two rows with idx "a" and configId 3,
            // only the one with the later createtime survives.
            database.insert(
                addressHistoryTableName,
                SQLiteDatabase.CONFLICT_IGNORE,
                cv
            )
        }
    }

    private data class AddressHistory(
        var idx: String = "",
        var description: String? = "",
        var isFavorited: Boolean = false,
        var json: String = "",
        var createtime: String = "",
        var configId: Int = OrderManager.getInstance().getSettings().currentConfig.districtInfo.idx,
    )
}
