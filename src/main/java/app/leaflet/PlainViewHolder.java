/*
 * Keeps the given view in its own itemView field and also passes it to BaseViewHolder2.
 */
package app.leaflet;

import android.view.View;

public final class PlainViewHolder extends BaseViewHolder2 {

    public final View itemView;

    public PlainViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }
}
