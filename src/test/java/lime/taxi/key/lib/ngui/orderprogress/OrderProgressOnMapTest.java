package lime.taxi.key.lib.ngui.orderprogress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.order.ApplicationManager;
import app.order.OrderStore;
import app.task2.DistrictCheckTask;
import app.task2.DistrictsTask;
import app.task2.RegistrationProcess;
import core.OrderManager;
import de.greenrobot.event.EventBus;
import orderstates.AutoFoundState;
import lime.taxi.key.lib.Host;
import lime.taxi.key.lib.dao.ComposingOrderData;
import lime.taxi.key.lib.ngui.address.CustomAddress;
import lime.taxi.key.lib.comm.payment.PaymentTypeCard;
import lime.taxi.key.lib.ngui.widgets.ChipWidget;
import lime.taxi.key.lib.ngui.widgets.FabWithTextWidget;
import lime.taxi.taxiclient.webAPIv2.ParamCardBindInfo;
import lime.taxi.taxiclient.webAPIv2.ParamRateConfig;
import lime.taxi.taxiclient.webAPIv2.ParamRateLevel;
import lime.taxi.taxiclient.webAPIv2.ParamRateTopic;
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo;
import lime.taxi.taxiclient.webAPIv2.ParamDistrictInfo;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import taxiserver.StandInTaxiServer;

