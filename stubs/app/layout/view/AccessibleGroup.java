// Stands for an in-app layout (Airship layout) group view whose content description is set from its model (release name app.layout.view.AccessibleGroup): a plain LinearLayout.
package app.layout.view;

import android.content.Context;
import android.widget.LinearLayout;

public class AccessibleGroup extends LinearLayout {
    public AccessibleGroup(Context context) {
        super(context);
    }
}
