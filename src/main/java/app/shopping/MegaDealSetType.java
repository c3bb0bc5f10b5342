/*
 * Gson TypeToken that captures Set<? extends MegaDeal>, whose element type erasure would otherwise
 * lose.
 */
package app.shopping;

import com.velvalix.app.model.MegaDeal;

import java.util.Set;

import com.google.gson.reflect.TypeToken;

public final class MegaDealSetType extends TypeToken<Set<? extends MegaDeal>> {
}
