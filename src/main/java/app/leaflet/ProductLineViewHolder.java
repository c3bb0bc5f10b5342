/*
 * Holds a product row's views. The fields start null and are filled by ProductLineAdapter.o right
 * after construction.
 */
package app.leaflet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ProductLineViewHolder extends g1.j0_2 {
    public ImageView barcodeIcon;
    public TextView barcodeText;
    public TextView nameText;
    public TextView quantityText;
    public TextView removeText;
    public ImageView removeIcon;
    public TextView rewardText;

    public ProductLineViewHolder(View view) {
        super(view);
    }
}
