/*
 * Follows a registered user's order from its creation through the states the server steps it to.
 * Setup starts a local server with one district, registers the user through TestUser and builds an
 * activity so that the app polls at its foreground rate. createOrder sets a pickup and a
 * destination on the app's composing data and creates the order. Each server step is then awaited
 * until two things agree: the order session's state class and the state code stored in the
 * application manager's order info. Teardown closes every order's session before stopping the
 * server.
 */
package app.order.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import app.state.AlternateOptionSession;
import core.OrderManager;
import lime.taxi.key.lib.TestUser;
import lime.taxi.key.lib.dao.ComposingOrderData;
import lime.taxi.key.lib.ngui.ClientApplication;
import lime.taxi.key.lib.ngui.address.MapAddress;
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo;
import orderstates.AlterOptionState;
import orderstates.AutoFoundState;
import orderstates.ConfirmDialogState;
import orderstates.DriverFoundState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import taxiserver.StandInTaxiServer;

/** A registered user's order: created from the composed data, then followed by the app's polling. */
@RunWith(RobolectricTestRunner.class)
public class OrderStateControllerTest {

    private static final String PHONE = "79990003344";

    private StandInTaxiServer server;
    private OrderManager orderManager;

    @Before
    public void registerUser() throws Exception {
        server = new StandInTaxiServer(StandInTaxiServer.MAIN_PORT);
        server.addDistrict(3, "Town", 55.0, 37.0, 56.0, 38.0);
        server.start();
        orderManager = OrderManager.getInstance();
        // Registration runs before any activity exists; the activity is built only once the
        // manager has reached the order state.
        TestUser.register(server, PHONE);
        // The user has the app open: the app polls at its foreground rate.
        Robolectric.buildActivity(Activity.class).setup();
    }

    /** The process ends: the orders' polling stops with it. */
    @After
    public void stopServer() {
        // Closes the sessions before the server stops, so no polling request is left running
        // against a stopped server.
        for (String refId : orderManager.getAppManager().getOrderState().getOrders().keySet()) {
            orderManager.getOrderSession(refId).closeOrder();
        }
        server.stop();
    }

    /** Waits up to two of the app's polls (10 s apart while the app is in the foreground). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // 2000 passes of at least 10 ms each give about 20 s, which covers two 10 s polls.
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Composes an order from one point to another and creates it as the order screens do. */
    private String createOrder() {
        // Uses the same composing data object that the screens fill in, not a new
        // ComposingOrderData.
        ComposingOrderData data = ClientApplication.getInstance().getComposingManager().getData();
        data.setAddressFrom(new MapAddress(55.5, 37.5, "From", 10, false));
        // The destination goes on the second ident of the composing data; the pickup is set on its
        // own by setAddressFrom.
        data.setAddressByIdent(new MapAddress(55.6, 37.6, "To", 10, false), data.getNthIdent(2));
        String refId = orderManager.createOrder(data).getRefId();
        // An order counts as pending as soon as createOrder returns, before any server step.
        assertTrue(orderManager.isPending());
        return refId;
    }

    private int storedState(String refId) {
        // Reads the state code that polling stores for the order, which is kept apart from the
        // session's state object.
        return orderManager.getAppManager().getOrderInfo(refId).getState();
    }

    @Test
    public void aCreatedOrderFollowsTheServerThroughDriverFoundTripAndDone() throws Exception {
        String refId = createOrder();
        server.stepOrder(refId);
        // The screens read the order's state through its session, which starts its polling.
        AlternateOptionSession session = orderManager.getOrderSession(refId);
        // Both must hold: the session shows DriverFoundState, and the stored code is
        // STATE_FOUNDAUTO.
        await(() -> session.isInState(DriverFoundState.class) && storedState(refId) == ParamRespOrderInfo.STATE_FOUNDAUTO);

        server.stepOrder(refId);
        // Two steps are taken with no wait between them, and only STATE_AUTOARRIVED is awaited, so
        // a poll need not see the state the first step leaves.
        server.stepOrder(refId);
        await(() -> session.isInState(AutoFoundState.class) && storedState(refId) == ParamRespOrderInfo.STATE_AUTOARRIVED);

        server.stepOrder(refId);
        await(() -> session.isInState(ConfirmDialogState.class) && storedState(refId) == ParamRespOrderInfo.STATE_AUTOONTHEGO);

        server.stepOrder(refId);
        // After the last step the stored code is STATE_ENDSUCC and the order no longer counts as
        // pending.
        await(() -> storedState(refId) == ParamRespOrderInfo.STATE_ENDSUCC);
        assertFalse(orderManager.isPending());
    }

    @Test
    public void anOrderCancelledOnTheServerEndsHere() throws Exception {
        String refId = createOrder();
        // The server cancels the order before the session is first requested.
        server.cancelOrder(refId, "No cars");
        AlternateOptionSession session = orderManager.getOrderSession(refId);
        // Right after it is obtained, the session is already in AlterOptionState, before any poll
        // has returned the cancellation.
        assertTrue(session.isInState(AlterOptionState.class));
        // The session closes only once a poll brings back the cancellation.
        await(session::isClosed);
        assertEquals(ParamRespOrderInfo.STATE_ENDCANCEL, storedState(refId));
        assertFalse(orderManager.isPending());
        NotificationManager notifications = (NotificationManager) ClientApplication.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's id is the hash code of the order's ref id, and its text is the reason
        // passed to cancelOrder.
        Notification notice = shadowOf(notifications).getNotification(refId.hashCode());
        assertEquals("No cars", shadowOf(notice).getContentText());
    }
}
