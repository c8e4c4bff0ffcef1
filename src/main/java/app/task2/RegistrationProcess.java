package app.task2;

import android.os.Handler;
import android.os.Looper;

import app.order.SessionState;
import core.OrderManager;
import events.EventBusHolder;
import lime.taxi.taxiclient.webAPIv2.ParamReqAuthRec;
import lime.taxi.taxiclient.webAPIv2.ParamRespRegister;
import lime.taxi.taxiclient.webAPIv2.ParamRespSucces;

/**
 * The registration steps of SessionState: the phone number (the server sends it a PIN), then the
 * PIN (the server answers with the user's token and the app logs in). The server is called on a
 * background thread; the outcome is applied on the main thread.
 */
public class RegistrationProcess {

    /**
     * Posted on the EventBusHolder bus whenever the step changes.
     */
    public static class StateChanged {
    }

    // The steps as frmRegister shows them: each input step, then the same step waiting for the server.
    public static final int STEP_PHONE = 2;
    public static final int STEP_PHONE_SENDING = 3;
    public static final int STEP_PIN = 4;
    public static final int STEP_PIN_SENDING = 5;
    public static final int STEP_DONE = 8;

    private final SessionState state;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int step = STEP_PHONE;
    /**
     * The server's message of the last step that failed; null once a step succeeds.
     */
    private String errorMessage;

    public RegistrationProcess(SessionState state) {
        this.state = state;
    }

    public int currentStep() {
        return step;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    private void setStep(int step) {
        this.step = step;
        EventBusHolder.getInstance().post(new StateChanged());
    }

    /**
     * Asks for a PIN for the phone; on success the PIN step follows.
     */
    public void submitPhoneNumber(final String phone) {
        setStep(STEP_PHONE_SENDING);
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
                    errorMessage = null;
                    setStep(STEP_PIN);
                } else {
                    fail(STEP_PHONE, answer == null ? null : answer.getMsg());
                }
            });
        }).start();
    }

    /**
     * Registers the pending phone with the PIN; on success the app logs in with the token.
     */
    public void submitPinCode(final String pin) {
        final String phone = state.getPendingPhone();
        setStep(STEP_PIN_SENDING);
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
                    errorMessage = null;
                    setStep(STEP_DONE);
                    state.getContext().login(phone, answer.getAuthToken());
                } else {
                    fail(STEP_PIN, answer == null ? null : answer.getMsg());
                }
            });
        }).start();
    }

    /**
     * A phone with a PIN already sent goes straight to the PIN step.
     */
    public void skipPhoneStep() {
        if (state.getPendingPhone() != null)
            setStep(STEP_PIN);
    }

    /**
     * The step is shown again with the server's message.
     */
    private void fail(int backTo, String message) {
        OrderManager.getInstance().getLogger().logWarning("registration step failed: " + message);
        errorMessage = message;
        setStep(backTo);
    }

    /**
     * @return false when already at the first step
     */
    public boolean stepBack() {
        if (step == STEP_PHONE)
            return false;
        setStep(STEP_PHONE);
        return true;
    }
}
