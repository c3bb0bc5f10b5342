package app.ui;

public interface Finishable {
    /**
     * Called to close the implementer.
     */
    void finish();
}
