package indexing;

/** An item with a position: lower index first (ItemComparator kind 25). */
public interface IndexedEntry {
    int getIndex();
}
