/*
 * Gson type token for a single Store, the item type of TypedApiClient variants 3 and 14.
 */
package api;

import com.velvalix.app.model.Store;
import com.google.gson.reflect.TypeToken;

public final class StoreTypeToken extends TypeToken<Store> {
}
