/*
 * Captures ShoppingListDetails as a Gson TypeToken, giving fromJson the Type to parse into.
 */
package com.velvalix.app.api;

import com.velvalix.app.model.ShoppingListDetails;

public final class ShoppingListDetailsTypeToken extends com.google.gson.reflect.TypeToken<ShoppingListDetails> {
}
