/*
 * Runs the Huawei push service under Robolectric against a local StandInTaxiServer and checks two
 * paths: a data push with an order refId and state becomes a notification that opens that order,
 * and a new push token reaches the server. setUp starts the server with one district before it
 * creates the service, and stopServer stops the server after each test so its port is free for the
 * next one.
 */
package lime.taxi.key.lib.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.huawei.hms.push.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import lime.taxi.key.lib.TestUser;
import lime.taxi.key.lib.ngui.frmRedirect;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import taxiserver.StandInTaxiServer;

/** The push service: order pushes become notifications, new tokens go to the server. */
@RunWith(RobolectricTestRunner.class)
public class HuaweiMessagingServiceTest {

    private static final String PHONE = "79990003344";

    private StandInTaxiServer server;
    private HuaweiMessagingService service;

    @Before
    public void setUp() throws Exception {
        server = new StandInTaxiServer(StandInTaxiServer.MAIN_PORT);
        server.addDistrict(3, "Town", 55.0, 37.0, 56.0, 38.0);
        server.start();
        // setupService builds the service and runs its onCreate, so the service is ready before a
        // test calls it.
        service = Robolectric.setupService(HuaweiMessagingService.class);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void anOrderStatePushPostsANotificationOnTheOrderChannelThatOpensTheOrder() {
        Map<String, String> data = new HashMap<>();
        data.put("refId", "order-7");
        data.put("state", "2");
        service.onMessageReceived(new RemoteMessage(data, "Driver found"));

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager shadow = shadowOf(nm);
        // The notification is looked up with the refId's String.hashCode as its id, so a later
        // push for the same order would replace it rather than add a second one.
        Notification notification = shadow.getNotification("order-7".hashCode());
        assertNotNull(notification);
        assertEquals("limetaxi_notification_channel_id203", notification.getChannelId());
        // The channel must also be registered with the manager, since on Android 8 and later a
        // notification posted to an unknown channel is not shown.
        assertNotNull(nm.getNotificationChannel(notification.getChannelId()));
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(frmRedirect.class.getName(), opens.getComponent().getClassName());
        assertEquals("order-7", opens.getStringExtra("param_orderRefId"));
    }

    @Test
    public void aNewPushTokenReachesTheServer() throws Exception {
        // The phone is registered first so the server knows it, and getPushToken then reads the
        // token stored for that phone.
        TestUser.register(server, PHONE);

        service.onNewToken("hms-token-1");

        assertEquals("hms-token-1", server.getPushToken(PHONE));
    }
}
