// Stands for appcompat's MenuItemHoverListener (R8 short name o.y0_2): o when the pointer enters an item, g when it leaves.
package o;

import menu.MenuModel;

public interface y0_2 {
    void g(MenuModel menu, n.m_2 item);

    void o(MenuModel menu, n.m_2 item);
}
