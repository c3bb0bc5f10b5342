package shopping;

/**
 * Told when a shopping list item header has loaded its image.
 */
public interface HeaderPartListener {
    void onHeaderLoaded();
}
