/*
 * Serves as a dismiss handler for a dialog; it keeps no fields and changes no state, so one
 * instance could be attached to several dialogs.
 */
package app.ui;

import android.content.DialogInterface;

import com.velvalix.app.ui.CashbackReceiptPreviewActivity;

/**
 * Dismissal triggers nothing beyond reading CashbackReceiptPreviewActivity.STABILITY.
 */
public final class CashbackReceiptDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int id = CashbackReceiptPreviewActivity.STABILITY;
    }
}
