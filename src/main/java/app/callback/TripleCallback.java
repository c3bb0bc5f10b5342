package app.callback;

/**
 * Told when an offer of an item is clicked, with its position.
 */
public interface TripleCallback {
    void onOfferClicked(Object item, Object offer, Integer position);
}
