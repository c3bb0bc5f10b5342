// Stands for androidx.core's ViewCompat.requestApplyInsets (the release build's name ViewInsets.apply), over the real one.
package app.compat;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewInsets {
    private ViewInsets() {}

    public static void apply(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
