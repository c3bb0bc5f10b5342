/*
 * Shows advertisers as grid cells. It inflates a layout, checks for four required views, wraps
 * them in a FeatureFlagsBinding and keeps that binding in an AdvertiserViewHolder. At bind time
 * the cell loads the logo and picks the icon from the advertiser's favourite flag. Taps go to
 * AdCollectionClickListener and long presses to AdvertiserLongClickListener. Unlike the card
 * adapter, this one has no clickable flag and no throttle.
 */
package app.leaflet;

import recycler.BaseListAdapter;
import app.leaflet.BaseViewHolder;
import app.holder.FeatureFlagsBinding;
import ya.x_2;
import ya.D_2;
import app.ui.AdvertiserClickAction;
import app.ui.CallbackFunction;
import helpers.ViewFinder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.AdvertiserLogoURL;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertiserGridAdapter extends BaseListAdapter {

    public x_2 imageLoader;

    public AdvertiserClickAction clickListener;

    public CallbackFunction longClickListener;

    /**
     * Has no initial value, so it must be assigned before getItemCount or onBindViewHolder runs,
     * or they throw NullPointerException.
     */
    public List advertisers;


    @Override
    public int getItemCount() {
        return this.advertisers.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        AdvertiserViewHolder holder = (AdvertiserViewHolder) viewHolder;
        Advertiser advertiser = (Advertiser) this.advertisers.get(position);
        Intrinsics.checkNotNullParameter(advertiser, "advertiser");
        AdvertiserGridAdapter adapter = holder.adapter;
        x_2 imageLoader = adapter.imageLoader;
        FeatureFlagsBinding binding = holder.binding;
        // With no imageLoader set, the logo is not touched and keeps its previous image.
        if (imageLoader != null) {
            AdvertiserLogoURL advertisers = advertiser.getLogoURL();
            String logoUrl = advertisers != null ? advertisers.getUrl("small") : null;
            D_2 placeholder = imageLoader.d(logoUrl);
            placeholder.f(2131231782);
            placeholder.d((ImageView) binding.logo, null);
        }

        boolean isFavorite;
        // The icon is set on every bind from the current favourite flag, so a recycled cell never
        // keeps another advertiser's state.
        isFavorite = advertiser.isFavorite();
        ((ImageView) binding.icon).setImageResource(isFavorite ? 2131231750 : 2131231751);

        AdvertiserClickAction clickListener = adapter.clickListener;
        ConstraintLayout advertisers = (ConstraintLayout) binding.container;
        // The tap listener is attached only when clickListener is set; no throttle or clickable
        // check is applied here.
        if (clickListener != null) {
            advertisers.setOnClickListener(new AdCollectionClickListener(clickListener, 1, advertiser));
        }

        CallbackFunction callbackFunction = adapter.longClickListener;
        if (callbackFunction != null) {
            advertisers.setOnLongClickListener(new AdvertiserLongClickListener(callbackFunction, advertiser, 0));

        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(int position, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0.e(parent, 2131558609, parent, false);
        // missingId follows each lookup, so the exception names the first absent view.
        int missingId = 2131361903;
        MaterialCardView card = (MaterialCardView) ViewFinder.find(inflate, missingId);
        if (card != null) {
            missingId = 2131361904;
            ImageView icon = (ImageView) ViewFinder.find(inflate, missingId);
            if (icon != null) {
                missingId = 2131362729;
                ImageView logo = (ImageView) ViewFinder.find(inflate, missingId);
                if (logo != null) {
                    missingId = 2131362730;
                    // Here the fourth view must be a FrameLayout; a layout with another view type
                    // at this id would throw ClassCastException.
                    FrameLayout logoFrame = (FrameLayout) ViewFinder.find(inflate, missingId);
                    if (logoFrame != null) {

                        ConstraintLayout cons = (ConstraintLayout) inflate;
                        FeatureFlagsBinding adds = new FeatureFlagsBinding(cons, icon, logo, cons, 8);
                        return new AdvertiserViewHolder(this, adds);
                    }
                }
            }
        }

        // Thrown when any required view is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
