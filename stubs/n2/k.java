// Stands for appcompat Toolbar's own ActionMenuView item-click listener (R8 short name n2.k): a is its Toolbar.
package n2;

public class k implements o.k {
    public Object a;
}
