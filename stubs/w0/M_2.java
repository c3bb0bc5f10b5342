// Stands for androidx.core.view.ViewCompat's API-21 helper (R8 short name w0.M_2): u sets a view's window-insets listener.
package w0;

import android.view.View;
import androidx.core.view.ViewCompat;

public final class M_2 {
    private M_2() {}
    public static void u(View view, w_2 listener) { ViewCompat.setOnApplyWindowInsetsListener(view, listener); }
}
