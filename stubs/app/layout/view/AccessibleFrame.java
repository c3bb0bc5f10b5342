// Stands for an in-app layout (Airship layout) view whose content description is set from its model (release name app.layout.view.AccessibleFrame): a plain FrameLayout.
package app.layout.view;

import android.content.Context;
import android.widget.FrameLayout;

public class AccessibleFrame extends FrameLayout {
    public AccessibleFrame(Context context) {
        super(context);
    }
}
