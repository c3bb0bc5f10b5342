// Hands on to the package-private lastInsets field of com.google.android.material.appbar.CollapsingToolbarLayout
// (R8 name CollapsingToolbarLayout.A), read and set by the R8-inlined insets listener.
package com.google.android.material.appbar;

import androidx.core.view.WindowInsetsCompat;

public final class CollapsingToolbarAccess {
    private CollapsingToolbarAccess() {}

    public static WindowInsetsCompat getLastInsets(CollapsingToolbarLayout layout) { return layout.lastInsets; }

    public static void setLastInsets(CollapsingToolbarLayout layout, WindowInsetsCompat insets) { layout.lastInsets = insets; }
}
