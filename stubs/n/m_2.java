// Stands for appcompat's MenuItemImpl (R8 short name n.m_2): a menu item.
package n;

import android.view.MenuItem;

public interface m_2 extends MenuItem {
}
