/*
 * Abstract request that exposes a code, a payload and a priority.
 */
package app.request;

public abstract class Request {
    /**
     * The created request has a null code and VERY_LOW priority.
     */
    public static Request create(Object payload) {
        return new RequestImpl(null, payload, Priority.VERY_LOW);
    }

    public abstract Integer getCode();

    public abstract Object getPayload();

    public abstract Priority getPriority();
}
