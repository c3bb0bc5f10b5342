// Stands for a library view group that hands consumed window insets to its children (the release build's name app.layout.view.InsetsLayout; the library is not identified): a FrameLayout.
package app.layout.view;

import android.content.Context;
import android.widget.FrameLayout;

public class InsetsLayout extends FrameLayout {
    public InsetsLayout(Context context) {
        super(context);
    }
}
