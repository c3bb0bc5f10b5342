/*
 * Forwards a click on a history row to one of two optional click handlers held by the adapter,
 * chosen by the kind fixed at construction: kind 0 goes to headerBinding and any other value goes
 * to retryBinding, each receiving the stored cashback item.
 */
package app.leaflet;

import app.ui.UserHistoryClickHandler;

import android.view.View;

import com.velvalix.app.model.UserHistoryItemCashback;

public final class CashbackClickListener implements View.OnClickListener {
    public final UserHistoryAdapter owner;
    public final UserHistoryItemCashback cashback;
    public final int kind;

    public CashbackClickListener(UserHistoryAdapter userHistoryAdapter, UserHistoryItemCashback cashback, int kind) {
        this.kind     = kind;
        this.owner    = userHistoryAdapter;
        this.cashback = cashback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
        case 0:
            UserHistoryAdapter adapter = this.owner;
            UserHistoryItemCashback cashback = this.cashback;
            UserHistoryClickHandler headerBinding = adapter.headerBinding;
            // A handler that is null turns the click into a no-op rather than an error.
            if (headerBinding != null) {
                headerBinding.onClick(cashback);
            }
            break;
        default:
            UserHistoryClickHandler retryBinding = this.owner.retryBinding;
            if (retryBinding != null) {
                retryBinding.onClick(this.cashback);
            }
        }
    }
}
