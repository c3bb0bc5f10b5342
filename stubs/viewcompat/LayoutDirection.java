// Stands for ViewCompat.getLayoutDirection.
package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class LayoutDirection {
    private LayoutDirection() {
    }

    public static int getLayoutDirection(View view) {
        return ViewCompat.getLayoutDirection(view);
    }
}
