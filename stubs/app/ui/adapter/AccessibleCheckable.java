// Stands for an in-app layout (Airship layout) checkable view whose content description is set from its model (release name app.ui.adapter.AccessibleCheckable): a plain CheckBox.
package app.ui.adapter;

import android.content.Context;
import android.widget.CheckBox;

public class AccessibleCheckable extends CheckBox {
    public AccessibleCheckable(Context context) {
        super(context);
    }
}
