package app.navigation;

/**
 * Posted when a shopping list changed.
 */
public final class ShoppingListChangedEvent {
}
