package menu;

/** Told when a menu closes and when a submenu opens; onOpenSubMenu returns whether it handled it. */
public interface PresenterCallback {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuModel menu);
}
