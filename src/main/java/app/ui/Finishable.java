/*
 * Declares a single no-argument method, finish(), for implementers to supply.
 */
package app.ui;

public interface Finishable {
    void finish();
}
