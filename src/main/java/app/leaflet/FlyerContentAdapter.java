/*
 * Drives a list for three kinds of content: the constructor used fixes type, and e, g, o and m
 * switch on it to count rows, pick a view type per position, create a holder for that view type
 * and fill it for a position. Type 0 shows one flight header followed by its offers. Type 1
 * flattens industries and their ad collections into one sequence through itemAt. Type 2 shows
 * shopping lists from items. The shared fields mean different things per type: items holds
 * bookmarked ad collection ids in type 1 but shopping lists in type 2, and flag sets header
 * height, spacing or selection mode. Image URLs go through the picasso field's d method together
 * with placeholder drawables, size values and transformations, and end with a target view.
 */
package app.leaflet;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.AdCollectionImageURL;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.AdvertiserFlightCollection;
import com.velvalix.app.model.Flight;
import com.velvalix.app.model.Industry;
import com.velvalix.app.model.LeafletPageImageURL;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.OfferImageURL;
import com.velvalix.app.model.ShoppingList;
import com.velvalix.app.model.Unit;
import com.velvalix.app.model.manip.AdCollectionsForIndustry;
import com.velvalix.app.ui.widget.ThumbnailImpressionImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.layout.view.ClickDispatcher;
import app.presenter.AppUtilsKt;
import app.support.DateFormatter;
import app.support.LayoutUtils;
import app.ui.LongPressHandler;
import app.ui.SwitchingClickListener;
import app.ui.helpers.ClickHandler;
import binding.ItemBinding;
import app.callback.ItemCallback;
import common.HeaderBinding;
import common.TextFormatting;
import image.ThumbnailLoadCallback;
import image.transform.BlurTransformation;
import image.transform.DrawableBlendTransformation;
import image.transform.GreyScaleOrNoOpTransformation;
import image.transform.ResizeTransformation;
import androidx.viewbinding.ViewBindings;
import selection.CheckedChangeListener;
import ui.listeners.ItemClickListener;

/**
 * Adapter serving three kinds of lists, chosen by {@link #type}: an advertiser's flight with its offers (0),
 * ad collections grouped by industry (1) and shopping lists (2).
 */
public final class FlyerContentAdapter extends g1.L_2 {
    /**
     * Shopping lists in type 2, where e and m cast it to ArrayList. In type 1, m treats it as the
     * bookmarked ad collection ids and checks each collection's id against it; null means none are
     * bookmarked.
     */
    public List items;
    /**
     * Fixed by the constructor: 0 for the flight and offers, 1 for industries, 2 for shopping
     * lists. Every method switches on it, and any value other than 0 or 1 takes the shopping list
     * path.
     */
    public final int type;
    /**
     * Cast to Context, and picasso to ya.x_2, only in types 0 and 1. The no-argument constructor
     * leaves both null, so type 2 binding takes its context from the item view instead.
     */
    public Object context;
    public Object picasso;
    /**
     * An AdvertiserFlightCollection in type 0 or a List of AdCollectionsForIndustry in type 1. e,
     * m and itemAt cast it to the class that matches type, so the two must agree.
     */
    public Object data;
    /**
     * In type 0 it makes the header card 220dp instead of 175dp. In type 1 it shows header
     * spacers, adds header padding and side margins, and uses 220dp for the blurred background. In
     * type 2 it is selection mode, read through the holder's adapter.
     */
    public boolean flag;
    /**
     * In type 2, m casts it to an ArrayList of selected shopping list ids to set each check box,
     * so it must be set before lists are bound.
     */
    public Object callbackOrSelection;
    public Object secondCallback;
    /** View type of a header row (a flight or an industry). */
    public static final int HEADER_VIEW = 1;
    public Object clickHandler;
    public Object campaignClickHandler;
    public Object selectedIds;
    public boolean showSelection;

    /** The ids of the bookmarked ad collections (industry type). */
    public final void setItems(List items) {
        this.items = items;
    }

    public final void setSelectedIds(Object selectedIds) {
        this.selectedIds = selectedIds;
    }

    /** The listener of campaign clicks, read as campaignClickHandler. */
    public final void setClickHandler(Object clickHandler) {
        this.campaignClickHandler = clickHandler;
    }

    /**
     * Shopping list mode. items, flag and callbackOrSelection are filled in afterwards; e casts
     * items to ArrayList and calls size on it, so items must be set before the list asks for its
     * count.
     */
    public FlyerContentAdapter() {
        super();
        type = 2;
    }

