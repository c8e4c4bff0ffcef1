/*
 * Drives the application manager from a first start with no settings through district choice and
 * phone registration, against a local server started before each test with one district of index
 * 3. Each test adds one step to a shared path: processCurrentState, then takeDistrict to fetch,
 * check and request the district, then register to submit the phone and the PIN the server issued.
 * Between asynchronous steps, await spins the main looper until a condition holds. The tests check
 * which state the manager reaches and what Settings keeps, and they read Settings through a fresh
 * instance on the same context.
 */
package app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import app.task2.DistrictCheckTask;
import app.task2.DistrictsTask;
import app.task2.RegistrationProcess;
import core.OrderManager;
import lime.taxi.key.lib.dao.ComposingOrderData;
import lime.taxi.key.lib.dao.Settings;
import lime.taxi.key.lib.dao.UserInfo;
import lime.taxi.taxiclient.webAPIv2.ParamReadUserProfile;
import lime.taxi.taxiclient.webAPIv2.ParamDistrictInfo;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import taxiserver.StandInTaxiServer;

/** The app's first start, district choice and registration against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationManagerTest {

    /**
     * The phone number that register and the wrong-PIN test submit, and under which the server
     * issues its PIN.
     */
    private static final String PHONE = "79990001122";

    private StandInTaxiServer server;
    private ApplicationManager manager;
    private Settings settings;

    @Before
    public void startServer() throws Exception {
        server = new StandInTaxiServer(StandInTaxiServer.MAIN_PORT);
        // The district's index 3 is the value the tests later assert on, both in the fetched list
        // and in the stored config.
        server.addDistrict(3, "Town", 55.0, 37.0, 56.0, 38.0);
        server.start();
        // Both come from the OrderManager singleton, so every test works on the same process-wide
        // manager and settings.
        manager = OrderManager.getInstance().getAppManager();
        settings = OrderManager.getInstance().getSettings();
    }

    @After
    public void stopServer() {
        // Frees the fixed MAIN_PORT so that the next test's server can start on it.
        server.stop();
    }

    /**
     * Checks the condition up to 500 times with 10 ms sleeps, about 5 s in all. It ends with an
     * assert, so a timeout fails the test instead of returning quietly.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Results of background work are posted to the main looper, so they only land when it
            // is idled here.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Runs both tasks synchronously on the test thread and takes the first district, the only one
     * the server has.
     */
    private ParamDistrictInfo takeDistrict() {
        DistrictsTask districts = new DistrictsTask();
        districts.run();
        ParamDistrictInfo district = (ParamDistrictInfo) districts.districts.get(0);
        DistrictCheckTask check = new DistrictCheckTask(district);
        check.run();
        // The district must pass the check before it is requested.
        assertTrue(check.isActive());
        // After this call, the manager is expected in SessionState, as the second test asserts.
        manager.requestDistrict(district);
        return district;
    }

    @Test
    public void firstStartWithNoSettingsReachesTheDistrictState() throws Exception {
        manager.processCurrentState();

        assertTrue(manager.getCurrentState() instanceof DistrictState);
        DistrictState state = (DistrictState) manager.getCurrentState();
        // The district list arrives asynchronously after processCurrentState, so the state's field
        // is polled until it is set.
        await(() -> state.districts != null);
        assertEquals(3, ((ParamDistrictInfo) state.districts.get(0)).getIdx());
    }

    @Test
    public void aTakenDistrictIsStoredAndRegistrationFollows() {
        manager.processCurrentState();
        takeDistrict();

        assertTrue(manager.getCurrentState() instanceof SessionState);
        // A new Settings instance rereads the stored config, so this checks what was persisted and
        // not only what is held in memory.
        assertEquals(3, new Settings(settings.getContext()).getCurrentConfig().getDistrictInfo().getIdx());
    }

    private void register() throws InterruptedException {
        manager.processCurrentState();
        takeDistrict();
        RegistrationProcess registration = manager.getRegistrationProcess();
        registration.submitPhoneNumber(PHONE);
        // The PIN step is only reached once the server has answered the phone submission, so the
        // PIN cannot be sent earlier.
        await(() -> registration.currentStep() == RegistrationProcess.STEP_PIN);
        registration.submitPinCode(server.getIssuedPin(PHONE));
        await(() -> manager.getCurrentState() instanceof OrderStore);
    }

    @Test
    public void registrationWithTheIssuedPinReachesTheOrderStateAndStoresTheUser() throws Exception {
        register();

        Settings reread = new Settings(settings.getContext());
        assertEquals(PHONE, reread.getUserInfo().getPhone());
        assertNotNull(reread.getUserInfo().getAuthToken());
    }

    @Test
    public void anAuthErrorSendsTheAppBackToRegistration() throws Exception {
        register();
        // Replaces the stored user with a token the server did not issue, so the next request
        // fails authentication.
        settings.setAndSaveUserInfo(new UserInfo(PHONE, "stale-token", null, 1, new ParamReadUserProfile()));

        // The failing check returns null, then the manager falls back to SessionState and resets
        // the stored user to NullUserInfo.
        assertNull(OrderManager.getInstance().checkOrder(new ComposingOrderData()));
        await(() -> manager.getCurrentState() instanceof SessionState);
        assertEquals(Settings.NullUserInfo, settings.getUserInfo());
    }

    @Test
    public void aWrongPinKeepsTheAppInRegistration() throws Exception {
        manager.processCurrentState();
        takeDistrict();
        RegistrationProcess registration = manager.getRegistrationProcess();
        registration.submitPhoneNumber(PHONE);
        await(() -> registration.currentStep() == RegistrationProcess.STEP_PIN);

        // Picks a PIN that always differs from the issued one: "1111" if the server issued "0000",
        // otherwise "0000".
        String wrong = server.getIssuedPin(PHONE).equals("0000") ? "1111" : "0000";
        registration.submitPinCode(wrong);
        // There is no state change to wait for, so a fixed 300 ms sleep and one looper pass give
        // the rejection time to arrive before the unchanged state is asserted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(manager.getCurrentState() instanceof SessionState);
        assertEquals(Settings.NullUserInfo, settings.getUserInfo());
    }
}
