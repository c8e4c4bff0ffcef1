/*
 * Keeps the user's address history and favourites in a local database table, one row per address
 * key and district, with each address stored as JSON written by Jackson. Every record is keyed by
 * getHistoryKey, so inserting, replacing and deleting all find rows the same way. On first
 * creation the singleton copies records out of the older history database, converting them to the
 * current provider's address type. Reading the list drops the whole history as soon as a stored
 * address does not match the configured address base.
 */
package lime.taxi.key.lib.ngui.address.provider;

import android.text.TextUtils;
import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import core.OrderManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lime.taxi.key.lib.dao.Settings;
import lime.taxi.key.lib.dao.addressbase.AddressHistory;
import lime.taxi.key.lib.dao.dbhelpers.AddressHistoryDBHelper;
import lime.taxi.key.lib.dao.dbhelpers.RoomAddressDatabase;
import lime.taxi.key.lib.ngui.ClientApplication;
import lime.taxi.key.lib.ngui.address.Address;
import lime.taxi.key.lib.ngui.address.CustomAddress;
import lime.taxi.key.lib.ngui.address.GoogleAddress;
import lime.taxi.key.lib.ngui.address.HistoryAddressRec;
import lime.taxi.key.lib.ngui.address.LimeAddress;
import lime.taxi.key.lib.ngui.address.LimeBuildingAddress;
import lime.taxi.key.lib.ngui.address.MapAddress;
import lime.taxi.key.lib.ngui.address.YandexAddress;
import lime.taxi.key.lib.ngui.address.storeserialized.StoreSerializedAddress;
import lime.taxi.key.lib.ngui.address.storeserialized.StoreSerializedLimeAddress;
import lime.taxi.key.lib.ngui.utils.AddressBaseType;
import lime.taxi.taxiclient.webAPIv2.SerializedAddress;
import lime.taxi.taxiclient.webAPIv2.SerializedCustomAddress;
import lime.taxi.taxiclient.webAPIv2.SerializedGoogleAddress;
import lime.taxi.taxiclient.webAPIv2.SerializedLimeAddress;
import lime.taxi.taxiclient.webAPIv2.SerializedMapAddress;
import lime.taxi.taxiclient.webAPIv2.SerializedYandexAddress;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class AddressHistoryProvider {
    private static AddressHistoryProvider instance;


    /**
     * With no database handle the DAO clears the table; otherwise the given handle deletes every
     * row of the addresshistory table directly.
     */
    private void clearHistory(SupportSQLiteDatabase cleaner) {
        if (cleaner == null) {
            RoomAddressDatabase.getInstance().addressHistoryDao().deleteAll();
            return;
        }
        cleaner.delete("addresshistory", null, null);
    }

    /**
     * Derives the row key from the address kind: the serialized index and type for Lime addresses,
     * locality plus short address for Yandex, full address plus address line for Google, and
     * latitude followed by longitude for custom and map addresses. The same spot saved twice
     * therefore maps to one key.
     */
    public static String getHistoryKey(HistoryAddressRec rec) {
        if (rec.getAddress() instanceof LimeAddress) {
            SerializedLimeAddress address = (SerializedLimeAddress) rec.getAddress().getSerializedAddress();
            return String.valueOf(address.getIdx() + rec.getAddress().getSerializedAddress().getType());
        } else if (rec.getAddress() instanceof YandexAddress) {
            YandexAddress yAddress = (YandexAddress) rec.getAddress();
            return yAddress.buildLocality() + yAddress.buildShortAddress();
        } else if (rec.getAddress() instanceof GoogleAddress) {
            GoogleAddress gAddress = (GoogleAddress) rec.getAddress();
            return gAddress.getFullAddress() + gAddress.getAddressLine();
        } else if (rec.getAddress() instanceof CustomAddress) {
            CustomAddress cAddress = (CustomAddress) rec.getAddress();
            // For example, latitude 55.75 and longitude 37.62 give the key "55.7537.62".
            return String.valueOf(cAddress.getLatitude()) + String.valueOf(cAddress.getLongitude());
        } else if (rec.getAddress() instanceof MapAddress) {
            MapAddress mAddress = (MapAddress) rec.getAddress();
            return String.valueOf(mAddress.getLatitude()) + String.valueOf(mAddress.getLongitude());
        }
        return "";
    }

    public static AddressHistoryProvider getInstance() {
        if (instance == null) {
            // The instance is assigned before the copy because copyOldHistory writes through it.
            instance = new AddressHistoryProvider();
            copyOldHistory();
        }

        return instance;
    }

    private static void copyOldHistory() {
        Settings settings = OrderManager.getInstance().getSettings();
        // A missing flag is first stored as false, so the unboxing check below never sees null.
        if (settings.readObjectFromSharedPreferences("copyOldHistory", Boolean.class) == null) {
            settings.writeObjectToSharedPreferences("copyOldHistory", false);
        }
        if (!settings.readObjectFromSharedPreferences("copyOldHistory", Boolean.class)) {
            try {
                List<HistoryAddressRec> addresses = AddressHistoryDBHelper.getInstance().getLastAddressList();

                for (HistoryAddressRec address : addresses) {
                    // Under a Lime provider every old record is copied unchanged. Otherwise only
                    // building addresses are converted, using the first info line as the house and
                    // the second as the street, and all other old records are dropped.
                    if (settings.getAddressProvider() instanceof LimeAddressProvider) {
                        instance.insertRecord(new HistoryAddressRec(address.getAddress(), address.getDescriptionName(), address.isFavorite()));

                    } else if (address.getAddress() instanceof LimeBuildingAddress) {
                        LimeBuildingAddress addr = (LimeBuildingAddress) address.getAddress();
                        String house = addr.getAddressInfo().getFirstLine();
                        String street = addr.getAddressInfo().getSecondLine();
                        if (OrderManager.getInstance().getSettings().getAddressProvider() instanceof YandexAddressProvider) {
                            instance.insertRecord(new HistoryAddressRec(
                                    new YandexAddress(addr.getAddressInfo().getCoords().getLat(),
                                            addr.getAddressInfo().getCoords().getLon(),
                                            "house", null, null, street, house, null, null, addr.getComment()),
                                    address.getDescriptionName(), address.isFavorite()));
                        } else if (OrderManager.getInstance().getSettings().getAddressProvider() instanceof GoogleAddressProvider) {
                            instance.insertRecord(new HistoryAddressRec(
                                    new GoogleAddress(addr.getAddressInfo().getCoords().getLat(),
                                            addr.getAddressInfo().getCoords().getLon(),
                                            "house", null, null, street, house, null, null, addr.getComment()),
                                    address.getDescriptionName(), address.isFavorite()));
                        }
                    }
                }

                // The old database is removed and the flag set only after every record has been
                // copied. An exception skips these steps, so the copy runs again the next time the
                // singleton is created.
                ClientApplication.getInstance().deleteDatabase(Settings.ADDRESS_DB_NAME);
                AddressHistoryDBHelper.getInstance().deleteAll();
                settings.writeObjectToSharedPreferences("copyOldHistory", true);
            } catch (Exception ex) {
                Log.e("copyOldHistory", ex.toString());
            }

        }
    }

    public List<HistoryAddressRec> getAddressList() {
        List<HistoryAddressRec> addresses = new ArrayList<>();
        ObjectMapper mapper = new ObjectMapper();

        // Only rows of the current district are read.
        for (AddressHistory addressHistory : RoomAddressDatabase.getInstance().addressHistoryDao().getAll(
                OrderManager.getInstance().getSettings().getCurrentConfig().getDistrictInfo().getIdx())) {
            try {
                StoreSerializedAddress address = mapper.readValue(addressHistory.getJson(), StoreSerializedAddress.class);
                // The first stored address not allowed for the current address base wipes the
                // history and ends the loop, returning only what was built so far.
                if (!isAllowedForProvider(address.getSerializedAddress(), null)) {
                    break;
                }

                Address addr = null;
                // Lime records are recognised by their store wrapper and rebuilt from the stored
                // address info; the others are recognised by their inner serialized type.
                if (address instanceof StoreSerializedLimeAddress) {
                    StoreSerializedLimeAddress lAddress = (StoreSerializedLimeAddress)address;
                    String comment = ((SerializedLimeAddress) lAddress.getSerializedAddress()).getComment();
                    addr = LimeAddress.Companion.create(lAddress.getRespAddressInfo(), comment);
                } else if (address.getSerializedAddress() instanceof SerializedYandexAddress) {
                    addr = new YandexAddress((SerializedYandexAddress) address.getSerializedAddress());
                } else if (address.getSerializedAddress() instanceof SerializedGoogleAddress) {
                    addr = new GoogleAddress((SerializedGoogleAddress) address.getSerializedAddress());
                } else if (address.getSerializedAddress() instanceof SerializedCustomAddress) {
                    addr = new CustomAddress((SerializedCustomAddress) address.getSerializedAddress());
                } else if (address.getSerializedAddress() instanceof SerializedMapAddress) {
                    addr = new MapAddress((SerializedMapAddress) address.getSerializedAddress());
                }

                // Unrecognised serialized types produce no entry, and a row that fails to parse is
                // logged and skipped without stopping the loop.
                if (addr != null)
                    addresses.add(new HistoryAddressRec(addr, addressHistory.getDescription(),
                            addressHistory.isFavorited()));
            } catch (Exception ex) {
                Log.e("readFromJson", ex.toString());
            }
        }

        return addresses;
    }

    public void deleteRecord(HistoryAddressRec rec) {
        String curTableName = getHistoryKey(rec);
        // Deletion goes by key within the current district, so it matches the record regardless of
        // its description or favourite flag.
        RoomAddressDatabase.getInstance().addressHistoryDao().delete(curTableName,
                OrderManager.getInstance().getSettings().getCurrentConfig().getDistrictInfo().getIdx());
    }

    public void replaceRecord(HistoryAddressRec rec) {
        String curTableName = getHistoryKey(rec);
        AddressHistory favAddr = RoomAddressDatabase.getInstance().addressHistoryDao().getFromIdx(curTableName,
                OrderManager.getInstance().getSettings().getCurrentConfig().getDistrictInfo().getIdx());
        // When the incoming record has no description but the stored one is a favourite, the
        // stored description and favourite flag are kept.
        if (favAddr != null && favAddr.isFavorited() && (TextUtils.isEmpty(rec.getDescriptionName()))) {
            rec = new HistoryAddressRec(rec.getAddress(), favAddr.getDescription(), true);
        }
        // Deleting before inserting leaves one row for the key, carrying a fresh creation time.
        deleteRecord(rec);
        insertRecord(rec);
    }

    public void insertRecord(HistoryAddressRec rec) {
        AddressHistory favAddr = new AddressHistory();
        ObjectMapper mapper = new ObjectMapper();
        favAddr.setIdx(getHistoryKey(rec));
        favAddr.setDescription(rec.getDescriptionName());
        favAddr.setFavorited(rec.isFavorite());
        Calendar calendar = Calendar.getInstance();
        // Creation time is milliseconds since the epoch, stored as a decimal string.
        String unixtime = Long.toString(calendar.getTime().getTime());
        favAddr.setCreatetime(unixtime);

        try {
            // If JSON writing fails, the error is only logged and the row is still inserted
            // without JSON.
            favAddr.setJson(mapper.writeValueAsString(rec.getAddress().getStoreSerializedAddress()));
        } catch (JsonProcessingException ex) {
            Log.e("writeToJson", ex.toString());
        }

        RoomAddressDatabase.getInstance().addressHistoryDao().insert(favAddr);
    }

    public boolean isAllowedForProvider(SerializedAddress addr, SupportSQLiteDatabase cleaner) {
        // Lime addresses are refused when the base is YANDEX or GOOGLE, Yandex addresses unless it
        // is YANDEX, and Google addresses unless it is GOOGLE; custom and map addresses are always
        // accepted. A refusal also clears the entire history through clearHistory.
        AddressBaseType type = OrderManager.getInstance().getSettings().addressBaseType;
        if (((addr instanceof SerializedLimeAddress)
                && ((type == AddressBaseType.YANDEX) ||
                (type == AddressBaseType.GOOGLE)))
                ||
                ((addr instanceof SerializedYandexAddress) && (type != AddressBaseType.YANDEX))
                ||
                ((addr instanceof SerializedGoogleAddress) && (type != AddressBaseType.GOOGLE))
        ) {
            clearHistory(cleaner);
            return false;
        }
        return true;
    }
}
