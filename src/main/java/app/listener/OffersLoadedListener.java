package app.listener;

/**
 * Told once a screen's offers have been loaded and shown.
 */
public interface OffersLoadedListener {
    void onOffersLoaded();
}
