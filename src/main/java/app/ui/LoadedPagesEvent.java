package app.ui;

/**
 * Posted on a long press of the leaflet page viewer's bottom bar with the number of pages loaded so
 * far.
 */
public final class LoadedPagesEvent {
    public final int loadedPageCount;

    public LoadedPagesEvent(int loadedPageCount) {
        this.loadedPageCount = loadedPageCount;
    }
}
