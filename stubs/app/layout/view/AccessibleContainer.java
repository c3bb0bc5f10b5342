// Stands for an in-app layout (Airship layout) container view whose content description is set from its model (release name app.layout.view.AccessibleContainer): a plain FrameLayout.
package app.layout.view;

import android.content.Context;
import android.widget.FrameLayout;

public class AccessibleContainer extends FrameLayout {
    public AccessibleContainer(Context context) {
        super(context);
    }
}
