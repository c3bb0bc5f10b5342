/*
 * Declares a single finish operation for types that can be closed.
 */
package app.ui;

public interface Finishable4 {
    void finish();
}
