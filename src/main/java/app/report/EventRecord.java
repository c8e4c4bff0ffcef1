/*
 * Carries one event as strings and converts it to and from JSON, with the properties payload kept
 * as JSON object text. readFrom decrypts properties with the current session key, and
 * toJsonEncoded encrypts them again with the key current at that time, so a round trip depends on
 * both keys matching.
 */
package app.report;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventRecord implements JsonRecord {
    private String type;
    private String eventTime;
    private String event;
    private String sessionName;
    private String properties;
    private String firstSessionEvent;

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jo = new JSONObject();
        jo.put("type", type);
        jo.put("eventtime", eventTime);
        jo.put("event", event);
        jo.put("event_session_name", sessionName);
        jo.put("first_session_event", firstSessionEvent);
        // An empty or null properties string makes the whole record yield null, discarding the
        // fields already put, and toJsonEncoded passes that null on.
        if (TextUtils.isEmpty(properties)) {
            return null;
        }
        // Properties must hold JSON object text; anything else makes the JSONObject constructor
        // throw JSONException.
        jo.put("properties", new JSONObject(properties));
        return jo;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setFirstSessionEvent(String firstSessionEvent) {
        this.firstSessionEvent = firstSessionEvent;
    }

    /**
     * sessionName
     * name of session
     */
    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public String getType() {
        return type;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public void readFrom(JSONObject value) {
        if (value == null) {
            return;
        }
        // optString yields an empty string for absent keys, so missing fields become empty rather
        // than null.
        event = value.optString("event");
        properties = value.optString("properties");
        String sessionKey = SessionProvider.getInstance().getSessionKey();
        properties = PropertiesCipher.decrypt(properties, sessionKey);
        type = value.optString("type");
        eventTime = value.optString("eventtime");
        sessionName = value.optString("event_session_name");
        firstSessionEvent = value.optString("first_session_event");
    }

    public JSONObject toJsonEncoded() throws JSONException {
        JSONObject ret = toJson();
        if (ret == null) {
            return null;
        }
        String sessionKey = SessionProvider.getInstance().getSessionKey();
        // Overwrites the parsed properties object that toJson put with the encrypted string form.
        ret.put("properties", PropertiesCipher.encrypt(properties, sessionKey));
        return ret;
    }

    public String getEventTime() {
        return eventTime;
    }
}
