package ranking;

/** An item with a rank, in ascending order (ItemComparator kind 24). */
public interface RankedEntry {
    Comparable<?> getRank();
}
