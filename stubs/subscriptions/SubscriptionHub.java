// Stands for the push SDK's registry of in-app message subscriptions (merged by the release build into subscriptions.SubscriptionHub); the SDK never takes off, so nothing is ever registered.
package subscriptions;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class SubscriptionHub {
    public final Set<Object> messageHolders = new CopyOnWriteArraySet<>();
    public final Map<Object, Object> userHistoryKeys = new ConcurrentHashMap<>();
    public final Map<Object, Object> userHistoryStates = new ConcurrentHashMap<>();
}
