/*
 * Gson type token for a single AdCollection, TypedApiClient's default item type.
 */
package api;

import com.velvalix.app.model.AdCollection;
import com.google.gson.reflect.TypeToken;

public final class AdCollectionTypeToken extends TypeToken<AdCollection> {
}
