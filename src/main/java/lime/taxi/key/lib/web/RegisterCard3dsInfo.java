package lime.taxi.key.lib.web;

import java.util.HashMap;
import java.util.Map;

/**
 * The 3-D Secure form to open: its address and the fields to post to it.
 */
public class RegisterCard3dsInfo {
    public String url;
    public Map<String, String> params = new HashMap<String, String>();

    @Override
    public String toString() {
        return "RegisterCard3dsInfo [url=" + url + ", params=" + params.keySet() + "]";
    }
}
