/*
 * Drives payment choices through the app's screens under Robolectric, against a local taxi server
 * that each test starts on a fixed port. Each test registers a phone number through the
 * registration process and starts the app through Host. It then opens the payment screen from the
 * drawer or from the order form's payment line, acts on its rows, and checks both the views and
 * what the server recorded. Card tests first bind a card at the server's bank form, which must be
 * set to accept the form payment while registering. Rows are found by walking the view tree and
 * matching their text or tag, not by view id.
 */
package lime.taxi.key.lib.ngui.choosepayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.order.ApplicationManager;
import app.order.OrderStore;
import app.res2.StringIds;
import app.res2.ViewIds;
import app.task2.DistrictCheckTask;
import app.task2.DistrictsTask;
import app.task2.RegistrationProcess;
import core.OrderManager;
import lime.taxi.key.lib.Host;
import lime.taxi.key.lib.dao.ComposingOrderData;
import lime.taxi.key.lib.dao.Settings;
import lime.taxi.key.lib.ngui.ClientApplication;
import lime.taxi.key.lib.ngui.ListItemWidget;
import lime.taxi.key.lib.ngui.RegisterCardFragment;
import lime.taxi.key.lib.ngui.address.MapAddress;
import lime.taxi.key.lib.ngui.frmErrorChooseCoupon;
import lime.taxi.key.lib.ngui.frmInputPromoCode;
import lime.taxi.key.lib.ngui.frmRedirect;
import lime.taxi.key.lib.ngui.widgets.PayItemWidget;
import lime.taxi.taxiclient.webAPIv2.ParamBonusInfoRef;
import lime.taxi.taxiclient.webAPIv2.ParamCardBindInfo;
import lime.taxi.taxiclient.webAPIv2.ParamCouponInfo;
import lime.taxi.taxiclient.webAPIv2.ParamDistrictInfo;
import lime.taxi.taxiclient.webAPIv2.ParamRespRegisterCard;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import taxiserver.StandInTaxiServer;

/** Choosing how to pay, adding and deleting a card and the promo code, driven through the screens. */
@RunWith(RobolectricTestRunner.class)
public class PaymentChoiceTest {

    private static final String PHONE = "79990003344";
    private static final String PAN = "4111111111111111";

    private StandInTaxiServer server;
    private OrderManager orderManager;
    private Settings settings;

    @Before
    public void startServer() throws Exception {
        // A single district is enough. The pickups used later (55.5, 37.5) lie between the number
        // pairs given here.
        server = new StandInTaxiServer(StandInTaxiServer.MAIN_PORT);
        server.addDistrict(3, "Town", 55.0, 37.0, 56.0, 38.0);
        server.start();
        // OrderManager is a singleton, so the settings taken here are the ones the screens read
        // and write.
        orderManager = OrderManager.getInstance();
        settings = orderManager.getSettings();
    }

    @After
    public void stopServer() {
        // Each test opens a new server on the same fixed port, so the previous one has to release
        // it first.
        server.stop();
    }

    /**
     * Polls at most 500 times: it sleeps 10 ms, then runs whatever is queued on the main looper.
     * That gives roughly 5 s before the final assert fails. A condition that is already true
     * returns at once, without sleeping.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** A registered user (as the registration screens make one), then the app started as the launcher does. */
    private frmRedirect registerAndStart() throws InterruptedException {
        ApplicationManager manager = orderManager.getAppManager();
        // Registration runs in steps. First the app loads its districts, then the client checks
        // the first one and requests it, then a phone number and its PIN are submitted.
        manager.processCurrentState();
        DistrictsTask districts = new DistrictsTask();
        districts.run();
        // Index 0 is the district added in startServer, the only one the server knows.
        ParamDistrictInfo district = (ParamDistrictInfo) districts.districts.get(0);
        new DistrictCheckTask(district).run();
        manager.requestDistrict(district);
        RegistrationProcess registration = manager.getRegistrationProcess();
        registration.submitPhoneNumber(PHONE);
        // The PIN can only be submitted once the process has reached its PIN step. The server
        // issues the code, which is read back from it below.
        await(() -> registration.currentStep() == RegistrationProcess.STEP_PIN);
        registration.submitPinCode(server.getIssuedPin(PHONE));
        // The user counts as registered once the application manager's state becomes an
        // OrderStore.
        await(() -> manager.getCurrentState() instanceof OrderStore);
        // Host.start launches the app as the launcher would, and the first activity it brings up
        // is a frmRedirect.
        return (frmRedirect) Host.start();
    }

