/*
 * Routes a tap on a leaflet row to one of two callbacks of its LeafletAdapter, passing the leaflet
 * and page index that the listener was built with.
 */
package app.leaflet;

import android.view.View;

import com.velvalix.app.model.Leaflet;

public final class LeafletPageClickListener implements View.OnClickListener {
    public final Leaflet leaflet;
    public final ProductViewHolder holder;
    public final LeafletAdapter owner;
    public final int pageIndex;

    public LeafletPageClickListener(ProductViewHolder productViewHolder, LeafletAdapter leafletAdapter, Leaflet leaflet, int pageIndex) {
        this.holder = productViewHolder;
        this.owner = leafletAdapter;
        this.leaflet = leaflet;
        this.pageIndex = pageIndex;
    }

    @Override
    public final void onClick(View view) {
        ProductViewHolder productViewHolder = this.holder;
        LeafletAdapter leafletAdapter = this.owner;
        Leaflet leaflet = this.leaflet;
        // Taps on arrowView or divider go to the footer callback with pageIndex unchanged, so
        // index 2 arrives as 2. Any other view goes to the header callback with pageIndex + 1, so
        // index 2 arrives as 3. When the chosen callback is null the tap does nothing.
        if (view.getId() == productViewHolder.arrowView.getId() || view.getId() == productViewHolder.divider.getId()) {
            if (leafletAdapter.getFooterItem() != null) {
                leafletAdapter.getFooterItem().invoke(leaflet, this.pageIndex);
            }
        } else if (leafletAdapter.getHeaderItem() != null) {
            leafletAdapter.getHeaderItem().invoke(leaflet, this.pageIndex + 1);
        }
    }
}
