package app.tasks;

/**
 * Exceptions thrown by {@link TaskImpl} when a task is completed twice.
 */
final class TaskExceptions {
    private TaskExceptions() {
    }

    static IllegalStateException alreadyComplete(Task task) {
        return new IllegalStateException("Task is already complete");
    }
}
