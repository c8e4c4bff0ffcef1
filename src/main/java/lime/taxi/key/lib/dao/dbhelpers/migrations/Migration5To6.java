/*
 * Room schema migration that adds an integer configId column to addresshistory and stamps every
 * existing row with the district index of the current configuration; migrate only delegates to
 * startMigration.
 */
package lime.taxi.key.lib.dao.dbhelpers.migrations;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import core.OrderManager;

public class Migration5To6 extends Migration {
    public Migration5To6(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        startMigration(database);
    }

    public void startMigration(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE addresshistory  ADD COLUMN configId INTEGER");
            // The ALTER above must run first, because this update writes the new column for all
            // rows at once.
            database.execSQL("update addresshistory set configId = " + OrderManager.getInstance().getSettings().getCurrentConfig().getDistrictInfo().getIdx());
    }
}
