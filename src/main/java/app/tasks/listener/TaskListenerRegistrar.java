/*
 * Contract for accepting a Registration; Registration itself declares no members.
 */
package app.tasks.listener;

public interface TaskListenerRegistrar {
    void listen(Registration registration);

    interface Registration {
    }
}
