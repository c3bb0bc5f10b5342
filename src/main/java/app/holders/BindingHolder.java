package app.holders;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The binding of the loyalty campaigns screen, built by LoyaltyCampaignsActivity: the scroll view
 * root, the "campaigns done" text, the campaign list, the icon and the "want more purchases"
 * label. kind is the number the release build gave this layout among its bindings.
 */
public final class BindingHolder implements ViewBinding {
    public final ScrollView root;
    public final TextView campaignsDone;
    public final LinearLayout campaignsList;
    public final ImageView icon;
    public final TextView wantMorePurchasesLabel;
    public final int kind;

    public BindingHolder(ScrollView root, TextView campaignsDone, LinearLayout campaignsList, ImageView icon,
            TextView wantMorePurchasesLabel, int kind) {
        this.root = root;
        this.campaignsDone = campaignsDone;
        this.campaignsList = campaignsList;
        this.icon = icon;
        this.wantMorePurchasesLabel = wantMorePurchasesLabel;
        this.kind = kind;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
