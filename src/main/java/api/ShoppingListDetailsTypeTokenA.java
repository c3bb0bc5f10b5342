package api;

import com.velvalix.app.model.ShoppingListDetails;

/**
 * Subclassing fixes ShoppingListDetails in the class signature, where reflection can read it.
 */
public final class ShoppingListDetailsTypeTokenA extends x6.a_2<ShoppingListDetails> {
}
