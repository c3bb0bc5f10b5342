// Stands for appcompat's CascadingMenuPopup.CascadingMenuInfo (R8 short name n.d_2): b is the menu it shows.
package n;

import menu.MenuModel;

public class d_2 {
    public MenuModel b;
}
