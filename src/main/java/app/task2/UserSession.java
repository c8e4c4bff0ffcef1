package app.task2;

import lime.taxi.taxiclient.webAPIv2.ParamDistrictInfo;
import lime.taxi.taxiclient.webAPIv2.ParamReadUserProfile;

/**
 * The registration under way: the phone, the district chosen on the first run, the user's
 * profile, and how far the registration went (STATUS_*).
 */
public class UserSession {

    public static final int STATUS_NEW = 0;
    /**
     * The server sent a PIN to the phone.
     */
    public static final int STATUS_PIN_SENT = 1;
    /**
     * The server accepted the PIN.
     */
    public static final int STATUS_REGISTERED = 8;

    private String phone;
    private ParamDistrictInfo district;
    private ParamReadUserProfile profile;
    private int status = STATUS_NEW;

    public UserSession(String phone, ParamDistrictInfo district, ParamReadUserProfile profile) {
        this.phone = phone;
        this.district = district;
        this.profile = profile;
    }

    public String getPhone() {
        return phone;
    }

    public ParamDistrictInfo getDistrict() {
        return district;
    }

    public ParamReadUserProfile getProfile() {
        return profile;
    }

    public int getStatus() {
        return status;
    }

    void setPhone(String phone) {
        this.phone = phone;
    }

    void setStatus(int status) {
        this.status = status;
    }

    public void clear() {
        phone = "";
        profile = new ParamReadUserProfile();
        status = STATUS_NEW;
    }
}
