// Stands for AndroidX ViewCompat as the release build named it: hands on to the real library.
package views;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewInsetsHelper {
    private ViewInsetsHelper() {
    }

    public static float getElevation(View view) {
        return ViewCompat.getElevation(view);
    }
}
