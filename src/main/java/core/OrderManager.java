package core;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import com.huawei.hms.aaid.HmsInstanceId;

import app.analytics.AnalyticsTracker;
import app.api.TaxiApiClient;
import com.squareup.picasso.RequestCreator;
import app.state.AlternateOptionSession;
import app.state.OrderPresenter;
import lime.taxi.key.lib.ngui.utils.OrderChatManager;
import app.geo.CrashLogger;
import app.order.ApplicationManager;
import app.order.DistrictState;
import app.order.OrderStore;
import app.task2.BackgroundTaskRunner;
import app.task2.DistrictsTask;
import lime.taxi.key.lib.dao.ComposingOrderData;
import lime.taxi.key.lib.dao.Settings;
import lime.taxi.key.lib.ngui.ClientApplication;
import lime.taxi.taxiclient.webAPIv2.ParamReqChangeOrderOptionToAlternate;
import lime.taxi.taxiclient.webAPIv2.ParamReqCardBindPay;
import lime.taxi.taxiclient.webAPIv2.ParamReqRateAuto;
import lime.taxi.taxiclient.webAPIv2.ParamRespPayCardBind;
import lime.taxi.taxiclient.webAPIv2.ParamCardBindInfo;
import lime.taxi.taxiclient.webAPIv2.ParamDistrictInfo;
import lime.taxi.taxiclient.webAPIv2.ParamFeatureInfo;
import lime.taxi.taxiclient.webAPIv2.ParamReqAddressInfoList;
import lime.taxi.taxiclient.webAPIv2.ParamReqAlertMessages;
import lime.taxi.taxiclient.webAPIv2.ParamReqAuthRec;
import lime.taxi.taxiclient.webAPIv2.ParamReqFeedbackData;
import lime.taxi.taxiclient.webAPIv2.ParamReqFeedbackMessage;
import lime.taxi.taxiclient.webAPIv2.ParamReqFormData;
import lime.taxi.taxiclient.webAPIv2.ParamReqOrder;
import lime.taxi.taxiclient.webAPIv2.ParamReqOrderAction;
import lime.taxi.taxiclient.webAPIv2.ParamReqOrderFeatureInfo;
import lime.taxi.taxiclient.webAPIv2.ParamReqRequestPin;
import lime.taxi.taxiclient.webAPIv2.ParamReqSendRegistrationFcmToken;
import lime.taxi.taxiclient.webAPIv2.ParamReqSuggestAdr;
import lime.taxi.taxiclient.webAPIv2.ParamReqSuggestAdrDetail;
import lime.taxi.taxiclient.webAPIv2.ParamReqTrackData;
import lime.taxi.taxiclient.webAPIv2.ParamRespAddress;
import lime.taxi.taxiclient.webAPIv2.ParamRespAlertMessages;
import lime.taxi.taxiclient.webAPIv2.ParamRespCardBinds;
import lime.taxi.taxiclient.webAPIv2.ParamRespCheckOrder;
import lime.taxi.taxiclient.webAPIv2.ParamRespConfig;
import lime.taxi.taxiclient.webAPIv2.ParamRespCreateOrder;
import lime.taxi.taxiclient.webAPIv2.ParamRespDistricts;
import lime.taxi.taxiclient.webAPIv2.ParamRespFeedbackData;
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderChat;
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo;
import lime.taxi.taxiclient.webAPIv2.ParamRespRegister;
import lime.taxi.taxiclient.webAPIv2.ParamRespRegisterCard;
import lime.taxi.taxiclient.webAPIv2.ParamRespSucces;
import lime.taxi.taxiclient.webAPIv2.ParamRespTrackData;
import lime.taxi.taxiclient.webAPIv2.ParamRespUserPrefs;
import lime.taxi.taxiclient.webAPIv2.err.NeedReloginError;
import lime.taxi.taxiclient.webAPIv2.err.PublicException;

/**
 * The app's facade, created once by ClientApplication: it owns the settings, the logger, the
 * server client built from the settings' server list and the app state machine, and makes the
 * server calls of the app's tasks with the current user's auth record.
 */
public class OrderManager {

