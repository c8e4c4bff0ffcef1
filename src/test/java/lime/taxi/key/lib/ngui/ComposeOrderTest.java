/*
 * Drives the app through whole order flows under Robolectric. Before each test a local server is
 * seeded with a district and addresses. A user is registered through TestUser and the app is
 * launched with Host.start; the test then clicks through the real fragments and checks both the
 * screens and the orders the server received. Host.run() follows each action so queued work
 * finishes before the next read. screen() gives the fragment in the activity's container, and
 * sheet() finds a sheet among a fragment's child or sibling fragments. The helpers chain:
 * fromMapToDestinationSearch, searchDestination, type, pickBuilding and comment lead from the map
 * screen to a filled order form, which createOrder submits.
 */
package lime.taxi.key.lib.ngui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.android.internal.view.menu.ContextMenuBuilder;

import java.lang.reflect.Field;

import java.util.List;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.List;

import app.res2.ViewIds;
import core.OrderManager;
import lime.taxi.key.lib.Host;
import lime.taxi.key.lib.TestUser;
import lime.taxi.key.lib.dao.Settings;
import lime.taxi.key.lib.ngui.address.Address;
import lime.taxi.key.lib.ngui.address.LimeAddress;
import lime.taxi.key.lib.ngui.address.MapAddress;
import lime.taxi.key.lib.ngui.address.provider.AddressHistoryProvider;
import lime.taxi.key.lib.ngui.address.provider.AddressProvider;
import lime.taxi.key.lib.ngui.address.provider.GoogleAddressProvider;
import lime.taxi.key.lib.ngui.address.provider.YandexAddressProvider;
import lime.taxi.key.lib.ngui.infomessage.frmAlertMessage;
import lime.taxi.key.lib.ngui.orderprogress.frmOrderProgressOnMap;
import lime.taxi.key.lib.ngui.suggest.frmBottomSuggest;
import lime.taxi.key.lib.ngui.suggest.frmSuggest;
import lime.taxi.key.lib.ngui.suggest.comment.frmAddressComment;
import lime.taxi.key.lib.ngui.suggest.comment.frmBottomAddressComment;
import lime.taxi.key.lib.ngui.utils.AddressBaseType;
import lime.taxi.key.lib.ngui.widgets.AddressWithActionWidget;
import lime.taxi.key.lib.ngui.widgets.OrderOptionsWidget;
import lime.taxi.taxiclient.webAPIv2.ParamEstimCostInfoCheckOrder;
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.camera.CameraUpdateFactory;
import org.maplibre.android.geometry.LatLng;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import geocoder.StandInGeocoder;
import taxiserver.StandInTaxiServer;

/** Composing an order: the pickup on the map, the address search, the order form and its sheets, the map screen's links. */
@RunWith(RobolectricTestRunner.class)
public class ComposeOrderTest {

    /**
     * Phone of the registered user. The server's order lists are looked up by it wherever a test
     * checks what was sent.
     */
    private static final String PHONE = "79990003344";

    /**
     * A new server is created in startServer for each test and stopped in stopServer.
     */
    private StandInTaxiServer server;

    /**
     * Runs before each test. registerAndStart later places the user at 55.5001/37.5001, right next
     * to the first address at 55.5/37.5, which is why the map screen's pickup resolves to that
     * address.
     */
    @Before
    public void startServer() throws Exception {
        // a new process: the search's static flags start unset
        frmFromMap.fromSuggest = false;
        frmMainWithMap.fromSuggest = false;
        frmFavoriteAddress.fromSuggest = false;
        server = new StandInTaxiServer(StandInTaxiServer.MAIN_PORT);
        server.addDistrict(3, "Town", 55.0, 37.0, 56.0, 38.0);
        server.addAddress("Main street", "5", 55.5, 37.5);
        server.addAddress("Lenina", "12", 55.6, 37.6);
        // Started only after the district and addresses are added, so the app's first requests
        // already see them.
        server.start();
    }

    /**
     * Registers a user through the app's own classes; the app then shows the map screen, located at Main street 5
     * (the location permission granted before).
     */
    private Activity registerAndStart() throws Exception {
        TestUser.register(server, PHONE);
        TestUser.locateAt(55.5001, 37.5001);
        // The grant comes before Host.start so the map screen can locate at once. The permission
        // test below skips this step and sees the request instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return Host.start();
    }

