// Stands for a library view group that passes window insets on (the release build's name app.ui.adapter.InsetsContainer; the library is not identified): a FrameLayout.
package app.ui.adapter;

import android.content.Context;
import android.widget.FrameLayout;

public class InsetsContainer extends FrameLayout {
    public InsetsContainer(Context context) {
        super(context);
    }
}
