/*
 * Holds the client's account extras: the inviter's referral code, whether the client may become a
 * friend, the bonus sum and an extra message. It is a plain holder with only the implicit
 * no-argument constructor. Unknown JSON properties are ignored when it is read.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Информация о клиенте.
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamClientInfo implements Serializable {
	private static final long serialVersionUID = 1L;

    String refInviterCode;
    boolean canBecomeFriend;
    /**
     * A double, so the bonus sum is subject to binary floating-point rounding.
     */
    double bonusSum;
    String addMessage;



	public String getAddMessage() {
        return addMessage;
    }

    public double getBonusSum() {
        return bonusSum;
    }

    /**
     * Uses the get prefix for a boolean, which Jackson still maps to the property canBecomeFriend.
     */
    public boolean getCanBecomeFriend() {
        return canBecomeFriend;
    }

    public String getRefInviterCode() {
        return refInviterCode;
    }

    public void setAddMessage(String addMessage) {
        this.addMessage = addMessage;
    }

    public void setBonusSum(double bonusSum) {
        this.bonusSum = bonusSum;
    }

    public void setCanBecomeFriend(boolean canBecomeFriend) {
        this.canBecomeFriend = canBecomeFriend;
    }

    public void setRefInviterCode(String refInviterCode) {
        this.refInviterCode = refInviterCode;
    }

    @Override
    public String toString() {
        return "ClientInfo{" +
                "refInviterCode='" + refInviterCode + '\'' +
                ", canBecomeFriend=" + canBecomeFriend +
                ", bonusSum=" + bonusSum +
                ", addMessage='" + addMessage + '\'' +
                '}';
    }
}
