/*
 * Captures ResultsContainer<ShoppingList> as a runtime Type so Gson can parse shopping list pages.
 */
package api;

import com.google.gson.reflect.TypeToken;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.ShoppingList;

public final class ShoppingListResultsTypeToken extends TypeToken<ResultsContainer<ShoppingList>> {
}
