package app.items;

/**
 * What a message layout's items are built in (the screen's environment); handed from the adapter
 * to each item's createView.
 */
public interface ItemContext {
}