    private static OrderManager instance;

    private final CrashLogger logger = CrashLogger.getInstance();
    private final Settings settings;
    private final TaxiApiClient api;
    private final ApplicationManager appManager;
    /**
     * Set up by ClientApplication.
     */
    private AnalyticsTracker analytics;
    /**
     * Owner id of this object's own background tasks (the district list).
     */
    private final int taskOwnerId = BackgroundTaskRunner.getInstance().nextOwnerId();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Failed order polls in a row.
     */
    private int connErrorsCounter = 0;
    private final OrderChatManager orderChatManager = new OrderChatManager();
    private OrderPresenter flowController;
    private final PaymentManager paymentManager = new PaymentManager();

    /**
     * The bonus sum of the card payment being made.
     */
    public static class PaymentManager {
        private long bonusSum;

        public void setBonusSum(long bonusSum) {
            this.bonusSum = bonusSum;
        }
    }

    public PaymentManager getPaymentManager() {
        return paymentManager;
    }

    public OrderManager(Context context) {
        instance = this;
        settings = new Settings(context);
        api = new TaxiApiClient(settings.getServerConfigs());
        appManager = new ApplicationManager(this);
        BackgroundTaskRunner.getInstance().addListener(taskOwnerId, (taskId, result) -> {
            if (result instanceof DistrictsTask && appManager.getCurrentState() instanceof DistrictState)
                ((DistrictState) appManager.getCurrentState()).districts = ((DistrictsTask) result).districts;
        });
    }

    public static OrderManager getInstance() {
        return instance;
    }

    public Settings getSettings() {
        return settings;
    }

    public CrashLogger getLogger() {
        return logger;
    }

    public ApplicationManager getAppManager() {
        return appManager;
    }

    /**
     * The user's orders and the one being composed.
     */
    public OrderStore getOrdersModel() {
        return appManager.getOrderState();
    }

    public AnalyticsTracker getAnalytics() {
        return analytics;
    }

    public void setAnalytics(AnalyticsTracker analytics) {
        this.analytics = analytics;
    }

    /**
     * Pixels for the given density-independent size on this device.
     */
    public int dp(float dp) {
        return Math.round(dp * ClientApplication.getInstance().getResources().getDisplayMetrics().density);
    }

