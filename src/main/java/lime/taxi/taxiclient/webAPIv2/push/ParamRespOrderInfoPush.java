/*
 * A snapshot of one order's state for push delivery: ids, addresses, times, a state code, car and
 * trip data, payment flags, cost estimates, tip and chat details. It is built either by the
 * no-argument constructor plus setters or by the long constructor, which fills nearly every field
 * in one call. The two paths have different defaults: timestamp is 0 on the first and -1 on the
 * second, and only the second sets optionname and tariffname, copied from the main estimate.
 * Unknown JSON properties are ignored when reading.
 */
package lime.taxi.taxiclient.webAPIv2.push;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lime.taxi.taxiclient.webAPIv2.ParamAutoInfo;
import lime.taxi.taxiclient.webAPIv2.ParamAutoOnMap;
import lime.taxi.taxiclient.webAPIv2.ParamTripInfo;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamRespOrderInfoPush implements Serializable{
    private static final long serialVersionUID = 1L;

    /**
     * All fields except isChatAvailable and lastChatMessageId are package-private, so code in this
     * package can go around the setters.
     */
    int idx;
    /**
     * A public field whose accessors are isChatAvailable and setChatAvailable, so callers can
     * change it either directly or through the setter.
     */
    public boolean isChatAvailable;
    String refId;
    /**
     * Starts empty on the no-argument path; the long constructor stores whatever list it receives,
     * including null.
     */
    List<ShortAddressInfoPush> addressList = new ArrayList<>();
    String comment;
    boolean predvar;
    Date createtime;
    Date endtime;
    /**
     * The state code is stored as given; nothing here checks its range.
     */
    int state;
    String cancel_reason;
    /**
     * A fresh ParamAutoInfo on the no-argument path, so getAutoinfo is not null until setAutoinfo
     * or the long constructor passes null.
     */
    ParamAutoInfo autoinfo = new ParamAutoInfo();
    ParamTripInfo tripInfo;
    List<ParamAutoOnMap> autoOnMap;
    /**
     * Defaults to 0; the long constructor has no timestamp argument and always writes -1, so any
     * other value must come through setTimestamp.
     */
    long timestamp = 0;
    boolean withcardpayment;
    boolean isbonustrip;
    String dogovorname;
    Integer couponid;
    EstimCostInfoPush estimCostInfo;
    EstimCostInfoPush alterEstimCostInfo;
    /**
     * The long constructor copies these from estimCostInfo; setEstimCostInfo does not refresh
     * them, so they can differ from the estimate once either one changes.
     */
    String optionname;
    String tariffname;
    boolean needShowAlterOption;
    String bindingid;
    List<Integer> choosedFeatures;
    /**
     * Boxed, with a FALSE default; setSkipFoundAutoConfirm accepts null, and
     * getSkipFoundAutoConfirm then returns null.
     */
    Boolean skipFoundAutoConfirm = Boolean.FALSE;
    BigDecimal tip;
    /**
     * Named like a getter; its accessors are isStatePaymentAutomatic and setStatePaymentAutomatic.
     */
    boolean isStatePaymentAutomatic;
    String fiscalUrl;
    boolean stateAutodialAutoOnTheGoWait = false;
    /**
     * Private, unlike the fields around it, so only its getter and setter reach it.
     */
    private String lastChatMessageId = null;

    public ParamRespOrderInfoPush() {
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Getters return the stored references, not copies, so changing a returned list or estimate
     * changes this object.
     */
    public List<ShortAddressInfoPush> getAddressList() {
        return addressList;
    }

    public EstimCostInfoPush getAlterEstimCostInfo() {
        return alterEstimCostInfo;
    }

    public List<ParamAutoOnMap> getAutoOnMap() {
        return autoOnMap;
    }

    public ParamAutoInfo getAutoinfo() {
        return autoinfo;
    }

    public String getBindingid() {
        return bindingid;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public List<Integer> getChoosedFeatures() {
        return choosedFeatures;
    }

    public String getComment() {
        return comment;
    }

    public Integer getCouponid() {
        return couponid;
    }

    public Date getCreatetime() {
        return createtime;
    }

    public String getDogovorname() {
        return dogovorname;
    }

    public Date getEndtime() {
        return endtime;
    }

    public EstimCostInfoPush getEstimCostInfo() {
        return estimCostInfo;
    }

    public String getFiscalUrl() {
        return fiscalUrl;
    }

    public int getIdx() {
        return idx;
    }

    public String getLastChatMessageId() {
        return lastChatMessageId;
    }

    public String getOptionname() {
        return optionname;
    }

    public String getRefId() {
        return refId;
    }

    /**
     * Can return null after setSkipFoundAutoConfirm(null), so unboxing the result without a check
     * can throw a NullPointerException.
     */
    public Boolean getSkipFoundAutoConfirm() {
        return skipFoundAutoConfirm;
    }

    public int getState() {
        return state;
    }

    public String getTariffname() {
        return tariffname;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public BigDecimal getTip() {
        return tip;
    }

    /**
     * Null on the no-argument path until setTripInfo is called, because tripInfo has no
     * initializer.
     */
    public ParamTripInfo getTripInfo() {
        return tripInfo;
    }

    public boolean isChatAvailable() {
        return isChatAvailable;
    }

    public boolean isIsbonustrip() {
        return isbonustrip;
    }

    public boolean isNeedShowAlterOption() {
        return needShowAlterOption;
    }

    public boolean isPredvar() {
        return predvar;
    }

    public boolean isStateAutodialAutoOnTheGoWait() {
        return stateAutodialAutoOnTheGoWait;
    }

    public boolean isStatePaymentAutomatic() {
        return isStatePaymentAutomatic;
    }

    public boolean isWithcardpayment() {
        return withcardpayment;
    }

    public void setAddressList(List<ShortAddressInfoPush> addressList) {
        this.addressList = addressList;
    }

    public void setAlterEstimCostInfo(EstimCostInfoPush alterEstimCostInfo) {
        this.alterEstimCostInfo = alterEstimCostInfo;
    }

    public void setAutoOnMap(List<ParamAutoOnMap> autoOnMap) {
        this.autoOnMap = autoOnMap;
    }

    public void setAutoinfo(ParamAutoInfo autoinfo) {
        this.autoinfo = autoinfo;
    }

    public void setBindingid(String bindingid) {
        this.bindingid = bindingid;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    public void setChatAvailable(boolean chatAvailable) {
        isChatAvailable = chatAvailable;
    }

    public void setChoosedFeatures(List<Integer> choosedFeatures) {
        this.choosedFeatures = choosedFeatures;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCouponid(Integer couponid) {
        this.couponid = couponid;
    }

    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }

    public void setDogovorname(String dogovorname) {
        this.dogovorname = dogovorname;
    }

    public void setEndtime(Date endtime) {
        this.endtime = endtime;
    }

    public void setEstimCostInfo(EstimCostInfoPush estimCostInfo) {
        this.estimCostInfo = estimCostInfo;
    }

    public void setFiscalUrl(String fiscalUrl) {
        this.fiscalUrl = fiscalUrl;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setIsbonustrip(boolean isbonustrip) {
        this.isbonustrip = isbonustrip;
    }

    public void setLastChatMessageId(String lastChatMessageId) {
        this.lastChatMessageId = lastChatMessageId;
    }

    public void setNeedShowAlterOption(boolean needShowAlterOption) {
        this.needShowAlterOption = needShowAlterOption;
    }

    public void setOptionname(String optionname) {
        this.optionname = optionname;
    }

    public void setPredvar(boolean predvar) {
        this.predvar = predvar;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setSkipFoundAutoConfirm(Boolean skipFoundAutoConfirm) {
        this.skipFoundAutoConfirm = skipFoundAutoConfirm;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStateAutodialAutoOnTheGoWait(boolean stateAutodialAutoOnTheGoWait) {
        this.stateAutodialAutoOnTheGoWait = stateAutodialAutoOnTheGoWait;
    }

    public void setStatePaymentAutomatic(boolean statePaymentAutomatic) {
        isStatePaymentAutomatic = statePaymentAutomatic;
    }

    public void setTariffname(String tariffname) {
        this.tariffname = tariffname;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTip(BigDecimal tip) {
        this.tip = tip;
    }

    public void setTripInfo(ParamTripInfo tripInfo) {
        this.tripInfo = tripInfo;
    }

    public void setWithcardpayment(boolean withcardpayment) {
        this.withcardpayment = withcardpayment;
    }

    @Override
    public String toString() {
        // Nested objects print through their own toString, and null fields print as null; tip and
        // isChatAvailable are printed in quotes, so a tip of 1.50 appears as tip='1.50'.
        return "ParamRespOrderInfoPush{" +
                "idx=" + idx +
                ", refId='" + refId + '\'' +
                ", addressList=" + addressList +
                ", comment='" + comment + '\'' +
                ", predvar=" + predvar +
                ", createtime=" + createtime +
                ", endtime=" + endtime +
                ", state=" + state +
                ", cancel_reason='" + cancel_reason + '\'' +
                ", autoinfo=" + autoinfo +
                ", tripInfo=" + tripInfo +
                ", autoOnMap=" + autoOnMap +
                ", timestamp=" + timestamp +
                ", withcardpayment=" + withcardpayment +
                ", isbonustrip=" + isbonustrip +
                ", dogovorname='" + dogovorname + '\'' +
                ", couponid=" + couponid +
                ", estimCostInfo=" + estimCostInfo +
                ", alterEstimCostInfo=" + alterEstimCostInfo +
                ", optionname='" + optionname + '\'' +
                ", tariffname='" + tariffname + '\'' +
                ", needShowAlterOption=" + needShowAlterOption +
                ", bindingid='" + bindingid + '\'' +
                ", choosedFeatures=" + choosedFeatures +
                ", skipFoundAutoConfirm=" + skipFoundAutoConfirm +
                ", tip='" + tip + '\'' +
                ", isStatePaymentAutomatic=" + isStatePaymentAutomatic +
                ", fiscalUrl='" + fiscalUrl + '\'' +
                ", stateAutodialAutoOnTheGoWait=" + stateAutodialAutoOnTheGoWait +
                ", lastChatMessageId='" + lastChatMessageId + '\'' +
                ", isChatAvailable='" + isChatAvailable + '\'' +
                '}';
    }

    /**
     * Takes 28 positional arguments in an order unlike the field order. Neighbouring parameters
     * often share a type, such as withcardpayment and isbonustrip, so swapped arguments still
     * compile and silently land in the wrong fields.
     */
    public ParamRespOrderInfoPush(int idx, String refId, List<ShortAddressInfoPush> addressList, String comment,
                                  boolean predvar, Date createtime, Date endTime, int state, String cancel_reason,
                                  ParamAutoInfo autoinfo, ParamTripInfo tripinfo, List<ParamAutoOnMap> autoOnMap,
                                  Integer couponid, EstimCostInfoPush estimCostInfo, EstimCostInfoPush alterEstimCostInfo,
                                  BigDecimal tip, List<Integer> choosedFeatures, boolean isStatePaymentAutomatic,
                                  String fiscalUrl, boolean stateAutodialAutoOnTheGoWait, boolean skipFoundAutoConfirm,
                                  String bindingid, boolean withcardpayment, boolean isbonustrip, String dogovorname,
                                  boolean needShowAlterOption, String lastChatMessageId, boolean isChatAvailable) {
        this.idx = idx;
        this.refId = refId;
        this.addressList = addressList;
        this.comment = comment;
        this.predvar = predvar;
        this.createtime = createtime;
        // The parameter is spelled endTime but it fills the endtime field, which setEndtime and
        // getEndtime use.
        this.endtime = endTime;
        this.state = state;
        this.cancel_reason = cancel_reason;
        this.autoinfo = autoinfo;
        this.tripInfo = tripinfo;
        this.autoOnMap = autoOnMap;
        // Overwrites the 0 initializer, so an object built this way reports -1 until setTimestamp
        // is called.
        this.timestamp = -1;
        this.couponid = couponid;
        this.estimCostInfo = estimCostInfo;
        this.alterEstimCostInfo = alterEstimCostInfo;
        // optionname and tariffname are filled only from a non-null main estimate; if it is null,
        // both stay null, and alterEstimCostInfo is never used for them.
        if (estimCostInfo != null) {
            // Reads EstimCostInfoPush's package-private fields directly, so this only compiles
            // while both classes stay in the same package and those fields keep their access.
            this.optionname = estimCostInfo.optionname;
            this.tariffname = estimCostInfo.tariffname;
        }
        this.tip = tip;
        this.choosedFeatures = choosedFeatures;
        this.isStatePaymentAutomatic = isStatePaymentAutomatic;
        this.fiscalUrl = fiscalUrl;
        this.stateAutodialAutoOnTheGoWait = stateAutodialAutoOnTheGoWait;
        // Autoboxes the boolean argument, so this path always stores Boolean.TRUE or
        // Boolean.FALSE, never null.
        this.skipFoundAutoConfirm = skipFoundAutoConfirm;
        this.bindingid = bindingid;
        this.withcardpayment = withcardpayment;
        this.isbonustrip = isbonustrip;
        this.dogovorname = dogovorname;
        this.needShowAlterOption = needShowAlterOption;
        this.lastChatMessageId = lastChatMessageId;
        // Sets the public field directly, as setChatAvailable does, so both paths leave the same
        // value.
        this.isChatAvailable = isChatAvailable;
    }
}
