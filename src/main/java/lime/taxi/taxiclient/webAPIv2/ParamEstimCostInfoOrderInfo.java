/*
 * Carries the car option recorded in an order's data: names and descriptions, tariff, icon, price
 * fields, the fixed-or-estimate flag, optional text about an alternative option, features and a
 * form identifier. It has no destination flag, bonus data or form parameters, and its display
 * strings start as empty strings rather than null. Jackson fills it through the no-argument
 * constructor and setters, ignoring unknown properties. equals compares cost numerically and
 * hashCode normalises cost through costHashKey to match. clone is shallow.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Информация о варианте автомобиля и ценах в данных заказа
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamEstimCostInfoOrderInfo implements Serializable, Cloneable {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 2L;


	public ParamEstimCostInfoOrderInfo() {
		super();
	}

	private int optionid;

	/**
	 * The empty-string defaults hold only for the no-argument path; the full constructor and the
	 * setters can still store null.
	 */
	private String optionname = "";
	
	
	/**
	 * Текстовое описание варианта для отображения пользователю
	 */
	private String optiondescruser = "";
	
	/**
	 * Текст, на который нужно обратить внимание пользователя (необязателен)
	 */
	private String descrUserAttention;


	/**
	 * Название тарифа (класса автомобиля)
	 */
	private String tariffname = "";
	
	/**
	 * Путь к иконке с логотипом
	 */
	private String icon;

	/**
	 * Defaults to zero because equals calls cost.compareTo directly on both objects; hashCode
	 * copes with null through costHashKey.
	 */
	private BigDecimal cost = BigDecimal.ZERO;
	
	private BigDecimal costWithDiscount;

	
	/**
	 * Стаб цены
	 */
	private String costStub;

	/**
	 * Признак того, что цена фиксированная, а не предварительная
	 */
	private boolean fixedCost;
	
	/**
	 * Читабельная информация об альтернативном варианте (может не быть)
	 */
	private String alterOptionUserInfo;	
	
	/**
	 * Список опций варианта
	 */
	private List<ParamFeatureInfo> featureInfoList = new ArrayList<>();	
	/**
	 * Идентификатор формы для дополнительной информации по варианту
	 */
	private String formId;

	/**
	 * Shallow copy: the clone shares featureInfoList with the original, so changing the list's
	 * contents affects both.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
	    if (!(obj instanceof ParamEstimCostInfoOrderInfo)) return false;
	    ParamEstimCostInfoOrderInfo eo = (ParamEstimCostInfoOrderInfo) obj;
		// cost is compared by value, ignoring scale. costWithDiscount and the feature list
		// elements use equals and so respect scale: 3.0 and 3.00 are unequal there.
		return (this.optionid == eo.optionid &&
				cost.compareTo(eo.cost) == 0 &&
				this.fixedCost == eo.fixedCost &&				
				Objects.equals(this.optionname, eo.optionname) &&
				Objects.equals(this.icon, eo.icon) &&				
				Objects.equals(this.tariffname, eo.tariffname) &&
				Objects.equals(this.optiondescruser, eo.optiondescruser) &&
				Objects.equals(this.costWithDiscount, eo.costWithDiscount) &&
				Objects.equals(this.costStub, eo.costStub) &&
				Objects.equals(this.alterOptionUserInfo, eo.alterOptionUserInfo) &&					
				Objects.equals(this.featureInfoList, eo.featureInfoList)) &&
				Objects.equals(this.descrUserAttention, eo.descrUserAttention) &&
				Objects.equals(this.formId, eo.formId)
				;
				
	}

	public String getAlterOptionUserInfo() {
		return alterOptionUserInfo;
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
		// cost is hashed through costHashKey so that values equal under compareTo hash alike. The
		// remaining fields are the same ones equals compares.
		return Objects.hash(optionid, optionname, icon, tariffname, optiondescruser, costHashKey(cost), costWithDiscount, costStub,
				fixedCost, alterOptionUserInfo, featureInfoList, descrUserAttention, formId);
	}

	/**
	 * BigDecimal.hashCode depends on scale, so this maps each scale of one number to a single
	 * value. For example, 2.50 becomes 2.5, 100 becomes 1E+2, and any zero such as 0.00 becomes
	 * BigDecimal.ZERO. Null stays null.
	 */
	private static BigDecimal costHashKey(BigDecimal value) {
		if (value == null) return null;
		return value.signum() == 0 ? BigDecimal.ZERO : value.stripTrailingZeros();
	}

	public boolean isFixedCost() {
		return fixedCost;
	}
	
	public void setAlterOptionUserInfo(String alterOptionUserInfo) {
		this.alterOptionUserInfo = alterOptionUserInfo;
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


	public void setTariffname(String tariffname) {
		this.tariffname = tariffname;
	}

	@Override
	public String toString() {
		return "EstimCostInfoOrderInfo{" + "optionid=" + optionid + ", optionname='" + optionname + '\'' + ", icon='"
				+ icon + '\'' + ", tariffname='" + tariffname + '\'' + ", optiondescruser='" + optiondescruser + '\''
				+ ", cost=" + cost + ", costWithDiscount=" + costWithDiscount + ", costStub=" + costStub
				+ ", fixedCost=" + fixedCost + ", alterOptionUserInfo='" + alterOptionUserInfo + '\''
				+ ", featureInfoList=" + featureInfoList + ", descrUserAttention=" + descrUserAttention + ", formId="
				+ formId + '}';
	}
	
	/**
	 * Stores every argument as given, nulls included, so the empty-string defaults from the field
	 * declarations are overwritten. The list is kept by reference.
	 */
	public ParamEstimCostInfoOrderInfo(int optionid, String optionname, String optiondescruser, String descrUserAttention,
			String tariffname, String icon, BigDecimal cost, BigDecimal costWithDiscount, String costStub,
			boolean fixedCost, String alterOptionUserInfo, List<ParamFeatureInfo> featureInfoList, String formId) {
		super();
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
		this.alterOptionUserInfo = alterOptionUserInfo;
		this.featureInfoList = featureInfoList;
		this.formId = formId;
	}
	
	
	
	
}
