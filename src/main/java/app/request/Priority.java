package app.request;

/**
 * How urgently a {@link Request} is to be delivered; PriorityMapping gives each its stored value.
 */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
