// Stands for a library control view that wraps one inner view (the release build's name app.layout.view.ControlView; the library is
// not identified): a FrameLayout whose first child is the inner view that enabling acts on.
package app.layout.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ControlView extends FrameLayout {
    public ControlView(Context context) {
        super(context);
    }

    public static View getInnerView(ControlView view) {
        return view.getChildCount() > 0 ? view.getChildAt(0) : view;
    }
}
