/*
 * Gives Gson the runtime Type of ShoppingList through an empty TypeToken subclass.
 */
package api;

import com.google.gson.reflect.TypeToken;
import com.velvalix.app.model.ShoppingList;

public final class ShoppingListTypeToken extends TypeToken<ShoppingList> {
}