    @After
    public void stopServer() {
        // closeOrders runs first, while the server is still listening.
        TestUser.closeOrders();
        server.stop();
    }

    /**
     * The fragment in the activity's fragmentContainer, that is, the current screen. The cast
     * assumes the activity from Host.start is an frmRedirect.
     */
    private static Fragment screen(Activity activity) {
        return ((frmRedirect) activity).getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
    }

    /**
     * Looks among owner's child fragments first, then among its siblings in the parent manager,
     * and returns the first fragment of the given type. A sheet is therefore found whether owner
     * or its parent holds it. If neither holds one, it throws AssertionError, which fails the
     * test.
     */
    private static <T extends Fragment> T sheet(Fragment owner, Class<T> type) {
        for (Fragment f : owner.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        for (Fragment f : owner.getParentFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** From the order form: opens the stop-address sheet and picks the destination row. */
    private static frmSuggest searchDestination(Activity shown, frmMainWithMap form) {
        // Opens the stop list. Host.run lets the sheet attach before sheet() looks for it.
        form.getBinding().addressesWidget.performClick();
        Host.run();
        // Child 0 of the sheet's linearLayout is the destination row. Clicking its llAddress opens
        // the search, which becomes the current screen returned below.
        BottomSheetOrderAddressFragment stops = sheet(form, BottomSheetOrderAddressFragment.class);
        ((AddressWithActionWidget) stops.getBinding().linearLayout.getChildAt(0)).getBinding().llAddress.performClick();
        Host.run();

        return (frmSuggest) screen(shown);
    }

    /** Types into the address search and waits for its answer. */
    private static frmBottomSuggest type(frmSuggest suggest, String text) {
        // The search field lives in frmBottomSuggest, a sheet of the frmSuggest screen.
        frmBottomSuggest bottom = sheet(suggest, frmBottomSuggest.class);
        bottom.getBinding().searchEdit.setText(text);
        // the search starts once the typing pauses
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        // After 600 ms of main-looper time pass, Host.run lets the search's answer reach the list.
        Host.run();
        return bottom;
    }

    /** The list's row, the list laid out as on a phone's screen. */
    private static View row(RecyclerView list, int position) {
        // RecyclerView creates view holders only during layout. So the list is measured and laid
        // out in a box 1000 pixels wide and at most 4000 high before the holder is requested. A
        // position outside the laid-out rows gives a null holder, and .itemView then throws
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void clickRow(RecyclerView list, int position) {
        // Host.run after the click lets the row's action finish before the caller reads the next
        // screen.
        row(list, position).performClick();
        Host.run();
    }

    private static String rowText(RecyclerView list, int position) {
        return texts(row(list, position));
    }

    /** Chooses the item of the row's context menu (a long press on the row). */
    private static void chooseInRowMenu(RecyclerView list, int position, int item) {
        // The platform's ContextMenuBuilder collects the items the row adds in createContextMenu,
        // as a long press would. performIdentifierAction then selects the item with the given id.
        ContextMenuBuilder menu = new ContextMenuBuilder(RuntimeEnvironment.getApplication());
        row(list, position).createContextMenu(menu);
        menu.performIdentifierAction(item, 0);
        Host.run();
    }

    /**
     * Joins every TextView text under v, depth first, each followed by a space. A view that is
     * neither a TextView nor a ViewGroup adds nothing. For example, a row with texts A and B gives
     * "A B ".
     */
    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** From the map screen (pickup found there) to the order form, to the search of the destination. */
    private static frmSuggest fromMapToDestinationSearch(Activity shown) {
        frmFromMap fromMap = (frmFromMap) screen(shown);
        // The pickup must already be resolved from the registered location before btnNext opens
        // the order form.
        assertEquals("Main street, 5", fromMap.getBinding().addressInfo.getBinding().title.getText().toString());
        fromMap.getBinding().btnNext.performClick();
        Host.run();
        return searchDestination(shown, (frmMainWithMap) screen(shown));
    }

    /** Searches a building in the address base, picks it and its entrance list's first row: the comment screen. */
    private static frmBottomAddressComment pickBuilding(Activity shown, frmSuggest suggest, String street, String house) {
        // The query joins street and house with a space, while the matching row shows them as
        // "street, house".
        RecyclerView list = type(suggest, street + " " + house).getBinding().list;
        assertTrue(rowText(list, 0).contains(street + ", " + house));
        // The first click picks the building and fills the same list with its entrances. The
        // second click picks the first entrance, which opens the comment screen.
        clickRow(list, 0);
        clickRow(list, 0);
        return sheet((frmAddressComment) screen(shown), frmBottomAddressComment.class);
    }

    private static String pickup(Activity shown) {
        return ((frmFromMap) screen(shown)).getBinding().addressInfo.getBinding().title.getText().toString();
    }

    /** The order form after the pickup and Lenina 12 as the destination, checked by the server. */
    private static frmMainWithMap formWithDestination(Activity shown) {
        comment(pickBuilding(shown, fromMapToDestinationSearch(shown), "Lenina", "12"), "entrance 2");
        return (frmMainWithMap) screen(shown);
    }

    private static void comment(frmBottomAddressComment comment, String text) {
        // OK submits the comment. Host.run lets the comment screen close and the order form
        // return.
        comment.getBinding().edComment.setText(text);
        comment.getBinding().btnOK.performClick();
        Host.run();
    }

    private static void createOrder(Activity shown) {
        // past the button's guard against double taps
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        ((frmMainWithMap) screen(shown)).getBinding().createOrderButton.getBinding().btnCreateOrder.performClick();
        // Host.run lets the create request reach the server and the next screen show.
        Host.run();
    }

    @Test
    public void aPickupOnTheMapAndADestinationFromTheAddressBaseMakeAnOrderThatTheNextOrderOffersFromTheHistory() throws Exception {
        Activity shown = registerAndStart();
        frmBottomAddressComment comment = pickBuilding(shown, fromMapToDestinationSearch(shown), "Lenina", "12");
        comment(comment, "entrance 2");
        // After OK the comment sheet is no longer attached.
        assertFalse(comment.isAdded());
        frmMainWithMap form = (frmMainWithMap) screen(shown);
        // The form shows the destination with the comment appended after a comma.
        assertEquals("Lenina, 12, entrance 2", form.getBinding().addressesWidget.getBinding().otherAddresses.getText().toString());
        createOrder(shown);

        // the order shows its progress at once, and the server has it once
        assertTrue(screen(shown) instanceof frmOrderProgressOnMap);
        assertEquals(1, server.getOrders(PHONE).size());
        // fetchOrderInfo reads the order back through the app's OrderManager, using the id the
        // server recorded. Index 0 of the address list is the pickup and index 1 the destination.
        ParamRespOrderInfo order = OrderManager.getInstance().fetchOrderInfo(server.getOrders(PHONE).get(0));
        assertEquals("Main street, 5", order.getAddressList().get(0).getAddress());
        assertEquals("Lenina, 12", order.getAddressList().get(1).getAddress());

        // the next order (the new-order item's Yes composes a draft and shows its map screen):
        // the address search, its text empty, offers the created order's addresses from the history
        shown.findViewById(lime.taxi.key.lib.R.id.newOrderItem).performClick();
        Host.run();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.run();
        RecyclerView history = sheet(fromMapToDestinationSearch(shown), frmBottomSuggest.class).getBinding().list;
        // The history holds two rows. Row 1 is the earlier pickup; row 0 is the destination, which
        // brings its comment back when clicked.
        assertEquals(2, history.getAdapter().getItemCount());
        assertTrue(rowText(history, 1).contains("Main street, 5"));
        clickRow(history, 0);
        assertEquals("Lenina, 12, entrance 2", ((frmMainWithMap) screen(shown)).getBinding().addressesWidget.getBinding().otherAddresses.getText().toString());
    }

    @Test
    public void oneHardwareEnterInTheCommentSubmitsItOnceBackToTheOrderForm() throws Exception {
        Activity shown = registerAndStart();
        ((frmFromMap) screen(shown)).getBinding().btnNext.performClick();
        Host.run();
        // Back-stack size while the order form is shown, before the search. The size must be the
        // same after the submit, so the search and comment screens leave no entries behind.
        int entries = ((frmRedirect) shown).getSupportFragmentManager().getBackStackEntryCount();
        frmBottomAddressComment comment = pickBuilding(shown, searchDestination(shown, (frmMainWithMap) screen(shown)), "Lenina", "12");
        comment.getBinding().edComment.setText("entrance 2");
        // Enter is sent as a down and an up event, as a hardware key press would be. The pair must
        // submit the comment only once.
        comment.getBinding().edComment.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        comment.getBinding().edComment.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Host.run();

        // the order form, with the map screen still below it: one step back, not two
        assertFalse(shown.isFinishing());
        assertEquals("Lenina, 12, entrance 2",
                ((frmMainWithMap) screen(shown)).getBinding().addressesWidget.getBinding().otherAddresses.getText().toString());
        assertEquals(entries, ((frmRedirect) shown).getSupportFragmentManager().getBackStackEntryCount());
    }

    /** The address base as Settings.initAddressProvider sets it from the addressBaseType string. */
    private static void useAddressBase(AddressBaseType type, AddressProvider provider) throws Exception {
        Settings settings = OrderManager.getInstance().getSettings();
        settings.addressBaseType = type;
        // addressProvider is private, so reflection writes it. The type and the provider are
        // changed together.
        Field field = Settings.class.getDeclaredField("addressProvider");
        field.setAccessible(true);
        field.set(settings, provider);
    }

    /** Searches a house of the geocoder, picks it and its first entrance. */
    private static void pickHouse(frmSuggest suggest, String house) {
        // As in pickBuilding, the first click picks the house and the second its first entrance.
        // Here no row text is checked and no comment is entered.
        RecyclerView list = type(suggest, house).getBinding().list;
        clickRow(list, 0);
        clickRow(list, 0);
    }

    @Test
    public void aPickOfTheYandexAndGoogleBasesStandsInTheOrderAndReachesTheServer() throws Exception {
        // Started before any provider is used and stopped in finally, even when an assertion
        // fails.
        StandInGeocoder geocoder = new StandInGeocoder();
        geocoder.start();
        try {
            // The first base is set before registerAndStart, so the map screen's pickup search
            // uses it.
            useAddressBase(AddressBaseType.YANDEX, new YandexAddressProvider());
            Activity shown = registerAndStart();
            frmFromMap fromMap = (frmFromMap) screen(shown);
            // Clicking the pickup's address opens the search for the pickup itself.
            fromMap.getBinding().addressInfo.getBinding().llAddress.performClick();
            Host.run();
            pickHouse((frmSuggest) screen(shown), "Gagarina street 7");
            // Only a prefix is checked, because the title shows more text after the house.
            assertTrue(fromMap.getBinding().addressInfo.getBinding().title.getText().toString().startsWith("Gagarina street, 7, "));

            // The base is swapped between the two picks. The destination search then uses the
            // second provider, while the pickup already chosen stays.
            useAddressBase(AddressBaseType.GOOGLE, new GoogleAddressProvider());
            fromMap.getBinding().btnNext.performClick();
            Host.run();
            pickHouse(searchDestination(shown, (frmMainWithMap) screen(shown)), "Lenina street 15");
            frmMainWithMap form = (frmMainWithMap) screen(shown);
            assertTrue(form.getBinding().addressesWidget.getBinding().otherAddresses.getText().toString().contains("Lenina street, 15, "));
            createOrder(shown);

            ParamRespOrderInfo order = OrderManager.getInstance().fetchOrderInfo(server.getOrders(PHONE).get(0));
            // The addresses the server stores end at the house number, without the extra text the
            // screen showed.
            assertEquals("Gagarina street, 7", order.getAddressList().get(0).getAddress());
            assertEquals("Lenina street, 15", order.getAddressList().get(1).getAddress());
        } finally {
            geocoder.stop();
        }
    }

    @Test
    public void aCarChosenFromTheCarListGetsTheOneOrder() throws Exception {
        // The car's id as the server returns it. It is placed just beside the pickup and compared
        // later with the order's autoinfo idx.
        int car = server.placeCar("Red car", 55.501, 37.501);
        Activity shown = registerAndStart();
        ((frmFromMap) screen(shown)).getBinding().btnNext.performClick();
        Host.run();
        // Idles past the create button's double-tap guard before btnChooseAuto is pressed, as
        // createOrder does for btnCreateOrder.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        ((frmMainWithMap) screen(shown)).getBinding().createOrderButton.getBinding().btnChooseAuto.performClick();
        Host.run();
        ((frmSearchingForAutoChoose) screen(shown)).getBinding().container.getChildAt(0).performClick();
        // Child 0 of the car list is picked; this test places only one car.
        Host.run();
        ((frmSearchingForAutoChooseConfirm) screen(shown)).getBinding().container.getChildAt(1).performClick();
        Host.run();

        // The chosen car leads straight to the progress screen, with exactly one order on the
        // server.
        assertTrue(screen(shown) instanceof frmOrderProgressOnMap);
        List<String> orders = server.getOrders(PHONE);
        assertEquals(1, orders.size());
        // The order is stepped once on the server before its autoinfo is read back.
        server.stepOrder(orders.get(0));
        assertEquals(car, OrderManager.getInstance().fetchOrderInfo(orders.get(0)).getAutoinfo().getIdx());
    }

    @Test
    public void aSearchWithNoMatchOffersManualInput() throws Exception {
        Activity shown = registerAndStart();
        // The query matches neither of the seeded addresses.
        frmBottomSuggest bottom = type(fromMapToDestinationSearch(shown), "Nowhere 7");

        // Exactly one row remains, and its text contains the resource name manual_address_input.
        assertEquals(1, bottom.getBinding().list.getAdapter().getItemCount());
        assertTrue(rowText(bottom.getBinding().list, 0).contains("manual_address_input"));
    }

    @Test
    public void aCommentIsRequiredExceptForAMapAddress() throws Exception {
        Activity shown = registerAndStart();
        frmBottomAddressComment comment = pickBuilding(shown, fromMapToDestinationSearch(shown), "Lenina", "12");
        // OK with the comment field still empty: the comment screen stays.
        comment.getBinding().btnOK.performClick();
        Host.run();
        assertTrue(screen(shown) instanceof frmAddressComment);

        // The provider's address is replaced directly by a MapAddress. OK is then accepted without
        // a comment.
        OrderManager.getInstance().getSettings().getAddressProvider().setAddress(new MapAddress(55.7, 37.7, null, 10, false));
        // The same 600 ms wait that createOrder uses comes before the second press of OK.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        comment.getBinding().btnOK.performClick();
        Host.run();
        assertTrue(screen(shown) instanceof frmMainWithMap);
        // In the composing order's list, index 0 is the pickup and index 1 the destination, now
        // the MapAddress.
        assertTrue(OrderManager.getInstance().getAppManager().getComposingOrderData().getAddressList().get(1) instanceof MapAddress);
    }

    @Test
    public void theUserAgreementMustBeAcceptedBeforeAnOrderIsSent() throws Exception {
        server.setUserAgreement(2, "<p>Terms</p>");
        Activity shown = registerAndStart();
        ((frmFromMap) screen(shown)).getBinding().btnNext.performClick();
        Host.run();
        // The first attempt sends nothing to the server and leaves the agreement dialog showing.
        createOrder(shown);
        assertTrue(server.getOrders(PHONE).isEmpty());

        AlertDialog agreement = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.run();
        // After the agreement is accepted, the same button sends exactly one order, and
        // getSendingToServ is expected to be true.
        createOrder(shown);
        assertEquals(1, server.getOrders(PHONE).size());
        assertTrue(OrderManager.getInstance().getSettings().getClientAgreedLicense().getSendingToServ());
    }

    /** Adds a favourite through the favourites screen's last row: a building of the address base, its entrance, its name. */
    private static void addFavourite(Activity shown, String street, String house, String name) {
        RecyclerView rows = favourites(shown);
        // The last row of the favourites list is the add action. With no favourites it is also row
        // 0, as the test's addFavorite check shows.
        clickRow(rows, rows.getAdapter().getItemCount() - 1);
        frmBottomAddressComment comment = pickBuilding(shown, (frmSuggest) screen(shown), street, house);
        comment(comment, "entrance 2");
        // After the entrance comment, a description sheet for the favourite's name opens on the
        // current screen.
        frmAddressDescriptionBottom description = sheet(screen(shown), frmAddressDescriptionBottom.class);
        description.getBinding().edDescription.setText(name);
        description.getBinding().btnOK.performClick();
        Host.run();
    }

    private static RecyclerView favourites(Activity shown) {
        // The favourites RecyclerView is child 0 of frmFavoriteAddress's container.
        return (RecyclerView) ((frmFavoriteAddress) screen(shown)).getBinding().container.getChildAt(0);
    }

    @Test
    public void twoFavouritesAreAddedOneIsUsedForAnOrderAndOneRemoved() throws Exception {
        Activity shown = registerAndStart();
        shown.findViewById(lime.taxi.key.lib.R.id.favoritesItem).performClick();
        Host.run();
        Host.assertReadable(favourites(shown));
        assertTrue(rowText(favourites(shown), 0).contains("addFavorite"));
        // Back-stack size on the favourites list, before any search is opened.
        int entries = ((frmRedirect) shown).getSupportFragmentManager().getBackStackEntryCount();
        addFavourite(shown, "Lenina", "12", "Home");
        addFavourite(shown, "Main street", "5", "Work");

        // back on the list each time, with nothing of the search left on the back stack
        assertEquals(entries, ((frmRedirect) shown).getSupportFragmentManager().getBackStackEntryCount());
        // Two favourites plus the add row.
        assertEquals(3, favourites(shown).getAdapter().getItemCount());
        // The favourite added last sits at row 0.
        assertTrue(rowText(favourites(shown), 0).contains("Work"));
        // Removing row 0 leaves one favourite plus the add row, and a single entry in
        // AddressHistoryProvider.
        chooseInRowMenu(favourites(shown), 0, ViewIds.menuRemoveAddress);
        assertEquals(2, favourites(shown).getAdapter().getItemCount());
        assertEquals(1, AddressHistoryProvider.getInstance().getAddressList().size());

        // Using the remaining favourite makes it the pickup on the map screen, with its entrance
        // comment kept in the composing order.
        chooseInRowMenu(favourites(shown), 0, ViewIds.menuUseAddress);
        frmFromMap fromMap = (frmFromMap) screen(shown);
        assertEquals("Lenina, 12, entrance 2", fromMap.getBinding().addressInfo.getBinding().title.getText().toString());
        assertEquals("entrance 2", ((LimeAddress) OrderManager.getInstance().getAppManager().getComposingOrderData().getAddressFrom()).getComment());
    }

    @Test
    public void theLocationPermissionIsAskedFirstAndThePickupFollowsTheMap() throws Exception {
        // The permission grant of registerAndStart is left out here, so the activity asks for the
        // permission first.
        TestUser.register(server, PHONE);
        TestUser.locateAt(55.5001, 37.5001);
        Activity shown = Host.start();
        ShadowActivity.PermissionsRequest asked = shadowOf(shown).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        // With no location yet, the pickup is empty.
        assertEquals("", pickup(shown));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The result is delivered by hand with PERMISSION_GRANTED, as the system would after the
        // user allows it.
        shown.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        Host.run();
        assertEquals("Main street, 5", pickup(shown));

        ((frmFromMap) screen(shown)).getMapView().getMapAsync(map -> map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(55.6001, 37.6001))));
        // The camera moves next to the second seeded address, and the pickup follows the map's new
        // centre.
        Host.run();
        assertEquals("Lenina, 12", pickup(shown));
        assertEquals("Lenina, 12", OrderManager.getInstance().getAppManager().getComposingOrderData().getAddressFrom()
                .getDisplayAddress().getPrimaryText());

        // no address near the map's new point: the pickup is empty
        ((frmFromMap) screen(shown)).getMapView().getMapAsync(map -> map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(55.7, 37.7))));
        Host.run();
        assertEquals("", pickup(shown));
        // Checked by identity with Address.EMPTY, not only by an empty text.
        assertTrue(OrderManager.getInstance().getAppManager().getComposingOrderData().getAddressFrom() == Address.EMPTY);
    }

