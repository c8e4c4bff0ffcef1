package net.jalvovia.proxy;

import java.io.InterruptedIOException;

public
class RequestInterruptedException extends InterruptedIOException {

    /**
     * Creates a RequestInterruptedException with a {@code message}.
     *
     * @param message details
     */
    public RequestInterruptedException(final String message) {
        super(message);
    }

    /**
     * Creates a RequestInterruptedException with a {@code message} and {@code cause}.
     *
     * @param msg     details
     * @param cause   original exception
     */
    public RequestInterruptedException(final String msg, Throwable cause) {
        // The cause is set only when non-null, so initCause can still be called later after a null
        // cause.
        super(msg);
        if (cause != null) {
            initCause(cause);
        }
    }


}
