/*
 * Captures ShoppingListDetails as a runtime Type that Gson can parse into directly.
 */
package api;

import com.google.gson.reflect.TypeToken;
import com.velvalix.app.model.ShoppingListDetails;

public final class ShoppingListDetailsTypeTokenI extends TypeToken<ShoppingListDetails> {
}
