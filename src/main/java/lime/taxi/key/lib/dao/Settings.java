/*
 * Holds the app-wide client settings. One private shared-preferences file named settings stores
 * each value as Jackson JSON under its own key, and some values (config, user, card bindings,
 * geo-warning time, estimate cache, license agreement) are also kept in fields. The constructor
 * loads these fields, picks the address provider from a string resource and reads the device id;
 * the set and setAndSave methods then update a field and write it back synchronously. Every read
 * and write goes through readObjectFromSharedPreferences and writeObjectToSharedPreferences, which
 * report failure as null or false instead of throwing. Order and chat data have no fields and are
 * read from storage on each call.
 */
package lime.taxi.key.lib.dao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.services.AppContext;
import events.EventBusHolder;
import app.format.Formatters;
import app.geo.CrashLogger;
import app.res2.StringIds;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.kotlin.KotlinModule;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lime.taxi.key.lib.comm.ClientAgreeLicense;
import lime.taxi.key.lib.ngui.ClientApplication;
import lime.taxi.key.lib.ngui.address.provider.AddressProvider;
import lime.taxi.key.lib.ngui.address.provider.GoogleAddressProvider;
import lime.taxi.key.lib.ngui.address.provider.LimeAddressProvider;
import lime.taxi.key.lib.ngui.address.provider.YandexAddressProvider;
import lime.taxi.key.lib.ngui.utils.AddressBaseType;
import lime.taxi.taxiclient.webAPIv2.ParamCardBindInfo;
import lime.taxi.taxiclient.webAPIv2.ParamEstimCostInfoCheckOrder;
import lime.taxi.taxiclient.webAPIv2.ParamReadUserProfile;
import lime.taxi.taxiclient.webAPIv2.ParamReqAuthRec;
import lime.taxi.taxiclient.webAPIv2.ParamRespCardBinds;
import lime.taxi.taxiclient.webAPIv2.ParamRespConfig;
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo;

public class Settings {

    /**
     * Current key: saved orders as a map keyed by refId. The next key holds a single order in the
     * older format, which readLastSavedOrdersData moves into this map.
     */
    private static final String PREF_lastSavedOrdersData = "last_save_orders_data";
    private static final String PREF_OLD_lastSavedOrderData = "lastSavedOrderData";

    private static final String PREF_ordersChatLastReadedId = "orders_chat_last_readed_id";
    private static final String PREF_ordersChatMessages = "orders_chat_messages";
    private static final String PREF_currentConfig = "currentConfig";
    private static final String PREF_userInfo = "userInfo";
    private static final String PREF_listCardBinds = "listCardBinds";
    private static final String PREF_fcmToken = "fcmToken";
    private static final String PREF_fcmSenderId = "fcmSenderId";
    private static final String PREF_lastShowGeoWarningTime = "lastShowGeoWarningTime";
    /**
     * Stored data is looked up by this exact text, escaped character included, so editing it would
     * leave the saved estimate cache unreadable.
     */
    private static  final String PREF_caсheEstimCostList = "ca\u0441heEstimCostList";
    private static  final String PREF_clientAgreedLicense = "clientAgreedLicense";
    /**
     * Sentinel config used when nothing valid is stored; setAndSaveCurrentConfig compares by
     * identity and writes null instead, so it is never persisted.
     */
    public static final ParamRespConfig NullConfig = new ParamRespConfig();
    /**
     * Sentinel user used when nothing is stored; setAndSaveUserInfo writes null in its place, and
     * readAllSettingsFromPersistent falls back to it.
     */
    public static final UserInfo NullUserInfo = new UserInfo("8","",null,1,new ParamReadUserProfile());

    public static String ADDRESS_DB_NAME = "limetaxiclientdb_adr";
    public static String ADDRESS_DB_NAME_LOAD = "limetaxiclientdb_adr_load";
    public static final int ADDRESS_DB_VERSION = 5;

    public static final String OTHER_DB_NAME = "limetaxiclientdb";
    public static final int OTHER_DB_VERSION = 6;

