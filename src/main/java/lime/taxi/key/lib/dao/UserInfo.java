/*
 * Jackson-mapped record of the user, stored by Settings as JSON. Unknown properties are ignored,
 * so stored data with extra fields still loads, and getPaymentType turns the saved payment variant
 * into a payment object.
 */
package lime.taxi.key.lib.dao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lime.taxi.key.lib.comm.payment.PaymentType;
import lime.taxi.key.lib.comm.payment.PaymentTypeCard;
import lime.taxi.key.lib.comm.payment.PaymentTypeCash;
import lime.taxi.key.lib.comm.payment.PaymentTypeContract;
import lime.taxi.taxiclient.webAPIv2.ParamCardBindInfo;
import lime.taxi.taxiclient.webAPIv2.ParamReadUserProfile;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserInfo {
        private String phone;
        /**
         * Stored under the JSON name pinCode; changing that name would make tokens already saved
         * unreadable.
         */
        @JsonProperty("pinCode")
        private String authToken;
        private ParamCardBindInfo lastCardUsed;
        private int lastPaymentVariant;
        /**
         * Non-null by default, but the full constructor and the setter accept null.
         */
        private ParamReadUserProfile userProfile = new ParamReadUserProfile();


        /**
         * Needed by Jackson to create the object before it sets the fields.
         */
        public UserInfo() {
        }

        public UserInfo(String phone, String authToken, ParamCardBindInfo lastCardUsed, int lastPaymentVariant,ParamReadUserProfile userProfile) {
            this.phone = phone;
            this.authToken = authToken;
            this.lastCardUsed = lastCardUsed;
            this.lastPaymentVariant = lastPaymentVariant;
            this.userProfile = userProfile;
        }

        public String getAuthToken() {
            return authToken;
        }

        public ParamCardBindInfo getLastCardUsed() {
            return lastCardUsed;
        }

        public int getLastPaymentVariant() {
            return lastPaymentVariant;
        }

        public PaymentType getPaymentType(ComposingOrderData data) {
            // With null data, bonus is false and coupon is null.
            boolean data_bontus = (data!=null) ?  data.getWithbonus():false;
            Integer data_coupon = (data!=null) ?  data.getCouponId():null;
            // Variant 2 gives a contract payment and 3 a card payment with lastCardUsed; any other
            // value, including NullUserInfo's 1, gives cash.
            if (lastPaymentVariant == 2) {
                return new PaymentTypeContract();
            } else if (lastPaymentVariant == 3) {
                return new PaymentTypeCard(data_bontus, data_coupon, lastCardUsed);
            } else {
                return new PaymentTypeCash(data_bontus, data_coupon);
            }
        }

        public String getPhone() {
            return phone;
        }

        public ParamReadUserProfile getUserProfile() {
            return userProfile;
        }

        public void setAuthToken(String authToken) {
            this.authToken = authToken;
        }

        public void setLastCardUsed(ParamCardBindInfo lastCardUsed) {
            this.lastCardUsed = lastCardUsed;
        }

        public void setLastPaymentVariant(int lastPaymentVariant) {
            this.lastPaymentVariant = lastPaymentVariant;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setUserProfile(ParamReadUserProfile userProfile) {
            this.userProfile = userProfile;
        }

        @Override
        public String toString() {
            // The token prints as *** when set and as null when not.
            return "UserInfo{"
                    + "phone='" + phone + '\''
                    + ", authToken='" + (authToken == null ? null : "***") + '\''
                    + ", lastCardUsed=" + lastCardUsed + '\''
                    + ", lastPaymentVariant=" + lastPaymentVariant + '\''
                    + ", userProfile=" + userProfile + '\''
                    + '}';
        }
    }
