package app.task2;

import android.os.Handler;
import android.os.Looper;

import app.order.SessionState;
import core.OrderManager;
import lime.taxi.taxiclient.webAPIv2.ParamReqAuthRec;
import lime.taxi.taxiclient.webAPIv2.ParamRespRegister;
import lime.taxi.taxiclient.webAPIv2.ParamRespSucces;

/**
 * The registration steps of SessionState: the phone number (the server sends it a PIN), then the
 * PIN (the server answers with the user's token and the app logs in). The server is called on a
 * background thread; the outcome is applied on the main thread.
 */
public class RegistrationProcess {

    public static final int STEP_PHONE = 0;
    public static final int STEP_PIN = 1;

    private final SessionState state;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int step = STEP_PHONE;

    public RegistrationProcess(SessionState state) {
        this.state = state;
    }

    public int currentStep() {
        return step;
    }

    /**
     * Asks for a PIN for the phone; on success the PIN step follows.
     */
    public void submitPhoneNumber(final String phone) {
        new Thread(() -> {
            ParamReqAuthRec authRec = OrderManager.getInstance().getSettings().getAuthRec();
            authRec.setPhone(phone);
            ParamRespSucces resp = null;
            try {
                resp = OrderManager.getInstance().sendAuthRec(authRec);
            } catch (RuntimeException e) {
                OrderManager.getInstance().getLogger().logException("request pin: ", e);
            }
            final ParamRespSucces answer = resp;
            mainHandler.post(() -> {
                if (answer != null && answer.isSuccess()) {
                    state.setPendingPhone(phone);
                    state.getSession().setPhone(phone);
                    state.getSession().setStatus(UserSession.STATUS_PIN_SENT);
                    step = STEP_PIN;
                } else {
                    OrderManager.getInstance().getLogger().logWarning("registration step failed: " + (answer == null ? null : answer.getMsg()));
                }
            });
        }).start();
    }

    /**
     * Registers the pending phone with the PIN; on success the app logs in with the token.
     */
    public void submitPinCode(final String pin) {
        final String phone = state.getPendingPhone();
        new Thread(() -> {
            ParamRespRegister resp = null;
            try {
                resp = OrderManager.getInstance().register(phone, pin);
            } catch (RuntimeException e) {
                OrderManager.getInstance().getLogger().logException("register: ", e);
            }
            final ParamRespRegister answer = resp;
            mainHandler.post(() -> {
                if (answer != null && answer.isSuccess()) {
                    state.getSession().setStatus(UserSession.STATUS_REGISTERED);
                    state.getContext().login(phone, answer.getAuthToken());
                } else {
                    OrderManager.getInstance().getLogger().logWarning("registration step failed: " + (answer == null ? null : answer.getMsg()));
                }
            });
        }).start();
    }

    /**
     * A phone with a PIN already sent goes straight to the PIN step.
     */
    public void skipPhoneStep() {
        if (state.getPendingPhone() != null)
            step = STEP_PIN;
    }

    /**
     * @return false when already at the first step
     */
    public boolean stepBack() {
        if (step == STEP_PHONE)
            return false;
        step = STEP_PHONE;
        return true;
    }
}
