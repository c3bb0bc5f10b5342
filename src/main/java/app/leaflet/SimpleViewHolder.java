/*
 * Stores the given view in its own itemView field and also hands it to BaseViewHolder2.
 */
package app.leaflet;

import android.view.View;

public final class SimpleViewHolder extends BaseViewHolder2 {
    public final View itemView;

    public SimpleViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }
}
