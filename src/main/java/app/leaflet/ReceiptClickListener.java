/*
 * Passes a captured BcspReceipt to a callback held by MixedListAdapter. Code 0 casts the adapter's
 * items field to ReceiptSelectListener, and any other code casts its source field. If that field
 * holds another type, the click throws ClassCastException.
 */
package app.leaflet;

import android.view.View;

import com.velvalix.app.model.BcspReceipt;

import app.ui.ReceiptSelectListener;
import app.ui.adapter.MixedListAdapter;

public final class ReceiptClickListener implements View.OnClickListener {
    public final int $task;
    public final BcspReceipt receipt;
    public final MixedListAdapter this$0;

    public ReceiptClickListener(MixedListAdapter mixedListAdapter, BcspReceipt bcspReceipt, int i) {
        this.$task = i;
        this.this$0 = mixedListAdapter;
        this.receipt = bcspReceipt;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$task) {
            case 0:
                MixedListAdapter this$0 = this.this$0;
                BcspReceipt bcspReceipt = this.receipt;
                ((ReceiptSelectListener) this$0.items).accept(bcspReceipt);
                return;
            default:
                MixedListAdapter this$02 = this.this$0;
                BcspReceipt bcspReceipt2 = this.receipt;
                ((ReceiptSelectListener) this$02.source).accept(bcspReceipt2);
                return;
        }
    }
}
