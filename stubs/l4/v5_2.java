// Stands for two library classes that R8 named l4.v5_2: a holder of a tag a and a value b (its roles per tag are not traced), and
// androidx.core's GestureDetectorCompat, built from a context and a gesture listener (b the detector).
package l4;

import android.content.Context;
import android.view.GestureDetector;

import androidx.core.view.GestureDetectorCompat;

public class v5_2 {
    public final int a;
    public final Object b;

    public v5_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @SuppressWarnings("deprecation")
    public v5_2(Context context, GestureDetector.OnGestureListener listener) {
        this.a = -1;
        this.b = new GestureDetectorCompat(context, listener);
    }
}
