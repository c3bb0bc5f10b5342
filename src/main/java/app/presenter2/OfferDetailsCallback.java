/*
 * Handles both outcomes of loading one retailer feed offer's details for RetailerFeedPresenter,
 * chosen by variant. On success it stores the details on the presenter and tracks the view. When
 * the presenter's IntroDialogFragment is attached, it then fills the dialog: image pager and page
 * indicator, current, old and shipping prices, the description with an optional bold base price,
 * click listeners, the link-out button and the disclaimer. After that it switches the dialog to
 * content. Last, it finds the offer in the presenter's offers list to set the previous and next
 * buttons. On failure it shows the error message on the attached dialog.
 */
package app.presenter2;

import app.ui.FeedOfferClickListener;
import app.ui.IntroDialogFragment;
import app.ui.PageChangeRelay;
import app.ui.helpers.ClickHandler;
import app.leaflet.RetailerFeedAdapter2;
import app.presenter.AppUtilsKt;

import com.velvalix.app.R;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.model.RetailerFeed;
import com.velvalix.app.model.RetailerFeedOffer;
import com.velvalix.app.model.RetailerFeedOfferDetails;
import com.velvalix.app.model.RetailerFeedOfferImageUrl;
import com.velvalix.app.ui.widget.DrawableAlignedButton;
import com.rd.PageIndicatorView;

