package events;

import org.greenrobot.eventbus.EventBus;

/** The app-wide event bus, on which screens post and receive their events. */
public final class EventHub {
    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
