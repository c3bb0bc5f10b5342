// Stands for a library entry with an order as the release build named it (ordered by MultiSortComparator kind 18).
package ordering;

public class SortItem {
    public int order;
}
