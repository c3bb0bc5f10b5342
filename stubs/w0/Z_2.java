// Stands for androidx.core.view.ViewCompat (R8 short name w0.Z_2): c dispatches insets, j applies them, a adds an accessibility action.
package w0;

import android.view.View;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import java.util.WeakHashMap;

public final class Z_2 {
    public static final WeakHashMap a = new WeakHashMap();
    private Z_2() {}
    public static E0_2 c(View view, E0_2 insets) { return E0_2.of(ViewCompat.dispatchApplyWindowInsets(view, insets)); }
    public static E0_2 j(View view, E0_2 insets) { return E0_2.of(ViewCompat.onApplyWindowInsets(view, insets)); }
    public static int a(View view, CharSequence label, AccessibilityViewCommand command) { return ViewCompat.addAccessibilityAction(view, label, command); }
}
