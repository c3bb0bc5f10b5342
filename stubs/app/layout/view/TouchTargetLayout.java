// Stands for an Airship layout touch-target view group (release name app.layout.view.TouchTargetLayout), one of the two
// view types a clickable touch target may be: a plain FrameLayout. Airship never takes off here, so no layout makes one.
package app.layout.view;

import android.content.Context;
import android.widget.FrameLayout;

public class TouchTargetLayout extends FrameLayout {
    public TouchTargetLayout(Context context) {
        super(context);
    }
}
