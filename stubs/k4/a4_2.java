// Stands for androidx.core.os.BundleCompat (R8 short name k4.a4_2): a reads a Parcelable of a class;
// b reads the answer a permission dialog posts as a fragment result (key "permissions_result_key").
package k4;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

public final class a4_2 {
    private a4_2() {}
    public static <T> T a(Bundle bundle, String key, Class<T> clazz) {
        if (Build.VERSION.SDK_INT >= 33) return bundle.getParcelable(key, clazz);
        Parcelable value = bundle.getParcelable(key);
        return clazz.isInstance(value) ? clazz.cast(value) : null;
    }

    public static Object b(Bundle bundle) {
        return bundle.getSerializable("permissions_result_key");
    }
}
