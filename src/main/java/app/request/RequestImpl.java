package app.request;

/**
 * The {@link Request} that Request.create builds: an optional code, the payload and its priority.
 */
final class RequestImpl extends Request {
    private final Integer code;
    private final Object payload;
    private final Priority priority;

    RequestImpl(Integer code, Object payload, Priority priority) {
        this.code = code;
        this.payload = payload;
        this.priority = priority;
    }

    @Override
    public Integer getCode() {
        return code;
    }

    @Override
    public Object getPayload() {
        return payload;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }
}
