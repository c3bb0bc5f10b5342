// Stands for a library Runnable that R8 named h1.q_2; tag 3 is appcompat CascadingMenuPopup's submenu hover runnable
// (a the hover listener, b the next entry n.d_2 or null, c the item n.m_2, d its menu): it closes the next entry's menu and opens the item's submenu.
package h1;

import menu.MenuModel;

public class q_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final int e;

    public q_2(Object a, Object b, Object c, Object d, int e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public void run() {
        if (e == 3) {
            n.d_2 next = (n.d_2) b;
            if (next != null) {
                next.b.close(false);
            }
            n.m_2 item = (n.m_2) c;
            if (item.isEnabled() && item.hasSubMenu()) {
                ((MenuModel) d).performItemAction(item, 4);
            }
        }
    }
}
