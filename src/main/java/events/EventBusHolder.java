package events;

import de.greenrobot.event.EventBus;

/**
 * The app's one event bus: greenrobot EventBus, whose subscribers declare onEventMainThread(T).
 */
public final class EventBusHolder {

    private EventBusHolder() {
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
