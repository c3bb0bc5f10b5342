// Stands for a library entry with a rank as the release build named it (ordered by MultiSortComparator kind 19).
package lists;

public class RankedItem {
    public int rank;
}
