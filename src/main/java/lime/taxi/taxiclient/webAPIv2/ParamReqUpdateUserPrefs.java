/*
 * Carries the auth record and a map of preference names to values. The map starts empty in both
 * constructors because the field initializer runs before each constructor body.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Stores user preferences on the server, e.g. "user_agreement_ver" for the accepted agreement.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReqUpdateUserPrefs implements Serializable {
    private static final long serialVersionUID = 1L;

    private ParamReqAuthRec authrec;
    /**
     * Values are Object, so any value the JSON layer can write fits. getUserPreferencesMap returns
     * this same map, so callers add entries to it directly, e.g. put("user_agreement_ver", 3).
     */
    private Map<String, Object> userPreferencesMap = new HashMap<String, Object>();

    public ParamReqUpdateUserPrefs() {
    }

    public ParamReqAuthRec getAuthrec() {
        return authrec;
    }

    public void setAuthrec(ParamReqAuthRec authrec) {
        this.authrec = authrec;
    }

    public Map<String, Object> getUserPreferencesMap() {
        return userPreferencesMap;
    }

    /**
     * Replaces the map, including with null; the previous map is dropped, not merged.
     */
    public void setUserPreferencesMap(Map<String, Object> userPreferencesMap) {
        this.userPreferencesMap = userPreferencesMap;
    }

    /**
     * Sets only the auth record; the map is already the empty HashMap from its initializer.
     */
    public ParamReqUpdateUserPrefs(ParamReqAuthRec authrec) {
        this.authrec = authrec;
    }

    @Override
    public String toString() {
        return "ParamReqUpdateUserPrefs [authrec=" + authrec + ", userPreferencesMap=" + userPreferencesMap + "]";
    }
}
