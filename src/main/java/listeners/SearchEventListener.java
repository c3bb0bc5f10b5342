package listeners;

/**
 * Told when the search field is to be cleared.
 */
public interface SearchEventListener {
    void onClear();
}
