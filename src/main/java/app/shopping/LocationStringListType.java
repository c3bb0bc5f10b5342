/*
 * Gson TypeToken that captures List<? extends String>, whose element type erasure would otherwise
 * lose.
 */
package app.shopping;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class LocationStringListType extends TypeToken<List<? extends String>> {
}
