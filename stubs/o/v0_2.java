// Stands for ListPopupWindow's ResizePopupRunnable (R8 short name o.v0_2): once the list is touched,
// the popup stops asking for the soft keyboard so that it can take the whole screen height.
package o;

import android.widget.PopupWindow;

public final class v0_2 implements Runnable {
    public final x0_2 owner;

    public v0_2(x0_2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PopupWindow popup = owner.z;
        if (popup.getContentView() != null && popup.isShowing()) {
            popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
            popup.update();
        }
    }
}
