package api;

import com.velvalix.app.model.ShoppingListDetails;

/**
 * Same type argument as ShoppingListDetailsTypeTokenA, but a separate class.
 */
public final class ShoppingListDetailsTypeTokenH extends x6.a_2<ShoppingListDetails> {
}
