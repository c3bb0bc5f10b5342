/*
 * Shows a list of Advertiser items as cards in a recycler list. onCreateViewHolder inflates the
 * card layout, finds four required child views and wraps them in an EventSink binding held by an
 * AdvertiserCardViewHolder. onBindViewHolder then reads this adapter's public fields through the
 * holder's back-reference to the adapter. The clickable flag is read only at bind time, where it
 * decides the tap listener, the card background colour and the ripple foreground. Set it before
 * rows are bound, or rebind them after changing it. Taps go through AdvertiserClickListener, which
 * uses the lazily built throttle held in lazyValue.
 */
package app.leaflet;

import app.binding.EventSink;
import recycler.BaseListAdapter;
import app.leaflet.BaseViewHolder;
import ya.x_2;
import ya.D_2;
import app.res.ColorResources;
import androidx.core.content.ContextCompat;
import app.ui.AdvertiserClickAction;
import app.ui.CallbackFunction;
import kotlin.LazyKt;
import helpers.ViewFinder;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.AdvertiserLogoURL;

import java.util.List;

import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class AdvertiserCardAdapter extends BaseListAdapter {

    /**
     * When null, onBindViewHolder skips logo loading, and the logo view keeps whatever it showed
     * before.
     */
    public x_2 imageLoader;

    public AdvertiserClickAction clickListener;

    public CallbackFunction longClickListener;

    public final Lazy lazyValue;


    /**
     * Starts true, so cards get a tap listener, the first background colour and a ripple unless
     * this is cleared before binding.
     */
    public boolean clickable;

    public List advertisers;

    /**
     * advertisers starts as the empty list, so getItemCount is 0 until a real list is assigned.
     */
    public AdvertiserCardAdapter() {

        List allAdvertisers;
        allAdvertisers = EmptyList.INSTANCE;
        this.advertisers = allAdvertisers;
        this.clickable = true;
        // Built on first access only, so the throttle object is created at the first tap and
        // shared by every row of this adapter; AdvertiserClickListener casts it to ThrottleGate.
        Lazy lazy = LazyKt.lazy(LazyFactory.FOURTH_FACTORY);
        this.lazyValue = lazy;

    }

    @Override
    public int getItemCount() {
        return this.advertisers.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        AdvertiserCardViewHolder holder = (AdvertiserCardViewHolder) viewHolder;
        Advertiser advertiser = (Advertiser) this.advertisers.get(position);
        Intrinsics.checkNotNullParameter(advertiser, "advertiser");
        // holder.adapter is the adapter that created the holder, which is this one, so the
        // listeners and flags below come from this instance.
        AdvertiserCardAdapter adapter = holder.adapter;
        x_2 imageLoader = adapter.imageLoader;
        EventSink binding = holder.binding;
        if (imageLoader != null) {
            AdvertiserLogoURL advertisers = advertiser.getLogoURL();
            // An advertiser without a logo object gives a null URL, and that null is still handed
            // to imageLoader.d.
            String logoUrl = advertisers != null ? advertisers.getUrl("small") : null;
            D_2 placeholder = imageLoader.d(logoUrl);
            placeholder.f(2131231782);
            placeholder.d((ImageView) binding.logo, null);
        }
        ((ImageView) binding.icon).setImageResource(2131231290);

        AdvertiserClickAction clickListener = adapter.clickListener;
        ConstraintLayout constraintLayout = (ConstraintLayout) binding.container;
        // If clickListener is null, the container's current tap listener is left as it was.
        if (clickListener != null) {
            // A non-clickable card gets a null listener, which removes any listener a recycled row
            // still carried.
            constraintLayout.setOnClickListener(adapter.clickable ? new AdvertiserClickListener(adapter, holder, clickListener, advertiser) : null);
        }

        CallbackFunction callbackFunction = adapter.longClickListener;
        // The long press is wired whenever longClickListener is set, whatever the clickable flag
        // says.
        if (callbackFunction != null) {
            constraintLayout.setOnLongClickListener(new AdvertiserLongClickListener(callbackFunction, advertiser, 1));
        }
        boolean clickable = adapter.clickable;
        // Stays null for non-clickable cards, so setForeground below removes any ripple left from
        // a recycled row.
        Drawable drawable = null;
        MaterialCardView cardView = (MaterialCardView) binding.card;
        cardView.setCardBackgroundColor(clickable ? ColorResources.getColor(cardView.getContext(), 2131100457) : ColorResources.getColor(cardView.getContext(), 2131100426));
        // Only clickable cards show the touch ripple
        if (adapter.clickable) {
            TypedValue typedValue = new TypedValue();
            // Resolves the theme's selectableItemBackground attribute to a resource id, which is
            // then loaded as the ripple drawable.
            cardView.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
            drawable = ContextCompat.getDrawable(cardView.getContext(), typedValue.resourceId);
        }
        cardView.setForeground(drawable);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(int position, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0.e(parent, 2131558650, parent, false);
        // missingId always holds the id being looked up, so the exception below names the first
        // required view that is absent.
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
                    MaterialCardView logoFrame = (MaterialCardView) ViewFinder.find(inflate, missingId);
                    if (logoFrame != null) {


                        // The inflated root is itself the ConstraintLayout, and it is passed
                        // twice: once as the binding root and once as the click container.
                        ConstraintLayout cons = (ConstraintLayout) inflate;

                        EventSink adds = new EventSink(cons,card,  icon, logo, cons, 6);
                        return new AdvertiserCardViewHolder(this, adds);
                    }
                }
            }
        }
        // Reached when any of the four lookups returns null; getResourceName turns the id into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
