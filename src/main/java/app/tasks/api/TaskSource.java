package app.tasks.api;

import app.tasks.impl.TaskSourceImpl;

/**
 * A controller for {@code Task}.
 *
 */
public class TaskSource {
    /**
     * One object serves as both the controller and the task it controls.
     */
    private final TaskSourceImpl source;

    public TaskSource() {
        source = new TaskSourceImpl();
    }

    /**
     * @return The task controlled by this object
     */
    public Task getTask() {
        // Returns the implementation object itself, so every caller gets the same task.
        return source;
    }

    /**
     * Set the {@code Task} with its exception
     */
    public void setException(Exception exception) {
        source.setException(exception);
    }

    /**
     * Set the {@code Task} with its result
     */
    public void setResult(Object result) {
        source.setResult(result);
    }

}
