// Stands for androidx.core.view.ViewCompat's root-insets helper (R8 short name w0.N_2): a gives the view's root window insets, or null.
package w0;

import android.view.View;
import androidx.core.view.ViewCompat;

public final class N_2 {
    private N_2() {}
    public static E0_2 a(View view) { return E0_2.of(ViewCompat.getRootWindowInsets(view)); }
}