/**
 * An order's life on the order-progress screen, with the stand-in server stepping the order and the app polling it.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderProgressOnMapTest {

    private static final String PHONE = "79990003344";

    private StandInTaxiServer server;
    private String refId;

    @Before
    public void register() throws Exception {
        // The default event bus outlives a test's main looper: each test starts with a new one.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        server = new StandInTaxiServer(StandInTaxiServer.MAIN_PORT);
        server.addDistrict(3, "Town", 55.0, 37.0, 56.0, 38.0);
        server.start();
        ApplicationManager manager = OrderManager.getInstance().getAppManager();
        manager.processCurrentState();
        DistrictsTask districts = new DistrictsTask();
        districts.run();
        ParamDistrictInfo district = (ParamDistrictInfo) districts.districts.get(0);
        new DistrictCheckTask(district).run();
        manager.requestDistrict(district);
        RegistrationProcess registration = manager.getRegistrationProcess();
        registration.submitPhoneNumber(PHONE);
        await(() -> registration.currentStep() == RegistrationProcess.STEP_PIN, 5000);
        registration.submitPinCode(server.getIssuedPin(PHONE));
        await(() -> manager.getCurrentState() instanceof OrderStore, 5000);
    }

    private void order(ParamCardBindInfo card) {
        ComposingOrderData data = new ComposingOrderData();
        data.setAddressByIdent(new CustomAddress(55.75, 37.61, "From", 0), data.getNthIdent(1));
        data.setAddressByIdent(new CustomAddress(55.76, 37.63, "To", 0), data.getNthIdent(2));
        if (card != null) data.setPaymentType(new PaymentTypeCard(false, null, card));
        refId = OrderManager.getInstance().createOrder(data).getRefId();
    }

    /** Binds a card through the bank's form, as the card screen does, and orders with it. */
    private void orderWithCard() {
        OrderManager app = OrderManager.getInstance();
        server.setCardFormPaid(true);
        app.registerCard(app.getLastCard(), "4111111111111111", "12", "2030", "123");
        List<ParamCardBindInfo> cards = app.getCardBindsList();
        app.getSettings().setAndSaveListCardBinds(cards);
        order(cards.get(0));
    }

    private frmOrderProgressOnMap startWithOrder() {
        order(null);
        Host.start();
        return screen();
    }

    /** Walks a card order to the end of its trip, where it waits for payment. */
    private frmOrderProgressOnMap toPaymentWait() {
        orderWithCard();
        Host.start();
        frmOrderProgressOnMap screen = screen();
        stepTo(screen, OrderProgressAutoConfirm.class);
        stepTo(screen, OrderProgressAutoArrive.class);
        server.stepOrder(refId);
        stepTo(screen, OrderProgressTrip.class);
        stepTo(screen, OrderProgressCheckTrip.class);
        await(() -> screen.getBinding().checkTripSheet.waitPaymentLayout.getVisibility() == View.VISIBLE, 5000);
        return screen;
    }

    private static String shownAlert(Fragment owner) {
        Host.settle(200);
        String text = null;
        for (Fragment f : owner.getChildFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                android.widget.TextView message = ((DialogFragment) f).getDialog().findViewById(android.R.id.message);
                text = message.getText().toString();
                ((DialogFragment) f).dismiss();
            }
        }
        Host.settle(200);
        return text;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void await(BooleanSupplier condition, int ms) {
        for (int i = 0; i < ms / 50 && !condition.getAsBoolean(); i++) {
            Host.settle(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static frmOrderProgressOnMap screen() {
        Activity top = Host.run();
        for (Fragment f : ((FragmentActivity) top).getSupportFragmentManager().getFragments()) {
            if (f instanceof frmOrderProgressOnMap) return (frmOrderProgressOnMap) f;
        }
        throw new AssertionError("no order-progress screen on " + top);
    }

    /** Steps the order on the server and waits until the app's polling shows the stage. */
    private OrderProgress stepTo(frmOrderProgressOnMap screen, Class<? extends OrderProgress> stage) {
        server.stepOrder(refId);
        await(() -> stage.isInstance(screen.getOrderProgress()), 25000);
        return screen.getOrderProgress();
    }

    private static void clickFab(ViewGroup container, int index) {
        ((FabWithTextWidget) container.getChildAt(index)).getBinding().llContainer.performClick();
        Host.settle(100);
    }

    private static void confirmDialog(Fragment owner) {
        Host.settle(100);
        for (Fragment f : owner.getChildFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                Dialog dialog = ((DialogFragment) f).getDialog();
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
        }
        Host.settle(300);
    }

    @Test
    public void aNewOrderShowsTheSearchStage() {
        frmOrderProgressOnMap screen = startWithOrder();

        assertTrue(screen.getOrderProgress() instanceof OrderProgressSearchAuto);
        assertEquals(View.VISIBLE, screen.getBinding().buttonsPanel.searchIconView.getVisibility());
    }

    @Test
    public void aFoundCarIsShownForConfirmation() {
        frmOrderProgressOnMap screen = startWithOrder();

        stepTo(screen, OrderProgressAutoConfirm.class);
        assertEquals(View.VISIBLE, screen.getBinding().autoConfirmPanel.bottomSheet.getVisibility());
        Host.assertReadable(screen.requireActivity().getWindow().getDecorView());
        screen.getBinding().autoConfirm.confirmButton.getBinding().btnOk.performClick();
        stepTo(screen, OrderProgressAutoArrive.class);
    }

    @Test
    public void theArrivalAndTripStagesFollow() {
        frmOrderProgressOnMap screen = startWithOrder();

        stepTo(screen, OrderProgressAutoConfirm.class);
        stepTo(screen, OrderProgressAutoArrive.class);
        server.stepOrder(refId);
        await(() -> OrderManager.getInstance().getOrderSession(refId).isInState(AutoFoundState.class), 25000);
        assertTrue(screen.getOrderProgress() instanceof OrderProgressAutoArrive);
        stepTo(screen, OrderProgressTrip.class);
    }

    @Test
    public void aCancelledOrderShowsItsReasonAndRepeats() {
        frmOrderProgressOnMap screen = startWithOrder();

        clickFab(screen.getBinding().buttonsPanel.buttonsContainer, 0);
        confirmDialog(screen);
        await(() -> screen.getOrderProgress() instanceof OrderProgressCanceled, 25000);
        assertEquals("Cancelled by the client", screen.getBinding().orderPanel.tvCancelReason.getText().toString());

        int before = OrderManager.getInstance().getOrdersModel().getOrders().size();
        clickFab(screen.getBinding().orderPanel.buttonsContainer, 0);
        await(() -> OrderManager.getInstance().getOrdersModel().getOrders().size() == before + 1, 5000);
    }

    @Test
    public void atTripEndTheUserPaysByCashAndRatesWithATopic() {
        ParamRateConfig rates = new ParamRateConfig();
        for (int i = 0; i < 5; i++) {
            rates.getRateLevels().add(new ParamRateLevel("level", "", Collections.singletonList(new ParamRateTopic(7, "clean car")), false));
        }
        OrderManager.getInstance().getSettings().getCurrentConfig().setRateConfig(rates);
        frmOrderProgressOnMap screen = toPaymentWait();

        screen.getBinding().checkTripSheet.btnPayCash.performClick();
        confirmDialog(screen);
        android.widget.RatingBar stars = screen.getBinding().checkTripSheet.ratingBar;
        await(() -> stars.getOnRatingBarChangeListener() != null, 25000);
        stars.setRating(5f);
        stars.getOnRatingBarChangeListener().onRatingChanged(stars, 5f, true);
        ChipWidget topic = (ChipWidget) screen.getBinding().checkTripSheet.chipGroup.getChildAt(0);
        topic.getBinding().chip.setChecked(true);
        screen.getBinding().checkTripSheet.btnOK.performClick();

        await(() -> OrderManager.getInstance().fetchOrderInfo(refId).isHasFeedback(), 5000);
        ParamRespOrderInfo recorded = OrderManager.getInstance().fetchOrderInfo(refId);
        assertEquals(ParamRespOrderInfo.STATE_ENDSUCC, recorded.getState());
        assertFalse(recorded.isWithcardpayment());
        assertEquals(Collections.singletonList(7), server.getRateTopics(refId));
    }

    @Test
    public void aCardPaymentFailsUntilTheBankAcceptsIt() {
        frmOrderProgressOnMap screen = toPaymentWait();

        screen.getBinding().checkTripSheet.payByCardButton.getBinding().btnOk.performClick();
        confirmDialog(screen);
        Host.settle(1000);
        assertEquals("The bank declined the payment", shownAlert(screen));

        server.setPaid(refId);
        // past the button's guard against double taps
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        screen.getBinding().checkTripSheet.payByCardButton.getBinding().btnOk.performClick();
        confirmDialog(screen);
        await(() -> screen.getBinding().checkTripSheet.paymentSuccessLayout.getVisibility() == View.VISIBLE, 25000);
    }
}
