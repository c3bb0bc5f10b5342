// Stands for an event of an in-app layout item (Airship layout; release name app.item.ItemEvent).
package app.item;

public class ItemEvent {
}