    /**
     * Flight mode. data must hold a non-null offer list and a flight with a front page image,
     * because e and m dereference both without checks.
     */
    public FlyerContentAdapter(Context context, ya.x_2 picasso, AdvertiserFlightCollection data, boolean flag,
            Object callbackOrSelection, Object secondCallback) {
        super();
        type = 0;
        this.context = context;
        this.picasso = picasso;
        this.data = data;
        this.flag = flag;
        // The header click reads the flight listener from selectedIds and the offer click the
        // offer listener from clickHandler.
        this.selectedIds = callbackOrSelection;
        this.clickHandler = secondCallback;
    }

    /**
     * Industry mode. data is the list that itemAt flattens. The bookmarked ids in items start
     * null, so no collection shows as bookmarked until setItems is called.
     */
    public FlyerContentAdapter(Context context, ya.x_2 picasso, List data, boolean flag) {
        super();
        type = 1;
        this.context = context;
        this.picasso = picasso;
        this.data = data;
        this.flag = flag;
    }

    /**
     * Counts the rows. It must agree with g and itemAt, because every position from zero to this
     * count minus one is passed to them for binding.
     */
    @Override
    public final int e() {
        switch (type) {
            case 0:
                {
                    // The flight header plus one row per offer
                    List<Offer> offers = ((AdvertiserFlightCollection) data).getOffers();
                    // A null offer list becomes a null count and makes requireNonNull throw, so
                    // type 0 needs a list even when it is empty. With 3 offers the count is 4.
                    Integer count = offers != null ? offers.size() + 1 : null;
                    return Objects.requireNonNull(count);
                }
            case 1:
                {
                    // Each industry header plus its ad collections
                    int count = 0;
                    // Example: one industry with two collections and one with null collections
                    // give (2+1) + (0+1) = 4 rows. An empty data list gives 0.
                    for (AdCollectionsForIndustry industry : (List<AdCollectionsForIndustry>) data) {
                        int size;
                        if (industry.getAdCollections() != null) {
                            size = industry.getAdCollections().size();
                        } else {
                            size = 0;
                        }
                        size++;
                        count += size;
                    }
                    return count;
                }
            default:
                // Shopping lists need items to be a non-null ArrayList here.
                return ((ArrayList) items).size();
        }
    }

    /**
     * Returns 1 for header rows and 2 for content rows in types 0 and 1, the only values o accepts
     * for those types. Type 2 leaves the choice to the superclass.
     */
    @Override
    public int g(int position) {
        switch (type) {
            case 0:
                // Only position 0 is the flight header; every later position is an offer.
                return position == 0 ? 1 : 2;
            case 1:
                {
                    Object item = itemAt(position);
                    // A position past the flattened end makes itemAt return null, which maps to 0.
                    // o has no layout for 0 and ends in a NullPointerException for it.
                    return item instanceof AdCollectionsForIndustry ? 1 : item instanceof AdCollection ? 2 : 0;
                }
            default:
                return super.g(position);
        }
    }

