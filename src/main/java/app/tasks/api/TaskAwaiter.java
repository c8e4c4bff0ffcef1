package app.tasks.api;

import app.tasks.impl.TaskImpl;
import java.util.concurrent.ExecutionException;

public abstract class TaskAwaiter {

    private static TaskImpl taskImpl = new TaskImpl();

    /**
     * Waits for the Task to complete and retrieves its result
     *
     * @return The result of the Task
     * @throws ExecutionException Exception thrown when waiting on the Task
     */
    public static Object await(Task task) throws InterruptedException, ExecutionException {
        // Blocking on the UI thread is refused with this message.
        TaskImpl.throwIfMainThread("await must not be called on the UI thread");

        // A finished task returns its result or throws at once, with no latch.
        if (task.isComplete()) {
            return TaskImpl.getResult(task);
        }

        TaskImpl.BlockingAwaiter awaiter = new TaskImpl.BlockingAwaiter();

        // Chaining works because each add method returns a Task.
        task.addOnSuccessListener(awaiter).addOnFailureListener(awaiter);
        awaiter.latch.await();

        return TaskImpl.getResult(task);
    }
}
