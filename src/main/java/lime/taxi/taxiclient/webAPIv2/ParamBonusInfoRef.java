/*
 * Holds the text blocks for referral bonuses: what the inviter sees in long and short form, what
 * the invited friend sees, and the subject and body of the invitation. It is a plain holder with
 * only the implicit no-argument constructor, and it does not override equals, so instances compare
 * by identity.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Информация о реферальных бонусах.
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamBonusInfoRef implements Serializable{

    /** Информация для пригласившего */
    String refBonusInviterInfo;

    /** Краткая информация для пригласившего */
    String refBonusInviterInfoShort;

    /** Информация для приглашённого друга */
    String refBonusFriendInfo;

    /** Тема приглашения */
    String refBonusInviteInfoSubj;

    /** Текст приглашения */
    String refBonusInviteInfoBody;

    /**
     * Fixes the serialized form's version for Java serialization, so changing the fields without
     * changing this value can break reading older serialized data.
     */
    private static final long serialVersionUID = 1L;

    public String getRefBonusFriendInfo() {
        return refBonusFriendInfo;
    }

    public String getRefBonusInviteInfoBody() {
        return refBonusInviteInfoBody;
    }

    public String getRefBonusInviteInfoSubj() {
        return refBonusInviteInfoSubj;
    }

    public String getRefBonusInviterInfo() {
        return refBonusInviterInfo;
    }

    public String getRefBonusInviterInfoShort() {
        return refBonusInviterInfoShort;
    }

    public void setRefBonusFriendInfo(String value) {
        refBonusFriendInfo  = value;
    }

    public void setRefBonusInviteInfoBody(String s) {
        refBonusInviteInfoBody = s;
    }

    public void setRefBonusInviteInfoSubj(String s) {
        refBonusInviteInfoSubj = s;
    }

    public void setRefBonusInviterInfo(String s) {
        refBonusInviterInfo = s;
    }

    public void setRefBonusInviterInfoShort(String value) {
        refBonusInviterInfoShort = value;
    }

    @Override
    public String toString() {
        // The label printed is "BonusInfoRef", so search logs for that text rather than the class
        // name.
        return "BonusInfoRef [ refBonusInviterInfo=" + refBonusInviterInfo +
                " refBonusInviterInfoShort=" + refBonusInviterInfoShort +
                ", refBonusFriendInfo=" + refBonusFriendInfo +
                ", refBonusInviteInfoSubj=" + refBonusInviteInfoSubj +
                ", refBonusInviteInfoBody=" + refBonusInviteInfoBody + "]";
    }

}
