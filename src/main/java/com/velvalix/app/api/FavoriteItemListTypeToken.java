/*
 * Captures List<FavoriteItem> as a runtime Type so Gson can deserialize such lists.
 */
package com.velvalix.app.api;

import com.velvalix.app.model.FavoriteItem;

import java.util.List;

public final class FavoriteItemListTypeToken extends com.google.gson.reflect.TypeToken<List<FavoriteItem>> {
}
