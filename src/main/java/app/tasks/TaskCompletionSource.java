/*
 * Producer side of a task. It holds one TaskImpl, returns that same instance as a Task from
 * getTask, and settles it by delegating the set and trySet calls to it.
 */
package app.tasks;

public class TaskCompletionSource {
    private final TaskImpl source = new TaskImpl();

    public boolean trySetException(Exception e) {
        return source.trySetException(e);
    }

    public boolean trySetResult(Object o) {
        return source.trySetResult(o);
    }

    public Task getTask() {
        return source;
    }

    public void setException(Exception e) {
        source.setException(e);
    }

    public void setResult(Object o) {
        source.setResult(o);
    }
}
