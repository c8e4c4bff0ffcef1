/*
 * Follows an order through the order-progress screen against a local taxi server. Each test
 * registers in @Before, creates an order through OrderManager and starts the app. The server then
 * steps the order, and the test waits until the app's polling shows the expected OrderProgress
 * stage. Static state is reset before each test: the default event bus and the search screens'
 * fromSuggest flags. Helpers find the progress fragment and its dialogs, click floating buttons by
 * their position and answer Yes to confirmations. The tests cover cancelling and repeating, a
 * second order and the active-orders strip, order links, chat, cash and card payment with tips and
 * rating, automatic payment and an alternate option.
 */
package lime.taxi.key.lib.ngui.orderprogress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.geo.NotificationHelper;
import app.order.ApplicationManager;
import app.order.OrderStore;
import app.res2.ViewIds;
import app.task2.DistrictCheckTask;
import app.task2.DistrictsTask;
import app.task2.RegistrationProcess;
import core.OrderManager;
import de.greenrobot.event.EventBus;
import orderstates.AutoFoundState;
import lime.taxi.key.lib.Host;
import lime.taxi.key.lib.TestUser;
import lime.taxi.key.lib.dao.ComposingOrderData;
import lime.taxi.key.lib.ngui.BottomSheetOrderChat;
import lime.taxi.key.lib.ngui.frmExternalLinkReceiver;
import lime.taxi.key.lib.ngui.frmFromMap;
import lime.taxi.key.lib.ngui.frmMainWithMap;
import lime.taxi.key.lib.ngui.frmRedirect;
import lime.taxi.key.lib.ngui.address.CustomAddress;
import lime.taxi.key.lib.comm.payment.PaymentTypeCard;
import lime.taxi.key.lib.ngui.widgets.ButtonSmallWaiting;
import lime.taxi.key.lib.ngui.widgets.ChipWidget;
import lime.taxi.key.lib.ngui.widgets.FabWithTextWidget;
import lime.taxi.taxiclient.webAPIv2.ParamCardBindInfo;
import lime.taxi.taxiclient.webAPIv2.ParamRateTopic;
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo;
import lime.taxi.taxiclient.webAPIv2.ParamPayByCardInfo;
import lime.taxi.taxiclient.webAPIv2.ParamDistrictInfo;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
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
        // a new process: the search's static flags start unset
        frmFromMap.fromSuggest = false;
        frmMainWithMap.fromSuggest = false;
        server = new StandInTaxiServer(StandInTaxiServer.MAIN_PORT);
        server.addDistrict(3, "Town", 55.0, 37.0, 56.0, 38.0);
        // the dispatcher's rating levels: at each number of stars the rating may name topic 7
        for (int i = 0; i < 5; i++) server.addRateLevel("level", new ParamRateTopic(7, "clean car"));
        // Tips are offered as amounts, in two variants: 50 and 100. The card test picks the second
        // variant and expects the server to receive 100.
        server.setTips(ParamPayByCardInfo.TIPMODE_AMOUNT, "50,100");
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
        // 5000 ms means up to 100 rounds of 50 ms.
        await(() -> registration.currentStep() == RegistrationProcess.STEP_PIN, 5000);
        registration.submitPinCode(server.getIssuedPin(PHONE));
        await(() -> manager.getCurrentState() instanceof OrderStore, 5000);
    }

    /**
     * The pickup and destination go to the draft's first and second address idents. A card payment
     * is set only when a card is given. Every call replaces refId, which stepTo and the server
     * calls use.
     */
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
        // The bank form stays paid after this, because the card order itself is paid later by
        // other means.
        server.setCardFormPaid(true);
        app.registerCard(app.getLastCard(), "4111111111111111", "12", "2030", "123");
        List<ParamCardBindInfo> cards = app.getCardBindsList();
        app.getSettings().setAndSaveListCardBinds(cards);
        order(cards.get(0));
    }

    /**
     * This order has no card, so it is paid in cash.
     */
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

    /**
     * Reads the message of each showing dialog among the owner's child fragments and dismisses it.
     * It returns the last text found, or null when no dialog is showing.
     */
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
        // The test's orders are closed while the server is still running.
        TestUser.closeOrders();
        server.stop();
    }

    /**
     * Runs ms / 50 rounds of Host.settle(50) at most, then asserts the condition. For example,
     * 25000 allows 500 rounds.
     */
    private static void await(BooleanSupplier condition, int ms) {
        for (int i = 0; i < ms / 50 && !condition.getAsBoolean(); i++) {
            Host.settle(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * The top activity is whatever Host.run leaves in front. Its first frmOrderProgressOnMap
     * fragment is the screen. If there is none, the test fails and names that activity.
     */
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

    /**
     * Clicks the positive button of every dialog fragment among the owner's children. The settles
     * before and after give each dialog time to appear and then to act.
     */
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

    /** The order-progress screen's new-order button, answered Yes: the activity then shows the new draft. */
    private static FragmentActivity newOrder() {
        // The second floating button starts a new order. Its question is a plain dialog, so the
        // latest shown dialog is answered.
        clickFab(screen().getBinding().buttonsPanel.buttonsContainer, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return (FragmentActivity) Host.run();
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
        // Confirming the found car moves the order on, and the next step shows the arrival stage.
        screen.getBinding().autoConfirm.confirmButton.getBinding().btnOk.performClick();
        stepTo(screen, OrderProgressAutoArrive.class);
    }

    @Test
    public void theArrivalAndTripStagesFollow() {
        frmOrderProgressOnMap screen = startWithOrder();

        stepTo(screen, OrderProgressAutoConfirm.class);
        stepTo(screen, OrderProgressAutoArrive.class);
        // This step moves the order session to AutoFoundState while the screen still shows the
        // arrival stage. Only the following step shows the trip.
        server.stepOrder(refId);
        await(() -> OrderManager.getInstance().getOrderSession(refId).isInState(AutoFoundState.class), 25000);
        assertTrue(screen.getOrderProgress() instanceof OrderProgressAutoArrive);
        stepTo(screen, OrderProgressTrip.class);
    }

    @Test
    public void aCancelledOrderShowsItsReasonAndRepeats() {
        frmOrderProgressOnMap screen = startWithOrder();

        // The first floating button asks whether to cancel, and confirmDialog answers Yes.
        clickFab(screen.getBinding().buttonsPanel.buttonsContainer, 0);
        confirmDialog(screen);
        await(() -> screen.getOrderProgress() instanceof OrderProgressCanceled, 25000);
        assertEquals("Cancelled by the client", screen.getBinding().orderPanel.tvCancelReason.getText().toString());

        int before = OrderManager.getInstance().getOrdersModel().getOrders().size();
        // The first button on the cancelled order's panel repeats it. The new order raises the
        // local order count by one.
        clickFab(screen.getBinding().orderPanel.buttonsContainer, 0);
        await(() -> OrderManager.getInstance().getOrdersModel().getOrders().size() == before + 1, 5000);
        // the repeated order is shown at once, searching for a car
        frmOrderProgressOnMap repeated = screen();
        // The server lists this phone's orders in creation order, so index 1 is the repeat.
        assertEquals(server.getOrders(PHONE).get(1), repeated.getRefId());
        assertTrue(repeated.getOrderProgress() instanceof OrderProgressSearchAuto);
    }

    @Test
    public void theCancelQuestionStillCancelsAfterTheScreenTurns() {
        frmOrderProgressOnMap screen = startWithOrder();

        clickFab(screen.getBinding().buttonsPanel.buttonsContainer, 0);
        // After the rotation the question belongs to the recreated fragment, so the positive
        // answer is given there.
        Host.rotate();
        frmOrderProgressOnMap turned = screen();
        confirmDialog(turned);
        await(() -> turned.getOrderProgress() instanceof OrderProgressCanceled, 25000);
    }

    @Test
    public void aSecondOrderIsComposedWhileTheFirstRunsAndTheStripSwitchesBetweenThem() {
        String firstRefId = startWithOrder().getRefId();
        FragmentActivity shown = newOrder();
        // the draft's pickup is the first order's
        frmFromMap fromMap = (frmFromMap) shown.getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
        fromMap.getBinding().btnNext.performClick();
        Host.run();
        // Lets 600 ms of main-looper time pass before the create button is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        ((frmMainWithMap) shown.getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer))
                .getBinding().createOrderButton.getBinding().btnCreateOrder.performClick();

        frmOrderProgressOnMap second = screen();
        assertEquals(2, server.getOrders(PHONE).size());
        assertEquals(server.getOrders(PHONE).get(1), second.getRefId());
        RecyclerView strip = ((frmRedirect) shown).getActiveOrdersWidget().getBinding().recyclerView;
        assertEquals(View.VISIBLE, ((frmRedirect) shown).getActiveOrdersWidget().getVisibility());
        // a readable card per order, both on the screen
        assertEquals(2, strip.getChildCount());
        Host.assertReadable(shown.getWindow().getDecorView());
        // Clicking the card at position 0 switches the screen back to the first order.
        strip.findViewHolderForAdapterPosition(0).itemView.findViewById(lime.taxi.key.lib.R.id.order_content).performClick();
        assertEquals(firstRefId, screen().getRefId());
    }

    @Test
    public void anOrderLinkOpenedWhileANewOrderIsComposedShowsTheOrderAndALaterOrderIsShown() {
        String firstRefId = startWithOrder().getRefId();
        newOrder();

        // The link is sent straight to the link receiver by setting its class. The order's refid
        // is the link's last path segment.
        Host.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://127.0.0.1/order/" + firstRefId))
                .setClass(RuntimeEnvironment.getApplication(), frmExternalLinkReceiver.class));
        assertEquals(firstRefId, screen().getRefId());
        // A later order replaces refId, and the screen moves to it even though the link was opened
        // last.
        order(null);
        assertEquals(refId, screen().getRefId());
    }

    @Test
    public void theChatSendsTheClientsMessagesAndShowsTheDriversOne() {
        frmOrderProgressOnMap screen = startWithOrder();
        // a driver took the order: its chat is open, its button the third in the row
        stepTo(screen, OrderProgressAutoConfirm.class);
        // The chat button appears only once a driver has taken the order, so the test waits for
        // its tag.
        await(() -> screen.getBinding().buttonsPanel.buttonsContainer.findViewWithTag("chat") != null, 5000);
        Host.assertReadable(screen.requireActivity().getWindow().getDecorView());
        ((FabWithTextWidget) screen.getBinding().buttonsPanel.buttonsContainer.findViewWithTag("chat")).getBinding().llContainer.performClick();
        Host.settle(200);
        BottomSheetOrderChat chat = (BottomSheetOrderChat) screen.getChildFragmentManager().findFragmentByTag(BottomSheetOrderChat.class.getName());
        // The driver's message is queued before the client writes anything. The chat must show
        // both sides.
        server.addDriverChatMessage(refId, "At the entrance");
        // The blank entry trims to empty. Its wait passes at once, and the final list shows it was
        // never sent.
        for (String text : new String[]{"Hello", " ", "Blue jacket"}) {
            chat.getBinding().edMessage.setText(text);
            chat.getBinding().btnSend.performClick();
            await(() -> server.getClientChatMessages(refId).contains(text.trim()) || text.trim().isEmpty(), 5000);
            // The 600 ms pause between sends lets each send finish before the next text is typed.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        }
        assertEquals(java.util.Arrays.asList("Hello", "Blue jacket"), server.getClientChatMessages(refId));
        await(() -> chatTexts(chat).contains("At the entrance") && chatTexts(chat).contains("Blue jacket"), 5000);
        chat.dismiss();

        // the chat notification opens the order's chat again
        Notification notification = NotificationHelper.buildChatNotification("message", refId, 1);
        Host.launch(shadowOf(notification.contentIntent).getSavedIntent());
        Host.settle(200);
        assertTrue(((DialogFragment) screen.getChildFragmentManager().findFragmentByTag(BottomSheetOrderChat.class.getName()))
                .getDialog().isShowing());
    }

    /**
     * Every child of the message list is assumed to be a TextView.
     */
    private static List<String> chatTexts(BottomSheetOrderChat chat) {
        List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < chat.getBinding().messages.getChildCount(); i++) {
            texts.add(((android.widget.TextView) chat.getBinding().messages.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Test
    public void atTripEndTheUserPaysByCashAndRatesWithATopic() {
        frmOrderProgressOnMap screen = toPaymentWait();

        screen.getBinding().checkTripSheet.btnPayCash.performClick();
        confirmDialog(screen);
        android.widget.RatingBar stars = screen.getBinding().checkTripSheet.ratingBar;
        // The rating listener is set only once the cash payment has gone through and the rating is
        // shown.
        await(() -> stars.getOnRatingBarChangeListener() != null, 25000);
        stars.setRating(5f);
        // The listener is called by hand with fromUser set to true, as a touch would call it.
        stars.getOnRatingBarChangeListener().onRatingChanged(stars, 5f, true);
        // The first chip is topic 7, the one every star level offers, so the server records [7].
        ChipWidget topic = (ChipWidget) screen.getBinding().checkTripSheet.chipGroup.getChildAt(0);
        topic.getBinding().chip.setChecked(true);
        screen.getBinding().checkTripSheet.btnOK.performClick();

        await(() -> OrderManager.getInstance().fetchOrderInfo(refId).isHasFeedback(), 5000);
        ParamRespOrderInfo recorded = OrderManager.getInstance().fetchOrderInfo(refId);
        assertEquals(ParamRespOrderInfo.STATE_ENDSUCC, recorded.getState());
        assertFalse(recorded.isWithcardpayment());
        assertEquals(Collections.singletonList(7), server.getRateTopics(refId));
        // the trip's distance is a number, not money
        assertTrue(screen.getBinding().checkTripSheet.distanceLabel.getText().toString().matches("tripDistance \\d+(\\.\\d{1,2})?"));
    }

    @Test
    public void aCardPaymentFailsUntilTheBankAcceptsIt() {
        frmOrderProgressOnMap screen = toPaymentWait();

        // The first attempt comes before the server marks the order paid, so the bank's decline
        // shows as an alert.
        screen.getBinding().checkTripSheet.payByCardButton.getBinding().btnOk.performClick();
        confirmDialog(screen);
        Host.settle(1000);
        assertEquals("The bank declined the payment", shownAlert(screen));

        server.setPaid(refId);
        // the second tip variant goes with the payment, drawn apart from the other
        ViewGroup tips = screen.getBinding().checkTripSheet.tipsButtons;
        // Child 1 is the second variant, 100, from "50,100".
        tips.getChildAt(1).performClick();
        // past the pay button's guard against double taps
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertNotEquals(tipColour(tips.getChildAt(0)), tipColour(tips.getChildAt(1)));
        Host.assertReadable(screen.requireActivity().getWindow().getDecorView());
        screen.getBinding().checkTripSheet.payByCardButton.getBinding().btnOk.performClick();
        confirmDialog(screen);
        // BigDecimal.equals compares scale as well as value, so the server has to hold exactly
        // 100, not 100.00.
        await(() -> new java.math.BigDecimal("100").equals(server.getTip(refId)), 5000);
        await(() -> screen.getBinding().checkTripSheet.paymentSuccessLayout.getVisibility() == View.VISIBLE, 25000);
    }

    private static int tipColour(View tip) {
        // The tip's background is a state list. Its current drawable is the one for the present
        // state, and its default colour tells a chosen tip from an unchosen one.
        return ((android.graphics.drawable.GradientDrawable) tip.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void anAutomaticPaymentIsAwaitedUntilTheBankTakesIt() {
        order(null);
        // Four steps bring the order to the trip before the app starts, so the first stage it
        // shows is the trip.
        for (int i = 0; i < 4; i++) server.stepOrder(refId);
        Host.start();
        frmOrderProgressOnMap screen = screen();
        await(() -> screen.getOrderProgress() instanceof OrderProgressTrip, 25000);

        server.awaitAutomaticPayment(refId);
        String waiting = screen.getString(lime.taxi.key.lib.R.string.order_state_payment_auto);
        // Both the automatic-payment stage and its status text must show before the bank is marked
        // paid.
        await(() -> screen.getOrderProgress() instanceof OrderProgressWaitAutoPayment
                && waiting.equals(screen.getBinding().orderPanel.statusText.getText().toString()), 25000);
        server.setPaid(refId);
        // Once the order is paid, this step plus the one inside stepTo bring it to the trip check.
        server.stepOrder(refId);
        stepTo(screen, OrderProgressCheckTrip.class);
    }

    @Test
    public void anAlternateOptionOfferedWhileSearchingIsTaken() {
        frmOrderProgressOnMap screen = startWithOrder();
        // the order is the one the user looks at, as after ordering from the form
        OrderManager.getInstance().getAppManager().getOrderState().showOrder(refId);

        // Option 2 is offered during the search. The app marks it with the speed-search button and
        // opens the offer screen.
        server.offerAlternateOption(refId, 2);
        await(() -> screen.getBinding().btnSpeedSearch.getVisibility() == View.VISIBLE, 25000);
        Activity offer = Host.run();
        assertTrue(offer instanceof frmAlternateOption);
        assertEquals("Comfort", ((android.widget.TextView) offer.findViewById(app.res2.ViewIds.detailText)).getText().toString());
        ((ButtonSmallWaiting) offer.findViewById(app.res2.ViewIds.smallWaitingButton)).getBinding().btnOk.performClick();
        // Accepting the offer changes the server's estimate to option 2.
        await(() -> OrderManager.getInstance().fetchOrderInfo(refId).getEstimCostInfo().getOptionid() == 2, 5000);
    }
}