    public static final int TIME_BETWEEN_GEOWARNING_MINUTE = 360;
    public static final int MAX_CONNECTION_ERRORS_TO_INFORM_USER = 3;
    public static final int MAX_PREDVAR_DAYS_IN_FUTURE = 14;
    public AddressBaseType addressBaseType;
    public static double CLOSEST_RANGE_KM = 0.5;
    public static double MAX_RANGE_SEARCH_KM = 5;
    public static double CLOSEST_RANGE_SEARCH_KM = 0.15;
    public static int MIN_CLOSEST_SEARCH_COUNT = 30;
    public static long TIMEOUT_USERINACTIVITY_RECREATE_RECREATE_COMPOSING_DATA = 7200000L;
    public static final int AUTO_MINIIMAGE_CACHE_SIZE = 50;
    public static final int AUTO_BIGIMAGE_CACHE_SIZE = 10;
    public static final double TOO_LOW_BONUS = 0.01; // limit for "too low bonus"

    private boolean terminateFlag = false;
    private String deviceid;
    /**
     * Kept in memory only, so it resets to false on each new instance.
     */
    private boolean needShowDialogConfirmEmail = false;

    private Context context;
    private CrashLogger logger = CrashLogger.getInstance();
    /**
     * Shared by every read and write; the constructor registers the Kotlin module on it before any
     * parsing happens.
     */
    ObjectMapper jsonMapper = new ObjectMapper();

    private ClientAgreeLicense clientAgreedLicense;

    /**
     * Never null after construction: both loading and setAndSaveCurrentConfig replace a null with
     * NullConfig.
     */
    private ParamRespConfig currentConfig = NullConfig;

    private UserInfo userInfo = NullUserInfo;
    /**
     * Replaced, not changed in place, by setAndSaveListCardBinds; getListCardBinds hands out this
     * same list.
     */
    List<ParamCardBindInfo> listCardBinds = new ArrayList<>();

    /**
     * Mirrors the value stored under PREF_lastShowGeoWarningTime; 0 when nothing is stored.
     */
    private long lastShowGeoWarningTime = 0;

    /**
     * Rebuilt from the config currency by updateFormatters; the UNKNOWN instance lasts only until
     * the constructor's first load.
     */
    private Formatters formatters = new Formatters(AppContext.UNKNOWN);

    /**
     * Kept in memory only, never written to storage.
     */
    private String promoCode;

    private AddressProvider addressProvider;

    /**
     * Starts empty and stays empty when the stored cache can't be parsed.
     */
    private List<ParamEstimCostInfoCheckOrder> cacheEstimCostInfoList = new ArrayList<>();

    /**
     * URL plus optional SNI host name for one server; as built by getServerConfigs, customSNI is
     * null when its resource is blank.
     */
    public  static class ServerConfig {
        public final String url;
        public final String customSNI;

        public ServerConfig(String url, String customSNI) {
            this.url = url;
            this.customSNI = customSNI;
        }
    }

    /**
     * Вызывается, когда изменился "актуальный" конфиг
     */
    public static class CurrentConfigChangedEvent {
    }

    /**
     * Вызывается, когда изменился список платежных карт
     */
    public static class CardBindListChangedEvent {
    }

