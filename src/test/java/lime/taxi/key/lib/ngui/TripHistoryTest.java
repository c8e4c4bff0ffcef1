package lime.taxi.key.lib.ngui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static app.order.ApplicationManagerTest.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.binding.MapBottomSheetBinding;
import app.binding.SwipeCardBinding;
import app.order.ApplicationManager;
import app.order.OrderStore;
import app.res2.ViewIds;
import app.task2.DistrictCheckTask;
import app.task2.DistrictsTask;
import app.task2.RegistrationProcess;
import core.OrderManager;
import lime.taxi.key.lib.Host;
import lime.taxi.key.lib.TestUser;
import lime.taxi.key.lib.R;
import lime.taxi.key.lib.dao.ComposingOrderData;
import lime.taxi.key.lib.ngui.adapter.other.ViewHolder;
import lime.taxi.key.lib.ngui.address.MapAddress;
import lime.taxi.key.lib.ngui.infomessage.FrmInfoMessageList;
import lime.taxi.key.lib.ngui.infomessage.frmAlertMessage;
import lime.taxi.taxiclient.webAPIv2.ParamDistrictInfo;
import lime.taxi.taxiclient.webAPIv2.ParamFeedbackMessage;
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.geojson.LineString;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.maplibre.android.style.sources.GeoJsonSource;
import taxiserver.StandInTaxiServer;

