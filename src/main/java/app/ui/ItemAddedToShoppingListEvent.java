package app.ui;

/**
 * Posted when an item of a leaflet page was added to a shopping list.
 */
public final class ItemAddedToShoppingListEvent {
}
