/*
 * Declares a view contract made of one no-argument finish operation.
 */
package app.ui;

public interface AdsViewController {

    void finish();
}
