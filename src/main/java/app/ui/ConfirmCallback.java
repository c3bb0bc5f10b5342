/*
 * Single-method callback run when the user confirms.
 */
package app.ui;

public interface ConfirmCallback {
    void onConfirm();
}
