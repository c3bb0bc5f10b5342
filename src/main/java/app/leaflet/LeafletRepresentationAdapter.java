/*
 * Binds a list of leaflet representations into grid cells. Each cell is a LeafletGridViewHolder
 * whose child views are looked up once in onCreateViewHolder. On bind, the item's validity dates
 * give a time-window status, which selects the date text, the image transformation and whether the
 * decorative images are set; a separate urgency status drives the marker. RetailerFeed and Flight
 * items show different subsets of views. The bookmark ribbon reflects followedAdvertiserIds except
 * on the store details screen, and clicks on the cell and the ribbon go to
 * RepresentationClickListener with actions 0 and 1.
 */
package app.leaflet;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Flight;
import com.velvalix.app.model.LeafletPageImageURL;
import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.model.RetailerFeed;
import com.velvalix.app.ui.UrgencyMarkerPartView;
import com.velvalix.app.ui.widget.ThumbnailImpressionImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.Date;

import image.ThumbnailLoadCallback;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import app.presenter.AppUtilsKt;
import recycler.BaseListAdapter;
import app.leaflet.BaseViewHolder;
import app.support.DateFormatter;
import app.support.StatusComputer;
import image.transform.GreyScaleOrNoOpTransformation;
import transform.RoundedCornersTransformation;
import app.ui.RepresentationListener;

public final class LeafletRepresentationAdapter extends BaseListAdapter {
    public RepresentationListener clickCallback;
    /**
     * Starts as an empty list and is read as an Iterable of advertiser composite ids when the
     * ribbon is bound. Replacing it affects only holders bound afterwards.
     */
    public Object followedAdvertiserIds;
    /**
     * Held by reference, so changes to the caller's list change both the item count and the items
     * that get bound.
     */
    public final ArrayList<LeafletRepresentation> flights;
    public RepresentationListener longClickCallback;
    public final Picasso picasso;
    /**
     * Compared with "store_details" to decide whether the ribbon is hidden.
     */
    public final String screen;

