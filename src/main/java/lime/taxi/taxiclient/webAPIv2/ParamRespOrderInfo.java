/*
 * Carries one taxi order's details as the server returns them to the client, built by Jackson from
 * JSON and also Java-serializable. It holds the order's identity, addresses, times, numeric status
 * code, car and trip data, payment and cost estimates, and chat and form data. Integer constants
 * name the status codes, and two static sets group some of them as executable or terminal for
 * membership tests. Accessors only read or assign fields, except that setChoosedFeatures turns
 * null into an empty list and two deprecated getters read from the cost estimate object.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Extra properties in the server's JSON are skipped instead of failing deserialization, so the
 * server can add fields without breaking this class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamRespOrderInfo implements Serializable {
	/**
	 * Java serialization compares this value, and a stream written under a different value is
	 * rejected on read.
	 */
	private static final long serialVersionUID = 1L;
	int idx;
	/**
	 * The no-arg constructor leaves refId as an empty string, but the full constructor or setRefId
	 * can still make it null.
	 */
	String refId="";
	List<ParamAddressInfo> addressList = new ArrayList<ParamAddressInfo>();
	String comment;
	boolean predvar;
	/**
	 * Both dates default to the moment of construction, so an object built by the no-arg
	 * constructor from JSON without these fields reports that moment instead of null.
	 */
	Date createtime = new Date();
	Date endtime = new Date();
	/**
	 * These three times stay null until set, so callers must check them before formatting or
	 * comparing.
	 */
	private Date predvarTime = null;
	private Date pickupTime = null;
	private Date arrivedTime = null;
	
	
	/**
	 * The codes are not contiguous: 61, 63 and 71 lie outside 0–8, so a range test such as state
	 * <= 8 would not cover every named state.
	 */
	public static final int STATE_UNKNOWN = 0;
	public static final int STATE_SEARCHINGAUTO = 1;
	public static final int STATE_FOUNDAUTO = 2;
	public static final int STATE_AUTOARRIVING = 3;
	public static final int STATE_AUTOARRIVED = 4;
	public static final int STATE_AUTOONTHEGO = 5;
	public static final int STATE_WAITFORPAYMENT = 61;
	public static final int STATE_PAYMENTSUCCESS = 63;
	public static final int STATE_ENDSUCC = 6;
	public static final int STATE_ENDCANCEL = 7;
	public static final int STATE_ENDCANCEL_BYOFFERTOAUTO = 71;
	public static final int STATE_PREDVARBOOKED = 8;
	
	/**
	 * Holds 1, 2, 3, 4, 5, 61 and 8; 0, 6, 7, 63 and 71 are left out.
	 */
	private static Integer[] executableStates = new Integer[]{ STATE_SEARCHINGAUTO, STATE_FOUNDAUTO, STATE_AUTOARRIVING, STATE_AUTOARRIVED, STATE_AUTOONTHEGO, STATE_WAITFORPAYMENT, STATE_PREDVARBOOKED};
	/**
	 * Holds 7, 63 and 6; 0 and 71 belong to neither this array nor executableStates.
	 */
	private static Integer[] terminalStates = new Integer[]{ STATE_ENDCANCEL, STATE_PAYMENTSUCCESS, STATE_ENDSUCC};
	/**
	 * These sets must be declared after the arrays: static initializers run top to bottom, and
	 * Arrays.asList on a still-null array would throw during class loading.
	 */
	public static final Set<Integer> executableStatesList = new HashSet<Integer>(Arrays.asList(executableStates));
	public static final Set<Integer> terminalStatesList = new HashSet<Integer>(Arrays.asList(terminalStates));

	/**
	 * Defaults to 0, which equals STATE_UNKNOWN, when the JSON has no state.
	 */
	int state;
	String cancel_reason;
	
	/**
	 * The no-arg constructor creates this object and estimCostInfo, so getOptionname and
	 * getTariffname work on a default instance; either can still become null through a setter or
	 * the full constructor.
	 */
	ParamAutoInfo autoinfo = new ParamAutoInfo();
	ParamTripInfo tripInfo;
	
	List<ParamAutoOnMap> autoOnMap;
	/**
	 * Stays 0 unless the response supplies a timestamp.
	 */
	long timestamp = 0;
	boolean withcardpayment;
	boolean isbonustrip;
	String dogovorname;
	Integer couponid;
	ParamEstimCostInfoOrderInfo estimCostInfo = new ParamEstimCostInfoOrderInfo();
	ParamEstimCostInfoCheckOrder alterEstimCostInfo; //альтернативный вариант стоимости
	boolean needShowAlterOption;
	String bindingid;
	/**
	 * Starts as an empty list so the no-arg path never returns null from the getter.
	 */
	List<Integer> choosedFeatures = new ArrayList<Integer>();
	boolean skipFoundAutoConfirm;
	BigDecimal tip;
	boolean isStatePaymentAutomatic;
	String fiscalUrl;
	boolean stateAutodialAutoOnTheGoWait;
	boolean hasFeedback;
	private ParamReqFormData formData;
	private String formComment;
	/**
	 * "n/a" is shown when the server sends no order number.
	 */
	private String orderNumber = "n/a";
	private String lastChatMessageId;
	private boolean isChatAvailable;


	
	public List<ParamAddressInfo> getAddressList() {
		return addressList;
	}
	public ParamEstimCostInfoCheckOrder getAlterEstimCostInfo() {
		return alterEstimCostInfo;
	}
	public Date getArrivedTime() {
		return arrivedTime;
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
	/**
	 * получения набора выбранных features при создании заказа
	 * @return может вернуть NULL
	 */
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

	public ParamEstimCostInfoOrderInfo getEstimCostInfo() {
		return estimCostInfo;
	}
	public String getFiscalUrl() {
		return fiscalUrl;
	}
	/**
	 * комментарий для формы ввода
	 */
	public String getFormComment() {
		return formComment;
	}
	/**
	 * данные заполненной формы
	 */
	public ParamReqFormData getFormData() {
		return formData;
	}
	public int getIdx() {
		return idx;
	}
	public boolean getIsbonustrip() {
		return isbonustrip;
	}
	public String getLastChatMessageId() {
		return lastChatMessageId;
	}
	@SuppressWarnings("dep-ann")
	@Deprecated
	public String getOptionname() {
		// Delegates to estimCostInfo and throws NullPointerException if that field has been set to
		// null.
		return estimCostInfo.getOptionname();
	}

	public String getOrderNumber() {
		return orderNumber;
	}
	public Date getPickupTime() {
		return pickupTime;
	}
	public boolean getPredvar() {
		return predvar;
	}
	public Date getPredvarTime() {
		return predvarTime;
	}
	public String getRefId() {
		return refId;
	}
	
	
	public boolean getSkipFoundAutoConfirm() {
		return skipFoundAutoConfirm;
	}
	public int getState() {
		return state;
	}
	public boolean getStateAutodialAutoOnTheGoWait() {
		return stateAutodialAutoOnTheGoWait;
	}
	@SuppressWarnings("dep-ann")
	@Deprecated
	public String getTariffname() {
		// Like getOptionname, this reads from estimCostInfo and fails the same way when it is
		// null.
		return estimCostInfo.getTariffname();
	}
	public long getTimestamp() {
		return timestamp;
	}
	public BigDecimal getTip() {
		return tip;
	}
	public ParamTripInfo getTripInfo() {
		return tripInfo;
	}
	/**
	 * Jackson's default visibility ignores these non-public fields, so JSON names follow the
	 * accessors: this pair maps to "chatAvailable", and isStatePaymentAutomatic maps to
	 * "statePaymentAutomatic".
	 */
	public boolean isChatAvailable() {
		return isChatAvailable;
	}
	/**
	 * проверка - завершен ли заказ (!!! два статуса - STATE_ENDSUCC и STATE_ENDCANCEL)
	 */
	public boolean isCompleted() {
		// Only codes 6 and 7 count here, so 63 and 71 give false even though 63 is in
		// terminalStatesList; use the sets when every end state must be covered.
		return state==STATE_ENDSUCC || state==STATE_ENDCANCEL;
	}
	public boolean isHasFeedback() {
		return hasFeedback;
	}
	public boolean isNeedShowAlterOption() {
		return needShowAlterOption;
	}
	public boolean isStatePaymentAutomatic() {
		return isStatePaymentAutomatic;
	}
	public boolean isWithcardpayment() {
		return withcardpayment;
	}
	public void setAddressList(List<ParamAddressInfo> addressList) {
		this.addressList = addressList;
	}
	public void setAlterEstimCostInfo(ParamEstimCostInfoCheckOrder alterEstimCostInfo) {
		this.alterEstimCostInfo = alterEstimCostInfo;
	}
	public void setArrivedTime(Date arrivedTime) {
		this.arrivedTime = arrivedTime;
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
	public void setChatAvailable(boolean isChatAvailable) {
		this.isChatAvailable = isChatAvailable;
	}
	/**
	 * Null becomes a fresh empty list, so the getter returns non-null after this call; the full
	 * constructor does not do this.
	 */
	public void setChoosedFeatures(List<Integer> choosedFeatures) {
		if (choosedFeatures!=null)
			this.choosedFeatures = choosedFeatures;
		else
			this.choosedFeatures = new ArrayList<Integer>();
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
	public void setEstimCostInfo(ParamEstimCostInfoOrderInfo estimCostInfo) {
		this.estimCostInfo = estimCostInfo;
	}
	public void setFiscalUrl(String fiscalUrl) {
		this.fiscalUrl = fiscalUrl;
	}
	/**
	 * 
	 * @param formComment - комментарий - параметр формы ввода данных
	 */
	public void setFormComment(String formComment) {
		this.formComment = formComment;
	}
	/**
	 * 
	 * @param formData - данные, заполненные в форме ввода данных
	 */
	public void setFormData(ParamReqFormData formData) {
		this.formData = formData;
	}
	public void setHasFeedback(boolean hasFeedback) {
		this.hasFeedback = hasFeedback;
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
	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}
	public void setPickupTime(Date pickupTime) {
		this.pickupTime = pickupTime;
	}
	public void setPredvar(boolean predvar) {
		this.predvar = predvar;
	}
	public void setPredvarTime(Date predvarTime) {
		this.predvarTime = predvarTime;
	}
	public void setRefId(String refId) {
		this.refId = refId;
	}
	public void setSkipFoundAutoConfirm(
			boolean skipFoundAutoConfirm) {
		this.skipFoundAutoConfirm = skipFoundAutoConfirm;
	}
	public void setState(int state) {
		this.state = state;
	}
	public void setStateAutodialAutoOnTheGoWait(
			boolean stateAutodialAutoOnTheGoWait) {
		this.stateAutodialAutoOnTheGoWait = stateAutodialAutoOnTheGoWait;
	}
	public void setStatePaymentAutomatic(boolean isStatePaymentAutomatic) {
		this.isStatePaymentAutomatic = isStatePaymentAutomatic;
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
		// Every field is listed here, with nested objects printed through their own toString. A
		// new field must be appended by hand to appear in logs.
		return "ParamRespOrderInfo{" +
				"idx=" + idx +
				", refId='" + refId + '\'' +
				", addressList=" + addressList +
				", comment='" + comment + '\'' +
				", predvar=" + predvar +
				", createtime=" + createtime +
				", endtime=" + endtime +
				", predvarTime=" + predvarTime +
				", pickupTime=" + pickupTime +
				", arrivedTime='" + arrivedTime + '\'' +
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
				", needShowAlterOption=" + needShowAlterOption +
				", bindingid='" + bindingid + '\'' +
				", choosedFeatures=" + choosedFeatures +
				", skipFoundAutoConfirm=" + skipFoundAutoConfirm +
				", tip='" + tip + '\'' +
				", isStatePaymentAutomatic=" + isStatePaymentAutomatic +
				", fiscalUrl='" + fiscalUrl + '\'' +
				", stateAutodialAutoOnTheGoWait=" + stateAutodialAutoOnTheGoWait +
				", hasFeedback=" + hasFeedback +
				", formData=" + formData +
				", formComment='" + formComment + '\'' +
				", orderNumber='" + orderNumber + '\'' +
				", lastChatMessageId='" + lastChatMessageId + '\'' +

				", isChatAvailable='" + isChatAvailable + '\'' +
				'}';
	}
	/**
	 * Every argument is assigned as given, with no null checks, so passing null overrides the
	 * non-null field defaults such as refId, orderNumber, the lists and the dates.
	 */
	public ParamRespOrderInfo(int idx, String refId,
			List<ParamAddressInfo> addressList, String comment,
			boolean predvar, Date createtime, Date endtime,
			Date predvarTime, Date pickupTime, Date arrivedTime, int state,
			String cancel_reason, ParamAutoInfo autoinfo,
			ParamTripInfo tripInfo, List<ParamAutoOnMap> autoOnMap,
			long timestamp, boolean withcardpayment, boolean isbonustrip,
			String dogovorname, Integer couponid,
			ParamEstimCostInfoOrderInfo estimCostInfo,
			ParamEstimCostInfoCheckOrder alterEstimCostInfo,
			boolean needShowAlterOption, String bindingid,
			List<Integer> choosedFeatures, boolean skipFoundAutoConfirm,
			BigDecimal tip, boolean isStatePaymentAutomatic,
			String fiscalUrl, boolean stateAutodialAutoOnTheGoWait,
			boolean hasFeedback, ParamReqFormData formData,
			String formComment, String orderNumber, String lastChatMessageId,
			boolean isChatAvailable) {
		super();
		this.idx = idx;
		this.refId = refId;
		this.addressList = addressList;
		this.comment = comment;
		this.predvar = predvar;
		this.createtime = createtime;
		this.endtime = endtime;
		this.predvarTime = predvarTime;
		this.pickupTime = pickupTime;
		this.arrivedTime = arrivedTime;
		this.state = state;
		this.cancel_reason = cancel_reason;
		this.autoinfo = autoinfo;
		this.tripInfo = tripInfo;
		this.autoOnMap = autoOnMap;
		this.timestamp = timestamp;
		this.withcardpayment = withcardpayment;
		this.isbonustrip = isbonustrip;
		this.dogovorname = dogovorname;
		this.couponid = couponid;
		this.estimCostInfo = estimCostInfo;
		this.alterEstimCostInfo = alterEstimCostInfo;
		this.needShowAlterOption = needShowAlterOption;
		this.bindingid = bindingid;
		// Unlike setChoosedFeatures, null is kept here, which is why the getter may return null.
		this.choosedFeatures = choosedFeatures;
		this.skipFoundAutoConfirm = skipFoundAutoConfirm;
		this.tip = tip;
		this.isStatePaymentAutomatic = isStatePaymentAutomatic;
		this.fiscalUrl = fiscalUrl;
		this.stateAutodialAutoOnTheGoWait = stateAutodialAutoOnTheGoWait;
		this.hasFeedback = hasFeedback;
		this.formData = formData;
		this.formComment = formComment;
		this.orderNumber = orderNumber;
		this.lastChatMessageId = lastChatMessageId;
		this.isChatAvailable = isChatAvailable;
	}
	/**
	 * Keeps every field initializer's default; Jackson needs this constructor to create the object
	 * before it calls the setters.
	 */
	public ParamRespOrderInfo() {
		super();
	}
	
	

}
