// Stands for AppCompat's standard menu popup as the release build named it: one list window and its anchor.
package menu;

import android.view.View;

import popup.ListContent;

public class ListPopup {
    public ListContent listContent;
    public View anchorView;

    public boolean isShowing() {
        return false;
    }

    public void dismiss() {
    }
}
