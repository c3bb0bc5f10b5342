/*
 * Binds a list of leaflets or flight suggestions to grid cards in one of two modes, fixed by which
 * constructor ran: 0 for a FlightSelectionActivity with LeafletRepresentation items, 1 for any
 * Context with SuggestionItem items. o inflates the layout for the mode, sizes the card to two or
 * three columns from screen width and margins, and caches child views in a holder. m then fills
 * that holder with dates, counts, urgency or advertiser text and starts image loads. The compact
 * flag is state read by both, changing margin, column count and card height.
 */
package app.leaflet;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.velvalix.app.R;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Flight;
import com.velvalix.app.model.LeafletPageImageURL;
import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.model.RetailerFeed;
import com.velvalix.app.model.SuggestionItem;
import com.velvalix.app.ui.FlightSelectionActivity;
import com.velvalix.app.ui.UrgencyMarkerPartView;
import com.velvalix.app.ui.widget.ThumbnailImpressionImageView;

import java.util.List;
import java.util.Objects;

import image.ThumbnailLoadCallback;
import app.ui.helpers.ClickHandler;
import listeners.ItemClickListener;
import app.presenter.AppUtilsKt;
import app.support.DateFormatter;
import app.support.StatusComputer;
import image.transform.BlurTransformation;

public final class LeafletListAdapter2 extends g1.L_2 {
    /**
     * Set only by the constructors and never changed, so o and m always take matching branches for
     * a given adapter.
     */
    public final int viewType;
    /**
     * Elements are cast per mode in m: LeafletRepresentation in mode 0, SuggestionItem in mode 1;
     * any other element type throws ClassCastException on bind.
     */
    public final List items;
    public final Context context;
    public final ya.x_2 picasso;

    /**
     * Mode 0 constructor; keeping the activity as the context is what lets o cast it back to
     * FlightSelectionActivity.
     */
    public LeafletListAdapter2(FlightSelectionActivity flightSelectionActivity, ya.x_2 picasso, List data) {
        super();
        this.viewType   = 0;
        this.context    = flightSelectionActivity;
        this.picasso    = picasso;
        this.items  = data;
    }

