/*
 * Room schema migration that re-encodes the address history kept for the current district. It
 * reads every addresshistory row, then walks them oldest first. Each row's stored JSON is parsed
 * into a SerializedAddress, turned into a concrete Address and written back through
 * rewriteAddressToHistory, which recomputes the key and JSON. Once the loop ends, the separate
 * address database named by Settings.ADDRESS_DB_NAME is deleted.
 */
package lime.taxi.key.lib.dao.dbhelpers.migrations;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.fasterxml.jackson.databind.ObjectMapper;

import core.OrderManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lime.taxi.key.lib.dao.Settings;
import lime.taxi.key.lib.dao.addressbase.AddressHistory;
import lime.taxi.key.lib.ngui.ClientApplication;
import lime.taxi.key.lib.ngui.address.Address;
import lime.taxi.key.lib.ngui.address.CustomAddress;
import lime.taxi.key.lib.ngui.address.GoogleAddress;
import lime.taxi.key.lib.ngui.address.HistoryAddressRec;
import lime.taxi.key.lib.ngui.address.NullAddress;
import lime.taxi.key.lib.ngui.address.YandexAddress;
import lime.taxi.key.lib.ngui.address.provider.AddressHistoryProvider;
import lime.taxi.key.lib.ngui.address.provider.LimeAddressProvider;
import lime.taxi.taxiclient.webAPIv2.SerializedAddress;
import lime.taxi.taxiclient.webAPIv2.SerializedCustomAddress;
import lime.taxi.taxiclient.webAPIv2.SerializedGoogleAddress;
import lime.taxi.taxiclient.webAPIv2.SerializedLimeAddress;
import lime.taxi.taxiclient.webAPIv2.SerializedYandexAddress;

public class Migration6To7 extends Migration {
    public Migration6To7(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }


    /**
     * Builds a fresh row from the Address and replaces any row that has the same computed history
     * key; favourite flag, description and configId are copied from the old record.
     */
    private void rewriteAddressToHistory(final Address address, final String description, boolean isFavorited, int configId, SupportSQLiteDatabase database) {
        ContentValues cv = new ContentValues();
        // Creation time is stored as text holding epoch milliseconds, so every rewritten row gets
        // the migration's own time.
        cv.put("createtime", Long.toString(Calendar.getInstance().getTime().getTime()));
        cv.put("idx", AddressHistoryProvider.getHistoryKey(new HistoryAddressRec(address)));
        ObjectMapper mapper = new ObjectMapper();
        try {
            cv.put("json", mapper.writeValueAsString(address.getStoreSerializedAddress()));
        } catch (Exception ex) {
            // If serialization fails the json value stays unset, yet the row is still deleted and
            // inserted below.
            Log.e("writeToJson", ex.toString());
        }
        cv.put("isFavorited", isFavorited);
        cv.put("description", description);
        cv.put("configId", configId);

        // Deleting by the newly computed key makes a later record with the same key replace an
        // earlier one; a row whose stored idx differs from the new key is left in place.
        database.delete("addresshistory", "idx = ?", new String[]{String.valueOf(cv.get("idx"))});
        // Conflict algorithm 0 is SQLiteDatabase.CONFLICT_NONE, so insert applies no special
        // conflict handling.
        database.insert("addresshistory", 0, cv);

    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        startMigration(database);
    }

    public void startMigration(SupportSQLiteDatabase database) {
            ObjectMapper mapper = new ObjectMapper();
            final List<AddressHistory> addrList = new ArrayList<AddressHistory>();
            // Rows come back newest first; add(0, rec) below reverses them, so createtime values
            // 3, 2, 1 end up in the list as 1, 2, 3.
            Cursor cur = database.query("select * from addresshistory order by createtime desc");
            if (cur.moveToFirst()) {
                do {
                    AddressHistory rec = new AddressHistory();
                    rec.setIdx(cur.getString(cur.getColumnIndex("idx")));
                    rec.setDescription(cur.getString(cur.getColumnIndex("description")));
                    rec.setFavorited(cur.getInt(cur.getColumnIndex("isFavorited")) == 1);
                    rec.setJson(cur.getString(cur.getColumnIndex("json")));
                    rec.setCreatetime(cur.getString(cur.getColumnIndex("createtime")));
                    rec.setConfigId(cur.getInt(cur.getColumnIndex("configId")));
                    addrList.add(0, rec);
                } while (cur.moveToNext());
            }
            // The cursor is closed before any writes, so the table is not being read while rows
            // are deleted and inserted.
            cur.close();
            for (AddressHistory addrHistRec : addrList) {
                // Only rows whose configId equals the current district are rewritten; rows of
                // other districts are not touched.
                if (addrHistRec.getConfigId() == OrderManager.getInstance().getSettings().getCurrentConfig().getDistrictInfo().getIdx()) {
                    try {
                        // The concrete subclass Jackson returns decides which Address branch is
                        // taken below.
                        SerializedAddress serializedAddress = (SerializedAddress) mapper.readValue(addrHistRec.getJson(), SerializedAddress.class);
                        // the first record not allowed for the provider stops the whole rewrite
                        if (!AddressHistoryProvider.getInstance().isAllowedForProvider(serializedAddress, database)) {
                            break;
                        }

                                Address address = null;
                                if (serializedAddress instanceof SerializedLimeAddress) {
                                    address = LimeAddressProvider.restoreAddress((SerializedLimeAddress) serializedAddress);
                                } else if (serializedAddress instanceof SerializedYandexAddress) {
                                    address = new YandexAddress((SerializedYandexAddress) serializedAddress);
                                } else if (serializedAddress instanceof SerializedGoogleAddress) {
                                    address = new GoogleAddress((SerializedGoogleAddress) serializedAddress);
                                } else if (serializedAddress instanceof SerializedCustomAddress) {
                                    address = new CustomAddress((SerializedCustomAddress) serializedAddress);
                                }
                                if ((address != null) && !(address instanceof NullAddress)) {
                                    rewriteAddressToHistory(address, addrHistRec.getDescription(), addrHistRec.isFavorited(), addrHistRec.getConfigId(), database);
                                }

                    } catch (IOException ex) {
                        // A row whose JSON cannot be read is logged and skipped, and the loop goes
                        // on to the next row.
                        Log.e("readFromJson", ex.toString());
                    }
                }
            }
             // Reached both when the loop finishes and after the break above.
             ClientApplication.getInstance().deleteDatabase(Settings.ADDRESS_DB_NAME);


    }
}