    /** A card bound at the bank the way the add-card dialog binds it, with the bank set to take the payment. */
    private ParamCardBindInfo bindCardAtTheBank() {
        // The bank form only binds a card while the server treats it as paid. The flag is switched
        // off again right after, so later add-card attempts start out unpaid.
        server.setCardFormPaid(true);
        ParamRespRegisterCard form = orderManager.getLastCard();
        // A null result from registerCard means the card was not bound.
        assertNotNull(orderManager.registerCard(form, PAN, "12", "2030", "123"));
        server.setCardFormPaid(false);
        // The server's binding list is copied into the settings because the payment screen lists
        // cards from the settings.
        settings.setAndSaveListCardBinds(orderManager.getCardBindsList());
        // Only one card has been bound, so index 0 is it.
        return settings.getListCardBinds().get(0);
    }

    private static Fragment shown(frmRedirect main) {
        return main.getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
    }

    /**
     * Host.run lets the click's fragment transaction finish, after which the container holds the
     * payment screen.
     */
    private static frmChoosePayment openFromDrawer(frmRedirect main) {
        main.findViewById(lime.taxi.key.lib.R.id.payByCardItem).performClick();
        Host.run();
        return (frmChoosePayment) shown(main);
    }

    /**
     * A depth-first, pre-order walk that includes the root itself. For a layout holding text views
     * A and B, in that order, the result is [A, B], in layout order.
     */
    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * Matches the whole first line exactly, not a prefix. It throws AssertionError rather than
     * returning null, so a missing row fails the test here.
     */
    private static ListItemWidget row(ViewGroup panel, String firstLine) {
        for (ListItemWidget item : views(panel, ListItemWidget.class)) {
            if (firstLine.equals(item.getBinding().firstText.getText().toString())) return item;
        }
        throw new AssertionError("no row " + firstLine);
    }

    /**
     * Returns the first row tagged with a card binding, or null when there is none. Tests use it
     * both to find the card row and to assert that it is gone.
     */
    private static ListItemWidget cardRow(frmChoosePayment screen) {
        for (ListItemWidget item : views(screen.getBinding().thirdPanel, ListItemWidget.class)) {
            if (item.getTag() instanceof ParamCardBindInfo) return item;
        }
        return null;
    }

    /** The order form with a pickup, as the map screen hands it on. */
    private ComposingOrderData openOrderForm(frmRedirect main) {
        // The data being composed is taken from the application's composing manager, so it is the
        // same object the order form shows.
        ComposingOrderData order = ClientApplication.getInstance().getComposingManager().getData();
        order.setAddressFrom(new MapAddress(55.5, 37.5, "Gate 2", null, false));
        // Composing starts before the form is opened, so the form can find the draft by its refid.
        orderManager.getAppManager().getOrderState().startComposing(order);
        main.openMainWithMap(order.getRefid());
        Host.run();
        return order;
    }

    /** From the order form's payment line to the payment screen, where the row is chosen, and back. */
    private static String choosePayment(frmRedirect main, java.util.function.Function<frmChoosePayment, View> row) {
        main.findViewById(ViewIds.payItem).performClick();
        Host.run();
        frmChoosePayment screen = (frmChoosePayment) shown(main);
        row.apply(screen).performClick();
        screen.getBinding().content.llBack.performClick();
        Host.run();
        return ((PayItemWidget) main.findViewById(ViewIds.payItem)).getBinding().titleView.getText().toString();
    }

    @Test
    public void choosingABoundCardOnTheOrderFormGoesWithTheNextOrder() throws Exception {
        frmRedirect main = registerAndStart();
        ParamCardBindInfo card = bindCardAtTheBank();
        ComposingOrderData order = openOrderForm(main);
        PayItemWidget payItem = main.findViewById(ViewIds.payItem);
        // Before anything is chosen, the payment line shows cash.
        assertEquals(main.getString(StringIds.paymentCash), payItem.getBinding().titleView.getText().toString());

        // The title shows the card's short PAN. The order created afterwards carries the same
        // binding id on the server.
        assertEquals(card.formattedPanSmall(), choosePayment(main, PaymentChoiceTest::cardRow));
        String refId = orderManager.createOrder(order).getRefId();
        assertEquals(card.getBindingId(), orderManager.fetchOrderInfo(refId).getBindingid());
    }

