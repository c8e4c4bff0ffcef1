/*
 * Checks that opening the screen of a new composing order fills its pickup with the server address
 * nearest the phone's location. Setup gives the server one district and two addresses. Each test
 * registers a user, grants fine location and enables a provider, once through GPS and once through
 * the network provider with only mobile data connected. pickupFromLastKnownLocation sets a last
 * known fix, starts composing a draft, launches frmRedirect with the draft's ref id through Host
 * and reads the pickup's primary text. The fix at 55.5003, 37.5002 lies 0.0003, 0.0002 from Lenina
 * 1 and 0.0007, 0.0008 from Mira 9, so "Lenina, 1" is expected.
 */
package app.task2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import core.OrderManager;
import lime.taxi.key.lib.Host;
import lime.taxi.key.lib.TestUser;
import lime.taxi.key.lib.dao.ComposingOrderData;
import lime.taxi.key.lib.ngui.address.Address;
import lime.taxi.key.lib.ngui.frmRedirect;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;
import taxiserver.StandInTaxiServer;

/** The pickup form detects where the user is and takes the nearest address as the pickup. */
@RunWith(RobolectricTestRunner.class)
public class LocationDetectTaskTest {

    private static final String PHONE = "79990005566";

    private StandInTaxiServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInTaxiServer(StandInTaxiServer.MAIN_PORT);
        server.addDistrict(3, "Town", 55.0, 37.0, 56.0, 38.0);
        // Mira is added before Lenina, so the result cannot simply come from taking the first
        // address.
        server.addAddress("Mira", "9", 55.5010, 37.5010);
        server.addAddress("Lenina", "1", 55.5, 37.5);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theDetectedLocationFillsThePickupWithTheNearestAddress() throws Exception {
        TestUser.register(server, PHONE);
        // Fine location is granted before the screen opens, because the detection runs during the
        // launch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        assertEquals("Lenina, 1", pickupFromLastKnownLocation(lm, LocationManager.GPS_PROVIDER));
    }

    @Test
    public void withWifiOffAndMobileDataOnTheNetworkLocationFillsThePickup() throws Exception {
        TestUser.register(server, PHONE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = network(ConnectivityManager.TYPE_MOBILE, "MOBILE", true);
        // Drops the default networks, so that only the Wi-Fi and mobile entries set below exist.
        shadowOf(cm).clearAllNetworks();
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, "WIFI", false));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        // Wi-Fi is disconnected and mobile is connected, and the mobile network is made the active
        // one.
        shadowOf(cm).setActiveNetworkInfo(mobile);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // GPS is off, so only the network provider can supply the fix.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        assertEquals("Lenina, 1", pickupFromLastKnownLocation(lm, LocationManager.NETWORK_PROVIDER));
    }

    /**
     * Gives the provider a fresh fix near Lenina 1 as its last known location, opens the screen of
     * a new composing order and returns what its pickup shows.
     */
    private static String pickupFromLastKnownLocation(LocationManager lm, String provider) {
        Location here = new Location(provider);
        here.setLatitude(55.5003);
        here.setLongitude(37.5002);
        here.setAccuracy(20);
        // The fix is stamped with the current time, so it is as recent as the launch that reads
        // it.
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(provider, here);

        ComposingOrderData draft = new ComposingOrderData();
        // The draft is registered with the order state before the launch, so that the ref id in
        // the intent refers to a known order.
        OrderManager.getInstance().getAppManager().getOrderState().startComposing(draft);

        // Host.launch keeps running the app until it is idle, so the pickup is set by the time it
        // returns.
        Host.launch(new Intent(RuntimeEnvironment.getApplication(), frmRedirect.class)
                .putExtra("param_orderRefId", draft.getRefid()));

        // Reads the pickup from the application manager's composing data rather than from the
        // local draft variable.
        Address pickup = OrderManager.getInstance().getAppManager().getComposingOrderData().getAddressFrom();
        return pickup.getDisplayAddress().getPrimaryText();
    }

    /** A network of the given type that is connected and available, or neither. */
    private static NetworkInfo network(int type, String typeName, boolean up) {
        // Takes the detailed state, type, subtype 0, then availability and connection, both set
        // from up.
        NetworkInfo info = ShadowNetworkInfo.newInstance(
                up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0, up, up);
        // newInstance takes no type name, so the field is set by reflection to make getTypeName
        // return the given name.
        ReflectionHelpers.setField(info, "mTypeName", typeName);
        return info;
    }
}
