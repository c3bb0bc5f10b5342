package api;

import com.velvalix.app.model.ShoppingList;

/**
 * Subclassing fixes ShoppingList in the class signature, where reflection can read it.
 */
public final class ShoppingListTypeToken extends x6.a_2<ShoppingList> {
}