import presentation.StatefulFragment;
import app.bindings.IntroDialogBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class OfferDetailsCallback extends Lambda implements Function1 {
    // 0: offer details loaded, otherwise: loading failed
    public final int variant;
    /**
     * Presenter whose offerDetails, position, feed, offer, offers and view fields this callback
     * reads or writes.
     */
    public final RetailerFeedPresenter owner;

    /**
     * super(1) gives the lambda an arity of one argument; i selects the success or failure
     * variant.
     */
    public OfferDetailsCallback(RetailerFeedPresenter retailerFeedPresenter, int i) {
        super(1);
        this.variant = i;
        this.owner = retailerFeedPresenter;
    }

    /**
     * Returns Unit.INSTANCE in every case; obj must be RetailerFeedOfferDetails for variant 0 and
     * a Throwable for any other variant, or the cast throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        int roundToInt;
        String string;
        Object obj2 = this.owner;
        switch (this.variant) {
            case 0:
                RetailerFeedOfferDetails retailerFeedOfferDetails = (RetailerFeedOfferDetails) obj;
                // Null details leave the presenter and the dialog untouched and only return Unit.
                if (retailerFeedOfferDetails != null) {
                    RetailerFeedPresenter retailerFeedPresenter = (RetailerFeedPresenter) obj2;
                    retailerFeedPresenter.offerDetails = retailerFeedOfferDetails;
                    retailerFeedPresenter.trackOfferView();
                    // A detached dialog skips all view binding, but the position and button logic
                    // after this block still runs, checking the view again at each step.
                    IntroDialogFragment introDialogFragment = (IntroDialogFragment) retailerFeedPresenter.view;
                    if (introDialogFragment != null) {
                        ya.x_2 picasso = ((APIClient) retailerFeedPresenter.apiClient).assetsImageLoader;
                        RetailerFeed retailerFeed = (RetailerFeed) retailerFeedPresenter.feed;
                        // feed and offer must already be set on the presenter; checkNotNull throws
                        // NullPointerException otherwise.
                        Intrinsics.checkNotNull(retailerFeed);
                        RetailerFeedOffer retailerFeedOffer = (RetailerFeedOffer) retailerFeedPresenter.offer;
                        Intrinsics.checkNotNull(retailerFeedOffer);
                        Intrinsics.checkNotNullParameter(picasso, "picasso");
                        List<RetailerFeedOfferImageUrl> frontImageURLs = retailerFeedOfferDetails.getFrontImageURLs();
                        Collection collection = (Collection) frontImageURLs;
                        int i = 0;
                        // Pager, indicator and adapter are set up only when there is at least one
                        // front image; with a null or empty list the pager gets no adapter here.
                        if (!(collection == null || collection.isEmpty())) {
                            IntroDialogBinding introDialogBinding = introDialogFragment.getBinding();
                            Intrinsics.checkNotNull(introDialogBinding);
                            PageIndicatorView pageIndicatorView = (PageIndicatorView) introDialogBinding.pageIndicator;
                            pageIndicatorView.setRadius(4);
                            pageIndicatorView.setCount(frontImageURLs.size());
                            pageIndicatorView.setInteractiveAnimation(true);
                            pageIndicatorView.setAnimationType(pa.a_2.WORM);
                            pageIndicatorView.setSelectedColor(androidx.core.content.ContextCompat.getColor(pageIndicatorView.getContext(), R.color.colorOnSurfaceSplashText));
                            pageIndicatorView.setUnselectedColor(androidx.core.content.ContextCompat.getColor(pageIndicatorView.getContext(), R.color.colorBlab));
                            int size = frontImageURLs.size();
                            boolean z = true;
                            // The indicator is VISIBLE (0) only for two or more images and GONE
                            // (8) otherwise; one image gives GONE.
                            if (size <= 1) {
                                z = false;
                            }
                            pageIndicatorView.setVisibility(!z ? 8 : 0);
                            // Discount in percent relative to the regular price
                            if (retailerFeedOfferDetails.getSalePrice() != 0.0d) {
                                // The sale price as a percentage of the regular price goes to
                                // X3.f_2.a, and that result is subtracted from 100; for a sale
                                // price of 75.0 and a price of 100.0 the argument is 75.0. A sale
                                // price of 0.0 keeps discountPercent at 0. A regular price of 0.0
                                // divides by zero in double arithmetic, which yields infinity
                                // rather than an exception.
                                i = 100 - X3.f_2.a((retailerFeedOfferDetails.getSalePrice() * 100.0d) / retailerFeedOfferDetails.getPrice());
                            }
                            RetailerFeedAdapter2 retailerFeedAdapter2 = new RetailerFeedAdapter2();
                            // The adapter's image loader comes through the fragment's
                            // presenterHolder, not from the owner used above; both read
                            // assetsImageLoader from an APIClient.
                            ya.x_2 imageLoader = ((APIClient) ((RetailerFeedPresenter) introDialogFragment.presenterHolder.get()).apiClient).assetsImageLoader;
                            Intrinsics.checkNotNullParameter(imageLoader, "picasso");
                            retailerFeedAdapter2.picasso = imageLoader;
                            retailerFeedAdapter2.items = frontImageURLs;
                            RetailerFeedOfferImageUrl energyImageURL = retailerFeedOffer.getEnergyImageURL();
                            // Only the small variant of the offer's energy image is passed;
                            // without an energy image the adapter gets null.
                            retailerFeedAdapter2.imageUrl = energyImageURL != null ? energyImageURL.getUrl("small") : null;
                            retailerFeedAdapter2.logoUrl = retailerFeedOfferDetails.getAdvertiserLogoUrl();
                            Boolean topPrice = retailerFeedOfferDetails.getTopPrice();
                            // A missing topPrice flag counts as false.
                            retailerFeedAdapter2.showTitle = topPrice != null ? topPrice.booleanValue() : false;
                            retailerFeedAdapter2.discountPercent = i;
                            retailerFeed.getTextColor();
                            retailerFeed.getBadgeColor();
                            // The badge colours fall back to fixed hex strings, and the badge text
                            // to a string resource, when the feed leaves them null.
                            String badgeBackgroundColor = retailerFeed.getBadgeBackgroundColor();
                            if (badgeBackgroundColor == null) {
                                badgeBackgroundColor = "#ffed2d";
                            }
                            retailerFeedAdapter2.backgroundColor = badgeBackgroundColor;
                            String badgeTextColor = retailerFeed.getBadgeTextColor();
                            if (badgeTextColor == null) {
                                badgeTextColor = "#4a4a4a";
                            }
                            retailerFeedAdapter2.textColor = badgeTextColor;
                            String badgeText = retailerFeed.getBadgeText();
                            if (badgeText == null) {
                                string = introDialogFragment.getString(R.string.offer_feed_item_badge_special_offer);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            } else {
                                string = badgeText;
                            }
                            retailerFeedAdapter2.titleText = string;
                            IntroDialogBinding introDialogBinding2 = introDialogFragment.getBinding();
                            Intrinsics.checkNotNull(introDialogBinding2);
                            ((ViewPager2) introDialogBinding2.imagePager).setAdapter(retailerFeedAdapter2);
                            IntroDialogBinding introDialogBinding3 = introDialogFragment.getBinding();
                            Intrinsics.checkNotNull(introDialogBinding3);
                            ((ViewPager2) introDialogBinding3.imagePager).registerOnPageChangeCallback(new PageChangeRelay(0, introDialogFragment));
                        }
                        // A missing hideTaxShippingNotes flag counts as false, which keeps the
                        // shipping note visible.
                        Boolean hideTaxShippingNotes = retailerFeed.getHideTaxShippingNotes();
                        boolean booleanValue = hideTaxShippingNotes != null ? hideTaxShippingNotes.booleanValue() : false;
                        IntroDialogBinding introDialogBinding4 = introDialogFragment.getBinding();
                        Intrinsics.checkNotNull(introDialogBinding4);
                        TextView textView = (TextView) introDialogBinding4.priceView;
                        // A sale price of exactly 0.0 means no sale. The regular price then shows
                        // as current, and the old price text is emptied while the old price view
                        // and the sale container are hidden. For example, sale 0.0 and price 19.99
                        // shows only 19.99.
                        double price = retailerFeedOfferDetails.getSalePrice() == 0.0d ? retailerFeedOfferDetails.getPrice() : retailerFeedOfferDetails.getSalePrice();
                        textView.setText(AppUtilsKt.formatCurrentPrice(price));
                        IntroDialogBinding introDialogBinding5 = introDialogFragment.getBinding();
                        Intrinsics.checkNotNull(introDialogBinding5);
                        ((TextView) introDialogBinding5.oldPriceView).setText(retailerFeedOfferDetails.getSalePrice() == 0.0d ? "" : AppUtilsKt.formatOldPrice(retailerFeedOfferDetails.getPrice()));
                        // OR-ing in 16, the Paint.STRIKE_THRU_FLAG bit, keeps the existing paint
                        // flags and strikes the old price through.
                        IntroDialogBinding introDialogBinding6 = introDialogFragment.getBinding();
                        Intrinsics.checkNotNull(introDialogBinding6);
                        IntroDialogBinding introDialogBinding7 = introDialogFragment.getBinding();
                        Intrinsics.checkNotNull(introDialogBinding7);
                        ((TextView) introDialogBinding6.oldPriceView).setPaintFlags(((TextView) introDialogBinding7.oldPriceView).getPaintFlags() | 16);
                        IntroDialogBinding introDialogBinding8 = introDialogFragment.getBinding();
                        Intrinsics.checkNotNull(introDialogBinding8);
                        ((TextView) introDialogBinding8.oldPriceView).setVisibility(retailerFeedOfferDetails.getSalePrice() == 0.0d ? 8 : 0);
                        IntroDialogBinding introDialogBinding9 = introDialogFragment.getBinding();
                        Intrinsics.checkNotNull(introDialogBinding9);
                        introDialogBinding9.salePriceContainer.setVisibility(retailerFeedOfferDetails.getSalePrice() == 0.0d ? 8 : 0);
                        IntroDialogBinding introDialogBinding10 = introDialogFragment.getBinding();
                        Intrinsics.checkNotNull(introDialogBinding10);
                        // The shipping note is GONE only when the feed asks to hide tax and
                        // shipping notes.
                        introDialogBinding10.shippingNoteView.setVisibility(!booleanValue ? 0 : 8);
                        // A non-zero shipping price, or hidden notes, shows the formatted shipping
                        // price; only a zero price with visible notes shows the free-shipping
                        // text. For example, 4.95 shows the formatted amount, 0.0 with the flag
                        // false shows free shipping, and 0.0 with the flag true shows a formatted
                        // zero. Both branches set the same note text.
                        if (!(retailerFeedOfferDetails.getShippingPrice() == 0.0d) || booleanValue) {
                            IntroDialogBinding introDialogBinding11 = introDialogFragment.getBinding();
                            Intrinsics.checkNotNull(introDialogBinding11);
                            introDialogBinding11.shippingPriceView.setVisibility(0);
                            IntroDialogBinding introDialogBinding12 = introDialogFragment.getBinding();
                            Intrinsics.checkNotNull(introDialogBinding12);
                            introDialogBinding12.shippingPriceView.setText(AppUtilsKt.formatPrice(retailerFeedOfferDetails.getShippingPrice(), true));
                            IntroDialogBinding introDialogBinding13 = introDialogFragment.getBinding();
                            Intrinsics.checkNotNull(introDialogBinding13);
                            introDialogBinding13.shippingNoteView.setText(introDialogFragment.requireContext().getString(2132018021));
                        } else {
                            IntroDialogBinding introDialogBinding14 = introDialogFragment.getBinding();
                            Intrinsics.checkNotNull(introDialogBinding14);
                            introDialogBinding14.shippingPriceView.setVisibility(0);
                            IntroDialogBinding introDialogBinding15 = introDialogFragment.getBinding();
                            Intrinsics.checkNotNull(introDialogBinding15);
                            introDialogBinding15.shippingPriceView.setText(introDialogFragment.requireContext().getString(R.string.offer_feed_item_free_shipping));
                            IntroDialogBinding introDialogBinding16 = introDialogFragment.getBinding();
                            Intrinsics.checkNotNull(introDialogBinding16);
                            introDialogBinding16.shippingNoteView.setText(introDialogFragment.requireContext().getString(2132018021));
                        }
                        String baseUnit = retailerFeedOfferDetails.getBaseUnit();
                        // The base-price prefix needs both a non-empty base unit and a base price;
                        // otherwise the description is shown unchanged.
                        if (baseUnit == null || baseUnit.length() == 0 || retailerFeedOfferDetails.getBasePrice() == null) {
                            IntroDialogBinding introDialogBinding17 = introDialogFragment.getBinding();
                            Intrinsics.checkNotNull(introDialogBinding17);
                            introDialogBinding17.descriptionView.setText(retailerFeedOfferDetails.getDescription());
                        } else {
                            Double basePrice = retailerFeedOfferDetails.getBasePrice();
                            Intrinsics.checkNotNull(basePrice);
                            String basePriceText = AppUtilsKt.formatPrice(basePrice, true) + " / " + retailerFeedOfferDetails.getBaseUnit();
                            StringBuilder sb = new StringBuilder();
                            sb.append(basePriceText);
                            sb.append(" - ");
                            sb.append(retailerFeedOfferDetails.getDescription());
                            // The bold span runs from 0 to the length of basePriceText plus 3, the
                            // length of " - ", so for an 11-character prefix it covers indexes 0
                            // to 13. StyleSpan(1) is Typeface.BOLD, and flag 33 is
                            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge
                            // does not turn bold.
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sb.toString());
                            // Bold base price, unit and the following " - " separator
                            spannableStringBuilder.setSpan(new StyleSpan(1), 0, basePriceText.length() + 3, 33);
                            IntroDialogBinding introDialogBinding18 = introDialogFragment.getBinding();
                            Intrinsics.checkNotNull(introDialogBinding18);
                            introDialogBinding18.descriptionView.setText(spannableStringBuilder);
                        }
                        // FeedOfferClickListener variants 0 to 3 go to the details link, previous,
                        // next and root views in that order, each holding the fragment.
                        IntroDialogBinding introDialogBinding19 = introDialogFragment.getBinding();
                        Intrinsics.checkNotNull(introDialogBinding19);
                        ((TextView) introDialogBinding19.detailsLinkView).setOnClickListener(new FeedOfferClickListener(introDialogFragment, 0));
                        IntroDialogBinding introDialogBinding20 = introDialogFragment.getBinding();
                        Intrinsics.checkNotNull(introDialogBinding20);
                        introDialogBinding20.previousOfferView.setOnClickListener(new FeedOfferClickListener(introDialogFragment, 1));
                        IntroDialogBinding introDialogBinding21 = introDialogFragment.getBinding();
                        Intrinsics.checkNotNull(introDialogBinding21);
                        ((TextView) introDialogBinding21.nextOfferView).setOnClickListener(new FeedOfferClickListener(introDialogFragment, 2));
                        IntroDialogBinding introDialogBinding22 = introDialogFragment.getBinding();
                        Intrinsics.checkNotNull(introDialogBinding22);
                        introDialogBinding22.rootView.setOnClickListener(new FeedOfferClickListener(introDialogFragment, 3));
                        IntroDialogBinding introDialogBinding23 = introDialogFragment.getBinding();
                        Intrinsics.checkNotNull(introDialogBinding23);
                        ((TextView) introDialogBinding23.titleView).setText(retailerFeedOfferDetails.getTitle());
                        IntroDialogBinding introDialogBinding24 = introDialogFragment.getBinding();
                        Intrinsics.checkNotNull(introDialogBinding24);
                        // The link-out label falls back to a default string when the feed has
                        // none.
                        String offerLinkoutButtonText = retailerFeed.getOfferLinkoutButtonText();
                        if (offerLinkoutButtonText == null) {
                            offerLinkoutButtonText = introDialogFragment.getString(R.string.buy_text_default_value);
                        }
                        ((DrawableAlignedButton) introDialogBinding24.linkoutButton).setText(offerLinkoutButtonText);
                        // TextUtils.isEmpty treats null and "" alike, so without a link the button
                        // is GONE; with one it is shown and gets ClickHandler variant 15 holding
                        // these details.
                        if (!TextUtils.isEmpty(retailerFeedOfferDetails.getLink())) {
                            IntroDialogBinding introDialogBinding25 = introDialogFragment.getBinding();
                            Intrinsics.checkNotNull(introDialogBinding25);
                            ((DrawableAlignedButton) introDialogBinding25.linkoutButton).setVisibility(0);
                            IntroDialogBinding introDialogBinding26 = introDialogFragment.getBinding();
                            Intrinsics.checkNotNull(introDialogBinding26);
                            ((DrawableAlignedButton) introDialogBinding26.linkoutButton).setOnClickListener(new ClickHandler(introDialogFragment, 15, retailerFeedOfferDetails));
                        } else {
                            IntroDialogBinding introDialogBinding27 = introDialogFragment.getBinding();
                            Intrinsics.checkNotNull(introDialogBinding27);
                            ((DrawableAlignedButton) introDialogBinding27.linkoutButton).setVisibility(8);
                        }
                        introDialogFragment.toggleDescription();
                        String disclaimer = retailerFeed.getDisclaimer();
                        // A null or empty disclaimer hides the view; otherwise the view is filled
                        // and shown.
                        if (disclaimer == null || disclaimer.length() == 0) {
                            IntroDialogBinding introDialogBinding28 = introDialogFragment.getBinding();
                            Intrinsics.checkNotNull(introDialogBinding28);
                            introDialogBinding28.disclaimerView.setVisibility(8);
                        } else {
                            IntroDialogBinding introDialogBinding29 = introDialogFragment.getBinding();
                            Intrinsics.checkNotNull(introDialogBinding29);
                            introDialogBinding29.disclaimerView.setText(retailerFeed.getDisclaimer());
                            IntroDialogBinding introDialogBinding30 = introDialogFragment.getBinding();
                            Intrinsics.checkNotNull(introDialogBinding30);
                            introDialogBinding30.disclaimerView.setVisibility(0);
                        }
                        // Switches the dialog to content only after every field above is bound.
                        introDialogFragment.setStateContent();
                    }
                    // position is the offer's index in offers, found with equals, or -1 when
                    // absent. It is 0 when offers is null, but the checkNotNull right after then
                    // throws NullPointerException, so offers must be set.
                    ArrayList arrayList = retailerFeedPresenter.offers;
                    if (arrayList != null) {
                        roundToInt = arrayList.indexOf(retailerFeedPresenter.offer);
                    } else {
                        roundToInt = 0;
                    }
                    retailerFeedPresenter.position = roundToInt;
                    ArrayList arrayList2 = retailerFeedPresenter.offers;
                    Intrinsics.checkNotNull(arrayList2);
                    // The next button appears only when a later offer exists. With 3 offers and
                    // position 2, 3 < 3 fails and the button becomes INVISIBLE (4), which hides it
                    // but keeps its space, unlike GONE. Otherwise it shows the next offer's title,
                    // or a default label when that title is null.
                    if (roundToInt + 1 < arrayList2.size()) {
                        IntroDialogFragment introDialogFragment2 = (IntroDialogFragment) retailerFeedPresenter.view;
                        if (introDialogFragment2 != null) {
                            ArrayList arrayList3 = retailerFeedPresenter.offers;
                            Intrinsics.checkNotNull(arrayList3);
                            String title = ((RetailerFeedOffer) arrayList3.get(retailerFeedPresenter.position + 1)).getTitle();
                            IntroDialogBinding introDialogBinding31 = introDialogFragment2.getBinding();
                            Intrinsics.checkNotNull(introDialogBinding31);
                            if (title == null) {
                                title = introDialogFragment2.getResources().getString(R.string.offer_feed_next_button);
                            }
                            ((TextView) introDialogBinding31.nextOfferView).setText(title);
                        }
                        IntroDialogFragment introDialogFragment3 = (IntroDialogFragment) retailerFeedPresenter.view;
                        if (introDialogFragment3 != null) {
                            IntroDialogBinding introDialogBinding32 = introDialogFragment3.getBinding();
                            Intrinsics.checkNotNull(introDialogBinding32);
                            ((TextView) introDialogBinding32.nextOfferView).setVisibility(0);
                        }
                    } else {
                        IntroDialogFragment introDialogFragment4 = (IntroDialogFragment) retailerFeedPresenter.view;
                        if (introDialogFragment4 != null) {
                            IntroDialogBinding introDialogBinding33 = introDialogFragment4.getBinding();
                            Intrinsics.checkNotNull(introDialogBinding33);
                            ((TextView) introDialogBinding33.nextOfferView).setVisibility(4);
                        }
                    }
                    // Mirrors the next button: position 0 makes the previous button INVISIBLE, and
                    // any higher position shows the title at position - 1 or a default label.
                    if (retailerFeedPresenter.position - 1 >= 0) {
                        IntroDialogFragment introDialogFragment5 = (IntroDialogFragment) retailerFeedPresenter.view;
                        if (introDialogFragment5 != null) {
                            ArrayList arrayList4 = retailerFeedPresenter.offers;
                            Intrinsics.checkNotNull(arrayList4);
                            String title2 = ((RetailerFeedOffer) arrayList4.get(retailerFeedPresenter.position - 1)).getTitle();
                            IntroDialogBinding introDialogBinding34 = introDialogFragment5.getBinding();
                            Intrinsics.checkNotNull(introDialogBinding34);
                            if (title2 == null) {
                                title2 = introDialogFragment5.getResources().getString(R.string.offer_feed_previous_button);
                            }
                            introDialogBinding34.previousOfferView.setText(title2);
                        }
                        IntroDialogFragment introDialogFragment6 = (IntroDialogFragment) retailerFeedPresenter.view;
                        if (introDialogFragment6 != null) {
                            IntroDialogBinding introDialogBinding35 = introDialogFragment6.getBinding();
                            Intrinsics.checkNotNull(introDialogBinding35);
                            introDialogBinding35.previousOfferView.setVisibility(0);
                        }
                    } else {
                        IntroDialogFragment introDialogFragment7 = (IntroDialogFragment) retailerFeedPresenter.view;
                        if (introDialogFragment7 != null) {
                            IntroDialogBinding introDialogBinding36 = introDialogFragment7.getBinding();
                            Intrinsics.checkNotNull(introDialogBinding36);
                            introDialogBinding36.previousOfferView.setVisibility(4);
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                // Any other variant treats obj as the failure and passes its message, possibly
                // null, to the dialog's showError; without a dialog the error is dropped.
                Throwable th = (Throwable) obj;
                IntroDialogFragment introDialogFragment8 = (IntroDialogFragment) ((RetailerFeedPresenter) obj2).view;
                if (introDialogFragment8 != null) {
                    ((StatefulFragment) introDialogFragment8).showError(th.getMessage());
                }
                return Unit.INSTANCE;
        }
    }
}
