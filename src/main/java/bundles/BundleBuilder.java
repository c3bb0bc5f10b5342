package bundles;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/**
 * Builds a Bundle from key/value pairs, each value put under the type it has.
 */
public final class BundleBuilder {
    private BundleBuilder() {
    }

    public static Bundle build(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
