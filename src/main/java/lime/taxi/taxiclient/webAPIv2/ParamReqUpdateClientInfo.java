/*
 * Carries a client update request made of the authrec, a push token and the app's feature
 * description. The public prefix constant marks tokens of one push service, so code reading
 * tokenpush can tell them apart by checking whether the token starts with it.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * обновление данных по клиенту
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReqUpdateClientInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Префикс для токена хуавеевского сервиса, остальное в токене просто идентификатор */
    public final static String HUAWEI_TOKEN_PREFIX = "huawei:";

    private ParamReqAuthRec authrec;
    /**
     * Kept exactly as set; nothing in this class adds, strips or checks the prefix.
     */
    private String tokenpush;
    private ParamReqAppFeatures appFeatures;

    public ParamReqAppFeatures getAppFeatures() {
        return appFeatures;
    }

    public ParamReqAuthRec getAuthrec() {
        return authrec;
    }

    public String getTokenpush() {
        return tokenpush;
    }

    public void setAppFeatures(ParamReqAppFeatures appFeatures) {
        this.appFeatures = appFeatures;
    }

    public void setAuthrec(ParamReqAuthRec authrec) {
        this.authrec = authrec;
    }

    public void setTokenpush(String tokenpush) {
        this.tokenpush = tokenpush;
    }

    /**
     * appFeatures is wrapped in quotes as if it were a string, though its text comes from its own
     * toString.
     */
    @Override
    public String toString() {
        return "ParamReqUpdateClientInfo{" +
                "authrec=" + authrec +
                ", tokenpush='" + tokenpush + '\'' +
                ", appFeatures='" + appFeatures + '\'' +
                '}';
    }

    public ParamReqUpdateClientInfo() {
    }

    public ParamReqUpdateClientInfo(ParamReqAuthRec authrec, String tokenpush, ParamReqAppFeatures appFeatures) {
        this.authrec = authrec;
        this.tokenpush = tokenpush;
        this.appFeatures = appFeatures;
    }
}
