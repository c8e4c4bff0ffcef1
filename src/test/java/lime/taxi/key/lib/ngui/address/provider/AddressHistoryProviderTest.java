/*
 * Checks the per-district address history kept by AddressHistoryProvider, and its copy of records
 * from the old SQLite stores. Before and after each test, every self-typed field of the provider
 * and the database helpers is nulled, so getInstance builds them anew as on a new process start.
 * takeDistrict switches the current district in the saved config, which decides which history a
 * call reads or writes. addOldRecord fills the old stores that the copy reads.
 */
package lime.taxi.key.lib.ngui.address.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.List;

import core.OrderManager;
import lime.taxi.key.lib.dao.dbhelpers.AddressHistoryDBHelper;
import lime.taxi.key.lib.dao.dbhelpers.LimeTaxiDBHelper;
import lime.taxi.key.lib.dao.dbhelpers.RoomAddressDatabase;
import lime.taxi.key.lib.dao.dbhelpers.old.AddressCityDBHelper;
import lime.taxi.key.lib.dao.dbhelpers.old.LimeTaxiAddressWorkDBHelper;
import lime.taxi.key.lib.ngui.address.HistoryAddressRec;
import lime.taxi.key.lib.ngui.address.MapAddress;
import lime.taxi.taxiclient.webAPIv2.ParamDistrictInfo;
import lime.taxi.taxiclient.webAPIv2.ParamRespConfig;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The address history (Room) through AddressHistoryProvider, and the one-time copy of the old history. */
@RunWith(RobolectricTestRunner.class)
public class AddressHistoryProviderTest {

    /** Each test is a fresh start of the app's process (and leaves none of its stores to the next). */
    @Before
    @After
    public void freshProcess() throws Exception {
        // The provider, the Room database and the old helpers, each held in a field of its own
        // type.
        for (Class<?> type : new Class<?>[]{AddressHistoryProvider.class, RoomAddressDatabase.class,
                AddressHistoryDBHelper.class, LimeTaxiDBHelper.class, LimeTaxiAddressWorkDBHelper.class,
                AddressCityDBHelper.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == type) {
                    field.setAccessible(true);
                    // A null target works only for a static field; each such field is cleared so
                    // that the next getInstance builds a new object.
                    field.set(null, null);
                }
            }
        }
    }

    private static void takeDistrict(int idx) {
        ParamRespConfig config = new ParamRespConfig();
        // The tests use districts 21, 22 and 23, so records from one test stay apart from the
        // others.
        config.setDistrictInfo(new ParamDistrictInfo(idx, "Town " + idx, 56.0, 38.0, 55.0, 37.0));
        OrderManager.getInstance().getSettings().setAndSaveCurrentConfig(config);
    }

    private static HistoryAddressRec at(double lat, String description, boolean favourite) {
        // Longitude is always 37.5, so the records differ in latitude only.
        return new HistoryAddressRec(new MapAddress(lat, 37.5, null, 10, true), description, favourite);
    }

    @Test
    public void historyInsertsReplacesDeletesAndListsPerDistrict() {
        AddressHistoryProvider history = AddressHistoryProvider.getInstance();
        takeDistrict(21);
        history.insertRecord(at(55.1, "Home", true));
        history.insertRecord(at(55.2, null, false));
        takeDistrict(22);
        // 55.3 goes to district 22 only.
        history.insertRecord(at(55.3, null, false));

        takeDistrict(21);
        // The replacing record has no description and is no favourite, yet the list below keeps
        // Home and the favourite mark for the record at 55.1.
        history.replaceRecord(at(55.1, null, false));
        // Matched by address: the record at 55.2 is removed even though the object passed here was
        // made anew.
        history.deleteRecord(at(55.2, null, false));

        List<HistoryAddressRec> list = history.getAddressList();
        assertEquals(1, list.size());
        assertEquals(55.1, ((MapAddress) list.get(0).getAddress()).getLatitude(), 1e-9);
        assertEquals("Home", list.get(0).getDescriptionName());
        assertTrue(list.get(0).isFavorite());
        takeDistrict(22);
        // District 22 keeps its own record, untouched by the changes in 21.
        assertEquals(55.3, ((MapAddress) history.getAddressList().get(0).getAddress()).getLatitude(), 1e-9);
    }

    /** An old address base with two cities, and an old history record of the first (a favourite). */
    private static void addOldRecord(int cityIdx) {
        SQLiteDatabase base = LimeTaxiAddressWorkDBHelper.getInstance().getWritableDatabase();
        // Cities 5 and 6 in the old address base; each call's old record refers to one of them.
        base.execSQL("CREATE TABLE IF NOT EXISTS city (idx INTEGER, name TEXT, defaultcity TEXT, latitude REAL, longitude REAL)");
        base.execSQL("INSERT INTO city VALUES (5, 'Town', 'true', 55.5, 37.5), (6, 'Village', 'false', 55.6, 37.6)");
        ContentValues row = new ContentValues();
        row.put("createtime", (double) System.currentTimeMillis());
        row.put("idx", cityIdx);
        row.put("type", "city");
        // selected 1 is what comes out as a favourite in the copy.
        row.put("selected", 1);
        row.put("description", "Old " + cityIdx);
        // The old history record goes into LimeTaxiDBHelper's database, not into the address base.
        LimeTaxiDBHelper.getInstance().getWritableDatabase().insert(AddressHistoryDBHelper.TABLE_NAME, null, row);
    }

    @Test
    public void theOldHistoryIsCopiedOnce() throws Exception {
        takeDistrict(23);
        addOldRecord(5);

        // The first getAddressList in a fresh process makes the copy.
        List<HistoryAddressRec> copied = AddressHistoryProvider.getInstance().getAddressList();
        assertEquals(1, copied.size());
        assertEquals("Old 5", copied.get(0).getDescriptionName());
        assertTrue(copied.get(0).isFavorite());
        // After the copy, the old history table holds no rows.
        assertFalse(LimeTaxiDBHelper.getInstance().getReadableDatabase()
                .rawQuery("SELECT * FROM " + AddressHistoryDBHelper.TABLE_NAME, null).moveToFirst());

        // The next start of the app copies nothing again.
        freshProcess();
        addOldRecord(6);
        // The record for city 6 is not copied: the list still holds only Old 5.
        assertEquals(1, AddressHistoryProvider.getInstance().getAddressList().size());
    }
}
