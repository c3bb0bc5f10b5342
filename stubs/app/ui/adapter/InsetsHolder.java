// Stands for a library view group that passes window insets on (the release build's name app.ui.adapter.InsetsHolder; the library is not identified): a FrameLayout.
package app.ui.adapter;

import android.content.Context;
import android.widget.FrameLayout;

public class InsetsHolder extends FrameLayout {
    public InsetsHolder(Context context) {
        super(context);
    }
}