    @Test
    public void theInformerCardShowsOverTheMapScreenAndOpensItsMessage() throws Exception {
        server.addAlertMessage("Road works", "The bridge is closed");
        // no popup: one was shown just now
        Field lastShown = frmRedirect.class.getDeclaredField("lastAlertShownTime");
        lastShown.setAccessible(true);
        // setLong on null because lastAlertShownTime is static; setting it to now holds back the
        // popup.
        lastShown.setLong(null, System.currentTimeMillis());
        Activity shown = registerAndStart();
        // The informer card shown over the map screen.
        View card = shown.findViewById(ViewIds.card);
        assertTrue(card.isShown());
        // to the order form and back to the map screen, then the promo screen and back, after the location settings' check
        ((frmFromMap) screen(shown)).getBinding().btnNext.performClick();
        Host.run();
        // Back from the order form to the map screen.
        shown.onBackPressed();
        Host.run();
        shown.findViewById(lime.taxi.key.lib.R.id.promoCodeItem).performClick();
        Host.run().finish();
        Host.run();
        // After both round trips the map screen is current again, and the card checked below is
        // the same view object.
        assertTrue(screen(shown) instanceof frmFromMap);
        assertTrue(card.isShown());

        card.performClick();
        Host.run();
        assertTrue(screen(shown) instanceof frmAlertMessage);
    }

