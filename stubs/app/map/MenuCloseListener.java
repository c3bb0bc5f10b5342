// Stands for appcompat's MenuPresenter.Callback (onCloseMenu) as the release build merged it: told when a menu panel closes.
package app.map;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuCloseListener {
    void closeMenuPanel(MenuBuilder menuBuilder, boolean closeAll);
}
