package app.tasks.api;

/**
 * Read-only view of a task: state queries plus listener registration. The add methods return a
 * Task, so calls can be chained. Completion goes through TaskSource.
 */
public abstract class Task {
    /**
     * Returns the result of the Task
     */
    public abstract Object getResult();

    /**
     * Returns the exception associated with the Task failing
     */
    public abstract Exception getException();

    /**
     * Return if the Task is completed
     */
    public abstract boolean isComplete();

    /**
     * Return if the Task is completed successfully
     */
    public abstract boolean isSuccessful();

    /**
     * Return if the Task is canceled
     */
    public abstract boolean isCanceled();

    /**
     * Add a listener to be notified if the Task fails
     */
    public abstract Task addOnFailureListener(OnFailureListener listener);

    /**
     * Add a listener to be notified if the Task succeeds
     */
    public abstract Task addOnSuccessListener(OnSuccessListener listener);
}
