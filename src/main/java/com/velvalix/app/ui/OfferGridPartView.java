/*
 * Shows a grid of offer tiles inside a FrameLayout, plus a title, a favorite star, an empty-state
 * text and two variants of a show-all button. The constructors call bindViews, which inflates the
 * layout, checks that every required child exists and stores them in a CashbackInfoBinding that
 * all other methods read. setOffersData clears the grid and rebuilds it row by row from the offers
 * list, so setPicasso must be called before it. The column count, row count and favoriteOfferIds
 * should also be set before it, because they are only read while tiles are built. The
 * FF_NEW_HOME_SCREEN feature flag decides which show-all button variant is shown, and never both.
 */
package com.velvalix.app.ui;

import analytics.CashbackInfoBinding;

import app.presenter.AppUtilsKt;
import app.presenter.FeatureFlag;
import app.presenter.FeatureFlags;

import app.util.DurationUtils;
import app.ui.OfferGridClickListener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.Unit;
import com.velvalix.app.ui.widget.DrawableAlignedButton;

import compat.DrawableResources;

import callbacks.Consumer;
import callbacks.Action;

import image.transform.DrawableBlendTransformation;
import image.transform.GreyScaleOrNoOpTransformation;
import image.transform.ResizeTransformation;

import app.holder.AppTrackingEvents;

import app.ui.helpers.ClickHandler;

import app.support.DateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import views.ViewFinder;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;


public final class OfferGridPartView extends FrameLayout {

    /**
     * Assigned 0 in the static block and not read anywhere in this class.
     */
    public static final int DEFAULT_VALUE;

    /**
     * The last list passed to setOffersData. The tile loop indexes into it as row * columnsCount +
     * column.
     */
    public List offers;
    public Consumer onOfferClickListener;
    public Action onFavoriteStarChangeListener;
    public Picasso picasso;
    /**
     * Divides the screen width when sizing tiles and row slots, so a value of zero makes that int
     * division throw ArithmeticException.
     */
    public int columnsCount = 2;
    /**
     * Together with columnsCount this caps the grid. With the default 2 x 2, only the first 4
     * offers are shown, and any further offers are ignored.
     */
    public int rowsCount = 2;
    public boolean allButtonVisible = true;
    public Action onShowAllClickListener;
    public boolean favoriteStarChecked;

    /**
     * Ids of offers whose tile shows the corner icon. A null list means no tile shows the icon.
     */
    public ArrayList favoriteOfferIds;

    /**
     * Built in bindViews. Slot first is the empty text, second the star, third the row container,
     * fourth and fifth the two show-all buttons, and sixth the title.
     */
    public CashbackInfoBinding viewBinding;

    static {
        DEFAULT_VALUE = 0;
    }

    public OfferGridPartView(Context context) {
        super(context);
        // Both constructors bind the views immediately, so viewBinding is non-null for every
        // setter once construction succeeds.
        bindViews();
    }

    public OfferGridPartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    public final void setEmptyText(String text) {
        CashbackInfoBinding cashbackinfobinding = viewBinding;
        TextView textView = (TextView) cashbackinfobinding.first;
        textView.setText(text);
    }