    /**
     * Класс настроек (единый для всего приложения)
     *
     * @param context
     */
    @SuppressLint("HardwareIds")
    public Settings(Context context) {
        this.context = context;

        logger.logInfo("Create new Prefs");

        // Registered before readAllSettingsFromPersistent so the very first reads can already map
        // Kotlin classes.
        jsonMapper.registerModule(new KotlinModule.Builder().build());

        // Turns off keep-alive for the JVM's built-in HTTP connections, for the whole process.
        System.setProperty("http.keepAlive", "false");

        // by default unhandled exceptions will be logged
        Thread.setDefaultUncaughtExceptionHandler(logger);

        // Fills currentConfig, userInfo, card bindings and geo-warning time from storage, and
        // rebuilds the formatters for the stored currency.
        readAllSettingsFromPersistent();

        initAddressProvider();

        // ANDROID_ID from the secure settings, which is why the constructor suppresses the
        // HardwareIds lint.
        deviceid = android.provider.Settings.Secure.getString(this.context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        logger.log(false,"deviceid="+getDeviceid());

        // Both read double-encoded JSON; failures are only logged and never stop construction.
        initClientAgreedLicense();
        initCacheEstimList();
    }

    private void initAddressProvider()
    {
        // Reads the resource through the application instance, not through the context passed to
        // the constructor.
        Context cliapp = ClientApplication.getInstance();
        String addressBase =  cliapp.getResources().getString(StringIds.addressBaseType);

        // Independent checks; if the resource names none of the three bases, addressBaseType and
        // addressProvider stay null.
        if(addressBase.equals(AddressBaseType.LIME.toString())) {
            addressBaseType = AddressBaseType.LIME;
            addressProvider = new LimeAddressProvider();
        }
        if(addressBase.equals(AddressBaseType.YANDEX.toString())) {
            addressBaseType = AddressBaseType.YANDEX;
            addressProvider = new YandexAddressProvider();
        }
        if(addressBase.equals(AddressBaseType.GOOGLE.toString())) {
            addressBaseType = AddressBaseType.GOOGLE;
            addressProvider = new GoogleAddressProvider();
        }
    }

    private void initCacheEstimList()
    {
        // The value was stored as a JSON string holding the list's JSON (see
        // setCacheEstimCostInfoList), so it is first read as a String and then parsed a second
        // time here.
        String data = readObjectFromSharedPreferences(PREF_caсheEstimCostList,String.class);
        try {
            cacheEstimCostInfoList = jsonMapper.readValue(data, new TypeReference<List<ParamEstimCostInfoCheckOrder>>(){});
            // Each loaded entry gets its cost reset to zero, so only the other fields survive a
            // reload.
            for(ParamEstimCostInfoCheckOrder param : cacheEstimCostInfoList)
            {
                param.setCost(BigDecimal.ZERO);
            }
        } catch (Exception e) {
            android.util.Log.e("parce cacheEstimList",e.toString());
        }
    }

    private void initClientAgreedLicense()
    {
        String data = readObjectFromSharedPreferences(PREF_clientAgreedLicense,String.class);
        try {
            // Same two-step decoding; on failure clientAgreedLicense stays null.
            clientAgreedLicense = jsonMapper.readValue(data, ClientAgreeLicense.class);
        } catch (Exception e) {
            android.util.Log.e("parse clientAgreed",e.toString());
        }
    }

    /**
     * Обновляет форматтеры (по кодам валют)
     */
    private void updateFormatters() {
        // Must follow every change to currentConfig so that amounts are formatted in the config's
        // currency.
        AppContext ac = AppContext.ofCurrency(currentConfig.getCurrency());
        formatters = new Formatters(ac);
    }

    /**
     * Null when the configured address base matches none of the three providers.
     */
    public AddressProvider getAddressProvider() {
        return addressProvider;
    }

    /**
     * Версия приложения для клиента
     *
     * @return
     */
    public String getAppVersion() {
        Context context = ClientApplication.getInstance();
        String versionName;
        try {
            // Result is the package versionName followed by "/Android", or "(n/a)/Android" if the
            // package can't be found.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionName += "/Android";
        } catch (PackageManager.NameNotFoundException e) {
            // случиться не должно, но если все же
            versionName = "(n/a)/Android";
        }
        return versionName;
    }

    /**
     * Builds the auth record for requests from the stored phone and token, the config's district
     * index, and the device, OS and app strings from the getters here.
     */
    public ParamReqAuthRec getAuthRec() {
        String phone = getUserInfo().getPhone();
        String token = getUserInfo().getAuthToken();
        int defdis = getCurrentConfig().getDistrictInfo().getIdx();
        String deviceId = getDeviceid();
        String deviceModel = getDeviceModel();
        String osVersion = getOsVersion();
        String appVersion = getAppVersion();

        return new ParamReqAuthRec(phone, token, defdis, deviceId, deviceModel, osVersion, appVersion);
    }

    /**
     * Returns the live list; changes to it reach storage only through setCacheEstimCostInfoList.
     */
    public List<ParamEstimCostInfoCheckOrder> getCacheEstimCostInfoList()
    {
        return cacheEstimCostInfoList;
    }

    /**
     * Linear scan returning the first card whose binding id equals the argument, or null when none
     * matches.
     */
    public ParamCardBindInfo getCardByBindingId(List<ParamCardBindInfo> listCardBinds,String bindingId) {
        for (ParamCardBindInfo card : listCardBinds) {
            if (card.getBindingId().equals(bindingId)) {
                return card;
            }
        }
        return null;
    }

    public ClientAgreeLicense getClientAgreedLicense()
    {
        return clientAgreedLicense;
    }

    public Context getContext() {
        return context;
    }

    public ParamRespConfig getCurrentConfig() {
        return currentConfig;
    }

    /**
     * модель устройства
     *
     * @return
     */
    public String getDeviceModel() {
        // Reports the build fingerprint string rather than a bare model name.
        return Build.FINGERPRINT;
    }

    public String getDeviceid() {
        return deviceid;
    }

    /**
     * Read from storage on each call rather than cached in a field.
     */
    public String getFcmToken() {
        return readObjectFromSharedPreferences(PREF_fcmToken, String.class);
    }

    public Formatters getFormatters() {
        return formatters;
    }

    public String getLastFcmSenderId() {
        return readObjectFromSharedPreferences(PREF_fcmSenderId, String.class);
    }

    public long getLastShowGeoWarningTime() {
        return lastShowGeoWarningTime;
    }

    public List<ParamCardBindInfo> getListCardBinds() {
        return listCardBinds;
    }
    // CHAT BEGIN
    public MapOrderChatLastReadedId getOrdersChatLastReadedId() {
        logger.initialize();

        return readObjectFromSharedPreferences(PREF_ordersChatLastReadedId, MapOrderChatLastReadedId.class);
    }

    /**
     * Версия ОС для клиента
     *
     * @return
     */
    public String getOsVersion() {
        // Example: release 13 on SDK 33 gives "Android: 13 (33)".
        return "Android: " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")";
    }

    public String getPromoCode() {
        return promoCode;
    }

    /**
     * The main server is always first; the reserve is added only when its URL is non-blank, and a
     * blank SNI becomes null. Example: main URL set, main SNI blank, reserve URL empty gives one
     * entry with customSNI null.
     */
    public List<ServerConfig> getServerConfigs() {
        List<ServerConfig> res = new ArrayList<>();
        String mainUrl = context.getResources().getString(StringIds.mainServerUrl);
        String mainSni = context.getResources().getString(StringIds.mainServerSni);
        if (mainSni != null && mainSni.isBlank())
            mainSni = null;
        res.add(new ServerConfig(mainUrl, mainSni));

        String reserveUrl = context.getResources().getString(StringIds.reserveServerUrl);
        String reserveSni = context.getResources().getString(StringIds.reserveServerSni);
        if (reserveUrl != null && !reserveUrl.isBlank()) {
            if (reserveSni != null && reserveSni.isBlank())
                reserveSni = null;
            res.add(new ServerConfig(reserveUrl, reserveSni));
        }

        return res;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public boolean isNeedShowDialogConfirmEmail() {
        return this.needShowDialogConfirmEmail;
    }

    /**
     * Public, so it can be called again to reload these fields; it does not reload the license or
     * the estimate cache.
     */
    public void readAllSettingsFromPersistent() {
        logger.initialize();

        currentConfig = readObjectFromSharedPreferences(PREF_currentConfig, ParamRespConfig.class);
        // A stored config counts only if it has district info with a non-zero index; otherwise the
        // sentinel is used.
        if (currentConfig == null || currentConfig.getDistrictInfo() == null || currentConfig.getDistrictInfo().getIdx() == 0)
            currentConfig = NullConfig;
        updateFormatters();

        userInfo = readObjectFromSharedPreferences(PREF_userInfo, UserInfo.class);
        if (userInfo == null)
            userInfo = NullUserInfo;

        // Card bindings are stored wrapped in ParamRespCardBinds; a missing wrapper or list gives
        // an empty list.
        ParamRespCardBinds retrieved = readObjectFromSharedPreferences(PREF_listCardBinds, ParamRespCardBinds.class);
        if (retrieved != null && retrieved.getCardBindList() != null)

            listCardBinds = retrieved.getCardBindList();
        else
            listCardBinds = new ArrayList<>();

        // Stored as a JSON number and read back as Long; absent means 0.
        Long retrievedTime = readObjectFromSharedPreferences(PREF_lastShowGeoWarningTime, Long.class);
        if (retrievedTime == null)
            lastShowGeoWarningTime = 0;
        else
            lastShowGeoWarningTime = retrievedTime;
    }

    /**
     * Прочитать (а потом и записать, если нужно) сохраненные данные
     * для последнего созданного заказа, если в старом формате
     *
     * @return сохраненные заказы (кроме заказов с состоянием 0)
     */
    public MapOrderInfo readLastSavedOrdersData() {
        logger.initialize();

        List<ParamRespOrderInfo> list = new ArrayList<>();
        // Migration: a single order under the old key is moved into the map format.
        ParamRespOrderInfo tmpSavedData = readObjectFromSharedPreferences(PREF_OLD_lastSavedOrderData, ParamRespOrderInfo.class);
        if (tmpSavedData != null) {
            list.add(tmpSavedData);
            // записываем в новом формате и удаляем из старого
            writeObjectToSharedPreferences(PREF_OLD_lastSavedOrderData, null);
            saveLastOrdersData(list);
        }

        // возвращаем из новой структуры данных, или создаем пустую
        MapOrderInfo map = readObjectFromSharedPreferences(PREF_lastSavedOrdersData, MapOrderInfo.class);
        // Always returns a fresh map, never null, even when nothing is stored.
        MapOrderInfo res = new MapOrderInfo(new HashMap<>());
        if (map != null) {
            // проверка
            for (Map.Entry<String, ParamRespOrderInfo> e : map.getValue().entrySet()) {
                // Orders in STATE_UNKNOWN are left out of the result but stay in storage until a
                // save or removal rewrites the map.
                if (e.getValue().getState() != ParamRespOrderInfo.STATE_UNKNOWN)
                    res.getValue().put(e.getKey(), e.getValue());
            }
        }
        return res;
    }

    /**
     * Чтение из кэша (SharedPreferences) с проверкой;
     * <p>
     * Сейчас используется общий формат - через Jackson;
     * <p>
     *
     * @return null в случае ошибки
     */
    public <T> T readObjectFromSharedPreferences(String keyName, Class<T> classOfT) {
        // All keys live in one private preferences file named "settings".
        SharedPreferences prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);

        String json = prefs.getString(keyName, null);
        logger.logInfo("reading setting " + keyName);

        if (json == null) { // значит отсутствует запись для этого ключа
            return null;
        }

        T ReadedObject;
        try {
            // A stored literal null, as written when a key is cleared, also parses to null here.
            ReadedObject = jsonMapper.readValue(json, classOfT);
        }
        catch(Exception e){
            // Parse errors are logged and returned as null, the same as a missing key, so callers
            // can't tell the two apart.
            logger.logException("error parsing json", e);
            return null;
        }
        return ReadedObject;
    }

    /**
     * Null when nothing is stored or the data can't be parsed.
     */
    public MapOrderChatMessages readSavedOrdersChatMessages() {
        logger.initialize();
        return readObjectFromSharedPreferences(PREF_ordersChatMessages, MapOrderChatMessages.class);
    }

    public void removeSavedOrderData(String orderRequestId) {
        // читаем все имеющиеся и удаляем запрошенную запись
        MapOrderInfo savedOrdersData = readLastSavedOrdersData();
        savedOrdersData.getValue().remove(orderRequestId);

        // записываем обновление
        writeObjectToSharedPreferences(PREF_lastSavedOrdersData, savedOrdersData);
    }

    public void saveFcmToken(String fcmToken) {
        writeObjectToSharedPreferences(PREF_fcmToken, fcmToken);
    }

    public void saveLastFcmSenderId(String senderId) {
        writeObjectToSharedPreferences(PREF_fcmSenderId, senderId);
    }

    /**
     * Добавляет данные по заказам к сохраненным (по refId)
     */
    public boolean saveLastOrdersData(List<ParamRespOrderInfo> orderDataList) {
        logger.initialize();
        MapOrderInfo savedOrdersData = readLastSavedOrdersData();

        for (ParamRespOrderInfo e : orderDataList)
            savedOrdersData.getValue().put(e.getRefId(), e);

        // False only when serialization fails.
        return writeObjectToSharedPreferences(PREF_lastSavedOrdersData, savedOrdersData);
    }

    public boolean saveOrdersChatLastReadedId(MapOrderChatLastReadedId value) {
        logger.initialize();
        return writeObjectToSharedPreferences(PREF_ordersChatLastReadedId, value);
    }

    public boolean saveOrdersChatMessages(MapOrderChatMessages value) {
        logger.initialize();
        return writeObjectToSharedPreferences(PREF_ordersChatMessages, value);
    }

    public void setAndSaveCurrentConfig(ParamRespConfig config) {
        if (config == null)
            config = NullConfig;
        currentConfig = config;
        updateFormatters();

        // The sentinel is stored as null so the next load falls back to NullConfig instead of
        // persisting an empty config.
        writeObjectToSharedPreferences(PREF_currentConfig, (config == NullConfig) ? null : config);

        // Posted on the app event bus after the write, so listeners see the new config both in
        // memory and in storage.
        EventBusHolder.getInstance().post(new CurrentConfigChangedEvent());
    }

    public void setAndSaveListCardBinds(List<ParamCardBindInfo> cards) {
        // Copies into a new list, so later changes to the caller's list are neither seen nor
        // persisted.
        listCardBinds = new ArrayList<>();
        if (cards != null)
            listCardBinds.addAll(cards);

        ParamRespCardBinds save = new ParamRespCardBinds();
        save.setCardBindList(listCardBinds);
        writeObjectToSharedPreferences(PREF_listCardBinds, save);
    }

    public void setAndSaveUserInfo(UserInfo info) {
        if (info == null)
            info = NullUserInfo;
        userInfo = info;
        // Same sentinel rule as for the config: NullUserInfo is stored as null.
        writeObjectToSharedPreferences(PREF_userInfo, (info == NullUserInfo) ? null : info);
    }

    public void setCacheEstimCostInfoList(List<ParamEstimCostInfoCheckOrder> cacheEstimCostInfoList) {
        // Keeps the caller's list itself, unlike setAndSaveListCardBinds, which copies.
        this.cacheEstimCostInfoList = cacheEstimCostInfoList;
        try {
            // Serialized to a string first and that string written, so storage holds JSON inside a
            // JSON string; initCacheEstimList decodes both layers.
            String res = jsonMapper.writeValueAsString(cacheEstimCostInfoList);
            writeObjectToSharedPreferences(PREF_caсheEstimCostList, res);
        } catch (Exception e)
        {
            android.util.Log.e("write cacheEstimList",e.toString());
        }
    }

    public void setClientAgreedLicense(ClientAgreeLicense clientAgreedLicense)
    {
        this.clientAgreedLicense = clientAgreedLicense;
        try {
            // Same double encoding; a null license becomes the string "null", which
            // initClientAgreedLicense parses back to null.
            String res = jsonMapper.writeValueAsString(clientAgreedLicense);
            writeObjectToSharedPreferences(PREF_clientAgreedLicense, res);
        } catch (Exception e)
        {
            android.util.Log.e("write clientAgreed",e.toString());
        }
    }

    public void setLastShowGeoWarningTime(long lastShowGeoWarningTime) {
        this.lastShowGeoWarningTime = lastShowGeoWarningTime;
        // Written at once; the long is autoboxed to Long for Jackson.
        writeObjectToSharedPreferences(PREF_lastShowGeoWarningTime, lastShowGeoWarningTime);
    }

    public void setNeedShowDialogConfirmEmail(boolean needShowDialogConfirmEmail) {
        this.needShowDialogConfirmEmail = needShowDialogConfirmEmail;
    }

    public void setPromoCode(String code) {
        promoCode = code;
    }

    /**
     * Запись в кэш (SharedPreferences) с проверкой;
     * <p>
     * Сейчас используется общий формат - через Jackson;
     *
     * @return false в случае ошибки
     */
    @SuppressLint("ApplySharedPref")
    public boolean writeObjectToSharedPreferences(String keyName, Object value) {
        logger.logInfo("writting setting " + keyName);
        String json;
        try {
            // A null value serializes to the JSON literal null, which is how keys are cleared.
            json = jsonMapper.writeValueAsString(value);
        }
        catch(Exception e){
            logger.logException("error searialization to json", e);
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(keyName, json);
        // commit writes synchronously, so the caller continues only after the write has finished.
        editor.commit();    // выполняем синхронно
        return true;
    }

    /**
     * Searches the in-memory bindings last loaded or set, without reading storage.
     */
    public ParamCardBindInfo getCardByBindingId(String bindingId) {
        return getCardByBindingId(listCardBinds,bindingId);
    }
}
