package app.ui;

/**
 * Implemented by anything that can be asked to finish.
 */
public interface Finishable {
    void finish();
}
