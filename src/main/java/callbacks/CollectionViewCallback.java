package callbacks;

/**
 * Told when an offer of a collection is clicked, with its position.
 */
public interface CollectionViewCallback {
    void onOfferClicked(Object item, Object clickedOffer, Integer position);
}
