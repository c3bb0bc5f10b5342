// Stands for a library entry with an index as the release build named it (ordered by MultiSortComparator kind 28).
package v1;

public class IndexedEntry {
    public int index;
}