    /**
     * The layout is inflated without attaching and then added explicitly. The required children
     * are then looked up in a fixed order, and the first one that is missing stops the chain.
     */
    public final void bindViews() {
        View view = LayoutInflater.from(getContext()).inflate(2131558821, this, false);
        addView(view);
        // Tracks which child view is being looked up, for the error message
        int missingId = 2131362326;
        TextView emptyText = (TextView) ViewFinder.findChildViewById(view, 2131362326);
        if (emptyText != null) {
            missingId = 2131362368;
            ImageView favoriteStar = (ImageView) ViewFinder.findChildViewById(view, 2131362368);
            if (favoriteStar != null) {
                missingId = 2131363002;
                LinearLayout offersLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131363002);
                if (offersLayout != null) {
                    missingId = 2131363009;
                    AppCompatButton allButton = (AppCompatButton) ViewFinder.findChildViewById(view, 2131363009);
                    if (allButton != null) {
                        missingId = 2131363010;
                        DrawableAlignedButton alignedAllButton = (DrawableAlignedButton) ViewFinder.findChildViewById(view, 2131363010);
                        if (alignedAllButton != null) {
                            missingId = 2131363011;
                            TextView titleText = (TextView) ViewFinder.findChildViewById(view, 2131363011);
                            if (titleText != null) {
                                // The argument order here fixes which view each slot (first
                                // through sixth) holds for the rest of the class.
                                CashbackInfoBinding newViewBinding = new CashbackInfoBinding((LinearLayout) view, emptyText, favoriteStar, offersLayout, allButton, alignedAllButton, titleText, 18);
                                viewBinding = newViewBinding;
                                // The two show-all buttons, the star and the title each get their
                                // own OfferGridClickListener with a distinct kind number (0 to 3),
                                // so the click target can be told apart.
                                allButton
                                        .setOnClickListener(new OfferGridClickListener(this, 0));
                                ((DrawableAlignedButton) newViewBinding.fifth)
                                        .setOnClickListener(new OfferGridClickListener(this, 1));
                                ((ImageView) newViewBinding.second)
                                        .setOnClickListener(new OfferGridClickListener(this, 2));
                                ((TextView) newViewBinding.sixth)
                                        .setOnClickListener(new OfferGridClickListener(this, 3));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId then names that view's resource in
        // the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setColumnsCount(int columnsCount) {
        this.columnsCount = columnsCount;
    }

    public final void setRowsCount(int rowsCount) {
        this.rowsCount = rowsCount;
    }

    /**
     * Hidden buttons use INVISIBLE (4), which keeps their layout space, whereas setOffersData uses
     * GONE. For example, with allButtonVisible true and the flag on, the aligned button becomes
     * VISIBLE and the plain button INVISIBLE.
     */
    public final void setAllButtonVisible(boolean allButtonVisible) {
        this.allButtonVisible = allButtonVisible;
        FeatureFlags featureFlags = FeatureFlags.instance;
        final boolean isEnabled;
        // A missing FeatureFlags instance is treated as the flag being off, so the plain
        // AppCompatButton variant is used.
        if (featureFlags != null) {
            isEnabled = featureFlags.isEnabled(FeatureFlag.FF_NEW_HOME_SCREEN);
        } else {
            isEnabled = false;
        }
        CashbackInfoBinding cashbackinfobinding = viewBinding;
        AppCompatButton appcompatbutton = (AppCompatButton) cashbackinfobinding.fourth;
        appcompatbutton.setVisibility(allButtonVisible && !isEnabled ? 0 : 4);
        cashbackinfobinding = viewBinding;
        DrawableAlignedButton drawablebutton = (DrawableAlignedButton) cashbackinfobinding.fifth;
        drawablebutton.setVisibility(allButtonVisible && isEnabled ? 0 : 4);
    }

    /**
     * The text is written to both button variants so that whichever one the flag shows carries it.
     */
    public final void setAllButtonText(String text) {
        CashbackInfoBinding cashbackinfobinding = viewBinding;
        AppCompatButton appcompatbutton = (AppCompatButton) cashbackinfobinding.fourth;
        appcompatbutton.setText((CharSequence) text);
        cashbackinfobinding = viewBinding;
        DrawableAlignedButton drawablebutton = (DrawableAlignedButton) cashbackinfobinding.fifth;
        drawablebutton.setText(text);
    }

    /**
     * Set data of displayed offers
     *
     * @param offersList offers to display
     * @throws RuntimeException if picasso is not set
     */
    public final void setOffersData(List<Offer> offersList) {
        // Throws before touching any state, so the offers field and the existing rows stay
        // unchanged.
        if (picasso == null) {
            throw new RuntimeException("Set picasso first!");
        }
        this.offers = offersList;
        CashbackInfoBinding cashbackinfobinding = viewBinding;
        LinearLayout linearlayout = (LinearLayout) cashbackinfobinding.third;
        // Old rows are removed first, so each call replaces the grid rather than appending to it.
        linearlayout.removeAllViews();
        final List list = this.offers;
        boolean flag = true;

        // Both a null list and an empty list lead to the empty state.
        if (list == null || list.isEmpty()) {
            flag = false;
        }

        // Empty state: the grid and both buttons are set to GONE, and only the empty text is
        // visible.
        if (!flag) {
            cashbackinfobinding = viewBinding;
            linearlayout = (LinearLayout) cashbackinfobinding.third;
            linearlayout.setVisibility(8);
            cashbackinfobinding = viewBinding;
            AppCompatButton appcompatbutton = (AppCompatButton) cashbackinfobinding.fourth;
            appcompatbutton.setVisibility(8);
            cashbackinfobinding = viewBinding;
            DrawableAlignedButton drawablebutton = (DrawableAlignedButton) cashbackinfobinding.fifth;
            drawablebutton.setVisibility(8);
            cashbackinfobinding = viewBinding;
            TextView textview = (TextView) cashbackinfobinding.first;
            textview.setVisibility(0);
            return;
        }
        FeatureFlags featureFlags = FeatureFlags.instance;
        final boolean isEnabled;
        if (featureFlags != null) {
            isEnabled = featureFlags.isEnabled(FeatureFlag.FF_NEW_HOME_SCREEN);
        } else {
            isEnabled = false;
        }
        cashbackinfobinding = viewBinding;
        linearlayout = (LinearLayout) cashbackinfobinding.third;
        linearlayout.setVisibility(0);
        cashbackinfobinding = viewBinding;
        AppCompatButton appcompatbutton1 = (AppCompatButton) cashbackinfobinding.fourth;
        // Here a hidden button uses GONE, unlike the INVISIBLE used in setAllButtonVisible.
        appcompatbutton1.setVisibility(allButtonVisible && !isEnabled ? 0 : 8);
        cashbackinfobinding = viewBinding;
        DrawableAlignedButton drawablebutton1 = (DrawableAlignedButton) cashbackinfobinding.fifth;
        drawablebutton1.setVisibility(allButtonVisible && isEnabled ? 0 : 8);
        cashbackinfobinding = viewBinding;
        TextView textview = (TextView) cashbackinfobinding.first;
        textview.setVisibility(8);
        int row;
        // A row is built only if its first index exists. With 3 offers in a 2 x 2 grid, row 0 uses
        // indices 0 and 1, and row 1 starts at index 2, which is valid, so row 1 is built. Its
        // second slot (index 3) then becomes a filler tile.
        int rowsNumber = this.rowsCount;
        for (row = 0; row < rowsNumber; ++row) {
            if (row * columnsCount > offers.size() - 1) {
                return;
            }

            Context _context = getContext();
            LinearLayout lLayout = new LinearLayout(_context);
            // Gravity value 1 is CENTER_HORIZONTAL, so a short set of tiles is centered within the
            // row.
            lLayout.setGravity(1);
            CashbackInfoBinding binding = viewBinding;
            ((LinearLayout) binding.third).addView(lLayout);
            int column;
            int columnsNumber = this.columnsCount;

            for (column = 0; column < columnsNumber; ++column) {
                if (row * columnsCount + column > offers.size() - 1) {
                    // An invisible filler tile still takes up space, so a partly filled last row
                    // stays aligned with the full rows above it.
                    View tileView = View.inflate(getContext(), 2131558645, (ViewGroup) null);
                    tileView.setVisibility(View.INVISIBLE);
                    addItemToRow(lLayout, tileView);
                } else {
                    Offer offer = (Offer) offers.get(row * columnsCount + column);
                    View tileView = View.inflate(getContext(), 2131558645, (ViewGroup) null);
                    ConstraintLayout constraintLayout = (ConstraintLayout) tileView.findViewById(2131362545);
                    ViewGroup.LayoutParams ll = constraintLayout.getLayoutParams();
                    Context context3 = getContext();
                    // The tile is made square, with each side equal to the screen width divided by
                    // columnsCount minus 25dp. The slot from addItemToRow only subtracts 10dp,
                    // which leaves the tile narrower than its slot. For example, a 1080px screen
                    // at 3x density with 2 columns gives a 465px tile in a 510px slot.
                    ll.width = (AppUtilsKt.getScreenWidth(context3) / columnsCount) - AppUtilsKt.dpToPx(getContext(), 25.0F);
                    Context context2 = getContext();
                    ll.height = (AppUtilsKt.getScreenWidth(context2) / columnsCount) - AppUtilsKt.dpToPx(getContext(), 25.0F);
                    constraintLayout.setLayoutParams(ll);
                    // The click handler for the tile carries its offer together with kind 12.
                    tileView.setOnClickListener(new ClickHandler(this, 12, offer));
                    TextView offerNameText = (TextView) tileView.findViewById(2131363018);
                    offerNameText.setText(offer.getDisplayFullName(false));
                    TextView storeNameText = (TextView) tileView.findViewById(2131361917);
                    Advertiser advertiser = offer.getAdvertiser();
                    String name;
                    // A missing advertiser or advertiser name shows an empty store name.
                    if (advertiser == null || (name = advertiser.getName()) == null) {
                        name = "";
                    }
                    storeNameText.setText(name);

                    Date validsince = offer.getValidFrom();
                    Date validuntil = offer.getValidTo();
                    // isFresh means the period status for the validity dates is 0. It drives both
                    // the image transformation variant and the fresh indicator.
                    boolean isFresh = DateFormatter.getPeriodStatus(validsince, validuntil) == 0;
                    // Without a front image URL no load is started, and the image view keeps
                    // whatever the inflated layout shows.
                    if (offer.getFrontImageURL() != null) {
                        ImageView offerImageView = (ImageView) tileView.findViewById(2131363000);
                        Picasso picasso2 = this.picasso;
                        RequestCreator creator = picasso2.load(offer.getFrontImageURL().getUrl("qmedium"));
                        Drawable plcholder = DrawableResources.load(getContext(), 2131231780);
                        creator.placeholder(plcholder);
                        if (isFresh) {
                            // The transformation receives 0 or 1 depending on isFresh.
                            creator.transform(new GreyScaleOrNoOpTransformation(0));
                        } else {
                            creator.transform(new GreyScaleOrNoOpTransformation(1));
                        }

                        Context context4 = getContext();
                        // Images are resized to a height of 162dp in pixels, and a blend drawable
                        // is then applied after the resize.
                        int heightInPx = AppUtilsKt.dpToPx(context4, 162.0F);
                        creator.transform(new ResizeTransformation(heightInPx));
                        Context context6 = getContext();
                        Drawable blendDrawable = DrawableResources.load(getContext(), 2131230907);
                        creator.transform(new DrawableBlendTransformation(context6, blendDrawable));
                        creator.into(offerImageView, null);
                    }
                    TextView priceText = (TextView) tileView.findViewById(2131363017);
                    // getPrice is unboxed here, so it must be non-null. A null price throws
                    // NullPointerException before the later null check is reached.
                    priceText.setText(AppUtilsKt.formatEuro(offer.getPrice().doubleValue()));
                    TextView referentialPriceView = (TextView) tileView.findViewById(2131363147);
                    // The reference price line needs both a reference price and a unit. It fills a
                    // format string with the formatted price and the unit's short name.
                    if (offer.getReferencePrice() != null && offer.getUnit() != null) {
                        referentialPriceView.setVisibility(View.VISIBLE);
                        String referenceFmt = getContext().getString(2132017898);
                        Unit unit = offer.getUnit();
                        referentialPriceView.setText(String.format(referenceFmt, AppUtilsKt.formatPrice(offer.getReferencePrice(), true), unit.getShortName()));
                    } else {
                        referentialPriceView.setVisibility(View.GONE);
                    }

                    TextView oldPriceView = (TextView) tileView.findViewById(2131363028);
                    // A missing old price leaves its view INVISIBLE rather than GONE, so the tile
                    // layout does not shift.
                    if (offer.getOldPrice() != null) {
                        String fmt = getContext().getString(2132018175);
                        oldPriceView.setText(String.format(fmt, AppUtilsKt.formatPrice(offer.getOldPrice(), true)));
                        oldPriceView.setVisibility(0);
                    } else {
                        oldPriceView.setVisibility(4);
                    }

                    View cornerIconView = tileView.findViewById(2131362943);
                    if (favoriteOfferIds != null && favoriteOfferIds.contains(offer.getId())) {
                        cornerIconView.setVisibility(View.VISIBLE);
                    } else {
                        cornerIconView.setVisibility(View.GONE);
                    }

                    TextView discountView = (TextView) tileView.findViewById(2131362269);
                    // discountCents is the rounded percentage of the old price still paid, and the
                    // view shows 100 minus that value. For example, a price of 7.50 against an old
                    // price of 10 gives 75, shown as " -25%". Values from 1 to 99 are shown, while
                    // a price at or above the old price gives 100 or more and is hidden.
                    if (offer.getOldPrice() == null || offer.getPrice() == null) {
                        discountView.setVisibility(View.GONE);
                    } else {
                        Double price = offer.getPrice();
                        double result1 = price * 100.0;
                        Double oldPrice = offer.getOldPrice();
                        int discountCents = DurationUtils.roundToInt(result1 / oldPrice);
                        if (1 <= discountCents && 99 >= discountCents) {
                            discountView.setVisibility(0);
                            AppTrackingEvents.setFormattedText(new Object[]{Integer.valueOf(100 - discountCents)}, 1, LocalConfig.DEFAULT_LOCALE, " -%s%%", discountView);
                        } else if (kotlin.jvm.internal.Intrinsics.areEqual(offer.getPrice(), 0.0d)) {
                            Double oldPrice2 = offer.getOldPrice();
                            if (oldPrice2 > 0.0 && discountCents == 0) {
                                discountView.setVisibility(0);
                                AppTrackingEvents.setFormattedText(new Object[]{Integer.valueOf(100 - discountCents)}, 1, LocalConfig.DEFAULT_LOCALE, " -%s%%", discountView);
                            } else {
                                discountView.setVisibility(View.GONE);
                            }
                        } else {
                            discountView.setVisibility(View.GONE);
                        }
                    }

                    View freshIndicator = tileView.findViewById(2131362357);
                    freshIndicator.setVisibility(isFresh ? View.VISIBLE : 8);
                    priceText.setBackgroundResource(2131230954);

                    this.addItemToRow(lLayout, tileView);
                }
            }
        }
    }

    /**
     * Add a tile view to a row, sized to the column width
     *
     * @param linearLayout row the view is added to
     * @param newTileView  The View to be added
     */
    public final void addItemToRow(LinearLayout linearLayout, View newTileView) {
        // Each slot is the screen width divided by columnsCount minus 10dp, with a height of
        // WRAP_CONTENT (-2).
        Context context = getContext();
        int mySize = AppUtilsKt.getScreenWidth(context) / columnsCount;
        mySize -= AppUtilsKt.dpToPx(getContext(), 10.0F);
        LinearLayout.LayoutParams parameters = new LinearLayout.LayoutParams(mySize, -2);
        linearLayout.addView(newTileView, parameters);
    }

    /**
     * The stored checked state is re-applied so that the star's icon and content description match
     * it once the star is shown.
     */
    public final void setFavoriteStarEnabled(boolean enable) {
        CashbackInfoBinding cashbackinfobinding = viewBinding;
        int visibility = enable ? 0 : 8;
        ImageView imageview = (ImageView) cashbackinfobinding.second;
        imageview.setVisibility(visibility);
        setFavoriteStarChecked(favoriteStarChecked);
    }

    /**
     * A checked star gets the first drawable and the "unfollow" description, and an unchecked star
     * gets the other drawable and the "follow" description.
     */
    public final void setFavoriteStarChecked(boolean checked) {
        favoriteStarChecked = checked;
        if (checked) {
            CashbackInfoBinding cashbackinfobinding = viewBinding;
            Drawable drawable = DrawableResources.load(getContext(), 2131231750);
            ((ImageView) cashbackinfobinding.second).setImageDrawable(drawable);
            ((ImageView) cashbackinfobinding.second).setContentDescription(getContext().getString(com.velvalix.app.R.string.offers_star_unfollow));
            return;
        } else {
            CashbackInfoBinding cashbackinfobinding = viewBinding;
            Drawable drawable = DrawableResources.load(getContext(), 2131231751);
            ((ImageView) cashbackinfobinding.second).setImageDrawable(drawable);
            ((ImageView) cashbackinfobinding.second).setContentDescription(getContext().getString(com.velvalix.app.R.string.offers_star_follow));
            return;
        }
    }

    /**
     * Explicitly set the picasso object.
     *
     * @param picasso new picasso object
     */
    public final void setPicasso(Picasso picasso) {
        // Must be set before setOffersData, which throws while this field is null.
        this.picasso = picasso;
    }

    public final void setTitle(String offerGridTitle) {
        CashbackInfoBinding viewBinding1 = this.viewBinding;
        TextView txtView = (TextView) viewBinding1.sixth;
        txtView.setText(offerGridTitle);
    }

    public final void setOnOfferClickListener(Consumer onOfferClickListener) {
        this.onOfferClickListener = onOfferClickListener;
    }

    public final void setOnFavoriteStarChangeListener(Action onFavoriteStarChangeListener) {
        this.onFavoriteStarChangeListener = onFavoriteStarChangeListener;
    }

    public final void setOnShowAllClickListener(Action onShowAllClickListener) {
        this.onShowAllClickListener = onShowAllClickListener;
    }

    /**
     * Reads the same field that setPicasso writes.
     */
    public final Picasso getMPicasso$app_atProdRelease() {
        return this.picasso;
    }

    public final void setMPicasso$app_atProdRelease(Picasso picasso) {
        this.picasso = picasso;
    }

    public final boolean getFavoriteStarChecked() {
        return this.favoriteStarChecked;
    }
}
