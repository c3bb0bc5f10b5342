package app.support;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

/** Typed reads from a Bundle on every API level. */
public final class BundleUtils {
    private BundleUtils() {
    }

    /** The Parcelable under key if it is of type clazz, else null. */
    @SuppressWarnings("deprecation")
    public static <T extends Parcelable> T getParcelable(Bundle bundle, String key, Class<T> clazz) {
        if (Build.VERSION.SDK_INT >= 33) {
            return bundle.getParcelable(key, clazz);
        }
        Parcelable value = bundle.getParcelable(key);
        return clazz.isInstance(value) ? clazz.cast(value) : null;
    }
}
