package sorting;

/** An item that sorts by its key, in ascending order (ItemComparator kind 2). */
public interface SortableEntry {
    Comparable<?> getSortKey();
}
