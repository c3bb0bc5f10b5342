// Stands for a list-prefetch task of the list library as the release build named it (ordered by MultiSortComparator kind 20).
package lists;

public class ListEntry {
    public Object recyclerView;
    public boolean pinned;
    public int position;
    public int order;
}
