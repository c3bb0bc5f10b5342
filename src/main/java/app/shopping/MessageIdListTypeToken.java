/*
 * Gson type token whose type is a List of Integer subtypes.
 */
package app.shopping;

import java.util.List;
import com.google.gson.reflect.TypeToken;

public final class MessageIdListTypeToken extends TypeToken<List<? extends Integer>> {
}
