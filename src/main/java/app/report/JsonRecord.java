package app.report;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A report record that writes itself as a JSON object.
 */
public interface JsonRecord {
    JSONObject toJson() throws JSONException;
}
