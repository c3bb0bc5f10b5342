package app.navigation;

/**
 * Posted when a shopping list must be loaded again.
 */
public final class ShoppingListRefreshEvent {
}
