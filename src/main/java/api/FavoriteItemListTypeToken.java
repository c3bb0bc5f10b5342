/*
 * Gson type token for a plain List<FavoriteItem>, the list type of TypedApiClient variant 4.
 */
package api;

import com.velvalix.app.model.FavoriteItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class FavoriteItemListTypeToken extends TypeToken<List<FavoriteItem>> {
}
