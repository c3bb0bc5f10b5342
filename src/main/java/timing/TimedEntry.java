package timing;

/** An item with a time and a key: newer times first, equal times by key (ItemComparator kind 19). */
public interface TimedEntry {
    long getTime();

    String getKey();
}
