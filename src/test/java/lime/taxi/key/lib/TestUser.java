package lime.taxi.key.lib;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import app.order.ApplicationManager;
import app.order.OrderStore;
import app.task2.DistrictCheckTask;
import app.task2.DistrictsTask;
import app.task2.RegistrationProcess;
import core.OrderManager;
import lime.taxi.taxiclient.webAPIv2.ParamDistrictInfo;
import org.robolectric.RuntimeEnvironment;
import taxiserver.StandInTaxiServer;

/** A registered user for tests that start from the order state: the first district taken, the phone registered. */
public final class TestUser {

    private TestUser() {
    }

    /** Runs the main looper until the condition holds (about 5 s at most). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The process ends: the orders' polling stops with it (the next test's app would get their answers). */
    public static void closeOrders() {
        OrderManager app = OrderManager.getInstance();
        for (String refId : new java.util.ArrayList<>(app.getOrdersModel().getOrders().keySet())) {
            app.getOrderSession(refId).closeOrder();
        }
    }

    /** The phone is at the given place (GPS on), as the map screen's location detection reads it. */
    public static void locateAt(double lat, double lon) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lon);
        here.setAccuracy(10);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    public static void register(StandInTaxiServer server, String phone) throws InterruptedException {
        ApplicationManager manager = OrderManager.getInstance().getAppManager();
        manager.processCurrentState();
        DistrictsTask districts = new DistrictsTask();
        districts.run();
        ParamDistrictInfo district = (ParamDistrictInfo) districts.districts.get(0);
        new DistrictCheckTask(district).run();
        manager.requestDistrict(district);
        RegistrationProcess registration = manager.getRegistrationProcess();
        registration.submitPhoneNumber(phone);
        await(() -> registration.currentStep() == RegistrationProcess.STEP_PIN);
        registration.submitPinCode(server.getIssuedPin(phone));
        await(() -> manager.getCurrentState() instanceof OrderStore);
    }
}
