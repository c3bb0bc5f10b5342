/*
 * Gson type token for String, the item type of TypedApiClient variant 9.
 */
package api;

import com.google.gson.reflect.TypeToken;

public final class StringTypeToken extends TypeToken<String> {
}
