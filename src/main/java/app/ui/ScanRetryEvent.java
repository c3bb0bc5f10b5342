package app.ui;

/**
 * Posted on the event bus once a scanned barcode has been answered (offer found or not), so a
 * scanner waiting for it can scan again. It carries nothing; INSTANCE is its one value.
 */
public final class ScanRetryEvent {
    public static final ScanRetryEvent INSTANCE = new ScanRetryEvent();

    private ScanRetryEvent() {
    }
}
