// Stands for a receiver of in-app layout item events (Airship layout; release name app.item.handler.ItemEventHandler).
package app.item.handler;

import app.item.ItemEvent;

public interface ItemEventHandler {
    void invoke(ItemEvent event);
}
