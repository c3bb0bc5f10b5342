// Stands for the consent SDK's registry of preference-center listeners (merged by the release build into listeners.ListenerRegistry): each entry keeps the listener of one item.
package listeners;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ListenerRegistry {
    public final Map<Object, Object> listeners = new ConcurrentHashMap<>();
}
