package app.common;

/**
 * The outcome of an HMS operation, reported by its result code.
 */
public interface OperationResult {
    int getResultCode();
}
