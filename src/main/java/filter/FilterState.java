package filter;

/** Told when a header image has finished loading. */
public interface FilterState {
    void onImageLoaded();
}
