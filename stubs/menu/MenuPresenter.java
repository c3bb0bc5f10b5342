// Stands for appcompat's MenuPresenter.Callback (onOpenSubMenu) as the release build merged it: told when a menu opens.
package menu;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuPresenter {
    boolean handleMenuOpen(MenuBuilder menuBuilder);
}
