/*
 * Caches a thumbnail image and label for an ad collection cell, and sends the cell's clicks back
 * to the owning AdCollectionAdapter2.
 */
package app.leaflet;

import android.view.View;
import android.widget.TextView;

import com.velvalix.app.ui.widget.ThumbnailImpressionImageView;

import app.leaflet.BaseViewHolder;

public final class ThumbnailViewHolder extends BaseViewHolder {
    public final ThumbnailImpressionImageView thumbnailView;
    public final TextView labelView;

    public ThumbnailViewHolder(final AdCollectionAdapter2 owner, View itemView) {
        super(itemView);
        this.thumbnailView = (ThumbnailImpressionImageView) itemView.findViewById(2131363591);
        this.labelView = (TextView) itemView.findViewById(2131363554);
        // A click goes through DispatchingClickListener action 10, which reports this holder's
        // layout position to the owner's listener. Long clicks go through LongClickListener action
        // 11.
        itemView.setOnClickListener(new DispatchingClickListener(owner, 10, this));
        itemView.setOnLongClickListener(new LongClickListener(owner, 11, this));
    }
}
