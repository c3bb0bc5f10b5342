/*
 * Declares one no-argument finish method for implementers to supply.
 */
package app.ui;

public interface Finishable5 {
    void finish();
}