    @Override
    public final int e() {
        switch (viewType) {
            case 0:
                return items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * Read on every holder creation and bind and false by default; set it before the list is laid
     * out, since holders already created keep the minimum sizes computed when they were made.
     */
    public boolean compact;
    public Object listener;

    /**
     * Mode 1 constructor; the context may be any Context because this mode never casts it.
     */
    public LeafletListAdapter2(Context context, ya.x_2 picasso, List data) {
        super();

        this.viewType       = 1;
        this.context    = context;
        this.picasso    = picasso;
        this.items  = data;
    }

    /**
     * Ignores its viewType argument and switches on the adapter's own mode instead, so every
     * holder it returns is the type m casts to.
     */
    @Override
    public final g1.j0_2 o(int viewType, ViewGroup parent) {
        switch (this.viewType) {
            case 0: {
                int layoutRes = R.layout.item_list_folder_item;
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(layoutRes, parent, false);

                LeafletViewHolder2 leafletViewHolder2 = new LeafletViewHolder2(view);

                // Resize items to fit on screen neatly
                ConstraintLayout item = view.findViewById(R.id.container);
                // This cast holds because mode 0 is set only by the constructor that takes a
                // FlightSelectionActivity.
                FlightSelectionActivity activity = (FlightSelectionActivity) context;
                int screenWidth = AppUtilsKt.getScreenWidth(activity);
                int specialMargin;
                // Compact mode uses margin_parent, otherwise margin_default; the chosen margin is
                // subtracted four times from the screen width below.
                if (compact) {
                    specialMargin = activity.getResources().getDimensionPixelSize(R.dimen.margin_parent);
                } else {
                    specialMargin = activity.getResources().getDimensionPixelSize(R.dimen.margin_default);
                }
                float itemWidth;
                if (compact && AppUtilsKt.getScreenOrientation(activity) == Configuration.ORIENTATION_LANDSCAPE) {
                    // Integer division happens before the float conversion. For example, 1080 and
                    // 16 give (1080 - 64) / 3 = 338 in landscape and 508 otherwise. The result is
                    // then used as a pixel width.
                    itemWidth = (screenWidth - specialMargin * 4) / 3;
                } else {
                    itemWidth = (screenWidth - specialMargin * 4) / 2;
                }
                item.setMinimumWidth((int) itemWidth);
                LinearLayout footer = view.findViewById(R.id.footer_view);
                footer.setMinimumWidth((int) itemWidth);

                // Card, thumbnail and impression image all get the same minimum height, 300 in
                // compact mode and 236 otherwise, each passed through dpToPx with the parent's
                // context.
                item.setMinimumHeight(AppUtilsKt.dpToPx(parent.getContext(), compact ? 300.0f : 236.0f));
                ImageView thumbnailImage = view.findViewById(R.id.thumbnail_image);
                thumbnailImage.setMinimumHeight(AppUtilsKt.dpToPx(parent.getContext(), compact ? 300.0f : 236.0f));
                ThumbnailImpressionImageView impressionImage = view.findViewById(R.id.impression_image);
                impressionImage.setMinimumHeight(AppUtilsKt.dpToPx(parent.getContext(), compact ? 300.0f : 236.0f));

                // The impression image goes to thumbnailView and the plain thumbnail_image to
                // iconView; m loads the blurred image into iconView and the callback-watched load
                // into thumbnailView.
                View thumbnailView = view.findViewById(R.id.impression_image);
                leafletViewHolder2.thumbnailView = (ThumbnailImpressionImageView) thumbnailView;
                View iconView = view.findViewById(R.id.thumbnail_image);
                leafletViewHolder2.iconView = (ImageView) iconView;
                View titleView = view.findViewById(R.id.title_view);
                leafletViewHolder2.titleView = (TextView) titleView;
                View subtitleView = view.findViewById(R.id.subtitle_view);
                leafletViewHolder2.subtitleView = (TextView) subtitleView;
                View urgencyMarkerView = view.findViewById(R.id.urgencyMarker);
                leafletViewHolder2.urgencyMarkerView = (UrgencyMarkerPartView) urgencyMarkerView;

                return leafletViewHolder2;
            }
            default: {
        int compactRes =  R.layout.my_item_list_cashback_item;
        View compactView = LayoutInflater.from(parent.getContext()).inflate(compactRes, parent, false);

        // Resize items to fit on screen neatly //
        MaterialCardView materialCardView = (MaterialCardView) compactView.findViewById(R.id.container);
        // Same column sizing as mode 0, but read from the stored context without a cast; for
        // example a 720 px wide screen with a 16 px margin gives (720 - 64) / 2 = 328 px per card
        // outside compact landscape.
        int screenWidth = AppUtilsKt.getScreenWidth(context);
        int specialMargin;
        if (compact) {
            specialMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_parent);
        } else {
            specialMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_default);
        }
        float itemWidth;
        if (compact && AppUtilsKt.getScreenOrientation(context) == Configuration.ORIENTATION_LANDSCAPE) {
            itemWidth = (screenWidth - specialMargin * 4) / 3;
        } else {
            itemWidth = (screenWidth - specialMargin * 4) / 2;
        }
        materialCardView.setMinimumWidth((int) itemWidth);

        materialCardView.setMinimumHeight(AppUtilsKt.dpToPx(parent.getContext(), compact ? 300.0f : 236.0f));

        ImageView imageView = compactView.findViewById(R.id.thumbnail_image);
        imageView.setMinimumHeight(AppUtilsKt.dpToPx(parent.getContext(), compact ? 300.0f : 236.0f));
        ThumbnailImpressionImageView impressionImageView = compactView.findViewById(R.id.impression_image);
        impressionImageView.setMinimumHeight(AppUtilsKt.dpToPx(parent.getContext(), compact ? 300.0f : 236.0f));
        CashbackViewHolder2 holder2 = new CashbackViewHolder2(compactView);
        // Container and title are found by raw resource ids rather than R fields; the container
        // must be a ConstraintLayout or the cast throws.
        View containerView = compactView.findViewById(2131362665);
        holder2.container = (ConstraintLayout) containerView;
        View impressionView = compactView.findViewById(R.id.impression_image);
        holder2.thumbnail = (ThumbnailImpressionImageView) impressionView;
        View iconView = compactView.findViewById(R.id.thumbnail_image);
        holder2.iconView = (ImageView) iconView;
        View valueView = compactView.findViewById(R.id.value_view);
        holder2.valueView = (TextView) valueView;
        View titleView = compactView.findViewById(2131362659);
        holder2.titleView = (TextView) titleView;

        return holder2;
            }
        }
    }
    /**
     * Looks up the element at position, casts holder and element to the mode's types, then fills
     * the text views, wires click handling and starts two image loads from one URL.
     */
    @Override
    public final void m(g1.j0_2 holder, int position) {
        ya.D_2 request;
        String url;
        switch (this.viewType) {
            case 0:
                LeafletViewHolder2 viewHolder = (LeafletViewHolder2) holder;
                LeafletRepresentation item = (LeafletRepresentation) this.items.get(position);
                // Set title
                String dateRange = DateFormatter.formatDateRange("dd.MM.", item.getValidFrom(), item.getValidTo());
                viewHolder.titleView.setText(dateRange);
                // Set subtitle
                Integer leafletCount = item.getLeafletCount();
                // A null count counts as 0 and a null spread flag as false through Objects.equals,
                // so the subtitle appears only for spread leaflets with a count of at least 2; for
                // example spread TRUE with count 3 shows "3", while count 1 sets GONE so it takes
                // no space.
                int count = leafletCount != null ? leafletCount.intValue() : 0;
                Boolean spreadable = item.getSpreadLeaflet();
                if (Objects.equals(spreadable, Boolean.TRUE) && count > 1) {
                    viewHolder.subtitleView.setVisibility(View.VISIBLE);
                    viewHolder.subtitleView.setText(String.valueOf(count));
                } else {
                    viewHolder.subtitleView.setVisibility(View.GONE);
                }
                // Set marker
                int status = DateFormatter.getTimeWindowStatus(item.getValidFrom(), item.getValidTo());
                if ((status == 3 || status == 4) && viewHolder.subtitleView.getVisibility() == View.INVISIBLE) {
                    viewHolder.subtitleView.setVisibility(View.GONE);
                }
                // The urgency marker is evaluated only when both dates are present. Otherwise it
                // is hidden.
                LeafletRepresentation safeItem = (item.getValidFrom() != null && item.getValidTo() != null) ? item : null;
                if (safeItem != null) {
                    int urgencyLevel = StatusComputer.computeStatusDefault(safeItem.getValidFrom(), safeItem.getValidTo(), 0.0, 12);
                    // Only levels 0, 1 and 2 show the marker, which then also receives the level
                    // and restyles its text; any other level hides it.
                    if (urgencyLevel == 0 || urgencyLevel == 1 || urgencyLevel == 2) {
                        viewHolder.urgencyMarkerView.setVisibility(true);
                        viewHolder.urgencyMarkerView.setUrgencyLevel(urgencyLevel);
                        viewHolder.urgencyMarkerView.styleText();
                    } else {
                        viewHolder.urgencyMarkerView.setVisibility(false);
                    }
                } else {
                    viewHolder.urgencyMarkerView.setVisibility(false);
                }
                viewHolder.a.setOnClickListener(new ItemClickListener(this, item, position, 1));
                viewHolder.a.setOnLongClickListener(new LongClickListener(viewHolder, 1, item));
                LeafletPageImageURL item2;
                // Retailer feeds always request the large profile and throw NullPointerException
                // if they lack a front-page image; other leaflets use the image's own right
                // thumbnail profile, and no image at all gives a null URL.
                if (item instanceof RetailerFeed) {
                    item2     = item.getFrontPageImageURL();
                    Objects.requireNonNull(item2);
                    url      = item2.getUrl("large");
                } else {
                    item2 = item.getFrontPageImageURL();
                    if (item2 != null) {
                        LeafletPageImageURL leafletPageImageURL2 = item.getFrontPageImageURL();
                        url = item2.getUrl(leafletPageImageURL2 != null ? leafletPageImageURL2.getRightThumbnailProfile() : null);
                    }
                    else {
                        url = null;
                    }
                }
                // The first request feeds the blurred icon: the card height from dpToPx is passed
                // along, and the fallback drawable is fetched and checked, throwing if the
                // resource cannot be loaded.
                request            = this.picasso.d(url);
                ImageView imageView = viewHolder.iconView;
                Context context = imageView.getContext();
                request.b.a(0, AppUtilsKt.dpToPx(context, compact ? 300.0f : 236.0f));
                Drawable fallback = androidx.core.content.ContextCompat.getDrawable(imageView.getContext(), 2131231779);
                Objects.requireNonNull(fallback);
                request.g(fallback);
                request.h(new BlurTransformation());
                request.d(imageView, null);
                // ThumbnailView
                request = this.picasso.d(url);
                ThumbnailImpressionImageView thumbnailView = viewHolder.thumbnailView;
                request.d(thumbnailView, new ThumbnailLoadCallback(position, 8, thumbnailView));
                break;
            default:
        CashbackViewHolder2 holder2 = (CashbackViewHolder2) holder;
        // Each suggestion carries a Flight, read through getData, that supplies the advertiser,
        // the dates and the image.
        SuggestionItem suggestionItem = (SuggestionItem) this.items.get(position);
        // Set title
        Flight flight = suggestionItem.getData();

        // Starts empty so valueView shows nothing when the flight has no advertiser or the
        // advertiser has no name.
        String str = "";
        if (flight.getAdvertiser() != null) {
            Advertiser advertiser = flight.getAdvertiser();
            Objects.requireNonNull(advertiser);
            if (advertiser.getName() != null) {
                Advertiser advertiser2 = flight.getAdvertiser();
                Objects.requireNonNull(advertiser2);
                str = advertiser2.getName();
            }
        }
        holder2.valueView.setText(str);

        String dateRange2 = DateFormatter.formatDateRange("dd.MM.", flight.getValidFrom(), flight.getValidTo());
        holder2.titleView.setText(dateRange2);
        // Suggestions are told apart by their type string here, not by class as in mode 0;
        // "retailerFeed" requires a front-page image and uses the large profile.
        if (Objects.equals(suggestionItem.getType(), "retailerFeed")) {
            LeafletPageImageURL leafletPageImageURL = flight.getFrontPageImageURL();
            Objects.requireNonNull(leafletPageImageURL);
            url = leafletPageImageURL.getUrl("large");
        } else {
            LeafletPageImageURL frontPageImageURL = flight.getFrontPageImageURL();
            if (frontPageImageURL != null) {
                LeafletPageImageURL frontPageImageURL2 = flight.getFrontPageImageURL();
                url = frontPageImageURL.getUrl(frontPageImageURL2 != null ? frontPageImageURL2.getRightThumbnailProfile() : null);
            }
            else {
                url = null;
            }
        }
        // Unlike mode 0, the fallback is looked up with the adapter's context, and the blurred
        // request receives no height value.
        request = this.picasso.d(url);
        Drawable fallback2 = androidx.core.content.ContextCompat.getDrawable(this.context, 2131231779);
        Objects.requireNonNull(fallback2);
        request.g(fallback2);
        request.h(new BlurTransformation());
        request.d(holder2.iconView, null);
        // ThumbnailView
        request = this.picasso.d(url);
        final ThumbnailImpressionImageView async = holder2.thumbnail;
        request.d(async, new ThumbnailLoadCallback(position, 8, async));

        // Clicks are attached to the card's container, with the holder, 28 and this adapter handed
        // to ClickHandler.
        ClickHandler clickHandler = new ClickHandler(holder2, 28, this);
        holder2.container.setOnClickListener(clickHandler);
        }
    }
}