    @Test
    public void theClientsContractPaysTheOrder() throws Exception {
        // The contract is keyed by the phone number that registers on the next step.
        server.setContract(PHONE, 12, "Acme Ltd");
        frmRedirect main = registerAndStart();
        ComposingOrderData order = openOrderForm(main);

        // The contract row is found by its name in the third panel. After choosing it, the name is
        // both the payment title and the order's contract on the server.
        assertEquals("Acme Ltd", choosePayment(main, screen -> row(screen.getBinding().thirdPanel, "Acme Ltd")));
        String refId = orderManager.createOrder(order).getRefId();
        assertEquals("Acme Ltd", orderManager.fetchOrderInfo(refId).getDogovorname());
    }

    @Test
    public void theDrawerShowsTheClientsBonusesAndTheInviteProgramme() throws Exception {
        ParamBonusInfoRef invite = new ParamBonusInfoRef();
        invite.setRefBonusInviterInfoShort("Invite a friend, get 100");
        // 150 is the bonus balance. The drawer row shows it through the bonusBalance string,
        // formatted by formatMoney(150).
        server.setBonusProgramme(invite, 150);
        frmRedirect main = registerAndStart();

        ListItemWidget bonus = main.findViewById(lime.taxi.key.lib.R.id.bonusItem);
        assertEquals(View.VISIBLE, bonus.getVisibility());
        assertEquals(main.getString(StringIds.bonusBalance, settings.getFormatters().services.formatMoney(150)),
                bonus.getBinding().firstText.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(lime.taxi.key.lib.R.id.inviteItem).getVisibility());
    }

    @Test
    public void theDrawerShowsEachItemsLabelAndThePaymentScreenEachRowApart() throws Exception {
        frmRedirect main = registerAndStart();
        bindCardAtTheBank();
        // The drawer is the first child of the activity's content view.
        DrawerLayout drawer = (DrawerLayout) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        // false opens the drawer without animation, so it is open before the checks run.
        drawer.openDrawer(GravityCompat.START, false);
        Host.run();
        View panel = main.findViewById(lime.taxi.key.lib.R.id.mapControls);
        for (ListItemWidget item : views(panel, ListItemWidget.class)) {
            // Only visible items are checked, so hidden ones may keep empty labels.
            if (item.isShown()) assertFalse(item.getBinding().firstText.getText().toString().isEmpty());
        }
        Host.assertReadable(panel);

        drawer.closeDrawer(GravityCompat.START, false);
        frmChoosePayment screen = openFromDrawer(main);

        assertNotNull(cardRow(screen));
        Host.assertReadable(main.getWindow().getDecorView());
    }

    @Test
    public void aCardChosenFromTheDrawerIsThePaymentOfTheOrderBeingComposed() throws Exception {
        frmRedirect main = registerAndStart();
        ParamCardBindInfo card = bindCardAtTheBank();
        frmChoosePayment screen = openFromDrawer(main);

        // Choosing here, with no order form open, still writes the card into the composing
        // manager's draft.
        cardRow(screen).performClick();

        ComposingOrderData order = ClientApplication.getInstance().getComposingManager().getData();
        assertEquals(card.getBindingId(), order.getCard().getBindingId());
        assertEquals(3, settings.getUserInfo().getLastPaymentVariant());
    }

    @Test
    public void deletingACardAsksAndTheBankLosesIt() throws Exception {
        frmRedirect main = registerAndStart();
        bindCardAtTheBank();
        frmChoosePayment screen = openFromDrawer(main);

        // The long click shows a confirmation as a child DialogFragment of the payment screen. The
        // loop keeps the last dialog fragment it finds.
        cardRow(screen).performLongClick();
        Host.run();
        DialogFragment ask = null;
        for (Fragment f : screen.getChildFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) ask = (DialogFragment) f;
        }
        ((AlertDialog) ask.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Deleting completes off the main thread. The test waits for the settings list to empty,
        // then Host.run lets the screen drop the row.
        await(() -> settings.getListCardBinds().isEmpty());
        Host.run();

        assertTrue(orderManager.getCardBindsList().isEmpty());
        assertNull(cardRow(screen));
    }

    @Test
    public void addingACardFailsWhileTheBankIsUnpaidAndSucceedsOncePaid() throws Exception {
        frmRedirect main = registerAndStart();
        frmChoosePayment screen = openFromDrawer(main);
        row(screen.getBinding().thirdPanel, main.getString(StringIds.addCard)).performClick();
        Host.run();
        // The add-card form is a dialog fragment found by its tag among the payment screen's
        // children.
        RegisterCardFragment form = (RegisterCardFragment) screen.getChildFragmentManager()
                .findFragmentByTag(RegisterCardFragment.Companion.getTAG());
        Dialog dialog = form.getDialog();
        // The fields are filled in view-tree order: card number, month, year, code. This relies on
        // the dialog laying them out in that order.
        List<EditText> fields = views(dialog.getWindow().getDecorView(), EditText.class);
        String[] typed = {PAN, "12", "2030", "123"};
        for (int i = 0; i < typed.length; i++) fields.get(i).setText(typed[i]);
        Button ok = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);

