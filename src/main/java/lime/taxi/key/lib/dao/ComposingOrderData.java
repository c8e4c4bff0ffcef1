package lime.taxi.key.lib.dao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import core.OrderManager;
import events.EventBusHolder;
import lime.taxi.key.lib.comm.payment.PaymentType;
import lime.taxi.key.lib.comm.payment.PaymentTypeCard;
import lime.taxi.key.lib.comm.payment.PaymentTypeCash;
import lime.taxi.key.lib.comm.payment.PaymentTypeContract;
import lime.taxi.key.lib.ngui.address.Address;
import lime.taxi.taxiclient.webAPIv2.ParamCardBindInfo;
import lime.taxi.taxiclient.webAPIv2.ParamEstimCostInfoCheckOrder;
import lime.taxi.taxiclient.webAPIv2.ParamFeatureInfo;
import lime.taxi.taxiclient.webAPIv2.ParamRespCheckOrder;
import lime.taxi.taxiclient.webAPIv2.ParamRespCreateOrder;

/**
 * The order being composed on the main form: its address slots (AddressMapHelper) and what the
 * user chose for it (option, features, payment, comment, form data), with the server's last check
 * of it. Each change that the screens must see is announced by a ComposingOrderChangedEvent.
 */
public class ComposingOrderData extends AddressMapHelper {

    /**
     * Posted on the EventBusHolder bus when the composing order changed.
     */
    public static class ComposingOrderChangedEvent {
    }

    /**
     * The refid under which the server knows this order once it is created.
     */
    private String refid = UUID.randomUUID().toString();
    private String endTime;
    private boolean withbonus = false;
    private boolean withdogovor = false;
    private Integer couponId;
    private ParamCardBindInfo card;
    private Integer toAutoId;
    private String comment;
    private boolean suggestedUseBonus = false;
    private volatile ParamRespCheckOrder respCheckOrder;
    private volatile ParamEstimCostInfoCheckOrder estimCostInfo;
    private final AtomicInteger checkGeneration = new AtomicInteger();
    private final List<ParamFeatureInfo> selectedFeatures = new ArrayList<>();
    private final Map<String, String> formDataList = new HashMap<>();
    /**
     * When the estimated cost last went up (ms), 0 when it has not since the user saw it.
     */
    private volatile long lastTimeIncrCost = 0;

    public ComposingOrderData() {
        super();
    }

    public String getRefid() {
        return refid;
    }

    public boolean getWithbonus() {
        return withbonus;
    }

    public boolean getWithdogovor() {
        return withdogovor;
    }

    public Integer getCouponId() {
        return couponId;
    }

    public void setCouponId(Integer couponId) {
        this.couponId = couponId;
    }

    public ParamCardBindInfo getCard() {
        return card;
    }

    public Integer getToAutoId() {
        return toAutoId;
    }

    public void setToAutoId(Integer toAutoId) {
        this.toAutoId = toAutoId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
        postChanged();
    }

