/*
 * Carries one car option offered when an order is checked. It holds display names and
 * descriptions, tariff and icon, price data (cost, discounted cost, price stub, fixed-or-estimate
 * flag), whether a destination is required, bonus data, a feature list, and a form identifier with
 * form parameters. Jackson fills it through the no-argument constructor and setters, ignoring
 * unknown properties, while the full constructor sets every field at once. equals compares cost by
 * numeric value and hashCode hashes its double value, so 2.5 and 2.50 stay equal with equal
 * hashes. clone makes a shallow copy.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Информация о варианте автомобиля и ценах для заказа
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamEstimCostInfoCheckOrder implements Serializable, Cloneable {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 2L;

	/**
	 * formParams starts as an immutable empty map rather than null, so readers get an empty map
	 * before any setter runs. Putting entries into it throws UnsupportedOperationException until
	 * setFormParams replaces it.
	 */
	public ParamEstimCostInfoCheckOrder() {
		super();
		formParams = Collections.emptyMap();
	}

	private int optionid;

	private String optionname;
	
	/**
	 * Текстовое описание варианта для отображения пользователю
	 */
	private String optiondescruser;
	
	/**
	 * Текст, на который нужно обратить внимание пользователя (необязателен)
	 */
	private String descrUserAttention;

	/**
	 * Название тарифа (класса автомобиля)
	 */
	private String tariffname;
	
	/**
	 * Путь к иконке с логотипом
	 */
	private String icon;

	/**
	 * Defaults to zero because equals calls cost.compareTo directly and needs a non-null value on
	 * both objects; hashCode alone tolerates null here.
	 */
	private BigDecimal cost = BigDecimal.ZERO;
	
	/**
	 * Nullable and compared with Objects.equals, so unlike cost, a discounted price of 2.5 and one
	 * of 2.50 count as different.
	 */
	private BigDecimal costWithDiscount;

	/**
	 * Стаб цены
	 */
	private String costStub;
	/**
	 * Признак того, что адрес назначения является обязательным
	 */
	private boolean requiredAddressTo;
	/**
	 * Признак того, что цена фиксированная, а не предварительная
	 */
	private boolean fixedCost;
	
	/**
	 * Данные о бонусах для этого варианта (может быть не задано)
	 */
	private ParamBonusInfo bonusInfo;
	
	/**
	 * Список опций варианта
	 */
	private List<ParamFeatureInfo> featureInfoList = new ArrayList<>();	
	
	/**
	 * Идентификатор формы для дополнительной информации по варианту
	 */
	private String formId;
	
    /**
     * Nested string map. It is empty after the no-argument constructor and stored exactly as
     * given, null included, by the full constructor and the setter.
     */
    private Map<String, Map<String,String>> formParams;
	

	/**
	 * Object.clone copies field references only, so the copy shares featureInfoList, formParams,
	 * bonusInfo and the BigDecimal values with the original. Changing the contents of a shared
	 * list or map therefore affects both objects.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
	    if (!(obj instanceof ParamEstimCostInfoCheckOrder)) return false;
	    ParamEstimCostInfoCheckOrder eo = (ParamEstimCostInfoCheckOrder) obj;
		// All fields take part. cost uses compareTo, so scale is ignored. featureInfoList is
		// compared element by element through ParamFeatureInfo.equals, whose cost check does
		// respect scale.
		return (this.optionid == eo.optionid &&
				cost.compareTo(eo.cost) == 0 &&
				this.requiredAddressTo == eo.requiredAddressTo &&
				this.fixedCost == eo.fixedCost &&				
				Objects.equals(this.optionname, eo.optionname) &&
				Objects.equals(this.icon, eo.icon) &&				
				Objects.equals(this.tariffname, eo.tariffname) &&
				Objects.equals(this.optiondescruser, eo.optiondescruser) &&
				Objects.equals(this.costWithDiscount, eo.costWithDiscount) &&
				Objects.equals(this.costStub, eo.costStub) &&
				Objects.equals(this.bonusInfo, eo.bonusInfo) &&					
				Objects.equals(this.featureInfoList, eo.featureInfoList)) &&
				Objects.equals(this.descrUserAttention, eo.descrUserAttention) &&
				Objects.equals(this.formId, eo.formId) &&
				Objects.equals(this.formParams, eo.formParams)
				;
				
	}

	public ParamBonusInfo getBonusInfo() {
		return bonusInfo;
	}
	
    public BigDecimal getCost() {
		return cost;
	}
	
	public String getCostStub() {
		return costStub;
	}

	
	public BigDecimal getCostWithDiscount() {
		return costWithDiscount;
	}

	public String getDescrUserAttention() {
		return descrUserAttention;
	}

	public List<ParamFeatureInfo> getFeatureInfoList() {
		return featureInfoList;
	}

	public String getFormId() {
		return formId;
	}

	public Map<String, Map<String, String>> getFormParams() {
		return formParams;
	}

	public String getIcon() {
		return icon;
	}
	
	public String getOptiondescruser() {
		return optiondescruser;
	}

	public int getOptionid() {
		return optionid;
	}

	public String getOptionname() {
		return optionname;
	}

	public String getTariffname() {
		return tariffname;
	}

	@Override
	public int hashCode() {
		// cost enters as a double so that 2.5 and 2.50, which are equal under compareTo, hash
		// alike. The other fields are the same ones equals compares.
		return Objects.hash(optionid, optionname, icon, tariffname, optiondescruser, cost == null ? null : cost.doubleValue(), costWithDiscount, costStub,
				requiredAddressTo, fixedCost, bonusInfo, featureInfoList, descrUserAttention, formId, formParams );
	}
	
	public boolean isFixedCost() {
		return fixedCost;
	}

	public boolean isRequiredAddressTo() {
		return requiredAddressTo;
	}

	public void setBonusInfo(ParamBonusInfo bonusInfo) {
		this.bonusInfo = bonusInfo;
	}

	public void setCost(BigDecimal cost) {
		this.cost = cost;
	}

	public void setCostStub(String costStub) {
		this.costStub = costStub;
	}
	
	public void setCostWithDiscount(BigDecimal costWithDiscount) {
		this.costWithDiscount = costWithDiscount;
	}

	public void setDescrUserAttention(String descrUserAttention) {
		this.descrUserAttention = descrUserAttention;
	}

	public void setFeatureInfoList(List<ParamFeatureInfo> featureInfoList) {
		this.featureInfoList = featureInfoList;
	}

	public void setFixedCost(boolean fixedCost) {
		this.fixedCost = fixedCost;
	}
	public void setFormId(String formId) {
		this.formId = formId;
	}
	public void setFormParams(Map<String, Map<String, String>> formParams) {
		this.formParams = formParams;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public void setOptiondescruser(String optiondescruser) {
		this.optiondescruser = optiondescruser;
	}
	
	public void setOptionid(int optionid) {
		this.optionid = optionid;
	}
	
	public void setOptionname(String optionname) {
		this.optionname = optionname;
	}
	
	public void setRequiredAddressTo(boolean requiredAddressTo) {
		this.requiredAddressTo = requiredAddressTo;
	}
	

	public void setTariffname(String tariffname) {
		this.tariffname = tariffname;
	}
	@Override
	public String toString() {
		return "EstimCostInfoCheckOrder{" + "optionid=" + optionid + ", optionname='" + optionname + '\'' + ", icon='"
				+ icon + '\'' + ", tariffname='" + tariffname + '\'' + ", optiondescruser='" + optiondescruser + '\''
				+ ", cost=" + cost + ", costWithDiscount=" + costWithDiscount + ", costStub=" + costStub
				+ ", requiredAddressTo=" + requiredAddressTo + ", fixedCost=" + fixedCost + ", bonusInfo=" + bonusInfo
				+ ", featureInfoList=" + featureInfoList + ", descrUserAttention=" + descrUserAttention + ", formId="
				+ formId + ", formParams=" + formParams + '}';
	}
	/**
	 * fixedCost comes before requiredAddressTo here; both are booleans, so swapping the arguments
	 * still compiles. Lists, maps and other references are stored as passed, so formParams ends up
	 * as the argument, null included.
	 */
	public ParamEstimCostInfoCheckOrder(int optionid, String optionname, String optiondescruser, String descrUserAttention,
			String tariffname, String icon, BigDecimal cost, BigDecimal costWithDiscount, String costStub,
			boolean fixedCost, boolean requiredAddressTo, ParamBonusInfo bonusInfo,
			List<ParamFeatureInfo> featureInfoList, String formId, Map<String, Map<String, String>> formParams) {
		super();
		this.formParams = Collections.emptyMap();
		this.optionid = optionid;
		this.optionname = optionname;
		this.optiondescruser = optiondescruser;
		this.descrUserAttention = descrUserAttention;
		this.tariffname = tariffname;
		this.icon = icon;
		this.cost = cost;
		this.costWithDiscount = costWithDiscount;
		this.costStub = costStub;
		this.fixedCost = fixedCost;
		this.requiredAddressTo = requiredAddressTo;
		this.bonusInfo = bonusInfo;
		this.featureInfoList = featureInfoList;
		this.formId = formId;
		this.formParams = formParams;
	}
	
	
	
	
}
