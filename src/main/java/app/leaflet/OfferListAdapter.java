/*
 * Binds a list of Offer objects to list rows. o builds a row and caches its child views in a
 * LeafletViewHolder3. m fills those views for one offer: display name, advertiser, price and
 * struck-through old price, unit price, thumbnail, discount label, validity text, urgency marker,
 * favorite icon and highlight badge. The Context captured in o is reused by m for strings and
 * drawables, so m relies on o having run first. Clicks, long clicks and favorite-area clicks go to
 * DispatchingClickListener, LongClickListener and ClickDispatcher, each given this adapter, and e
 * returns the size of offers.
 */
package app.leaflet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.OfferImageURL;
import com.velvalix.app.model.Unit;
import com.velvalix.app.ui.UrgencyMarkerPartView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.callback.Consumer;
import app.holder.AppTrackingEvents;
import app.layout.view.ClickDispatcher;
import app.presenter.AppUtilsKt;
import app.support.DateFormatter;
import app.support.StatusComputer;
import image.transform.DrawableBlendTransformation;
import image.transform.ResizeTransformation;
import image.transform.GreyScaleOrNoOpTransformation;
import ui.ThrottleGate;

public final class OfferListAdapter extends g1.L_2 {
    /**
     * Badges are updated only when this is true and highlightedIds is set.
     */
    public final boolean showHighlights;
    public final ThrottleGate imageLoadState;
    public List offers;
    public final ya.x_2 picasso;
    public Context context;
    public Consumer onItemClickListener;
    public Consumer onFavoriteStarListener;
    /**
     * Offer ids whose rows get the favorite icon and background; null treats every offer as not a
     * favorite.
     */
    public List favoriteIds;
    /**
     * Offer ids that show the badge; while it is null, the badge visibility is left as the
     * recycled row had it.
     */
    public ArrayList highlightedIds;

    public OfferListAdapter(List offers, ya.x_2 picasso, boolean showHighlights) {
        super();
        this.picasso = picasso;
        this.showHighlights = showHighlights;
        this.imageLoadState = new ThrottleGate();
        // A non-empty list is kept as given; an empty one is replaced by a new ArrayList copy of
        // it, which is also empty.
        if (offers != null) {
            this.offers = offers;
            if (offers.isEmpty()) {
                this.offers = new ArrayList((Collection) offers);
                return;
            }
        }
    }

    @Override
    public g1.j0_2 o(int viewType, ViewGroup parent) {
        // Only the first parent's context is kept, and later calls reuse it.
        if (this.context == null) {
            this.context = parent.getContext();
        }
        View itemView = com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0.e(parent, 2131558646, parent, false);
        LeafletViewHolder3 holder = new LeafletViewHolder3(itemView);
        // Each child is found once here and cached on the holder so that m needn't search the tree
        // on every bind. A view of another type under one of these ids fails the casts here.
        View thumbnailView = itemView.findViewById(2131363248);
        holder.thumbnailImage = (ImageView) thumbnailView;
        View dateView = itemView.findViewById(2131363599);
        holder.dateText = (TextView) dateView;
        View storeView = itemView.findViewById(2131361909);
        holder.storeText = (TextView) storeView;
        View nameView = itemView.findViewById(2131363028);
        holder.nameText = (TextView) nameView;
        View detailView = itemView.findViewById(2131363147);
        holder.detailText = (TextView) detailView;
        View footerView = itemView.findViewById(2131363029);
        holder.footerView = footerView;
        View titleView = itemView.findViewById(2131363017);
        holder.titleText = (TextView) titleView;
        View subtitleView = itemView.findViewById(2131363790);
        holder.subtitleText = (TextView) subtitleView;
        View urgencyView = itemView.findViewById(2131363753);
        holder.urgencyMarker = (UrgencyMarkerPartView) urgencyView;
        View badgeView = itemView.findViewById(2131362943);
        holder.badgeView = badgeView;
        View logoView = itemView.findViewById(2131363219);
        holder.logoImage = (ImageView) logoView;
        View containerView = itemView.findViewById(2131363835);
        holder.container = containerView;
        View priceView = itemView.findViewById(2131362357);
        holder.priceText = (TextView) priceView;
        View countView = itemView.findViewById(2131362268);
        holder.countText = (TextView) countView;
        return holder;
    }

