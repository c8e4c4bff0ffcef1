/*
 * Holds one cost estimate for a tariff option: option and tariff names, a user description, an
 * amount, an alternative-option note, a feature list and a form id. Getters and setters pass
 * values through unchanged. The six-argument constructor fills every field except the feature
 * list, which keeps the empty list from its initializer. ParamRespOrderInfoPush reads optionname
 * and tariffname straight from these package-private fields.
 */
package lime.taxi.taxiclient.webAPIv2.push;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EstimCostInfoPush implements Serializable{
    private static final long serialVersionUID = 1L;

    String optionname;
    String tariffname;
    String optiondescruser;
    /**
     * Starts at BigDecimal.ZERO, so a default instance has an amount that is not null; the
     * constructor and setCost accept null and overwrite it.
     */
    BigDecimal cost = BigDecimal.ZERO;
    private String alterOptionUserInfo;
    /**
     * This is not a constructor argument. Fill it through setFeatureInfoList, or by adding to the
     * list from getFeatureInfoList, which returns the stored list itself.
     */
    List<FeatureInfoPush> featureInfoList = new ArrayList<>();
    String formId;

    public EstimCostInfoPush() {
    }

    /**
     * Argument order matters: optionname, tariffname and optiondescruser are all Strings, so
     * swapping them compiles but stores each value in the wrong field.
     */
    public EstimCostInfoPush(String optionname, String tariffname, String optiondescruser, BigDecimal cost, String alterOptionUserInfo, String formId) {
        this.optionname = optionname;
        this.tariffname = tariffname;
        this.optiondescruser = optiondescruser;
        this.cost = cost;
        this.alterOptionUserInfo = alterOptionUserInfo;
        this.formId = formId;
    }

    /**
     * Static accessor for the serialization constant; it reads no instance state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getAlterOptionUserInfo() {
        return alterOptionUserInfo;
    }

    public BigDecimal getCost() {
        return cost;
    }

    public List<FeatureInfoPush> getFeatureInfoList() {
        return featureInfoList;
    }

    public String getFormId() {
        return formId;
    }

    public String getOptiondescruser() {
        return optiondescruser;
    }

    public String getOptionname() {
        return optionname;
    }

    public String getTariffname() {
        return tariffname;
    }

    public void setAlterOptionUserInfo(String alterOptionUserInfo) {
        this.alterOptionUserInfo = alterOptionUserInfo;
    }

    public void setCost(BigDecimal cost) {
        this.cost = cost;
    }

    public void setFeatureInfoList(List<FeatureInfoPush> featureInfoList) {
        this.featureInfoList = featureInfoList;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public void setOptiondescruser(String optiondescruser) {
        this.optiondescruser = optiondescruser;
    }

    public void setOptionname(String optionname) {
        this.optionname = optionname;
    }

    public void setTariffname(String tariffname) {
        this.tariffname = tariffname;
    }

    @Override
    public String toString() {
        return "EstimCostInfo{" +
                ", optionname='" + optionname + '\'' +
                ", tariffname='" + tariffname + '\'' +
                ", optiondescruser='" + optiondescruser + '\'' +
                ", cost=" + cost +
                ", alterOptionUserInfo='" + alterOptionUserInfo + '\'' +
                ", featureInfoList=" + featureInfoList +
                ", formId=" + formId +
                '}';
    }
}
