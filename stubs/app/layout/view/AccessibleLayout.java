// Stands for an in-app layout (Airship layout) view whose content description is set from its model (release name app.layout.view.AccessibleLayout): a plain FrameLayout.
package app.layout.view;

import android.content.Context;
import android.widget.FrameLayout;

public class AccessibleLayout extends FrameLayout {
    public AccessibleLayout(Context context) {
        super(context);
    }
}
