// Stand-in for Huawei HMS Push Kit's RemoteMessage (HMS is not served on Maven Central): a push as
// the app reads it, its data as a map and as the JSON text of that map, and the title of its
// notification part (none for a data-only push).
package com.huawei.hms.push;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(Map<String, String> data, String title) {
        this.data = new HashMap<>(data);
        this.notification = title == null ? null : new Notification(title);
    }

    public Map<String, String> getDataOfMap() {
        return data;
    }

    public String getData() {
        return new JSONObject(data).toString();
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;

        Notification(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }
}
