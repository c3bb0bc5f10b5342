/*
 * Passes a click to one of ProductLineAdapter's callbacks, together with the product line captured
 * at bind time. Code 0 calls onRemove and any other code calls onBarcode. Neither callback is
 * null-checked, so the adapter needs both set.
 */
package app.leaflet;

import android.view.View;

import com.velvalix.app.model.BcspProductLine;

public final class ProductLineClickListener implements View.OnClickListener {
    public final int $task;
    /**
     * Set at construction, so the listener stays tied to the line it was bound with even after the
     * list changes.
     */
    public final BcspProductLine line;
    public final ProductLineAdapter this$0;

    public ProductLineClickListener(ProductLineAdapter productLineAdapter, BcspProductLine bcspProductLine, int i) {
        this.$task = i;
        this.this$0 = productLineAdapter;
        this.line = bcspProductLine;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$task) {
            case 0:
                ProductLineAdapter this$0 = this.this$0;
                BcspProductLine bcspProductLine = this.line;
                this$0.onRemove.accept(bcspProductLine);
                return;
            default:
                ProductLineAdapter this$02 = this.this$0;
                BcspProductLine bcspProductLine2 = this.line;
                this$02.onBarcode.accept(bcspProductLine2);
                return;
        }
    }
}
