/*
 * Finds a cashback row's thumbnail, title and price views once and makes the whole row report
 * clicks and long clicks to the adapter.
 */
package app.leaflet;

import android.view.View;
import android.widget.TextView;

import com.velvalix.app.ui.widget.ThumbnailImpressionImageView;

public final class CashbackViewHolder extends BaseViewHolder {
    public final ThumbnailImpressionImageView thumbnailView;
    public final TextView titleView;
    public final TextView priceView;

    public CashbackViewHolder(CashbackAdapter adapter, View view) {
        super(view);
        this.thumbnailView = (ThumbnailImpressionImageView)view.findViewById(2131363591);
        this.titleView = (TextView)view.findViewById(2131362096);
        this.priceView = (TextView)view.findViewById(2131362091);
        // Both listeners capture this holder and the adapter with fixed codes 8 and 9, nothing
        // position-specific.
        view.setOnClickListener(new DispatchingClickListener(adapter, 8, this));
        view.setOnLongClickListener(new LongClickListener(adapter, 9, this));
    }
}
