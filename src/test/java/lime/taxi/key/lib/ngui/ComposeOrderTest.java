package lime.taxi.key.lib.ngui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.ViewIds;
import core.OrderManager;
import lime.taxi.key.lib.Host;
import lime.taxi.key.lib.TestUser;
import lime.taxi.key.lib.ngui.address.HistoryAddressRec;
import lime.taxi.key.lib.ngui.address.MapAddress;
import lime.taxi.key.lib.ngui.address.provider.AddressHistoryProvider;
import lime.taxi.key.lib.ngui.orderprogress.frmOrderProgressOnMap;
import lime.taxi.key.lib.ngui.suggest.frmBottomSuggest;
import lime.taxi.key.lib.ngui.suggest.frmSuggest;
import lime.taxi.key.lib.ngui.suggest.comment.frmAddressComment;
import lime.taxi.key.lib.ngui.suggest.comment.frmBottomAddressComment;
import lime.taxi.key.lib.ngui.widgets.AddressWithActionWidget;
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import taxiserver.StandInTaxiServer;

/** Composing an order: the pickup on the map, the address search, the order form and its sheets. */
@RunWith(RobolectricTestRunner.class)
public class ComposeOrderTest {

    private static final String PHONE = "79990003344";

    private StandInTaxiServer server;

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
        server.start();
    }

    /** Registers a user through the app's own classes; the app then shows the map screen, located at Main street 5. */
    private Activity registerAndStart() throws Exception {
        TestUser.register(server, PHONE);
        locateAt(55.5001, 37.5001);
        return Host.start();
    }

    @After
    public void stopServer() {
        TestUser.closeOrders();
        server.stop();
    }

    private static Fragment screen(Activity activity) {
        return ((frmRedirect) activity).getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
    }

    /** The phone is at the given place (GPS on), as the map screen's location detection reads it. */
    private static void locateAt(double lat, double lon) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lon);
        here.setAccuracy(10);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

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
        form.getBinding().addressesWidget.performClick();
        Host.run();
        BottomSheetOrderAddressFragment stops = sheet(form, BottomSheetOrderAddressFragment.class);
        ((AddressWithActionWidget) stops.getBinding().linearLayout.getChildAt(0)).getBinding().llAddress.performClick();
        Host.run();

        return (frmSuggest) screen(shown);
    }

    /** Types into the address search and waits for its answer. */
    private static frmBottomSuggest type(frmSuggest suggest, String text) {
        frmBottomSuggest bottom = sheet(suggest, frmBottomSuggest.class);
        bottom.getBinding().searchEdit.setText(text);
        // the search starts once the typing pauses
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        Host.run();
        return bottom;
    }

    private static void clickRow(frmBottomSuggest bottom, int position) {
        RecyclerView list = bottom.getBinding().list;
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Host.run();
    }

    private static String rowText(frmBottomSuggest bottom, int position) {
        RecyclerView list = bottom.getBinding().list;
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 4000);
        return texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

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
        assertEquals("Main street, 5", fromMap.getBinding().addressInfo.getBinding().title.getText().toString());
        fromMap.getBinding().btnNext.performClick();
        Host.run();
        return searchDestination(shown, (frmMainWithMap) screen(shown));
    }

    /** Searches Lenina 12 in the address base, picks it and its entrance list's first row: the comment screen. */
    private static frmBottomAddressComment pickLenina12(Activity shown, frmSuggest suggest) {
        frmBottomSuggest bottom = type(suggest, "Lenina 12");
        assertTrue(rowText(bottom, 0).contains("Lenina, 12"));
        clickRow(bottom, 0);
        clickRow(bottom, 0);
        return sheet((frmAddressComment) screen(shown), frmBottomAddressComment.class);
    }

    private static void createOrder(Activity shown) {
        // past the button's guard against double taps
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        ((frmMainWithMap) screen(shown)).getBinding().createOrderButton.getBinding().btnCreateOrder.performClick();
        Host.run();
    }

    @Test
    public void aPickupOnTheMapAndADestinationFromTheAddressBaseMakeAnOrder() throws Exception {
        Activity shown = registerAndStart();
        frmBottomAddressComment comment = pickLenina12(shown, fromMapToDestinationSearch(shown));
        comment.getBinding().edComment.setText("entrance 2");
        comment.getBinding().btnOK.performClick();
        Host.run();
        assertFalse(comment.isAdded());
        frmMainWithMap form = (frmMainWithMap) screen(shown);
        assertEquals("Lenina, 12, entrance 2", form.getBinding().addressesWidget.getBinding().otherAddresses.getText().toString());
        createOrder(shown);

        // the order shows its progress at once, and the server has it once
        assertTrue(screen(shown) instanceof frmOrderProgressOnMap);
        assertEquals(1, server.getOrders(PHONE).size());
        ParamRespOrderInfo order = OrderManager.getInstance().fetchOrderInfo(server.getOrders(PHONE).get(0));
        assertEquals("Main street, 5", order.getAddressList().get(0).getAddress());
        assertEquals("Lenina, 12", order.getAddressList().get(1).getAddress());
    }

    @Test
    public void aCarChosenFromTheCarListGetsTheOneOrder() throws Exception {
        int car = server.placeCar("Red car", 55.501, 37.501);
        Activity shown = registerAndStart();
        ((frmFromMap) screen(shown)).getBinding().btnNext.performClick();
        Host.run();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        ((frmMainWithMap) screen(shown)).getBinding().createOrderButton.getBinding().btnChooseAuto.performClick();
        Host.run();
        ((frmSearchingForAutoChoose) screen(shown)).getBinding().container.getChildAt(0).performClick();
        Host.run();
        ((frmSearchingForAutoChooseConfirm) screen(shown)).getBinding().container.getChildAt(1).performClick();
        Host.run();

        assertTrue(screen(shown) instanceof frmOrderProgressOnMap);
        List<String> orders = server.getOrders(PHONE);
        assertEquals(1, orders.size());
        server.stepOrder(orders.get(0));
        assertEquals(car, OrderManager.getInstance().fetchOrderInfo(orders.get(0)).getAutoinfo().getIdx());
    }

    @Test
    public void aSearchWithNoMatchOffersManualInput() throws Exception {
        Activity shown = registerAndStart();
        frmBottomSuggest bottom = type(fromMapToDestinationSearch(shown), "Nowhere 7");

        assertEquals(1, bottom.getBinding().list.getAdapter().getItemCount());
        assertTrue(rowText(bottom, 0).contains("manual_address_input"));
    }

    @Test
    public void aCommentIsRequiredExceptForAMapAddress() throws Exception {
        Activity shown = registerAndStart();
        frmBottomAddressComment comment = pickLenina12(shown, fromMapToDestinationSearch(shown));
        comment.getBinding().btnOK.performClick();
        Host.run();
        assertTrue(screen(shown) instanceof frmAddressComment);

        OrderManager.getInstance().getSettings().getAddressProvider().setAddress(new MapAddress(55.7, 37.7, null, 10, false));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        comment.getBinding().btnOK.performClick();
        Host.run();
        assertTrue(screen(shown) instanceof frmMainWithMap);
        assertTrue(OrderManager.getInstance().getAppManager().getComposingOrderData().getAddressList().get(1) instanceof MapAddress);
    }

    @Test
    public void theUserAgreementMustBeAcceptedBeforeAnOrderIsSent() throws Exception {
        server.setUserAgreement(2, "<p>Terms</p>");
        Activity shown = registerAndStart();
        ((frmFromMap) screen(shown)).getBinding().btnNext.performClick();
        Host.run();
        createOrder(shown);
        assertTrue(server.getOrders(PHONE).isEmpty());

        AlertDialog agreement = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.run();
        createOrder(shown);
        assertEquals(1, server.getOrders(PHONE).size());
        assertTrue(OrderManager.getInstance().getSettings().getClientAgreedLicense().getSendingToServ());
    }

    @Test
    public void aFavouriteKeepsItsNameInTheHistory() throws Exception {
        Activity shown = registerAndStart();
        shown.findViewById(lime.taxi.key.lib.R.id.favoritesItem).performClick();
        Host.run();
        frmFavoriteAddress favourites = (frmFavoriteAddress) screen(shown);
        ListView list = (ListView) favourites.getBinding().container.getChildAt(0);
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
        Host.run();
        frmBottomAddressComment comment = pickLenina12(shown, (frmSuggest) screen(shown));
        comment.getBinding().edComment.setText("entrance 2");
        comment.getBinding().btnOK.performClick();
        Host.run();
        frmAddressDescriptionBottom description = sheet(screen(shown), frmAddressDescriptionBottom.class);
        description.getBinding().edDescription.setText("Home");
        description.getBinding().btnOK.performClick();
        Host.run();

        HistoryAddressRec favourite = null;
        for (Object rec : AddressHistoryProvider.getInstance().getAddressList()) {
            if (((HistoryAddressRec) rec).isFavorite()) favourite = (HistoryAddressRec) rec;
        }
        assertEquals("Home", favourite.getDescriptionName());
        assertTrue(favourite.getAddress().getDisplayAddress().getPrimaryText().contains("Lenina, 12"));
    }
}