    /**
     * Fills a holder for a position. In types 0 and 1 the holder class created in o picks the
     * branch, so o and g must agree for every position; type 2 casts the holder directly.
     */
    @Override
    public final void m(g1.j0_2 viewHolder, int position) {
        switch (type) {
            case 0:
                {
                    FlightItemViewHolder holder = (FlightItemViewHolder) viewHolder;
                    ya.x_2 picasso = (ya.x_2) this.picasso;
                    Context context = (Context) this.context;
                    AdvertiserFlightCollection collection = (AdvertiserFlightCollection) data;
                    // Header and offer holders both extend FlightItemViewHolder. The instanceof
                    // checks pick the branch, and a holder of neither kind is left as it was.
                    if (holder instanceof FlightHeaderViewHolder) {
                        Flight flight = collection.getFlight();
                        View view = ((FlightHeaderViewHolder) holder).view;
                        ((MaterialCardView) view.findViewById(2131363404))
                                .setMinimumWidth(AppUtilsKt.dpToPx(context, 100.0F));
                        CardView card = (MaterialCardView) view.findViewById(2131363404);
                        // The card height follows flag, 220dp or 175dp. The blurred background
                        // below takes the same height as its size bound.
                        card.setMinimumHeight(AppUtilsKt.dpToPx(view.getContext(), flag ? 220 : 175));
                        ((TextView) view.findViewById(2131363599))
                                .setText(DateFormatter.formatDateRange("dd.MM.", flight.getValidFrom(), flight.getValidTo()));
                        // The same front page URL, built with its right thumbnail profile, feeds
                        // two requests. This one gets the placeholder, the height clamped at zero
                        // and a BlurTransformation before it targets the background view; the next
                        // one targets the thumbnail view.
                        ImageView backgroundView = (ImageView) view.findViewById(2131362003);
                        int height = AppUtilsKt.dpToPx(view.getContext(), flag ? 220 : 175);
                        LeafletPageImageURL frontPageImageURL = flight.getFrontPageImageURL();
                        ya.D_2 backgroundRequest =
                                picasso.d(frontPageImageURL.getUrl(frontPageImageURL.getRightThumbnailProfile()));
                        Drawable placeholder = Objects.requireNonNull(androidx.core.content.ContextCompat.getDrawable(context, 2131231779));
                        backgroundRequest.g(placeholder);
                        backgroundRequest.b.a(0, height < 0 ? 0 : height);
                        backgroundRequest.h(new BlurTransformation());
                        backgroundRequest.d(backgroundView, null);
                        ThumbnailImpressionImageView thumbnailView =
                                (ThumbnailImpressionImageView) view.findViewById(2131363591);
                        LeafletPageImageURL thumbnailImageURL = flight.getFrontPageImageURL();
                        ya.D_2 thumbnailRequest =
                                picasso.d(thumbnailImageURL.getUrl(thumbnailImageURL.getRightThumbnailProfile()));
                        // The thumbnail request gets the same height bound but no placeholder or
                        // blur. Its ThumbnailLoadCallback is built with 0, the header's fixed
                        // position, 8 and the view.
                        thumbnailRequest.b.a(0, height < 0 ? 0 : height);
                        thumbnailRequest.d(thumbnailView, new ThumbnailLoadCallback(0, 8, thumbnailView));
                        view.setOnClickListener(new SwitchingClickListener(24, this));
                    } else if (holder instanceof FlightOfferViewHolder) {
                        List<Offer> offers = collection.getOffers();
                        // Position 0 is the flight header
                        Offer offer = offers != null ? offers.get(position - 1) : null;
                        View view = ((FlightOfferViewHolder) holder).view;
                        View container = (ConstraintLayout) view.findViewById(2131362545);
                        // The 166dp square size is written on every bind and overrides whatever
                        // the layout file sets.
                        container.getLayoutParams().width = AppUtilsKt.dpToPx(view.getContext(), 166.0F);
                        container.getLayoutParams().height = AppUtilsKt.dpToPx(view.getContext(), 166.0F);
                        TextView nameView = (TextView) view.findViewById(2131363018);
                        nameView.setText(offer != null ? offer.getDisplayFullName(false) : null);
                        TextView advertiserView = (TextView) view.findViewById(2131361917);
                        // Falls back to an empty string when the flight has no advertiser or the
                        // advertiser has no name, so a recycled view never keeps the previous
                        // row's text.
                        String advertiserName = "";
                        Advertiser advertiser = collection.getFlight().getAdvertiser();
                        if (advertiser != null) {
                            String name = advertiser.getName();
                            if (name != null) {
                                advertiserName = name;
                            }
                        }
                        advertiserView.setText(advertiserName);
                        TextView priceView = (TextView) view.findViewById(2131363017);
                        Double price = offer != null ? offer.getPrice() : null;
                        // The price is required: a null price, or a null offer, throws here before
                        // the optional prices are read.
                        priceView.setText(AppUtilsKt.formatPrice(Objects.requireNonNull(price).doubleValue()));
                        TextView referencePriceView = (TextView) view.findViewById(2131363147);
                        // The reference price line needs both the amount and the unit. INVISIBLE
                        // rather than GONE keeps the space the view takes in the layout.
                        if (offer.getReferencePrice() != null && offer.getUnit() != null) {
                            referencePriceView.setVisibility(View.VISIBLE);
                            String format = context.getString(2132017898);
                            Double referencePrice = Objects.requireNonNull(offer.getReferencePrice());
                            Unit unit = Objects.requireNonNull(offer.getUnit());
                            referencePriceView.setText(String.format(format,
                                    AppUtilsKt.formatAmount(referencePrice, true), unit.getShortName()));
                        } else {
                            referencePriceView.setVisibility(View.INVISIBLE);
                        }
                        TextView oldPriceView = (TextView) view.findViewById(2131363028);
                        // The old price uses the same amount formatter as the reference price.
                        // When it is absent the view is hidden but keeps its space.
                        if (offer.getOldPrice() != null) {
                            String format = context.getString(2132018175);
                            Double oldPrice = Objects.requireNonNull(offer.getOldPrice());
                            oldPriceView.setText(String.format(format, AppUtilsKt.formatAmount(oldPrice, true)));
                            oldPriceView.setVisibility(View.VISIBLE);
                        } else {
                            oldPriceView.setVisibility(View.INVISIBLE);
                        }
                        TextView discountView = (TextView) view.findViewById(2131362269);
                        // The discount needs both prices. Price times 100 divided by the old price
                        // gives the price as a percentage of the old one; X3.f_2.a turns that into
                        // an int, and the label shows 100 minus it. Example: 7.5 against 10 gives
                        // 75.0, and a result of 75 shows " -25%".
                        if (offer.getOldPrice() != null && offer.getPrice() != null) {
                            double scaledPrice = offer.getPrice() * 100.0;
                            int percent = X3.f_2.a(scaledPrice / offer.getOldPrice());
                            Locale locale;
                            // Results from 1 to 99 show normally. A result of 0, or of 100 and
                            // above, hides the label, except when the price is exactly 0.0 against
                            // a positive old price, where a result of 0 gives " -100%".
                            if (1 > percent || percent >= 100) {
                                // A free offer shows a full discount
                                if (kotlin.jvm.internal.Intrinsics.areEqual(offer.getPrice(), 0.0d)) {
                                    if (offer.getOldPrice() > 0.0 && percent == 0) {
                                        discountView.setVisibility(View.VISIBLE);
                                        locale = LocalConfig.DEFAULT_LOCALE;
                                        TextFormatting.setFormattedText(new Object[]{100 - percent}, 1, locale,
                                                " -%s%%", discountView);
                                    } else {
                                        discountView.setVisibility(View.GONE);
                                    }
                                } else {
                                    discountView.setVisibility(View.GONE);
                                }
                            } else {
                                discountView.setVisibility(View.VISIBLE);
                                locale = LocalConfig.DEFAULT_LOCALE;
                                TextFormatting.setFormattedText(new Object[]{100 - percent}, 1, locale,
                                        " -%s%%", discountView);
                            }
                        } else {
                            discountView.setVisibility(View.GONE);
                        }
                        // The offer must have a front image URL. The request uses the qmedium URL
                        // and a placeholder, is resized to 125dp and blended with an overlay
                        // drawable. The name width is capped at the same 125dp below.
                        ImageView imageView = (ImageView) view.findViewById(2131363000);
                        OfferImageURL frontImageURL = offer.getFrontImageURL();
                        ya.D_2 request = picasso.d(frontImageURL.getUrl("qmedium"));
                        Drawable placeholder = Objects.requireNonNull(androidx.core.content.ContextCompat.getDrawable(context, 2131231780));
                        request.g(placeholder);
                        int size = AppUtilsKt.dpToPx(context, 125.0F);
                        request.h(new ResizeTransformation(size));
                        Drawable overlay = Objects.requireNonNull(androidx.core.content.ContextCompat.getDrawable(context, 2131230907));
                        request.h(new DrawableBlendTransformation(context, overlay));
                        request.d(imageView, null);
                        // The listener holds this adapter, the code 17 and the offer bound now, so
                        // a recycled view gets a new listener on every bind.
                        view.setOnClickListener(new ClickHandler(this, 17, offer));
                        nameView.setMaxWidth(AppUtilsKt.dpToPx(context, 125.0F));
                    }
                    return;
                }
            case 1:
                {
                    // In type 1, header holders get an industry from itemAt and campaign holders
                    // get an ad collection from it.
                    IndustryViewHolder holder = (IndustryViewHolder) viewHolder;
                    if (holder instanceof IndustryHeaderViewHolder) {
                        AdCollectionsForIndustry industry = (AdCollectionsForIndustry) itemAt(position);
                        // itemAt returns null for positions past the end, and the row is then left
                        // as it was.
                        if (industry != null) {
                            HeaderBinding binding = ((IndustryHeaderViewHolder) holder).binding;
                            TextView titleView = (TextView) binding.title;
                            String industryName = "";
                            Industry industryInfo = industry.getIndustry();
                            if (industryInfo != null) {
                                String name = industryInfo.getName();
                                if (name != null) {
                                    industryName = name;
                                }
                            }
                            titleView.setText(industryName);
                            View spacer = (View) binding.spacer;
                            // The spacer shows only when flag is set, but its height is written
                            // either way: 24dp above the first header and 12dp above later ones.
                            spacer.setVisibility(flag ? View.VISIBLE : View.GONE);
                            ViewGroup.LayoutParams layoutParams = spacer.getLayoutParams();
                            Context spacerContext = spacer.getContext();
                            layoutParams.height = position == 0
                                    ? AppUtilsKt.dpToPx(spacerContext, 24.0F)
                                    : AppUtilsKt.dpToPx(spacerContext, 12.0F);
                            // Padding is written only when flag is set; without flag the layout's
                            // own padding stays. The first header gets no padding, later ones 20dp
                            // at the top and 12dp at the bottom, and the title 24dp on both sides.
                            if (flag) {
                                View root = (LinearLayout) binding.root;
                                if (position == 0) {
                                    root.setPadding(0, 0, 0, 0);
                                } else {
                                    int top = AppUtilsKt.dpToPx(root.getContext(), 20.0F);
                                    root.setPadding(0, top, 0, AppUtilsKt.dpToPx(root.getContext(), 12.0F));
                                }
                                int start = AppUtilsKt.dpToPx(titleView.getContext(), 24.0F);
                                titleView.setPadding(start, 0, AppUtilsKt.dpToPx(titleView.getContext(), 24.0F), 0);
                            }
                        }
                    } else if (holder instanceof IndustryCampaignViewHolder) {
                        IndustryCampaignViewHolder adHolder = (IndustryCampaignViewHolder) holder;
                        AdCollection collection = (AdCollection) itemAt(position);
                        if (collection != null) {
                            ItemBinding binding = adHolder.binding;
                            ThumbnailImpressionImageView thumbnailView =
                                    (ThumbnailImpressionImageView) binding.thumbnailView;
                            TextView nameView = (TextView) binding.nameView;
                            TextView descriptionView = (TextView) binding.descriptionView;
                            TextView validityView = (TextView) binding.validityView;
                            Date validFrom = Objects.requireNonNull(collection.getValidFrom());
                            Date validTo = Objects.requireNonNull(collection.getValidTo());
                            // Both validity dates are required. A state of 0 selects
                            // GreyScaleOrNoOpTransformation(0) for the thumbnail, and any other
                            // state selects GreyScaleOrNoOpTransformation(1). State 2 also picks
                            // validFrom for the relative time text below.
                            int validityState = DateFormatter.getPeriodStatus(validFrom, validTo);
                            ImageView bookmarkIcon = (ImageView) binding.bookmarkIcon;
                            View bookmarkButton = (View) binding.bookmarkButton;
                            View backgroundCard = (CardView) binding.backgroundCard;
                            ShapeableImageView backgroundImage = (ShapeableImageView) binding.backgroundImage;
                            AdCollectionImageURL frontImageURL = collection.getFrontImageURL();
                            ya.x_2 picasso = (ya.x_2) this.picasso;
                            Context context = (Context) this.context;
                            // With no front image the thumbnail's pending request is cancelled and
                            // its picture cleared.
                            if (frontImageURL != null) {
                                AdCollectionImageURL thumbnailImageURL =
                                        Objects.requireNonNull(collection.getFrontImageURL());
                                // Loads the small image into a 94 by 135dp bound with a
                                // placeholder. The load callback gets this row's position.
                                ya.D_2 request = picasso.d(thumbnailImageURL.getUrl("small"));
                                Drawable placeholder = Objects.requireNonNull(androidx.core.content.ContextCompat.getDrawable(context, 2131231779));
                                request.g(placeholder);
                                int width = AppUtilsKt.dpToPx(context, 94.0F);
                                int height = AppUtilsKt.dpToPx(context, 135.0F);
                                request.b.a(width, height);
                                request.a();
                                request.h(validityState != 0
                                        ? new GreyScaleOrNoOpTransformation(1)
                                        : new GreyScaleOrNoOpTransformation(0));
                                request.d(thumbnailView, new ThumbnailLoadCallback(position, 8, thumbnailView));
                            } else {
                                picasso.d((String) null).d(thumbnailView, null);
                            }
                            // Whether the blurred background card shows comes from
                            // LayoutUtils.useBackgroundCard for the card's context. When it shows,
                            // the front image URL is required again, so a collection without one
                            // throws here.
                            backgroundCard.setVisibility(
                                    LayoutUtils.useBackgroundCard(backgroundCard.getContext()) ? View.VISIBLE : View.GONE);
                            if (backgroundCard.getVisibility() == View.VISIBLE) {
                                // The height follows flag as in the flight header, 220dp or 175dp,
                                // and is clamped at zero before it is passed on.
                                int height = AppUtilsKt.dpToPx(backgroundCard.getContext(), flag ? 220 : 175);
                                AdCollectionImageURL backgroundImageURL =
                                        Objects.requireNonNull(collection.getFrontImageURL());
                                ya.D_2 request = picasso.d(backgroundImageURL.getUrl("small"));
                                Drawable placeholder = Objects.requireNonNull(androidx.core.content.ContextCompat.getDrawable(context, 2131231779));
                                request.g(placeholder);
                                request.b.a(0, height < 0 ? 0 : height);
                                request.h(new BlurTransformation());
                                request.d(backgroundImage, null);
                            }
                            bookmarkIcon.setVisibility(View.VISIBLE);
                            bookmarkButton.setVisibility(View.VISIBLE);
                            // The bookmark icon and button are made visible on every bind. The
                            // button gets a ClickDispatcher built with this bind's position, the
                            // code 4 and this adapter.
                            bookmarkButton.setOnClickListener(new ClickDispatcher(position, 4, this));
                            List bookmarkedIds = items;
                            Resources resources = context.getResources();
                            // A collection counts as bookmarked when its id is in items. Each
                            // branch sets an icon and a button background together, so the two
                            // always change as a pair. A null items shows every collection as not
                            // bookmarked.
                            if (bookmarkedIds != null && bookmarkedIds.contains(collection.getId())) {
                                bookmarkIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, 2131231256));
                                bookmarkButton.setBackground(j0.i_2.a(resources, 2131230887, null));
                            } else {
                                bookmarkIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, 2131231171));
                                bookmarkButton.setBackground(j0.i_2.a(resources, 2131230888, null));
                            }
                            // For state 2 the text is relative to validFrom with the first flag
                            // true. Otherwise it uses validTo, and the second flag is true only
                            // for state 0.
                            validityView.setText(DateFormatter.formatRelativeTime(context,
                                    validityState == 2 ? collection.getValidFrom() : collection.getValidTo(),
                                    validityState == 2, validityState == 0));
                            nameView.setText(collection.getName());
                            descriptionView.setText(collection.getDescription());
                            // The row click goes through a ClickHandler built with this adapter,
                            // the code 19 and this collection.
                            adHolder.a.setOnClickListener(new ClickHandler(this, 19, collection));
                            // With flag set, the content view (found by an id that o also checks
                            // for) gets a 24dp margin on the side given by isItemLeftSide: left
                            // when true, right otherwise. All its other margins are set to zero.
                            if (flag) {
                                boolean itemLeftSide = collection.isItemLeftSide();
                                View content = ((View) binding.contentLayout).findViewById(2131362546);
                                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) content.getLayoutParams();
                                if (itemLeftSide) {
                                    params.setMargins(AppUtilsKt.dpToPx(content.getContext(), 24.0F), 0, 0, 0);
                                } else {
                                    params.setMargins(0, 0, AppUtilsKt.dpToPx(content.getContext(), 24.0F), 0);
                                }
                                content.setLayoutParams(params);
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    // Type 2 rows read the list straight from items at the given position.
                    ShoppingListViewHolder holder = (ShoppingListViewHolder) viewHolder;
                    ShoppingList list = (ShoppingList) ((ArrayList) items).get(position);
                    holder.nameView.setText(list.getName());
                    View itemView = holder.a;
                    Context context = itemView.getContext();
                    // Shows the last modification date, or the creation date when the list was
                    // never modified. If both are null, getTime throws.
                    Date lastModifiedOn = list.getLastModifiedOn();
                    if (lastModifiedOn == null) {
                        lastModifiedOn = list.getCreatedOn();
                    }
                    FlyerContentAdapter adapter = holder.adapter;
                    String dateText;
                    // Adding one day to the timestamp and asking isToday detects yesterday: a
                    // change at 10:00 yesterday plus 86400000 ms falls at 10:00 today. Older dates
                    // use dd.MM.yyyy.
                    if (DateUtils.isToday(lastModifiedOn.getTime())) {
                        dateText = context.getString(2132017393);
                    } else if (DateUtils.isToday(lastModifiedOn.getTime() + 86400000L)) {
                        // Modified yesterday
                        dateText = context.getString(2132017394);
                    } else {
                        dateText = AppUtilsKt.formatDate("dd.MM.yyyy", lastModifiedOn);
                    }
                    holder.dateView.setText(dateText);
                    // Each count label is visible only when its count is above zero. Its text is
                    // still always set, with an empty string for a null count.
                    boolean expiringSoon = list.getExpiringSoonCount() != null
                            && list.getExpiringSoonCount().intValue() > 0;
                    TextView expiringSoonView = holder.expiringSoonView;
                    expiringSoonView.setVisibility(expiringSoon ? View.VISIBLE : View.GONE);
                    boolean validSoon = list.getValidSoonCount() != null
                            && list.getValidSoonCount().intValue() > 0;
                    TextView validSoonView = holder.validSoonView;
                    validSoonView.setVisibility(validSoon ? View.VISIBLE : View.GONE);
                    String expiringFormat = itemView.getContext().getString(2132018151);
                    Integer expiringSoonCount = list.getExpiringSoonCount();
                    String expiringText = expiringSoonCount != null ? expiringSoonCount.toString() : "";
                    expiringSoonView.setText(String.format(expiringFormat, expiringText));
                    String validSoonFormat = itemView.getContext().getString(2132018192);
                    Integer validSoonCount = list.getValidSoonCount();
                    String validSoonText = validSoonCount != null ? validSoonCount.toString() : "";
                    validSoonView.setText(String.format(validSoonFormat, validSoonText));
                    // The click and long-click listeners take the holder's adapter, the holder,
                    // this list and a numeric code, so they are rebuilt for the list bound now.
                    itemView.setOnClickListener(new ItemClickListener(adapter, holder, list, 6));
                    itemView.setOnLongClickListener(new LongPressHandler(adapter, holder, list, 3));
                    // In selection mode the check box replaces the action view
                    CheckBox checkBox = holder.checkBox;
                    checkBox.setVisibility(adapter.flag ? View.VISIBLE : View.GONE);
                    checkBox.setFocusable(adapter.flag);
                    checkBox.setClickable(adapter.flag);
                    holder.selectionView.setVisibility(adapter.flag ? View.VISIBLE : View.GONE);
                    holder.actionView.setVisibility(adapter.flag ? View.INVISIBLE : View.VISIBLE);
                    // The listener is removed before setChecked, so that restoring a recycled
                    // box's state does not fire the listener left from the row it showed before. A
                    // listener for this row's list is attached afterwards.
                    checkBox.setOnCheckedChangeListener(null);
                    // The checked state comes from the selected ids in the holder's adapter's
                    // callbackOrSelection, which must be an ArrayList here.
                    checkBox.setChecked(((ArrayList) adapter.callbackOrSelection).contains(list.getId()));
                    checkBox.setOnCheckedChangeListener(new CheckedChangeListener(adapter, 4, list));
                    return;
                }
        }
    }

    /**
     * Creates a holder for a view type from g. In types 0 and 1 only 1 and 2 are valid, and any
     * other value ends in a NullPointerException from requireNonNull.
     */
    @Override
    public final g1.j0_2 o(int viewType, ViewGroup group) {
        switch (type) {
            case 0:
                {
                    LayoutInflater inflater = LayoutInflater.from(group.getContext());
                    FlightItemViewHolder holder;
                    if (viewType != 1) {
                        if (viewType != 2) {
                            holder = null;
                        } else {
                            // View type 2 inflates the offer row layout and view type 1 the flight
                            // header layout. Both pass attachToRoot false, so the new view is not
                            // yet added to the parent.
                            View view = inflater.inflate(2131558645, group, false);
                            holder = new FlightOfferViewHolder(view);
                        }
                    } else {
                        View view = inflater.inflate(2131558633, group, false);
                        holder = new FlightHeaderViewHolder(view);
                    }
                    return Objects.requireNonNull(holder);
                }
            case 1:
                {
                    LayoutInflater inflater = LayoutInflater.from(group.getContext());
                    if (viewType == 1) {
                        View view = inflater.inflate(2131558611, group, false);
                        // missingId always names the view being looked up, so the exception below
                        // reports the first required id the layout lacks.
                        int missingId = 2131362497;
                        View spacer = ViewBindings.findChildViewById(view, 2131362497);
                        if (spacer != null) {
                            missingId = 2131362572;
                            TextView title = (TextView) ViewBindings.findChildViewById(view, 2131362572);
                            if (title != null) {
                                LinearLayout root = (LinearLayout) view;
                                HeaderBinding binding = new HeaderBinding(root, spacer, title, 6);
                                return new IndustryHeaderViewHolder(binding);
                            }
                        }
                        throw new NullPointerException(
                                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                    }
                    if (viewType == 2) {
                        View view = inflater.inflate(2131558610, group, false);
                        // The campaign row uses the same lookup chain. Each view found moves
                        // missingId on to the next id, and the first failed lookup drops out of
                        // the nesting to the exception with that id.
                        int missingId = 2131362003;
                        CardView backgroundCard = (CardView) ViewBindings.findChildViewById(view, 2131362003);
                        if (backgroundCard != null) {
                            missingId = 2131362004;
                            ShapeableImageView backgroundImage = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131362004);
                            if (backgroundImage != null) {
                                missingId = 2131362048;
                                // Some ids are only checked for presence and are not stored in the
                                // binding; 2131362546 is looked up again in m through
                                // contentLayout.
                                if ((ImageView) ViewBindings.findChildViewById(view, 2131362048) != null) {
                                    missingId = 2131362055;
                                    TextView descriptionView = (TextView) ViewBindings.findChildViewById(view, 2131362055);
                                    if (descriptionView != null) {
                                        missingId = 2131362546;
                                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362546) != null) {
                                            missingId = 2131363219;
                                            ImageView bookmarkIcon = (ImageView) ViewBindings.findChildViewById(view, 2131363219);
                                            if (bookmarkIcon != null) {
                                                missingId = 2131363500;
                                                if ((TextView) ViewBindings.findChildViewById(view, 2131363500) != null) {
                                                    missingId = 2131363591;
                                                    ThumbnailImpressionImageView thumbnailView =
                                                            (ThumbnailImpressionImageView) ViewBindings.findChildViewById(view, 2131363591);
                                                    if (thumbnailView != null) {
                                                        missingId = 2131363599;
                                                        TextView nameView = (TextView) ViewBindings.findChildViewById(view, 2131363599);
                                                        if (nameView != null) {
                                                            missingId = 2131363790;
                                                            TextView validityView = (TextView) ViewBindings.findChildViewById(view, 2131363790);
                                                            if (validityView != null) {
                                                                missingId = 2131363835;
                                                                View bookmarkButton = ViewBindings.findChildViewById(view, 2131363835);
                                                                if (bookmarkButton != null) {
                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                    // The binding is built with 0 and then has its
                                                                    // fields set one by one, and m reads each of these
                                                                    // fields for the campaign row.
                                                                    ItemBinding binding = new ItemBinding(0);
                                                                    binding.contentLayout = root;
                                                                    binding.backgroundCard = backgroundCard;
                                                                    binding.backgroundImage = backgroundImage;
                                                                    binding.descriptionView = descriptionView;
                                                                    binding.bookmarkIcon = bookmarkIcon;
                                                                    binding.thumbnailView = thumbnailView;
                                                                    binding.nameView = nameView;
                                                                    binding.validityView = validityView;
                                                                    binding.bookmarkButton = bookmarkButton;
                                                                    return new IndustryCampaignViewHolder(binding);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        throw new NullPointerException(
                                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                    }
                    // Reached only for view types other than 1 and 2. The holder stays null, so
                    // requireNonNull throws.
                    d2.d_2.s(new Object[0]);
                    IndustryViewHolder holder = null;
                    return Objects.requireNonNull(holder);
                }
            default:
                {
                    // Shopping list rows use one layout whatever the view type, and the holder is
                    // given this adapter.
                    View view = LayoutInflater.from(group.getContext()).inflate(2131558644, group, false);
                    return new ShoppingListViewHolder(this, view);
                }
        }
    }

    /** Returns the industry or ad collection at the given position of the flattened list, or null. */
    public Object itemAt(int position) {
        // Walks the industries in order, giving each industry one index and then each of its
        // collections one, until the index equals position. Example: industry A with two
        // collections and industry B with none give 0 A, 1 A's first, 2 A's second, 3 B; position
        // 4 returns null. Only type 1 may call it, since data is cast to a list of industries.
        int index = -1;
        for (AdCollectionsForIndustry industry : (List<AdCollectionsForIndustry>) data) {
            // The pre-increment from -1 gives the first industry index 0.
            if (++index == position) {
                return industry;
            }
            // A null collection list adds no indices, which matches e counting it as zero.
            if (industry.getAdCollections() != null) {
                List<AdCollection> adCollections = industry.getAdCollections();
                for (AdCollection collection : adCollections) {
                    if (++index == position) {
                        return collection;
                    }
                }
            }
        }
        return null;
    }
}
