// Stands for AndroidX appcompat's AppCompatDelegateImpl as the release build named it (appdelegate.AppDelegate): its window, and the
// closing of its action menus, which has nothing to close here.
package appdelegate;

import android.view.Window;
import menu.MenuModel;

public class AppDelegate {
    public Window window;

    public void handleMenuClosed(MenuModel menu) {
    }
}