    @Test
    public void theSecondOptionChosenGoesWithTheOrderAndShowsItsDetails() throws Exception {
        Activity shown = registerAndStart();
        frmMainWithMap form = formWithDestination(shown);
        OrderOptionsWidget options = form.getBinding().optionsWidget;
        List<ParamEstimCostInfoCheckOrder> estimates = OrderManager.getInstance().getAppManager().getComposingOrderData()
                .getRespCheckOrder().getEstimCostList();
        // One option child per estimate. Child 1's texts include estimate 1's cost as
        // OrderOptionsWidget.formatCost formats it.
        assertEquals(2, options.getChildCount());
        assertTrue(texts(options.getChildAt(1)).contains(OrderOptionsWidget.formatCost(shown, estimates.get(1))));

        // The first click selects option 1. The second click on the already selected option opens
        // its detail sheet.
        options.getChildAt(1).performClick();
        Host.run();
        assertEquals(estimates.get(1).getOptionid(), OrderManager.getInstance().getAppManager().getEstimCostInfo().getOptionid());
        form.getBinding().optionsWidget.getChildAt(1).performClick();
        Host.run();
        BottomSheetOptionItemFragment details = sheet(form, BottomSheetOptionItemFragment.class);
        assertEquals(estimates.get(1).getOptionname(), details.getBinding().label6.getText().toString());
        // no discount: no price struck through
        assertEquals(View.GONE, details.getBinding().label3.getVisibility());
        Host.assertReadable(details.getView());
        details.getBinding().btnOk.performClick();
        Host.run();
        createOrder(shown);

        ParamRespOrderInfo order = OrderManager.getInstance().fetchOrderInfo(server.getOrders(PHONE).get(0));
        // The order on the server carries the selected option's id and a cost equal by compareTo.
        assertEquals(estimates.get(1).getOptionid(), order.getEstimCostInfo().getOptionid());
        assertEquals(0, estimates.get(1).getCost().compareTo(order.getEstimCostInfo().getCost()));
    }

