/*
 * Checks that a database file at schema version 5 still opens through RoomAddressDatabase with its
 * rows intact. The test first saves a current config with district 4. It then writes a version-5
 * addresshistory table by hand under the name roomdatabase using plain SQLite. Finally it opens
 * the same file through RoomAddressDatabase.getInstance() and reads the row back with
 * addressHistoryDao().getAll(4).
 */
package lime.taxi.key.lib.dao.dbhelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import core.OrderManager;
import lime.taxi.key.lib.dao.addressbase.AddressHistory;
import lime.taxi.taxiclient.webAPIv2.ParamDistrictInfo;
import lime.taxi.taxiclient.webAPIv2.ParamRespConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RoomAddressDatabaseTest {

    @Test
    public void aVersion5HistoryOpensAtVersion8WithItsRowsInTheCurrentDistrict() {
        // District id 4 is saved as the current config first. The old table below has no district
        // column, yet the row is expected under getAll(4), the same id.
        ParamRespConfig config = new ParamRespConfig();
        config.setDistrictInfo(new ParamDistrictInfo(4, "Town", 56.0, 38.0, 55.0, 37.0));
        OrderManager.getInstance().getSettings().setAndSaveCurrentConfig(config);

        Context app = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = app.openOrCreateDatabase("roomdatabase", Context.MODE_PRIVATE, null);
        // The old schema has five columns. isFavorited is stored as the integer 1 and must read
        // back as true from isFavorited().
        old.execSQL("CREATE TABLE addresshistory (idx TEXT NOT NULL PRIMARY KEY, description TEXT, "
                + "isFavorited INTEGER NOT NULL, json TEXT NOT NULL, createtime TEXT NOT NULL)");
        ContentValues row = new ContentValues();
        row.put("idx", "home");
        row.put("description", "Home");
        row.put("isFavorited", 1);
        row.put("json", "{}");
        row.put("createtime", "1000");
        old.insert("addresshistory", null, row);
        // setVersion writes SQLite's user_version. The handle is closed so the file is released
        // before the app's own helper opens it.
        old.setVersion(5);
        old.close();

        // Opening through the singleton is the first access to the file after it was written at
        // version 5.
        List<AddressHistory> rows = RoomAddressDatabase.getInstance().addressHistoryDao().getAll(4);

        assertEquals(1, rows.size());
        assertEquals("Home", rows.get(0).getDescription());
        assertTrue(rows.get(0).isFavorited());
    }
}
