// Stands for appcompat's AppCompatDelegateImpl as the release build named it: the panels of a window, and closing or reopening them.
package appcompat;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

public class PanelDelegate {
    public PanelState[] panels;
    public boolean hasActionBar;
    public Window window;
    public boolean destroyed;

    public PanelDelegate(Window window) {
        this.window = window;
    }

    /** Closes the panel of a submenu's root; the menu itself is closed by appcompat. */
    public void reopenSubMenu(int featureId, PanelState panel, MenuBuilder menu) {
        if (panel != null && panel.menu != null && panel.menu == menu) {
            menu.close();
        }
    }

    /** Closes the panel and its menu (closeAll: also the menus it opened). */
    public void togglePanel(PanelState panel, boolean closeAll) {
        if (panel != null && panel.menu != null) {
            panel.menu.close(closeAll);
        }
    }
}