    @Test
    public void aPreOrderTimeAndACommentAreWishesAndTheTimeGoesWithTheOrder() throws Exception {
        Activity shown = registerAndStart();
        frmMainWithMap form = formWithDestination(shown);
        TextView wishes = form.getBinding().wishesWidget.getBinding().label;
        // order_wishes is the label's resource name. The count in parentheses rises by one with
        // each wish set.
        assertEquals("order_wishes", wishes.getText().toString());
        form.getBinding().wishesWidget.getBinding().llContainer.performClick();
        Host.run();
        frmBottomOrderComment comment = sheet(form, frmBottomOrderComment.class);
        Host.assertReadable(comment.getView());
        comment.getBinding().edComment.setText("child seat");
        comment.getBinding().btnOK.performClick();
        Host.run();
        assertEquals("order_wishes(1)", wishes.getText().toString());

        // floatingButton opens the pre-order time picker dialog.
        form.getBinding().floatingButton.performClick();
        Host.run();
        AlertDialog picker = (AlertDialog) sheet(form, OrderTimePickerFragment.class).getDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        ((DatePicker) picker.findViewById(lime.taxi.key.lib.R.id.datePicker)).updateDate(
                tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        // The positive button is pressed twice in the same dialog: first to confirm the date, then
        // again after the time is set.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TimePicker time = picker.findViewById(lime.taxi.key.lib.R.id.timePicker);
        time.setHour(10);
        time.setMinute(30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.run();
        assertEquals("order_wishes(2)", wishes.getText().toString());
        createOrder(shown);

        ParamRespOrderInfo order = OrderManager.getInstance().fetchOrderInfo(server.getOrders(PHONE).get(0));
        assertEquals("child seat", order.getComment());
        Calendar at = Calendar.getInstance();
        at.setTime(order.getPredvarTime());
        // Only the day, the hour and the minute are checked, against tomorrow at 10:30.
        assertEquals(tomorrow.get(Calendar.DAY_OF_MONTH), at.get(Calendar.DAY_OF_MONTH));
        assertEquals(10, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
    }

    @Test
    public void theAddStopButtonAddsASecondStop() throws Exception {
        // Multiple stops are enabled on the server, and a third address is seeded for the second
        // stop.
        server.setManyAddressesEnabled(true);
        server.addAddress("Sadovaya", "3", 55.7, 37.7);
        Activity shown = registerAndStart();
        frmMainWithMap form = formWithDestination(shown);
        form.getBinding().addressesWidget.performClick();
        Host.run();
        // btnAdd adds a stop and opens the search for it.
        sheet(form, BottomSheetOrderAddressFragment.class).getBinding().btnAdd.performClick();
        Host.run();
        comment(pickBuilding(shown, (frmSuggest) screen(shown), "Sadovaya", "3"), "gate");
        createOrder(shown);

        ParamRespOrderInfo order = OrderManager.getInstance().fetchOrderInfo(server.getOrders(PHONE).get(0));
        // Pickup, first destination and the new stop, in that order.
        assertEquals(3, order.getAddressList().size());
        assertEquals("Sadovaya, 3", order.getAddressList().get(2).getAddress());
    }

    @Test
    public void theDistrictBannerDialsTheDispatcher() throws Exception {
        server.setDispatcherPhone("+70001112233");
        Activity shown = registerAndStart();
        // The district banner is visible once the map screen shows.
        assertEquals(View.VISIBLE, shown.findViewById(ViewIds.constraintLayout).getVisibility());
        // the banner's words on one line, beside its call button
        assertEquals(1, ((TextView) shown.findViewById(ViewIds.textView)).getLineCount());
        Host.assertReadable(shown.getWindow().getDecorView());
        // The banner's fab starts a dial intent whose data is tel: followed by the dispatcher
        // phone.
        shown.findViewById(ViewIds.fab).performClick();

        Intent dial = shadowOf(shown).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+70001112233", dial.getDataString());
    }

    @Test
    public void theDrawerOpensTheTariffsPageAndTheServersLinks() throws Exception {
        // Both URLs point at the local server.
        server.setTariffsUrl(server.getUrl() + "tariffs");
        server.addLink("Rules", server.getUrl() + "rules");
        Activity shown = registerAndStart();
        shown.findViewById(lime.taxi.key.lib.R.id.tariffsItem).performClick();
        Host.run();
        assertEquals(server.getUrl() + "tariffs", shadowOf(((frmBrowser) screen(shown)).getBinding().webView).getLastLoadedUrl());

        ViewGroup links = shown.findViewById(lime.taxi.key.lib.R.id.linksContainer);
        // Child 0 of linksContainer is the server's only link.
        ListItemWidget link = (ListItemWidget) links.getChildAt(0);
        assertEquals("Rules", link.getBinding().firstText.getText().toString());
        link.performClick();
        Host.run();
        frmBrowser page = (frmBrowser) screen(shown);
        // The page's header shows the link's title, and the web view loads the link's URL.
        assertEquals("Rules", page.getBinding().header.titleText.getText().toString());
        assertEquals(server.getUrl() + "rules", shadowOf(page.getBinding().webView).getLastLoadedUrl());
    }
}
