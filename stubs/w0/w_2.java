// Stands for androidx.core.view.OnApplyWindowInsetsListener (R8 short name w0.w_2): u gets the view and its insets.
package w0;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

public interface w_2 extends androidx.core.view.OnApplyWindowInsetsListener {
    E0_2 u(View view, E0_2 insets);
    @Override default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) { return u(view, E0_2.of(insets)); }
}
