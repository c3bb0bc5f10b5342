/*
 * Supplies Gson with the runtime Type of ShoppingListDetails via a TypeToken subclass.
 */
package api;

import com.google.gson.reflect.TypeToken;
import com.velvalix.app.model.ShoppingListDetails;

public final class ShoppingListDetailsTypeTokenA extends TypeToken<ShoppingListDetails> {
}