    /**
     * The newest location any enabled provider knows; null without one or without the permission.
     */
    public Location getLocation() {
        LocationManager lm = (LocationManager) ClientApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime()))
                    best = l;
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }

    // ---- the app states' backend ----

    /**
     * Loads the district list for the first run in the background.
     */
    public void refreshDistricts() {
        BackgroundTaskRunner.getInstance().execute(taskOwnerId, new DistrictsTask());
    }

    /**
     * Registration starts again from the phone number.
     */
    public void onSessionEntered() {
        appManager.getRegistrationState().setPendingPhone(null);
    }

    /**
     * The user is registered: no phone waits for a PIN any more.
     */
    public void onRegistrationComplete() {
        appManager.getRegistrationState().setPendingPhone(null);
    }

    /**
     * Keeps what the app knows of its orders before it goes idle.
     */
    public void synchronize() {
        settings.saveLastOrdersData(new ArrayList<>(appManager.getOrderState().getOrders().values()));
    }

    // ---- server calls ----

    public ParamRespDistricts getDistricts() {
        return api.getDistricts();
    }

    /**
     * Reads the config of the given district and keeps it as the current one.
     *
     * @return whether the server serves this district
     */
    public boolean sendDistrict(ParamDistrictInfo district) {
        ParamReqAuthRec authRec = settings.getAuthRec();
        authRec.setConfigid(district.getIdx());
        ParamRespConfig config = api.getConfig(authRec);
        if (config == null || config.getDistrictInfo() == null || config.getDistrictInfo().getIdx() != district.getIdx())
            return false;
        settings.setAndSaveCurrentConfig(config);
        return true;
    }

    /**
     * Asks the server to send a PIN to the phone of the auth record.
     */
    public ParamRespSucces sendAuthRec(ParamReqAuthRec authRec) {
        return api.requestPin(new ParamReqRequestPin(authRec));
    }

    /**
     * Registers the phone with the PIN it was sent; the answer carries the user's token.
     */
    public ParamRespRegister register(String phone, String pin) {
        ParamReqAuthRec authRec = settings.getAuthRec();
        authRec.setPhone(phone);
        authRec.setPincode(pin);
        return api.register(authRec);
    }

    /**
     * Sends the device's current push token to the server; without a district config there is no
     * user to send it for yet.
     */
    public void updatePushToken() {
        ParamRespConfig config = settings.getCurrentConfig();
        if (config == null)
            return;
        String token = HmsInstanceId.getInstance(ClientApplication.getInstance()).getToken(config.getHMSAppId(), "HCM");
        api.sendRegistrationFcmToken(new ParamReqSendRegistrationFcmToken(settings.getAuthRec(), token));
    }

    public ParamRespUserPrefs getUserPrefs(ParamReqAuthRec authRec) {
        return api.getUserPrefences(authRec);
    }

    public ParamRespSucces updateUserPrefs(lime.taxi.taxiclient.webAPIv2.ParamReqUpdateUserPrefs prefs) {
        return api.updateUserPreferences(prefs);
    }

    /**
     * The card the user registered last, as the server answers a card registration.
     */
    public ParamRespRegisterCard getLastCard() {
        return api.registerCard(settings.getAuthRec());
    }

    /**
     * Posts the card to the bank's form that [card] names; null when the form refused it or could
     * not be reached.
     */
    public lime.taxi.key.lib.web.RegisterCardSBRFResp registerCard(ParamRespRegisterCard card, String pan, String mm, String yyyy, String cvc) {
        try {
            return new app.api.CardRegistrar().registerCard(card.getUrl(), card.getMdOrder(), pan, mm, yyyy, cvc);
        } catch (Exception e) {
            logger.log(true, "registerCard " + e);
            return null;
        }
    }

    /**
     * Sends the promo (inviter) code the user typed; once the server accepts it, the code a promo
     * link stored is cleared, so the promo screen does not open for it again.
     */
    public ParamRespSucces registerPromoCode(String code) {
        ParamRespSucces resp = api.registerAsFriend(new lime.taxi.taxiclient.webAPIv2.ParamReqRegisterAsFriend(settings.getAuthRec(), code));
        if (resp != null && resp.isSuccess()) {
            settings.setPromoCode(null);
        }
        return resp;
    }

    public lime.taxi.taxiclient.webAPIv2.ParamRespOrderHistory getOrderHistory() {
        return api.getOrderHistory(settings.getAuthRec());
    }

    public ParamRespSucces deleteOrder(String refId) {
        return api.deleteHistoryOrder(new ParamReqOrderAction(settings.getAuthRec(), refId));
    }

    /**
     * Orders the trip's addresses again, with its comment, as a new order; true when the server
     * took it.
     */
    public boolean repeatOrder(ParamRespOrderInfo order) {
        ParamReqOrder req = new ParamReqOrder();
        req.setAuthrec(settings.getAuthRec());
        req.setRefid(java.util.UUID.randomUUID().toString());
        List<lime.taxi.taxiclient.webAPIv2.SerializedAddress> addresses = new ArrayList<>();
        for (lime.taxi.taxiclient.webAPIv2.ParamAddressInfo address : order.getAddressList())
            addresses.add(address.getSerAddress());
        req.setAddressList(addresses);
        req.setComment(order.getComment());
        ParamRespCreateOrder resp = api.createOrder(req);
        return resp != null && resp.getRefId() != null && addOrder(resp.getRefId());
    }

    /**
     * Opens the order form on a new draft with a finished trip's comment; false for a trip not
     * finished yet.
     */
    public boolean canChange(ParamRespOrderInfo order) {
        if (!order.isCompleted()) return false;
        ComposingOrderData data = new ComposingOrderData();
        data.setComment(order.getComment());
        mainHandler.post(() -> appManager.getOrderState().startComposing(data));
        return true;
    }

    /**
     * The name of a server order state as the trip history shows it; empty for a state it does
     * not name.
     */
    public String getStateName(int state) {
        int name;
        switch (state) {
            case 2: name = app.res2.StringIds.order_state_driver_found; break;
            case 3: name = app.res2.StringIds.order_state_arrival_time; break;
            case 4: name = app.res2.StringIds.order_state_auto_found; break;
            case 5: name = app.res2.StringIds.order_state_confirm; break;
            case 8: name = app.res2.StringIds.order_state_waiting; break;
            case 7: name = app.res2.StringIds.stringOrderDone; break;
            case 61: name = app.res2.StringIds.order_state_completed; break;
            case 63: name = app.res2.StringIds.stringOrderCancelled; break;
            default: return "";
        }
        return ClientApplication.getInstance().getString(name);
    }

    public ParamRespSucces updateInfoMessage(lime.taxi.taxiclient.webAPIv2.ParamReqUpdateInfoMessage request) {
        return api.updateInfoMessage(request);
    }

    /**
     * One page of the user's info messages, the archived ones or the others; null when the server
     * could not be reached.
     */
    public lime.taxi.taxiclient.webAPIv2.ParamRespInfoMessageList getInfoMessageList(boolean archived, int page) {
        try {
            return api.getInfoMessageList(new lime.taxi.taxiclient.webAPIv2.ParamReqInfoMessageList(settings.getAuthRec(), archived, page));
        } catch (RuntimeException e) {
            logger.logException("info messages: ", e);
            return null;
        }
    }

    public ParamRespSucces markAlertMessageRead(long alertMessageId) {
        return api.markAlertMessageRead(new lime.taxi.taxiclient.webAPIv2.ParamReqAlertMessageRead(settings.getAuthRec(), alertMessageId));
    }

    public List<ParamCardBindInfo> getCardBindsList() {
        ParamRespCardBinds binds = api.getCardBinds(settings.getAuthRec());
        return binds == null ? null : binds.getCardBindList();
    }

    public List sendRequest(lime.taxi.taxiclient.webAPIv2.ParamReqNearestAdr request) {
        ParamRespAddress resp = api.getNearestAdr(request);
        return resp == null ? null : resp.getAdrlist();
    }

    /**
     * The address at the point: the nearest one the address provider finds within rangeKm; null
     * for none.
     */
    public lime.taxi.key.lib.ngui.address.Address findAddress(double latitude, double longitude, double rangeKm) {
        List found = settings.getAddressProvider().findNearbyAddresses(latitude, longitude, rangeKm, 1);
        return found == null || found.isEmpty() ? null : (lime.taxi.key.lib.ngui.address.Address) found.get(0);
    }

    public List suggestAddresses(ParamReqSuggestAdr request) {
        ParamRespAddress resp = api.getSuggestAdr(request);
        return resp == null ? null : resp.getAdrlist();
    }

    public List getAddressDetail(ParamReqSuggestAdrDetail request) {
        ParamRespAddress resp = api.getSuggestAdrDetail(request);
        return resp == null ? null : resp.getAdrlist();
    }

    public ParamRespAddress fetchAddressInfo(ParamReqAddressInfoList request) {
        return api.getInfoAdr(request);
    }

    public ParamRespTrackData getTrackData(String refId, Long lastTimestamp) {
        return api.getTrackData(new ParamReqTrackData(settings.getAuthRec(), refId, lastTimestamp));
    }

    public ParamRespFeedbackData getFeedbackData(String refId) {
        return api.getFeedbackData(new ParamReqFeedbackData(settings.getAuthRec(), refId));
    }

    public ParamRespSucces sendMessage(String refId, String destination, String notes) {
        return api.sendFeedbackMessage(new ParamReqFeedbackMessage(settings.getAuthRec(), refId, destination, notes));
    }

    /**
     * Checks the composing order with the server.
     *
     * @return the check under the order's refid, or null when the server refused it
     */
    public ParamRespCreateOrder checkOrder(ComposingOrderData data) {
        try {
            ParamRespCheckOrder check = api.getCheckOrder(toRequest(data));
            return new ParamRespCreateOrder(data.getRefid(), check);
        } catch (NeedReloginError e) {
            // The server no longer knows the user's token: registration starts again.
            logger.logException("check order: ", e);
            mainHandler.post(() -> appManager.requestDistrict(settings.getCurrentConfig().getDistrictInfo()));
            return null;
        } catch (PublicException e) {
            logger.logException("check order: ", e);
            return null;
        }
    }

    public ParamRespCreateOrder createOrder(ComposingOrderData data) {
        ParamRespCreateOrder resp = api.createOrder(toRequest(data));
        if (resp != null && resp.getRefId() != null) addOrder(resp.getRefId());
        return resp;
    }

    /**
     * A created order joins the user's orders as the one shown; true once the server told its info.
     */
    private boolean addOrder(String refId) {
        ParamRespOrderInfo info = fetchOrderInfo(refId);
        if (info == null) return false;
        appManager.getOrderState().updateOrder(info);
        appManager.getOrderState().showOrder(refId);
        return true;
    }

    /**
     * Reads the server's latest info of each order not yet finished.
     */
    public void refresh() {
        for (app.order.ActiveOrderInfo active : appManager.getOrderState().getActiveOrders()) {
            try {
                ParamRespOrderInfo info = fetchOrderInfo(active.getOrderRefId());
                if (info != null) appManager.getOrderState().updateOrder(info);
            } catch (RuntimeException e) {
                logger.logException("order refresh: ", e);
            }
        }
    }

    /**
     * The presenter of the order being composed, made anew when another order is composed; it binds
     * the app's current order to the composed one, unless one of the user's orders is shown.
     */
    public OrderPresenter getFlowController() {
        ComposingOrderData data = ClientApplication.getInstance().getComposingManager().getData();
        OrderStore store = appManager.getOrderState();
        if (flowController == null || flowController.getComposingOrder() != data)
            flowController = new OrderPresenter(() -> {
                if (store.getOrderInfo(store.getOrderRefId()) == null) store.setRefId(data.getRefid());
            }, data);
        return flowController;
    }

    /**
     * An order of the user's is not finished yet.
     */
    public boolean isPending() {
        return !appManager.getOrderState().getActiveOrders().isEmpty();
    }

    public ParamRespOrderInfo fetchOrderInfo(String refId) {
        return api.getCurrentOrderInfo(new ParamReqOrderAction(settings.getAuthRec(), refId));
    }

    /**
     * The alert messages of the user; null when the server could not be reached.
     */
    public ParamRespAlertMessages getAlertMessages() {
        try {
            return api.getAlertMessages(new ParamReqAlertMessages(settings.getAuthRec()));
        } catch (RuntimeException e) {
            logger.logException("alert messages: ", e);
            return null;
        }
    }

    public ParamRespOrderChat getChatMessages(String refId) {
        return api.getOrderChat(new ParamReqOrderAction(settings.getAuthRec(), refId));
    }

    /**
     * Sends the client's chat message for the order, then reads the order's chat again, so that the
     * chat shows what was sent and what came in meanwhile.
     */
    public void sendChatMessage(String refId, String text) {
        try {
            api.sendChatMessage(new lime.taxi.taxiclient.webAPIv2.ParamReqChatMessage(settings.getAuthRec(), refId, text));
            ParamRespOrderChat chat = getChatMessages(refId);
            if (chat != null) orderChatManager.updateChat(chat);
        } catch (RuntimeException e) {
            logger.logException("chat message: ", e);
        }
    }

    public OrderChatManager getOrderChatManager() {
        return orderChatManager;
    }

    public AlternateOptionSession getOrderSession(String refId) {
        return appManager.getOrderState().findSession(refId);
    }

    /** The user has seen the order's one-off notice: it is not shown again. */
    public void acknowledgeNotice(String refId) {
        AlternateOptionSession session = getOrderSession(refId);
        if (session != null) session.clearPendingNotice();
    }

    /**
     * Sends the trip's rating with the chosen topics on a worker thread.
     */
    public void sendRating(int rating, String refId, List<Integer> topics) {
        ParamReqRateAuto req = new ParamReqRateAuto(settings.getAuthRec(), refId, rating, new ArrayList<>(topics));
        new Thread(() -> api.rateAuto(req)).start();
    }

    public RequestCreator requestAutoPhoto(String refId, String autoId) {
        return api.getOrderImageRequest(refId, autoId);
    }

    /**
     * Cancels (server reject) or confirms the given order on a worker thread.
     */
    public OrderHandler getOrderHandler(String refId) {
        return new OrderHandler(new ParamReqOrderAction(settings.getAuthRec(), refId));
    }

    public class OrderHandler {
        private final ParamReqOrderAction request;

        OrderHandler(ParamReqOrderAction request) {
            this.request = request;
        }

        public void cancel() {
            new Thread(() -> {
                try {
                    api.doReject(request);
                } catch (Exception e) {
                    logger.logWithThrowable(false, "Error while rejecting the order!", e);
                }
            }).start();
        }

        public void confirm() {
            new Thread(() -> api.doConfirm(request)).start();
        }
    }

    public ParamRespSucces changeOrderOptionToAlternate(String refId) {
        return api.doChangeOrderOptionToAlternate(new ParamReqChangeOrderOptionToAlternate(settings.getAuthRec(), refId));
    }

    /**
     * Pays the order with the bound card, with the tip variant chosen (1-based).
     */
    public ParamRespPayCardBind payByCard(String refId, String bindingId, int tipIndex) {
        ParamReqCardBindPay req = new ParamReqCardBindPay(settings.getAuthRec(), refId, bindingId);
        req.setTipIndex(tipIndex);
        return api.payBindCard(req);
    }

    /**
     * Deletes the card binding on the server on a worker thread; on success the saved card list is
     * read again and the screens are told.
     */
    public void unbindCard(String refId, String bindingId) {
        lime.taxi.taxiclient.webAPIv2.ParamReqCardBindDelete req = new lime.taxi.taxiclient.webAPIv2.ParamReqCardBindDelete(settings.getAuthRec(), bindingId);
        new Thread(() -> {
            ParamRespSucces resp = api.deleteBindCard(req);
            if (resp != null && resp.isSuccess()) {
                settings.setAndSaveListCardBinds(getCardBindsList());
                events.EventBusHolder.getInstance().post(new Settings.CardBindListChangedEvent());
            }
        }).start();
    }

    public ParamRespSucces payByCash(String refId) {
        return api.payByCash(new ParamReqCardBindPay(settings.getAuthRec(), refId, null));
    }

    public int getConnErrorsCounter() {
        return connErrorsCounter;
    }

    public void setConnErrorsCounter(int connErrorsCounter) {
        this.connErrorsCounter = connErrorsCounter;
    }

    public void incrementConnErrors() {
        connErrorsCounter++;
    }

    private ParamReqOrder toRequest(ComposingOrderData data) {
        ParamReqOrder req = new ParamReqOrder();
        req.setAuthrec(settings.getAuthRec());
        req.setRefid(data.getRefid());
        req.setAddressList(data.getAddressListSerializable());
        req.setComment(data.getComment());
        req.setEndtime(data.getEndTime());
        if (data.getEstimCostInfo() != null)
            req.setOptionid(data.getEstimCostInfo().getOptionid());
        req.setWithbonus(data.getWithbonus());
        req.setWithdogovor(data.getWithdogovor());
        req.setWithcard(data.getCard() != null);
        if (data.getCard() != null)
            req.setBindingid(data.getCard().getBindingId());
        req.setCouponid(data.getCouponId());
        req.setToautoid(data.getToAutoId());
        List<ParamReqOrderFeatureInfo> features = new ArrayList<>();
        for (ParamFeatureInfo feature : data.getSelectedFeatures())
            features.add(new ParamReqOrderFeatureInfo(feature.getIdx(), Boolean.TRUE));
        req.setFeatureInfoList(features);
        if (!data.getFormDataList().isEmpty()) {
            String formId = data.getEstimCostInfo() == null ? null : data.getEstimCostInfo().getFormId();
            req.setFormData(new ParamReqFormData(formId, data.getFormDataList()));
        }
        return req;
    }
}
