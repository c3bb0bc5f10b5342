/*
 * Declares a single finish() method for implementing types to provide.
 */
package app.ui;

public interface Finishable3 {
    void finish();
}
