package lime.taxi.key.lib.ngui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.res2.ViewIds;
import core.OrderManager;
import lime.taxi.key.lib.Host;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import taxiserver.StandInTaxiServer;

/** The first start as a user meets it: district, registration, the map screen; the 418 and a promo link. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * The number registered in these tests; getIssuedPin and getInviterCode look the user up by
     * it.
     */
    private static final String PHONE = "79990001122";

    private StandInTaxiServer server;
    /**
     * The activity Host.run last returned; the conditions passed to await read it, so it must be
     * refreshed before they are checked.
     */
    private Activity top;

    @Before
    public void startServer() throws Exception {
        // Started with no districts: each test adds the ones it needs, and
        // noDistrictsShowTheRetryDialog relies on there being none.
        server = new StandInTaxiServer(StandInTaxiServer.MAIN_PORT);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Lets the app run until the condition holds. */
    private void await(BooleanSupplier condition) {
        // Host.run runs once before the first check and up to 20 more times, 21 in all; if the
        // condition still fails, the assertion message names the shown activity.
        top = Host.run();
        for (int i = 0; i < 20 && !condition.getAsBoolean(); i++) top = Host.run();
        assertTrue("shown: " + top, condition.getAsBoolean());
    }

    private void awaitShown(Class<?> type) {
        await(() -> type.isInstance(top));
    }

    private Fragment shownFragment() {
        return ((FragmentActivity) top).getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
    }

    /**
     * Collects every match in pre-order into found and returns that list, hidden views included,
     * so get(0) is the first match in layout order.
     */
    private static <T extends View> List<T> views(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    /** Types the text into the shown registration step and presses its submit button. */
    private void enter(String text) {
        View step = shownFragment().requireView();
        // performClick alone does not advance the app, so every caller awaits the next screen
        // after enter.
        views(step, EditText.class, new ArrayList<>()).get(0).setText(text);
        views(step, Button.class, new ArrayList<>()).get(0).performClick();
    }

    private void phoneStep() {
        Host.start();
        // The activity is awaited first, then its phone fragment, which can appear only on a later
        // run.
        awaitShown(frmRegister.class);
        await(() -> shownFragment() instanceof frmRegisterPhone);
    }

    private void enterPhone() {
        phoneStep();
        enter(PHONE);
        await(() -> shownFragment() instanceof frmRegisterPinCode);
    }

    private void register() {
        enterPhone();
        enter(server.getIssuedPin(PHONE));
        awaitShown(frmRedirect.class);
    }

    @Test
    public void severalDistrictsShowThePickerThenRegistration() {
        server.addDistrict(3, "Town", 55.0, 37.0, 56.0, 38.0);
        server.addDistrict(4, "City", 45.0, 37.0, 46.0, 38.0);
        Host.start();
        awaitShown(frmDistrict.class);

        // The first ListView in the whole window is taken as the district list.
        ListView list = views(top.getWindow().getDecorView(), ListView.class, new ArrayList<>()).get(0);
        assertEquals(2, list.getCount());
        // Item 1, the second row, is clicked with id 1.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        awaitShown(frmRegister.class);
        // The chosen row's item must equal the district name saved in the current config, which
        // shows the pick reached the settings.
        assertEquals(list.getAdapter().getItem(1),
                OrderManager.getInstance().getSettings().getCurrentConfig().getDistrictInfo().getName());
    }

    @Test
    public void oneDistrictGoesStraightToRegistration() {
        server.addDistrict(3, "Town", 55.0, 37.0, 56.0, 38.0);
        Host.start();
        awaitShown(frmRegister.class);
    }

    @Test
    public void noDistrictsShowTheRetryDialog() {
        Host.start();
        awaitShown(FirstRunActivity.class);
        // Both a dialog and its showing state are awaited; getLatestDialog is null until a dialog
        // has been made.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aWrongPinStaysOnThePinStepWithTheServersMessage() {
        server.addDistrict(3, "Town", 55.0, 37.0, 56.0, 38.0);
        enterPhone();
        // A PIN that differs from the issued one: if the server issued 0000, the test sends 1111,
        // otherwise 0000.
        String wrong = server.getIssuedPin(PHONE).equals("0000") ? "1111" : "0000";
        enter(wrong);
        // The first text view of the PIN fragment is expected to carry the server's message.
        await(() -> views(shownFragment().requireView(), TextView.class, new ArrayList<>()).get(0).getText()
                .toString().equals("Wrong PIN"));
        assertTrue(top instanceof frmRegister);
        assertTrue(shownFragment() instanceof frmRegisterPinCode);
    }

    @Test
    public void theRightPinReachesTheMapScreen() {
        server.addDistrict(3, "Town", 55.0, 37.0, 56.0, 38.0);
        register();
        // Either of the two map fragments counts as reached.
        await(() -> shownFragment() instanceof frmFromMap || shownFragment() instanceof frmMainWithMap);
    }

    @Test
    public void theServersWrongVersionAnswerOpensTheWrongVersionScreen() {
        server.addDistrict(3, "Town", 55.0, 37.0, 56.0, 38.0);
        phoneStep();
        // Set after the phone step is shown, so the start and the district lookup pass and only
        // the phone submission meets version 3.
        server.setProtocolVersion(3);
        enter(PHONE);
        awaitShown(WrongApiVersionActivity.class);
    }

    @Test
    public void aPromoLinkOpensThePromoScreenOnceUntilTheCodeIsSent() {
        server.addDistrict(3, "Town", 55.0, 37.0, 56.0, 38.0);
        // A coupon valid until 86400000 ms, one day, past now.
        server.addCoupon(1, "Spring", 100, new Date(System.currentTimeMillis() + 86400000L));
        register();
        // setClass sends the link straight to frmExternalLinkReceiver; its last path segment,
        // SPRING, is the code the field must show.
        top = Host.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/promo/SPRING"))
                .setClass(top, frmExternalLinkReceiver.class));
        awaitShown(frmInputPromoCode.class);
        frmInputPromoCode promo = (frmInputPromoCode) top;
        assertEquals("SPRING", promo.codeInput.getText().toString());
        // emptied, the field still says what it takes
        assertTrue(promo.codeInput.getHint().length() > 0);
        Host.assertReadable(promo.getWindow().getDecorView());

        // The first button in the promo window sends the code.
        views(promo.getWindow().getDecorView(), Button.class, new ArrayList<>()).get(0).performClick();
        awaitShown(frmRedirect.class);
        // One more run shows that the promo screen does not open again once the code is sent.
        top = Host.run();
        assertTrue("shown: " + top, top instanceof frmRedirect);
        // The server now holds the link's code as this phone's inviter code.
        assertEquals("SPRING", server.getInviterCode(PHONE));
    }
}
