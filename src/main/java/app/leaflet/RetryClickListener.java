/*
 * On click, runs one of two optional handlers taken from a user history adapter, chosen by the
 * action set at construction.
 */
package app.leaflet;

import android.view.View;

import app.ui.UserHistoryClickHandler;

public final class RetryClickListener implements View.OnClickListener {
    public final int action;
    public final UserHistoryAdapter adapter;

    public RetryClickListener(UserHistoryAdapter adapter, int action) {
        this.action = action;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 runs the footerBinding handler, and any other value runs loadingBinding. A null
        // handler makes the click do nothing.
        switch (this.action) {
            case 0: {
                UserHistoryAdapter adapter = this.adapter;
                UserHistoryClickHandler handler = adapter.footerBinding;
                if (handler != null) {
                    handler.run();
                }
                return;
            }
            default: {
                UserHistoryAdapter adapter = this.adapter;
                UserHistoryClickHandler handler = adapter.loadingBinding;
                if (handler != null) {
                    handler.run();
                }
                return;
            }
        }
    }
}
