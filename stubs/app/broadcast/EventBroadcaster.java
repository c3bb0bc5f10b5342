// Stands for the Facebook SDK's app-events internals (private in the served facebook-core, so stood in: nothing is queued or sent).
package app.broadcast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class EventBroadcaster {
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();

    public void dispatch(List listeners, app.tasks.UserHistoryTypeToken event) {
    }
}
