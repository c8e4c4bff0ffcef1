/*
 * Holds the bonus-payment data shown to a client: whether bonus payment is enabled, two info
 * texts, an error message and whether an offer should be shown. equals and hashCode both cover all
 * five fields, so two instances with the same values compare equal and hash alike. Unknown JSON
 * properties are ignored on input.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * параметры Бонусные Данные
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamBonusInfo implements Serializable {
	private static final long serialVersionUID = 1L;
    public ParamBonusInfo() {
        super();
    }

    boolean bonusPayEnabled;
    String  bonusAccInfo;
    String  bonusPayInfo;
    private String  bonusPayErrorMsg;
    private boolean bonusShowOffer;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() means an instance of a subclass is never equal to a ParamBonusInfo,
        // even with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        ParamBonusInfo that = (ParamBonusInfo) o;

        if (bonusPayEnabled != that.bonusPayEnabled) return false;
        // Two null strings count as equal; null and a non-null string do not.
        if (bonusAccInfo != null ? !bonusAccInfo.equals(that.bonusAccInfo) : that.bonusAccInfo != null)
            return false;
        if (bonusPayInfo != null ? !bonusPayInfo.equals(that.bonusPayInfo) : that.bonusPayInfo != null)
            return false;
        if (bonusPayErrorMsg != null ? !bonusPayErrorMsg.equals(that.bonusPayErrorMsg) : that.bonusPayErrorMsg != null)
            return false;
        return bonusShowOffer == that.bonusShowOffer;

    }

    public String getBonusAccInfo() {
        return bonusAccInfo;
    }

    /**
     * Boolean getters use the get prefix rather than is, and Jackson still maps getBonusPayEnabled
     * to the property bonusPayEnabled.
     */
    public boolean getBonusPayEnabled() {
        return bonusPayEnabled;
    }

    public String getBonusPayErrorMsg() {
        return bonusPayErrorMsg;
    }

    public String getBonusPayInfo() {
        return bonusPayInfo;
    }

    public boolean getBonusShowOffer() {
        return bonusShowOffer;
    }

    @Override
    public int hashCode() {
        // Starts from 1 or 0 for the first flag and folds in each further field as 31 * result +
        // field hash, where a null string adds 0. With bonusPayEnabled true and every other field
        // null or false, the result is 1*31^4 = 923521.
        int result = (bonusPayEnabled ? 1 : 0);
        result = 31 * result + (bonusAccInfo != null ? bonusAccInfo.hashCode() : 0);
        result = 31 * result + (bonusPayInfo != null ? bonusPayInfo.hashCode() : 0);
        result = 31 * result + (bonusPayErrorMsg != null ? bonusPayErrorMsg.hashCode() : 0);
        result = 31 * result + (bonusShowOffer ? 1 : 0);
        return result;
    }

    public void setBonusAccInfo(String bonusAccInfo) {
        this.bonusAccInfo = bonusAccInfo;
    }

    public void setBonusPayEnabled(boolean bonusPayEnabled) {
        this.bonusPayEnabled = bonusPayEnabled;
    }

    public void setBonusPayErrorMsg(String bonusPayErrorMsg) {
        this.bonusPayErrorMsg = bonusPayErrorMsg;
    }

    public void setBonusPayInfo(String bonusPayInfo) {
        this.bonusPayInfo = bonusPayInfo;
    }

    public void setBonusShowOffer(boolean bonusShowOffer) {
        this.bonusShowOffer = bonusShowOffer;
    }

    @Override
    public String toString() {
        return "BonusInfo:[" +
                "bonusPayEnabled="
                + bonusPayEnabled +
                ", bonusAccInfo="
                + bonusAccInfo +
                ", bonusPayInfo="
                + bonusPayInfo +
                ", bonusPayErrorMsg="
                + bonusPayErrorMsg +
                ", bonusShowOffer="
                + bonusShowOffer +
                ']';
    }

    /**
     * Assigns every field, including the two private ones that the other constructor leaves at
     * null and false.
     */
    public ParamBonusInfo(boolean bonusPayEnabled, String bonusAccInfo, String bonusPayInfo, String bonusPayErrorMsg, boolean bonusShowOffer)
    {
        super();
        this.bonusPayEnabled = bonusPayEnabled;
        this.bonusAccInfo = bonusAccInfo;
        this.bonusPayInfo = bonusPayInfo;
        this.bonusPayErrorMsg = bonusPayErrorMsg;
        this.bonusShowOffer = bonusShowOffer;
    }
}
