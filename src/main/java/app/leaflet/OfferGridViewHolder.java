/*
 * Holder whose view fields start null and are filled by SearchSubscriptionAdapter.o right after
 * construction, so reading them before that gives null.
 */
package app.leaflet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvalix.app.ui.OfferGridPartView;

public final class OfferGridViewHolder extends g1.j0_2 {
    public RelativeLayout allButtonLayout;
    public ImageView deleteButton;
    public View divider;
    public ImageView favoriteIcon;
    public OfferGridPartView offerGrid;
    public TextView searchTermText;
    public TextView zipLocationText;

    public OfferGridViewHolder(View view) {
        super(view);
    }
}
