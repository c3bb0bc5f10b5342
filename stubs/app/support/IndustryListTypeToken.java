// Stands for the consent SDK's helper that hooks a preference-center item to its listener (merged by the release build into app.support.IndustryListTypeToken): the listener is kept in the registry under the item.
package app.support;

import consent.ConsentItem;
import listeners.ListenerRegistry;

public final class IndustryListTypeToken {
    private IndustryListTypeToken() {}

    public static void attach(ListenerRegistry registry, ConsentItem item, Object listener) {
        registry.listeners.put(item, listener);
    }
}