        // The first attempt happens while the bank form is unpaid. The form shows paymentFailed
        // and no card is bound.
        ok.performClick();
        Host.run();
        assertEquals(main.getString(StringIds.paymentFailed), form.getStatusText().getText().toString());
        assertTrue(orderManager.getCardBindsList().isEmpty());

        // The same button is clicked again. The failed attempt therefore has to leave the dialog
        // and its typed fields in place.
        server.setCardFormPaid(true);
        ok.performClick();
        Host.run();
        assertEquals(1, orderManager.getCardBindsList().size());
        assertNotNull(cardRow(screen));
    }

    @Test
    public void aPromoCodeFromTheDrawerIsSentAndNoLongerKept() throws Exception {
        frmRedirect main = registerAndStart();
        main.findViewById(lime.taxi.key.lib.R.id.promoCodeItem).performClick();
        Activity input = Host.run();
        assertTrue(input instanceof frmInputPromoCode);

        ((frmInputPromoCode) input).getCodeInput().setText("FRIEND7");
        // The first button in the input screen's view tree submits the code.
        views(input.getWindow().getDecorView(), Button.class).get(0).performClick();
        Activity back = Host.run();

        assertTrue(back instanceof frmRedirect);
        // The server records the code as the inviter code for this phone. The settings keep no
        // copy of it afterwards.
        assertEquals("FRIEND7", server.getInviterCode(PHONE));
        assertNull(settings.getPromoCode());
    }

    /** An expired coupon chosen on the payment screen, opened from an order form whose check gave no estimate. */
    private frmChoosePayment chooseAnExpiredCoupon() throws InterruptedException {
        // 86400000 ms is 24 hours, so coupon 5 expired a day before the test runs.
        server.addCoupon(5, "Spring", 100, new Date(System.currentTimeMillis() - 86400000L));
        frmRedirect main = registerAndStart();
        // The form opens with no pickup, so its check has nothing to estimate.
        ComposingOrderData order = ClientApplication.getInstance().getComposingManager().getData();
        orderManager.getAppManager().getOrderState().startComposing(order);
        main.openMainWithMap(order.getRefid());
        Host.run();
        // The form's check before the pickup was known gave no estimate; the pickup comes after it.
        assertNull(order.getEstimCostInfo());
        // The pickup is set after the check, so the draft goes to the payment screen with a pickup
        // but without an estimate.
        order.setAddressFrom(new MapAddress(55.5, 37.5, "Gate 2", null, false));
        main.findViewById(ViewIds.payItem).performClick();
        Host.run();
        frmChoosePayment screen = (frmChoosePayment) shown(main);
        // Only coupon rows with a non-null idx are clicked. A row whose tag is a coupon with a
        // null idx is left alone.
        for (ListItemWidget item : views(screen.getBinding().firstPanel, ListItemWidget.class)) {
            if (item.getTag() instanceof ParamCouponInfo && ((ParamCouponInfo) item.getTag()).getIdx() != null) item.performClick();
        }
        return screen;
    }

    @Test
    public void anExpiredCouponChosenForTheOrderShowsTheCouponError() throws Exception {
        chooseAnExpiredCoupon();
        // Choosing the expired coupon brings the coupon error screen to the top.
        Activity shown = Host.run();

        assertTrue(shown instanceof frmErrorChooseCoupon);
        assertEquals("The coupon has expired", ((TextView) shown.findViewById(ViewIds.firstLabelId)).getText().toString());
    }

    @Test
    public void theCouponErrorThatCameWhileThePaymentScreenWasPausedShowsWhenItResumes() throws Exception {
        frmChoosePayment screen = chooseAnExpiredCoupon();
        FragmentManager fragments = screen.getParentFragmentManager();
        // Capping the payment screen at STARTED pauses it. While it is paused, the error is held
        // back and frmRedirect stays on top.
        fragments.beginTransaction().setMaxLifecycle(screen, Lifecycle.State.STARTED).commitNow();
        assertTrue(Host.run() instanceof frmRedirect);

        // Raising the cap back to RESUMED is enough for the held-back error screen to appear.
        fragments.beginTransaction().setMaxLifecycle(screen, Lifecycle.State.RESUMED).commitNow();
        assertTrue(Host.run() instanceof frmErrorChooseCoupon);
    }
}
