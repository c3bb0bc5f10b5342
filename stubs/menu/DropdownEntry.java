// Stands for AppCompat's cascading-menu entry as the release build named it: one open submenu and its window.
package menu;

import popup.ListContent;

public class DropdownEntry {
    public ListContent listContent;
}