    public LeafletRepresentationAdapter(Picasso picasso, ArrayList<LeafletRepresentation> flights, String screen) {
        this.picasso = picasso;
        this.flights = flights;
        this.screen = screen;
        this.followedAdvertiserIds = EmptyList.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        return this.flights.size();
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
        // Inflates without attaching to the parent, because RecyclerView attaches item views
        // itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131558626, parent, false);
        Intrinsics.checkNotNull(itemView);
        // Each child view is found once here, so binding does not search the view tree. Each cast
        // throws if the layout supplies a view of another type.
        LeafletGridViewHolder holder = new LeafletGridViewHolder(itemView);
        View findViewById = itemView.findViewById(2131363591);
        holder.thumbnailImage = (ThumbnailImpressionImageView) findViewById;
        View findViewById2 = itemView.findViewById(2131363599);
        holder.titleText = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(2131362678);
        holder.subtitleText = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(2131362677);
        holder.priceText = (TextView) findViewById4;
        View findViewById5 = itemView.findViewById(2131362676);
        holder.badgeImage = (ImageView) findViewById5;
        View findViewById6 = itemView.findViewById(2131362674);
        holder.dateText = (TextView) findViewById6;
        View findViewById7 = itemView.findViewById(2131362673);
        holder.validityText = (TextView) findViewById7;
        View findViewById8 = itemView.findViewById(2131362672);
        holder.logoImage = (ImageView) findViewById8;
        View findViewById9 = itemView.findViewById(2131362664);
        holder.oldPriceText = (TextView) findViewById9;
        View findViewById10 = itemView.findViewById(2131362663);
        holder.discountText = (TextView) findViewById10;
        View findViewById11 = itemView.findViewById(2131362662);
        holder.flyerImage = (ImageView) findViewById11;
        View findViewById12 = itemView.findViewById(2131362362);
        holder.ribbonImage = (ImageView) findViewById12;
        View findViewById13 = itemView.findViewById(2131363790);
        holder.brandText = (TextView) findViewById13;
        View findViewById14 = itemView.findViewById(2131362048);
        holder.stampImage = (ImageView) findViewById14;
        View findViewById15 = itemView.findViewById(2131363753);
        holder.urgencyMarker = (UrgencyMarkerPartView) findViewById15;
        View findViewById16 = itemView.findViewById(2131362666);
        holder.pageCountText = (TextView) findViewById16;
        return holder;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        LeafletGridViewHolder viewHolder = (LeafletGridViewHolder) holder;
        LeafletRepresentation item = this.flights.get(position);
        Date fromDate = item.getValidFrom();
        // Both validity dates must be present; checkNotNull throws if either is missing.
        Intrinsics.checkNotNull(fromDate);
        Date toDate = item.getValidTo();
        Intrinsics.checkNotNull(toDate);
        // This status is reused below for the date text, the image transformation and the
        // decorative images.
        int time = DateFormatter.getTimeWindowStatus(fromDate, toDate);
        Advertiser advertiser = item.getAdvertiser();
        String advertiserName = advertiser != null ? advertiser.getName() : null;
        // With no advertiser, the title is set to null and shows empty.
        viewHolder.titleText.setText(advertiserName);
        // 8 is View.GONE and 0 is View.VISIBLE. An item of neither type leaves every visibility as
        // it was.
        if (item instanceof RetailerFeed) {
            viewHolder.priceText.setVisibility(8);
            viewHolder.validityText.setVisibility(0);
            viewHolder.discountText.setVisibility(8);
            viewHolder.subtitleText.setVisibility(8);
            viewHolder.dateText.setVisibility(0);
            viewHolder.oldPriceText.setVisibility(8);
            viewHolder.badgeImage.setVisibility(8);
            viewHolder.logoImage.setVisibility(0);
            viewHolder.flyerImage.setVisibility(8);
            // For retailer feeds, the offer count goes in the validity text.
            viewHolder.validityText.setText(String.valueOf(((RetailerFeed) item).getOfferCount()));
        } else if (item instanceof Flight) {
            viewHolder.priceText.setVisibility(0);
            viewHolder.validityText.setVisibility(0);
            viewHolder.discountText.setVisibility(0);
            viewHolder.subtitleText.setVisibility(0);
            viewHolder.dateText.setVisibility(0);
            viewHolder.oldPriceText.setVisibility(0);
            viewHolder.badgeImage.setVisibility(0);
            viewHolder.logoImage.setVisibility(0);
            viewHolder.flyerImage.setVisibility(0);
            Flight f = (Flight) item;
            // The page, offer and campaign counts go in the price, validity and discount texts.
            viewHolder.priceText.setText(String.valueOf(f.getPageCount()));
            viewHolder.validityText.setText(String.valueOf(f.getOfferCount()));
            viewHolder.discountText.setText(String.valueOf(f.getCampaignCount()));
        }
        // The bookmark ribbon is not shown on the store details screen
        if (Intrinsics.areEqual(this.screen, "store_details")) {
            viewHolder.ribbonImage.setVisibility(8);
        } else {
            viewHolder.ribbonImage.setVisibility(0);
            Iterable followedIds = (Iterable) this.followedAdvertiserIds;
            Advertiser advertiser2 = item.getAdvertiser();
            // Picks the followed or unfollowed drawable depending on whether the advertiser's
            // composite id is in the followed list. Without an advertiser, the lookup uses null.
            if (CollectionsKt.contains(followedIds, advertiser2 != null ? advertiser2.getAdvertiserCompositeId() : null)) {
                viewHolder.ribbonImage.setImageDrawable(ContextCompat.getDrawable(viewHolder.ribbonImage.getContext(), 2131231440));
            } else {
                viewHolder.ribbonImage.setImageDrawable(ContextCompat.getDrawable(viewHolder.ribbonImage.getContext(), 2131231439));
            }
        }
        LeafletPageImageURL leafletPageImageURL = item.getFrontPageImageURL();
        Intrinsics.checkNotNull(leafletPageImageURL);
        // Loads the large rendition of the front page; a missing front-page image URL throws.
        String imageUrl = leafletPageImageURL.getUrl("large");
        RequestCreator request = this.picasso.load(imageUrl);
        Drawable placeholder = ContextCompat.getDrawable(viewHolder.thumbnailImage.getContext(), 2131231780);
        Intrinsics.checkNotNull(placeholder);
        request.placeholder(placeholder);
        Transformation transformation;
        // Status 0 gets GreyScaleOrNoOpTransformation(0); any other status gets rounded corners
        // with a radius of 125 dp converted to pixels.
        if (time != 0) {
            Context context = viewHolder.thumbnailImage.getContext();
            int dpToPx = AppUtilsKt.dpToPx(context, 125.0f);
            transformation = new RoundedCornersTransformation(dpToPx);
        } else {
            transformation = new GreyScaleOrNoOpTransformation(0);
        }
        request.transform(transformation);
        request.into(viewHolder.thumbnailImage, new ThumbnailLoadCallback(position, 8, viewHolder.thumbnailImage));
        // Action 0 handles the whole cell and action 1 the ribbon, and both carry the same item.
        RepresentationClickListener clickListener = new RepresentationClickListener(this, item, 0);
        viewHolder.itemView.setOnClickListener(clickListener);
        viewHolder.ribbonImage.setOnClickListener(new RepresentationClickListener(this, item, 1));
        Context context2 = viewHolder.stampImage.getContext();
        // Status 2 formats validFrom with the second flag true; any other status formats validTo.
        // The last flag is true only for status 0.
        String formattedDate = DateFormatter.formatRelativeTime(context2, time == 2 ? item.getValidFrom() : item.getValidTo(), time == 2, time == 0);
        viewHolder.brandText.setText(formattedDate);
        // These four images are set only for status 0. For any other status they are cleared, so a
        // recycled holder shows none of its previous images.
        if (time == 0) {
            viewHolder.stampImage.setImageResource(2131231260);
            viewHolder.badgeImage.setImageResource(2131231321);
            viewHolder.logoImage.setImageResource(2131231773);
            viewHolder.flyerImage.setImageResource(2131231243);
        } else {
            viewHolder.stampImage.setImageDrawable(null);
            viewHolder.badgeImage.setImageDrawable(null);
            viewHolder.logoImage.setImageDrawable(null);
            viewHolder.flyerImage.setImageDrawable(null);
        }
        // A separate status from the same dates. Values 0 to 2 show the marker at that level and
        // limit the title to one line; any other value hides the marker and allows two lines.
        int status = StatusComputer.computeStatusDefault(item.getValidFrom(), item.getValidTo(), 0.0d, 12);
        if (status == 0 || status == 1 || status == 2) {
            viewHolder.urgencyMarker.setVisibility(true);
            viewHolder.urgencyMarker.setUrgencyLevel(status);
            viewHolder.titleText.setMaxLines(1);
        } else {
            viewHolder.urgencyMarker.setVisibility(false);
            viewHolder.titleText.setMaxLines(2);
        }
        // The page count shows only for spread leaflets with more than one leaflet: a count of 3
        // shows "3", while 1 or null hides it. A null spreadLeaflet counts as false.
        if (Intrinsics.areEqual(item.getSpreadLeaflet(), Boolean.TRUE)) {
            if (item.getLeafletCount() != null) {
                Integer leafletCount = item.getLeafletCount();
                if ((leafletCount != null ? leafletCount.intValue() : 0) > 1) {
                    Integer leafletCount2 = item.getLeafletCount();
                    int pagesCounter = leafletCount2 != null ? leafletCount2.intValue() : 0;
                    viewHolder.pageCountText.setVisibility(0);
                    viewHolder.pageCountText.setText(String.valueOf(pagesCounter));
                    // Returning here skips the GONE call below.
                    return;
                }
            }
            viewHolder.pageCountText.setVisibility(8);
        } else {
            viewHolder.pageCountText.setVisibility(8);
        }
    }
}
