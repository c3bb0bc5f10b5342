// Stands for AppCompat's cascading menu popup as the release build named it: the open submenus and their anchor.
package menu;

import android.view.View;

import java.util.ArrayList;

public class DropdownPopup {
    public final ArrayList entries = new ArrayList();
    public View anchorView;

    public boolean isShowing() {
        return !entries.isEmpty();
    }

    public void dismiss() {
    }
}
