/*
 * Declares a dispatch method that takes a task whose execute call returns an object.
 */
package app.task;

public interface Dispatcher2 {
    interface Task {
        Object execute();
    }

    Object dispatch(Task fn);
}