    @Override
    public void m(g1.j0_2 holder, int position) {
        LeafletViewHolder3 viewHolder = (LeafletViewHolder3) holder;
        List list = this.offers;
        Offer offer;
        if (list != null) {
            offer = (Offer) list.get(position);
        } else {
            offer = null;
        }
        Date validFrom = offer.getValidFrom();
        Date validTo = offer.getValidTo();
        // This status drives the thumbnail transformation, the date used for the relative validity
        // text and whether priceText is shown; 0 and 2 are the values tested below.
        int timeWindowStatus = DateFormatter.getTimeWindowStatus(validFrom, validTo);
        String displayName = offer.getDisplayFullName(false);
        viewHolder.dateText.setText(displayName);
        TextView storeText = viewHolder.storeText;
        Advertiser advertiser = offer.getAdvertiser();
        String name;
        // A missing advertiser or a missing name shows an empty store line.
        if (advertiser == null || (name = advertiser.getName()) == null) {
            name = "";
        }
        storeText.setText(name);
        Double price = offer.getPrice();
        String formattedPrice = AppUtilsKt.formatEuro(price);
        viewHolder.titleText.setText(formattedPrice);
        int urgencyLevel;
        Date statusValidFrom;
        Date statusValidTo;
        // With an old price, urgency is computed from the old and current prices, the old price
        // goes into nameText and the footer is shown (0 is View.VISIBLE). Without an old price, a
        // default computation with 4 is used and both views are hidden (8 is View.GONE).
        if (offer.getOldPrice() != null) {
            statusValidFrom = offer.getValidFrom();
            statusValidTo = offer.getValidTo();
            Double oldPrice = offer.getOldPrice();
            double doubleValue = oldPrice.doubleValue();
            Double currentPrice = offer.getPrice();
            urgencyLevel = StatusComputer.computeStatus(statusValidFrom, statusValidTo, doubleValue, currentPrice);
            Double previousPrice = offer.getOldPrice();
            String formattedOldPrice = AppUtilsKt.formatPrice(previousPrice.doubleValue(), true);
            viewHolder.nameText.setText(formattedOldPrice);
            viewHolder.nameText.setVisibility(0);
            TextView oldPriceText = viewHolder.nameText;
            // strike through the old price
            oldPriceText.setPaintFlags(oldPriceText.getPaintFlags() | 16);
            viewHolder.footerView.setVisibility(0);
        } else {
            statusValidFrom = offer.getValidFrom();
            statusValidTo = offer.getValidTo();
            Double currentPrice = offer.getPrice();
            urgencyLevel = StatusComputer.computeStatusDefault(statusValidFrom, statusValidTo, currentPrice, 4);
            viewHolder.nameText.setVisibility(8);
            viewHolder.footerView.setVisibility(8);
        }
        Double referencePrice = offer.getReferencePrice();
        // The unit price line needs both a reference price and a unit; otherwise it is hidden.
        if ((referencePrice != null) && (offer.getUnit() != null)) {
            viewHolder.detailText.setVisibility(0);
            Context context = this.context;
            String string;
            // The string resource is formatted with two arguments, the formatted reference price
            // and the unit's short name. Without a context the text is set to null.
            if (context != null && (string = context.getString(2132017898)) != null) {
                Object[] args = new Object[2];
                Double referencePrice2 = offer.getReferencePrice();
                args[0] = AppUtilsKt.formatPrice(referencePrice2, true);
                Unit unit = offer.getUnit();
                args[1] = unit.getShortName();
                string = String.format(string, Arrays.copyOf(args, 2));
            } else {
                string = null;
            }
            viewHolder.detailText.setText((CharSequence) string);
        } else {
            viewHolder.detailText.setVisibility(8);
        }
        // The image is requested only when a front image URL exists, using its qmedium variant.
        if (offer.getFrontImageURL() != null) {
            OfferImageURL frontImageURL = offer.getFrontImageURL();
            ya.D_2 request = this.picasso.d(frontImageURL != null ? frontImageURL.getUrl("qmedium") : null);
            Context placeholderContext = this.context;
            request.g(androidx.core.content.ContextCompat.getDrawable(placeholderContext, 2131231780));
            ImageView thumbnail = viewHolder.thumbnailImage;
            ya.J_2 transformation;
            // Status 0 gets GreyScaleOrNoOpTransformation(0); any other status resizes to 125 dp,
            // converted to pixels with the thumbnail's context.
            if (timeWindowStatus != 0) {
                transformation = new ResizeTransformation(AppUtilsKt.dpToPx(thumbnail.getContext(), 125.0F));
            } else {
                transformation = new GreyScaleOrNoOpTransformation(0);
            }
            request.h(transformation);
            Context blendContext = this.context;
            Context drawableContext = this.context;
            request.h(new DrawableBlendTransformation(blendContext, androidx.core.content.ContextCompat.getDrawable(drawableContext, 2131230907)));
            request.d(thumbnail, null);
        }
        Locale locale = LocalConfig.DEFAULT_LOCALE;
        // The discount label needs both prices. percent is what X3.f_2.a makes of the current
        // price as a percentage of the old one, and the label shows 100 minus it: price 7.5 and
        // old price 10 pass 75.0, and a result of 75 reads " -25%".
        if ((offer.getOldPrice() != null) && (offer.getPrice() != null)) {
            Double currentPrice = offer.getPrice();
            double doubleValue = currentPrice.doubleValue() * 100.0;
            Double previousPrice = offer.getOldPrice();
            int percent = X3.f_2.a(doubleValue / previousPrice.doubleValue());
            // The label shows normally for 1 <= percent < 100. Outside that range it shows only
            // when Intrinsics.areEqual(_, 0.0d) accepts the price, the old price is positive and percent is 0, and
            // then it reads " -100%".
            if (1 > percent || percent >= 100) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(offer.getPrice(), 0.0d)) {
                    Double oldPrice3 = offer.getOldPrice();
                    if (oldPrice3 > 0.0 && percent == 0) {
                        viewHolder.countText.setVisibility(0);
                        Object[] args = new Object[1];
                        args[0] = 100 - percent;
                        AppTrackingEvents.formatAndSetText(args, 1, locale, " -%s%%", viewHolder.countText);
                    } else {
                        viewHolder.countText.setVisibility(8);
                    }
                } else {
                    viewHolder.countText.setVisibility(8);
                }
            } else {
                viewHolder.countText.setVisibility(0);
                Object[] args = new Object[1];
                args[0] = 100 - percent;
                AppTrackingEvents.formatAndSetText(args, 1, locale, " -%s%%", viewHolder.countText);
            }
        } else {
            viewHolder.countText.setVisibility(8);
        }
        View itemView = viewHolder.a;
        // The row click captures the offer object itself, while the container listener below
        // captures the position as it was at bind time.
        itemView.setOnClickListener(new DispatchingClickListener(this, 0, offer));
        itemView.setOnLongClickListener(new LongClickListener(viewHolder, 7, this));
        List favorites = this.favoriteIds;
        // List.contains compares with equals, so the ids in favoriteIds must be of the same type
        // as offer.getId() for a match. A match switches both the icon and the container
        // background to the favorite pair.
        if ((favorites != null) && favorites.contains(offer.getId())) {
            Context iconContext = this.context;
            viewHolder.logoImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(iconContext, 2131231256));
            Context backgroundContext = this.context;
            viewHolder.container.setBackground(j0.i_2.a(backgroundContext.getResources(), 2131230887, null));
        } else {
            Context iconContext = this.context;
            viewHolder.logoImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(iconContext, 2131231171));
            Context backgroundContext = this.context;
            viewHolder.container.setBackground(j0.i_2.a(backgroundContext.getResources(), 2131230888, null));
        }
        viewHolder.container.setOnClickListener(new ClickDispatcher(position, 6, this));
        viewHolder.priceText.setVisibility(8);
        Context validityContext = this.context;
        // Status 2 builds the relative text from validFrom with the first flag set. Any other
        // status uses validTo, and the second flag is set only for status 0.
        String validityText = DateFormatter.formatRelativeTime(validityContext,
                timeWindowStatus == 2 ? offer.getValidFrom() : offer.getValidTo(),
                timeWindowStatus == 2, timeWindowStatus == 0);
        viewHolder.subtitleText.setText(validityText);
        // This last setting wins over the GONE a few lines up, so priceText shows only for status
        // 0.
        viewHolder.priceText.setVisibility(timeWindowStatus == 0 ? 0 : 8);
        UrgencyMarkerPartView urgencyMarker = viewHolder.urgencyMarker;
        // Levels 0 to 3 show the marker with that level; any other value hides it.
        if ((urgencyLevel != 0) && (urgencyLevel != 1) && (urgencyLevel != 2) && (urgencyLevel != 3)) {
            urgencyMarker.setVisibility(false);
        } else {
            urgencyMarker.setVisibility(true);
            urgencyMarker.setUrgencyLevel(urgencyLevel);
        }
        ArrayList highlighted = this.highlightedIds;
        if ((highlighted != null) && this.showHighlights) {
            if (highlighted.contains(offer.getId())) {
                viewHolder.badgeView.setVisibility(0);
            } else {
                viewHolder.badgeView.setVisibility(8);
            }
        }
    }

    @Override
    public int e() {
        List list = this.offers;
        return list.size();
    }
}
