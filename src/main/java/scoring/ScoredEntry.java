package scoring;

/** An item that sorts by its score, in ascending order (ItemComparator kind 26). */
public interface ScoredEntry {
    Comparable<?> getScore();
}
