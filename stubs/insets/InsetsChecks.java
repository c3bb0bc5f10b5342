// Stands for androidx.core's ViewCompat.getFitsSystemWindows as AppBarLayout asks it (the release build's name InsetsChecks.shouldApplyInsets): the bar keeps insets only when it fits system windows.
package insets;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class InsetsChecks {
    private InsetsChecks() {}

    public static boolean shouldApplyInsets(View view) {
        return ViewCompat.getFitsSystemWindows(view);
    }
}