/** Trip history, trip details, feedback, alert and info messages, the settings, driven through the drawer of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class TripHistoryTest {

    /**
     * The phone registered before each test; server.getOrders and setProfile look the user up by
     * it.
     */
    private static final String PHONE = "79990003344";

    private StandInTaxiServer server;

    @Before
    public void startAndRegister() throws Exception {
        server = new StandInTaxiServer(StandInTaxiServer.MAIN_PORT);
        server.addDistrict(3, "Town", 55.0, 37.0, 56.0, 38.0);
        server.start();
        // Registration runs through the manager in order: the current state, the district list, a
        // check of the first district, its request, then the phone and the PIN.
        ApplicationManager manager = OrderManager.getInstance().getAppManager();
        manager.processCurrentState();
        DistrictsTask districts = new DistrictsTask();
        // run is called directly on the test thread, so districts is filled when the next line
        // reads it.
        districts.run();
        DistrictCheckTask check = new DistrictCheckTask((ParamDistrictInfo) districts.districts.get(0));
        check.run();
        manager.requestDistrict((ParamDistrictInfo) districts.districts.get(0));
        RegistrationProcess registration = manager.getRegistrationProcess();
        registration.submitPhoneNumber(PHONE);
        // The PIN is read from the server only once the registration has reached its PIN step.
        await(() -> registration.currentStep() == RegistrationProcess.STEP_PIN);
        registration.submitPinCode(server.getIssuedPin(PHONE));
        // Setup is done when the manager's state has become an OrderStore.
        await(() -> manager.getCurrentState() instanceof OrderStore);
    }

    @After
    public void stopServer() {
        // Orders are closed before the server stops, while it is still up.
        TestUser.closeOrders();
        server.stop();
    }

    /** A trip from A to B that the stand-in server takes to its end. */
    private String completedTrip() {
        ComposingOrderData data = new ComposingOrderData();
        data.setAddressFrom(new MapAddress(55.75, 37.61, "From here", 10, false));
        // The destination goes into the slot that getNthIdent(2) names.
        data.setAddressByIdent(new MapAddress(55.76, 37.63, "To there", 10, false), data.getNthIdent(2));
        String refId = OrderManager.getInstance().createOrder(data).getRefId();
        // The body is empty: each stepOrder call advances the order on the server, and the loop
        // ends on the first call that returns 6.
        while (server.stepOrder(refId) != 6) {
            // on to the end of the trip
        }
        return refId;
    }

    private static Fragment top(Activity main) {
        // Throws a ClassCastException unless main is a frmRedirect.
        return ((frmRedirect) main).getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
    }

    /** Opens a drawer item of the main screen; returns the screen it shows. */
    private static Fragment openFromDrawer(Activity main, int item) {
        main.findViewById(item).performClick();
        // The click only queues the change; Host.run carries it out so that the container holds
        // the new fragment.
        Host.run();
        return top(main);
    }

    /** The first trip's row; the feedback mode's list has a header row above it. */
    private static MapBottomSheetBinding firstRow(frmTripHistory history) {
        RecyclerView list = history.getBinding().recyclerView;
        // The last adapter position is the single trip in both modes: position 0 of a count of 1,
        // or position 1 of a count of 2 below the feedback header. It is null if that row is not
        // laid out, hence the assertion.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        assertNotNull(holder);
        return ((frmTripHistory.TripListAdapter.MapHolder) holder).getBinding();
    }

    private static frmTripHistoryRec openTrip(Activity main, MapBottomSheetBinding row) {
        row.llTripHistoryItem.performClick();
        Host.run();
        return (frmTripHistoryRec) top(main);
    }

    /** Opens the trip history and clicks the item of the first trip's menu. */
    private static frmTripHistory chooseInTripMenu(int position) {
        // Starts the app and opens the active trips list first.
        return chooseInTripMenu((frmTripHistory) openFromDrawer(Host.start(), R.id.activeTripsItem), position);
    }

    private static frmTripHistory chooseInTripMenu(frmTripHistory history, int position) {
        firstRow(history).llOption.performClick();
        // The menu that llOption opened is taken as Robolectric's latest popup window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = findList(popup.getContentView());
        // The row's own item id goes with the click; in these tests position 0 repeats the trip
        // and position 1 deletes it.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        Host.run();
        return history;
    }

    private static ListView findList(View view) {
        // Depth-first; null if the view holds no ListView.
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void completedTripsShowTheirCostAndOpenTheirDetailsWithTheRoute() throws Exception {
        String refId = completedTrip();
        // The cost the app's order history holds for the only trip; it is formatted below with the
        // settings' services formatter before being looked for in the row title.
        BigDecimal cost = OrderManager.getInstance().getOrderHistory().getOrderInfoList().get(0).getTripInfo().getCost();
        Activity main = Host.start();

        frmTripHistory history = (frmTripHistory) openFromDrawer(main, R.id.activeTripsItem);
        MapBottomSheetBinding row = firstRow(history);
        String costText = OrderManager.getInstance().getSettings().getFormatters().services.format(cost);
        assertTrue(row.titleText.getText().toString().contains(costText));
        assertTrue(row.header.tvAddress.getText().toString().contains("From here"));

        frmTripHistoryRec details = openTrip(main, row);
        assertEquals(2, details.getBinding().row1.getChildCount());
        assertRoute(details, refId);
    }

    private static void assertRoute(frmTripHistoryRec details, String refId) {
        AtomicReference<GeoJsonSource> route = new AtomicReference<>();
        // route is read right after getMapAsync, so the callback must already have run by then.
        details.getBinding().mapView.getMapAsync(map -> route.set((GeoJsonSource) map.getStyle().getSource("route_source")));
        // The route's first feature is taken as a line with one coordinate for each point of the
        // trip's track.
        LineString line = (LineString) route.get().querySourceFeatures(null).get(0).geometry();
        assertEquals(OrderManager.getInstance().getTrackData(refId, null).getCoords().size(), line.coordinates().size());
    }

    @Test
    public void tripDetailsMadeAgainFromTheirSavedStateShowTheSameTrip() throws Exception {
        String refId = completedTrip();
        Activity main = Host.start();
        Fragment details = openTrip(main, firstRow((frmTripHistory) openFromDrawer(main, R.id.activeTripsItem)));
        FragmentManager fragments = ((frmRedirect) main).getSupportFragmentManager();
        // The state of the shown details fragment, saved here and given to a new instance below.
        Fragment.SavedState state = fragments.saveFragmentInstanceState(details);

        frmTripHistoryRec again = new frmTripHistoryRec();
        again.setInitialSavedState(state);
        // The new instance replaces the shown one, so only the saved state can carry the trip to
        // it.
        fragments.beginTransaction().replace(ViewIds.fragmentContainer, again).commit();
        Host.run();

        assertEquals(2, again.getBinding().row1.getChildCount());
        assertRoute(again, refId);
    }

    @Test
    public void repeatingATripCreatesANewOrderWithItsAddresses() throws Exception {
        String refId = completedTrip();
        chooseInTripMenu(0);

        List<String> orders = server.getOrders(PHONE);
        // The completed trip and its repeat make two orders, with the new one second.
        assertEquals(2, orders.size());
        ParamRespOrderInfo repeated = OrderManager.getInstance().fetchOrderInfo(orders.get(1));
        assertEquals(ParamRespOrderInfo.STATE_SEARCHINGAUTO, repeated.getState());
        // Address lists are compared through toString.
        assertEquals(OrderManager.getInstance().fetchOrderInfo(refId).getAddressList().toString(), repeated.getAddressList().toString());
    }

    @Test
    public void repeatingATripWithTheServerUnreachableLeavesTheHistoryShown() throws Exception {
        completedTrip();
        Activity main = Host.start();
        frmTripHistory history = (frmTripHistory) openFromDrawer(main, R.id.activeTripsItem);
        // Stopped after the history is shown, so only the repeat meets the unreachable server.
        server.stop();
        // The app's own handler only logs what a device would crash on.
        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread.UncaughtExceptionHandler appHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Uncaught exceptions are recorded instead of handled, and the finally block puts the
        // app's handler back even if the menu step throws.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.set(e));
        try {
            chooseInTripMenu(history, 0);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(appHandler);
        }

        assertNull(crash.get());
        // The very same history fragment must still be on top.
        assertSame(history, top(main));
        // Restarted only to count the orders, which must still be the one completed trip.
        server.start();
        assertEquals(1, server.getOrders(PHONE).size());
    }

    @Test
    public void deletingATripOffersItInTheMenuAndRemovesIt() throws Exception {
        completedTrip();
        frmTripHistory history = chooseInTripMenu(1);

        // With the one trip gone, the list shows its empty text and the stored history is empty
        // too.
        assertEquals(View.VISIBLE, history.getBinding().emptyText.getVisibility());
        assertTrue(OrderManager.getInstance().getOrderHistory().getOrderInfoList().isEmpty());
    }

    @Test
    public void feedbackOnATripReachesTheServer() throws Exception {
        String refId = completedTrip();
        Activity main = Host.start();
        // The completed trips item opens the list in its feedback mode, with the header row.
        frmTripHistory history = (frmTripHistory) openFromDrawer(main, R.id.completedTripsItem);

        firstRow(history).llTripHistoryItem.performClick();
        Host.run();
        frmFeedback feedback = (frmFeedback) top(main);
        ViewGroup form = feedback.getBinding().container;
        // The last child of the feedback form opens the message screen.
        form.getChildAt(form.getChildCount() - 1).performClick();
        Host.run();
        frmFeedbackMessage message = (frmFeedbackMessage) top(main);
        Host.assertReadable(message.getView());
        message.getBinding().messageInput.setText("The driver was kind");
        message.getBinding().btnSendMessage.performClick();
        Host.run();

        // The feedback kept for the trip holds exactly the one message sent.
        List<ParamFeedbackMessage> sent = OrderManager.getInstance().getFeedbackData(refId).getMessages();
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).getMessage().contains("The driver was kind"));
    }

    @Test
    public void theSettingsShowTheProfileTheServerKeeps() throws Exception {
        server.setProfile(PHONE, "Ivan Petrov", "ivan@example.org");
        ViewGroup prefs = ((frmPrefs) openFromDrawer(Host.start(), R.id.settingsItem)).getBinding().container;
        Host.assertReadable(prefs);
        // Children 0, 1 and 3 are the label, the name and the e-mail; child 2 is not checked.
        assertEquals("prefsName", ((TextView) prefs.getChildAt(0)).getText().toString());
        assertEquals("Ivan Petrov", ((TextView) prefs.getChildAt(1)).getText().toString());
        assertEquals("ivan@example.org", ((TextView) prefs.getChildAt(3)).getText().toString());
    }

    @Test
    public void anAlertShowsAsAPopupOnceAndInTheListAndIsMarkedRead() throws Exception {
        server.addAlertMessage("Road works", "The bridge is closed");
        // The popups' four-hour spacing is kept for the process, which earlier tests share.
        java.lang.reflect.Field lastShown = frmRedirect.class.getDeclaredField("lastAlertShownTime");
        lastShown.setAccessible(true);
        // The field is static, so it is set with a null target; 0 lets the next start show a
        // popup.
        lastShown.setLong(null, 0);
        Activity main = Host.start();

        frmAlertMessage popup = (frmAlertMessage) top(main);
        assertEquals("Road works", popup.getBinding().header.titleText.getText().toString());
        // Once shown as a popup, the alert is no longer among the alert messages.
        assertTrue(OrderManager.getInstance().getAlertMessages().getMessages().isEmpty());

        // The server holds its answers while the list opens on the messages the app has.
        FrmInfoMessageList list;
        // While the lock is held, the list can show only what the app already has: one item.
        synchronized (server) {
            main.findViewById(R.id.infoMessagesItem).performClick();
            // Only the main looper is idled here, not Host.run, so the server's answer is not
            // waited for.
            shadowOf(Looper.getMainLooper()).idle();
            list = (FrmInfoMessageList) top(main);
            assertEquals(1, list.getBinding().list.getAdapter().getItemCount());
        }
        // With the lock released, the server's answer arrives; the same list stays on top and now
        // shows its empty text.
        Host.run();
        assertTrue(top(main) instanceof FrmInfoMessageList);
        assertEquals(View.VISIBLE, list.getBinding().emptyText.getVisibility());
    }

    @Test
    public void infoMessagesShowWithTheAlertsOpenTheirTextAndCanBeArchived() throws Exception {
        server.addAlertMessage("Road works", "The bridge is closed");
        server.addInfoMessage("Fares", "New fares", "Fares change on Monday");
        server.addInfoMessage("Cars", "More cars", "Ten new cars");
        // No popup for the alert: one was shown just now.
        java.lang.reflect.Field lastShown = frmRedirect.class.getDeclaredField("lastAlertShownTime");
        lastShown.setAccessible(true);
        // The current time, so the spacing holds the popup back.
        lastShown.setLong(null, System.currentTimeMillis());
        Activity main = Host.start();

        FrmInfoMessageList list = (FrmInfoMessageList) openFromDrawer(main, R.id.infoMessagesItem);
        RecyclerView rows = list.getBinding().list;
        // The alert and both info messages make three rows.
        assertEquals(3, rows.getAdapter().getItemCount());
        // Row 1 must be laid out before its holder can be read.
        rows.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        SwipeCardBinding newest = (SwipeCardBinding) ((ViewHolder<?>) rows.findViewHolderForAdapterPosition(1)).binding;
        // Row 1 shows Cars, the info message added last.
        assertEquals("Cars", newest.subtitle.getText().toString());

        newest.card.performClick();
        // The card opens an activity, which Host.run returns.
        frmFcmMessage message = (frmFcmMessage) Host.run();
        assertEquals("Ten new cars", message.getBinding().subtitleText.getText().toString());
        // Finished so that the list is shown again.
        message.finish();
        Host.run();
        // read on the server, and drawn as read in the list
        assertTrue(OrderManager.getInstance().getInfoMessageList(false, 0).getMessages().get(0).isRead());
        newest = (SwipeCardBinding) ((ViewHolder<?>) rows.findViewHolderForAdapterPosition(1)).binding;
        assertNotEquals(View.VISIBLE, newest.image.getVisibility());

        newest.archiveView.performClick();
        // Archiving is awaited until the list drops to two rows; the message then leaves the
        // unarchived list and appears in the archived one.
        await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(1, OrderManager.getInstance().getInfoMessageList(false, 0).getMessages().size());
        assertEquals("Cars", OrderManager.getInstance().getInfoMessageList(true, 0).getMessages().get(0).getTitle());
    }

    @Test
    public void theInfoMessageListLoadsTheNextPageAtItsEnd() throws Exception {
        for (int i = 1; i <= 12; i++) server.addInfoMessage("News " + i, "", "");
        RecyclerView rows = ((FrmInfoMessageList) openFromDrawer(Host.start(), R.id.infoMessagesItem)).getBinding().list;
        // Twelve messages on the server, ten of them on the first page.
        assertEquals(10, rows.getAdapter().getItemCount());

        // Scrolling to position 9, the last of the page, makes the list fetch the next page: 10
        // plus the remaining 2 gives 12.
        rows.scrollToPosition(9);
        Host.run();
        assertEquals(12, rows.getAdapter().getItemCount());
    }
}
