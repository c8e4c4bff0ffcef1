package app.connection;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.util.ThreadUtils;

public abstract class Preconditions {

    public static void assertNotMainThread() {
        throwIfMainThread("Must not be called on the main application thread");
    }

    public static void checkHandlerThread(Handler handler) {
        Looper currentLooper = Looper.myLooper();
        if (currentLooper != handler.getLooper()) {
            String currentThread = (currentLooper != null) ? currentLooper.getThread().getName() : "null current looper";
            String handleThread = handler.getLooper().getThread().getName();

            throw new IllegalStateException(new StringBuilder(36 + String.valueOf(handleThread).length() + String.valueOf(currentThread).length())
                    .append("Must be called on ")
                    .append(handleThread)
                    .append(" thread, but got ")
                    .append(currentThread).append(".").toString());
        }
    }

    /**
     * Throw new {@link IllegalStateException} if current thread is the main thread,
     * using the supplied message to populate the exception.
     *
     * @param message
     *        string used for exception creation in case the main thread assertion fails.
     */
    public static void throwIfMainThread(String message) {
        if (ThreadUtils.isMainThread()) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Ensures that an object reference passed as a parameter is not null.
     */
    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static Object checkNotNullWithMessage(Object reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    /**
     * Ensures that the current thread is the same as the handler thread. This throws an exception
     * if they are different.
     *
     * @param handler The handler that must be checked for current thread.
     * @param errorMessage The message to use if the current thread does not match.
     */
    public static void checkHandlerCurrent(Handler handler, String errorMessage) {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * If the expression is false, throw {@link IllegalStateException}
     */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * Checks a condition and throws an exception if that condition is false.
     *
     * @param expression a boolean that has a value equal to whether a predicate is satisfied.
     *
     * @throws IllegalArgumentException thrown if parameter expression is false.
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Throws an exception if the string is empty or null, and returns a string otherwise.
     *
     * @param string The string to check
     * @return The passed-in string.
     */
    public static String checkNotEmpty(String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    public static void checkArgumentWithMessage(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void checkStateWithMessage(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    public static String checkNotEmptyWithMessage(String string, Object wrongMessage) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(String.valueOf(wrongMessage));
        }
        return string;
    }

    public static void checkStateFormatted(boolean expression, String errorMessageTemplate, Object... args) {
        if (!expression) {
            throw new IllegalStateException(String.format(errorMessageTemplate, args));
        }
    }

    /**
     * If the expression is false, throw {@link IllegalArgumentException}
     */
    public static void checkArgumentFormatted(boolean expression, String errorMessageTemplate, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(errorMessageTemplate, args));
        }
    }

}
