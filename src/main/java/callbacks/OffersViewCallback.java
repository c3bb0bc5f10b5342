package callbacks;

/**
 * Told when the offers were viewed.
 */
public interface OffersViewCallback {
    void onOffersViewed();
}
