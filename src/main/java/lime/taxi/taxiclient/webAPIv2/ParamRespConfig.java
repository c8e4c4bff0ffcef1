/*
 * Holds client configuration values as a plain bean with a getter and setter for each field, and
 * the class annotation lets Jackson skip JSON properties it has no setter for. Nested objects and
 * lists are held by reference: getters return the stored list or object itself, and setters store
 * the caller's instance without copying. Several fields start non-null, while bonusInfoRef,
 * payByCardInfo, urlAddInfoList, rateConfig and the string settings stay null until set. The only
 * logic beyond plain access is the currency fallback in getCurrency.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * With ignoreUnknown set, JSON fields this class has no property for are dropped instead of
 * failing the whole read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamRespConfig implements Serializable {
	/**
	 * Fixed at 1 so Java serialization matches streams written by builds with the same value;
	 * change it only when the stored form must become incompatible.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Starts as an empty object rather than null, so getDistrictInfo returns non-null unless
	 * setDistrictInfo(null) is called.
	 */
	private ParamDistrictInfo districtInfo = new ParamDistrictInfo();
	/**
	 * Starts empty, so callers can iterate it without a null check until a setter replaces it.
	 */
	private List<ParamDistrictInfo> districtInfoList = new ArrayList<ParamDistrictInfo>();
	private String feedback_email;
	private String url_abouttaxi;
	private String url_abouttarrifs;
	private String taxiphone;
	/**
	 * Zero when the value is never set, because int fields default to 0.
	 */
	private int defaultcityid;
	private boolean bonusEnabled = false;
	private boolean requiredBonusPay = false;
	/**
	 * No default object, so getBonusInfoRef returns null until it is set; the same holds for
	 * payByCardInfo.
	 */
	private ParamBonusInfoRef bonusInfoRef;
	private ParamPayByCardInfo payByCardInfo;
	private ParamClientInfo clientInfo = new ParamClientInfo();
	private boolean chooseAutoEnabled = false;
	private boolean manyAddresesEnabled = false;
	/**
	 * Unlike the other lists, this one has no initial value and getUrlAddInfoList returns null
	 * until set.
	 */
	private List<ParamUrlAddInfo> urlAddInfoList;
	/**
	 * Kept exactly as set; the fallback for a missing value is applied in getCurrency, not here.
	 */
	private String currency;
	private boolean directDriverCall = false;
	private boolean couponEnabled = false;
	/**
	 * Package-private, so classes in the same package can reach it directly without the getter.
	 */
	List<ParamCouponInfo> couponList = new ArrayList<ParamCouponInfo>();
	/**
	 * Starts as an empty string, so getFCMSenderId returns non-null unless null is set explicitly.
	 */
	private String FCMSenderId = "";
	private List<String> countryISOList = new ArrayList<String>();
	private List<ParamFeedbackTheme> feedbackThemeList = new ArrayList<ParamFeedbackTheme>();
	private String userAgreementUrl;
	private String userAgreementTextHtml = null;
	private int userAgreementVer;
	/**
	 * Null until set, so callers must check getRateConfig before use.
	 */
	private ParamRateConfig rateConfig = null;
	private boolean needRequestCommentToAddress;
	private boolean needRequestRegisterationFCMSecretKey;
	/**
	 * Zero when the value is never set.
	 */
	private int pinCodeLength;
	private boolean chooseCouponAutomatically = false;
	/**
	 * Both message counters start at 0 and change only through their setters.
	 */
	private int alertMessagesCount = 0;
	private int unreadInfoMessagesCount = 0;
	private String HMSAppId = null;


	public int getAlertMessagesCount() {
		return alertMessagesCount;
	}

	public ParamBonusInfoRef getBonusInfoRef() {
		return bonusInfoRef;
	}

	public ParamClientInfo getClientInfo() {
		return clientInfo;
	}

	public List<String> getCountryISOList() {
		return countryISOList;
	}

	public List<ParamCouponInfo> getCouponList() {
		return couponList;
	}

	public String getCurrency() {
		// Falls back to "RUB" only when the field is null. For example, after setCurrency(null)
		// this returns "RUB", while after setCurrency("EUR") it returns "EUR".
		return currency == null ? "RUB" : currency;
	}

	public int getDefaultcityid() {
		return defaultcityid;
	}

	public ParamDistrictInfo getDistrictInfo() {
		return districtInfo;
	}

	public List<ParamDistrictInfo> getDistrictInfoList() {
		return districtInfoList;
	}

	public String getFCMSenderId() {
		return FCMSenderId;
	}

	public List<ParamFeedbackTheme> getFeedbackThemeList() {
		return feedbackThemeList;
	}

	public String getFeedback_email() {
		return feedback_email;
	}
	
	public String getHMSAppId()
	{
		return HMSAppId;
	}
	public ParamPayByCardInfo getPayByCardInfo() {
		return payByCardInfo;
	}

	public int getPinCodeLength() {
		return pinCodeLength;
	}

	public ParamRateConfig getRateConfig() {
		return rateConfig;
	}

	public String getTaxiphone() {
		return taxiphone;
	}

	public int getUnreadInfoMessagesCount() {
		return unreadInfoMessagesCount;
	}

	public List<ParamUrlAddInfo> getUrlAddInfoList() {
		return urlAddInfoList;
	}

	public String getUrl_abouttarrifs() {
		return url_abouttarrifs;
	}

	public String getUrl_abouttaxi() {
		return url_abouttaxi;
	}

	public String getUserAgreementTextHtml() {
		return userAgreementTextHtml;
	}

	public String getUserAgreementUrl() {
		return userAgreementUrl;
	}

	public int getUserAgreementVer() {
		return userAgreementVer;
	}

	public boolean isBonusEnabled() {
		return bonusEnabled;
	}

	public boolean isChooseAutoEnabled() {
		return chooseAutoEnabled;
	}

	public boolean isChooseCouponAutomatically() {
		return chooseCouponAutomatically;
	}

	public boolean isCouponEnabled() {
		return couponEnabled;
	}

	public boolean isDirectDriverCall() {
		return directDriverCall;
	}

	public boolean isManyAddresesEnabled() {
		return manyAddresesEnabled;
	}

	public boolean isNeedRequestCommentToAddress() {
		return needRequestCommentToAddress;
	}

	public boolean isNeedRequestRegisterationFCMSecretKey() {
		return needRequestRegisterationFCMSecretKey;
	}

	public boolean isRequiredBonusPay() {
		return requiredBonusPay;
	}

	public void setAlertMessagesCount(int alertMessagesCount) {
		this.alertMessagesCount = alertMessagesCount;
	}

	public void setBonusEnabled(boolean bonusEnabled) {
		this.bonusEnabled = bonusEnabled;
	}

	public void setBonusInfoRef(ParamBonusInfoRef bonusInfoRef) {
		this.bonusInfoRef = bonusInfoRef;
	}

	public void setChooseAutoEnabled(boolean chooseAutoEnabled) {
		this.chooseAutoEnabled = chooseAutoEnabled;
	}

	public void setChooseCouponAutomatically(boolean chooseCouponAutomatically) {
		this.chooseCouponAutomatically = chooseCouponAutomatically;
	}

	/**
	 * Stores the given object as is, so passing null replaces the default empty ParamClientInfo
	 * and getClientInfo then returns null.
	 */
	public void setClientInfo(ParamClientInfo clientInfo) {
		this.clientInfo = clientInfo;
	}

	public void setCountryISOList(List<String> countryISOList) {
		this.countryISOList = countryISOList;
	}

	public void setCouponEnabled(boolean couponEnabled) {
		this.couponEnabled = couponEnabled;
	}

	public void setCouponList(List<ParamCouponInfo> couponList) {
		this.couponList = couponList;
	}

	/**
	 * Setting null brings back the "RUB" fallback in getCurrency.
	 */
	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setDefaultcityid(int defaultcityid) {
		this.defaultcityid = defaultcityid;
	}

	public void setDirectDriverCall(boolean directDriverCall) {
		this.directDriverCall = directDriverCall;
	}

	public void setDistrictInfo(ParamDistrictInfo districtInfo) {
		this.districtInfo = districtInfo;
	}

	public void setDistrictInfoList(List<ParamDistrictInfo> districtInfoList) {
		this.districtInfoList = districtInfoList;
	}

	public void setFCMSenderId(String fCMSenderId) {
		FCMSenderId = fCMSenderId;
	}

	public void setFeedbackThemeList(List<ParamFeedbackTheme> feedbackThemeList) {
		this.feedbackThemeList = feedbackThemeList;
	}

	public void setFeedback_email(String feedback_email) {
		this.feedback_email = feedback_email;
	}

	public void setHMSAppId(String HMSAppId)
	{
		this.HMSAppId = HMSAppId;
	}
	public void setManyAddresesEnabled(boolean manyAddresesEnabled) {
		this.manyAddresesEnabled = manyAddresesEnabled;
	}

	public void setNeedRequestCommentToAddress(boolean needRequestCommentToAddress) {
		this.needRequestCommentToAddress = needRequestCommentToAddress;
	}

	public void setNeedRequestRegisterationFCMSecretKey(boolean needRequestRegisterationFCMSecretKey) {
		this.needRequestRegisterationFCMSecretKey = needRequestRegisterationFCMSecretKey;
	}

	public void setPayByCardInfo(ParamPayByCardInfo payByCardInfo) {
		this.payByCardInfo = payByCardInfo;
	}

	public void setPinCodeLength(int pinCodeLength) {
		this.pinCodeLength = pinCodeLength;
	}

	public void setRateConfig(ParamRateConfig rateConfig) {
		this.rateConfig = rateConfig;
	}

	public void setRequiredBonusPay(boolean requiredBonusPay) {
		this.requiredBonusPay = requiredBonusPay;
	}

	public void setTaxiphone(String taxiphone) {
		this.taxiphone = taxiphone;
	}

	public void setUnreadInfoMessagesCount(int unreadInfoMessagesCount) {
		this.unreadInfoMessagesCount = unreadInfoMessagesCount;
	}

	public void setUrlAddInfoList(List<ParamUrlAddInfo> urlAddInfoList) {
		this.urlAddInfoList = urlAddInfoList;
	}

	public void setUrl_abouttarrifs(String url_abouttarrifs) {
		this.url_abouttarrifs = url_abouttarrifs;
	}

	public void setUrl_abouttaxi(String url_abouttaxi) {
		this.url_abouttaxi = url_abouttaxi;
	}

	public void setUserAgreementTextHtml(String userAgreementTextHtml) {
		this.userAgreementTextHtml = userAgreementTextHtml;
	}

	public void setUserAgreementUrl(String userAgreementUrl) {
		this.userAgreementUrl = userAgreementUrl;
	}

	public void setUserAgreementVer(int userAgreementVer) {
		this.userAgreementVer = userAgreementVer;
	}

	/**
	 * Prints the raw currency field, so an unset currency shows as null here even though
	 * getCurrency reports "RUB".
	 */
	@Override
	public String toString() {
		return "ParamRespConfig{" +
				"districtInfo=" + districtInfo +
				", districtInfoList=" + districtInfoList +
				", feedback_email='" + feedback_email + '\'' +
				", url_abouttaxi='" + url_abouttaxi + '\'' +
				", url_abouttarrifs='" + url_abouttarrifs + '\'' +
				", taxiphone='" + taxiphone + '\'' +
				", defaultcityid=" + defaultcityid +
				", bonusEnabled=" + bonusEnabled +
				", requiredBonusPay=" + requiredBonusPay +
				", bonusInfoRef=" + bonusInfoRef +
				", payByCardInfo=" + payByCardInfo +
				", clientInfo=" + clientInfo +
				", chooseAutoEnabled=" + chooseAutoEnabled +
				", manyAddresesEnabled=" + manyAddresesEnabled +
				", urlAddInfoList=" + urlAddInfoList +
				", currency='" + currency + '\'' +
				", directDriverCall=" + directDriverCall +
				", couponEnabled=" + couponEnabled +
				", couponList=" + couponList +
				", FCMSenderId='" + FCMSenderId + '\'' +
				", countryISOList=" + countryISOList +
				", feedbackThemeList=" + feedbackThemeList +
				", userAgreementUrl='" + userAgreementUrl + '\'' +
				", userAgreementTextHtml=" + userAgreementTextHtml +
				", userAgreementVer=" + userAgreementVer +
				", rateConfig=" + rateConfig +
				", needRequestCommentToAddress=" + needRequestCommentToAddress +
				", needRequestRegisterationFCMSecretKey=" + needRequestRegisterationFCMSecretKey +
				", pinCodeLength=" + pinCodeLength +
				", chooseCouponAutomatically=" + chooseCouponAutomatically +
				", alertMessagesCount=" + alertMessagesCount +
				", unreadInfoMessagesCount=" + unreadInfoMessagesCount +
				", HMSAppId=" + HMSAppId +
				'}';
	}
}