    /**
     * When the order is to end, in the server's format; null for no end time.
     */
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
        postChanged();
    }

    public boolean isSuggestedUseBonus() {
        return suggestedUseBonus;
    }

    public void setSuggestedUseBonus(boolean suggestedUseBonus) {
        this.suggestedUseBonus = suggestedUseBonus;
    }

    public List<ParamFeatureInfo> getSelectedFeatures() {
        return selectedFeatures;
    }

    public Map<String, String> getFormDataList() {
        return formDataList;
    }

    public ParamRespCheckOrder getRespCheckOrder() {
        return respCheckOrder;
    }

    public ParamEstimCostInfoCheckOrder getEstimCostInfo() {
        return estimCostInfo;
    }

    /**
     * Takes bonus, coupon, card and contract from the chosen payment.
     */
    public void setPaymentType(PaymentType paymentType) {
        if (paymentType instanceof PaymentTypeCard) {
            PaymentTypeCard byCard = (PaymentTypeCard) paymentType;
            withbonus = byCard.getWithBouns();
            couponId = byCard.getCouponId();
            card = byCard.getCardBindInfo();
            withdogovor = false;
        } else if (paymentType instanceof PaymentTypeCash) {
            PaymentTypeCash byCash = (PaymentTypeCash) paymentType;
            withbonus = byCash.getWithBouns();
            couponId = byCash.getCouponId();
            card = null;
            withdogovor = false;
        } else if (paymentType instanceof PaymentTypeContract) {
            withbonus = false;
            couponId = null;
            card = null;
            withdogovor = true;
        }
        postChanged();
    }

    /**
     * Keeps the server's check of this order, and its estimates as the options' cache; announces
     * the change when notify is set.
     */
    public synchronized void updateRespCheckOrder(ParamRespCheckOrder respCheckOrder, boolean notify) {
        this.respCheckOrder = respCheckOrder;
        if (respCheckOrder.getEstimCostList() != null && !respCheckOrder.getEstimCostList().isEmpty())
            OrderManager.getInstance().getSettings().setCacheEstimCostInfoList(respCheckOrder.getEstimCostList());
        if (notify)
            postChanged();
    }

    /**
     * Keeps the estimate of the chosen option and notes when its cost went up.
     */
    public synchronized void setEstimCostInfoAndSync(ParamEstimCostInfoCheckOrder estimCostInfo) {
        ParamEstimCostInfoCheckOrder old = this.estimCostInfo;
        if (old != null && estimCostInfo != null && old.getCost() != null && estimCostInfo.getCost() != null
                && estimCostInfo.getCost().compareTo(old.getCost()) > 0)
            lastTimeIncrCost = System.currentTimeMillis();
        this.estimCostInfo = estimCostInfo;
        postChanged();
    }

    /**
     * @return false while a rise of the cost has not been shown to the user
     */
    public boolean checkTimeOutIncrCost() {
        return lastTimeIncrCost == 0;
    }

    public synchronized void cleanLastTimeIncrCost() {
        lastTimeIncrCost = 0;
    }

    /**
     * @return the selected features that the given list (the option's features) does not hold
     */
    public List<ParamFeatureInfo> getUnknownFeaturesList(List<ParamFeatureInfo> known) {
        List<ParamFeatureInfo> unknown = new ArrayList<>();
        for (ParamFeatureInfo feature : selectedFeatures) {
            if (known == null || !known.contains(feature))
                unknown.add(feature);
        }
        return unknown;
    }

    /**
     * Back to two empty address slots.
     */
    public void cleanAddresses() {
        getAddressMap().clear();
        getAddressMap().put(getNthIdent(1), new AddressForMainForm(Address.EMPTY));
        getAddressMap().put(getNthIdent(2), new AddressForMainForm(Address.EMPTY));
        recalcAllFlags();
    }

    /**
     * Asks the server to check the order on a background thread and keeps its answer.
     */
    public void checkOrderParamsAsync() {
        final int generation = checkGeneration.incrementAndGet();
        new Thread(() -> {
            ParamRespCreateOrder order = OrderManager.getInstance().checkOrder(this);
            synchronized (this) {
                if (generation != checkGeneration.get()) return;
                if (order != null && order.getRespCheckOrder() != null) {
                    updateRespCheckOrder(order.getRespCheckOrder(), true);
                    setEstimCostInfoAndSync(estimateOfChosenOption(order.getRespCheckOrder().getEstimCostList()));
                }
            }
        }).start();
    }

    /**
     * The estimate of the option the order has, else the first one; null when the server gave none.
     */
    private ParamEstimCostInfoCheckOrder estimateOfChosenOption(List<ParamEstimCostInfoCheckOrder> estimates) {
        if (estimates == null || estimates.isEmpty()) return null;
        for (ParamEstimCostInfoCheckOrder estimate : estimates) {
            if (estimCostInfo != null && estimate.getOptionid() == estimCostInfo.getOptionid()) return estimate;
        }
        return estimates.get(0);
    }

    private void postChanged() {
        EventBusHolder.getInstance().post(new ComposingOrderChangedEvent());
    }
}
