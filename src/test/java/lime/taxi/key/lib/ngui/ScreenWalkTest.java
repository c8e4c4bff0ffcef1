package lime.taxi.key.lib.ngui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.res2.ViewIds;
import lime.taxi.key.lib.Host;
import lime.taxi.key.lib.R;
import lime.taxi.key.lib.TestUser;
import lime.taxi.key.lib.ngui.infomessage.FrmInfoMessageList;
import lime.taxi.key.lib.ngui.orderprogress.frmOrderProgressOnMap;
import lime.taxi.key.lib.ngui.suggest.frmSuggest;
import lime.taxi.key.lib.ngui.widgets.FabWithTextWidget;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import taxiserver.StandInTaxiServer;

/** The ways in from the first screen on a phone of 360 by 740 dp, each step a touch on what the screen shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    /**
     * The phone number registered in this walk; the server issues the PIN for it, and the test
     * reads it back at the PIN step.
     */
    private static final String PHONE = "79990007788";

    private StandInTaxiServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInTaxiServer(StandInTaxiServer.MAIN_PORT);
        // One district box from 55,37 to 56,38 holds the address and the car, so the user's
        // position set in the test lies inside it.
        server.addDistrict(3, "Town", 55.0, 37.0, 56.0, 38.0);
        server.addAddress("Main street", "5", 55.5, 37.5);
        server.placeCar("Red car", 55.501, 37.501);
        server.start();
    }

    @After
    public void stopServer() {
        // Orders are closed before the server stops, while it is still up.
        TestUser.closeOrders();
        server.stop();
    }

    private static Fragment screen(Activity top) {
        // Null when the container is empty; a ClassCastException if the top activity is not a
        // FragmentActivity.
        return ((FragmentActivity) top).getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
    }

    /**
     * Depth-first, parent before children: a matching view that is not shown is passed over, but
     * its children are still searched. Returns null when nothing matches, and the callers
     * dereference the result at once.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Types into the registration step's field and touches its button. */
    private static Activity enter(Activity top, String text) {
        // requireView throws if the fragment has no view yet.
        View step = screen(top).requireView();
        first(step, EditText.class).setText(text);
        // The first shown button is taken as the step's submit, and the activity Host.tap returns
        // is the one the next step works on.
        return Host.tap(first(step, Button.class));
    }

    @Test
    public void eachStepFromSignInToAnOrdersButtonsIsReachedByTouch() {
        // A point just off Main street 5 and the Red car, inside district 3.
        TestUser.locateAt(55.5001, 37.5001);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        // The phone goes to the first step, and the activity returned shows the PIN step.
        Activity top = enter(Host.start(), PHONE);
        top = enter(top, server.getIssuedPin(PHONE));
        assertTrue(screen(top) instanceof frmFromMap);

        // The activity this tap returns is not kept, so the drawer item below is looked up on the
        // same activity.
        Host.tap(top.findViewById(R.id.secondCardView));
        top = Host.tap(top.findViewById(R.id.infoMessagesItem));
        assertTrue(screen(top) instanceof FrmInfoMessageList);
        // llBack lies in the fragment's own view, so it is searched there rather than in the whole
        // activity.
        top = Host.tap(screen(top).requireView().findViewById(R.id.llBack));
        assertTrue(screen(top) instanceof frmFromMap);

        top = Host.tap(top.findViewById(R.id.fromMapNext));
        top = Host.tap(top.findViewById(R.id.orderAddresses));
        // The latest dialog is the one the addresses tap opened; its first container leads to the
        // suggest screen.
        top = Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.first_container));
        assertTrue(screen(top) instanceof frmSuggest);

        // back to the form: a car from the list, confirmed, makes the order; its first button asks to cancel
        top.onBackPressed();
        // Host.run lets the back press take effect and gives the activity now on top.
        top = Host.run();
        top = Host.tap(top.findViewById(R.id.closeButton));
        // The first shown text view is taken as the car row, and on the next screen the first
        // shown button as the confirmation.
        top = Host.tap(first(screen(top).requireView(), TextView.class));
        top = Host.tap(first(screen(top).requireView(), Button.class));
        assertTrue(screen(top) instanceof frmOrderProgressOnMap);
        // The first child of the buttons container is cast to FabWithTextWidget; any other first
        // child fails the cast.
        ViewGroup buttons = ((frmOrderProgressOnMap) screen(top)).getBinding().buttonsPanel.buttonsContainer;
        Host.tap(((FabWithTextWidget) buttons.getChildAt(0)).getBinding().llContainer);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
