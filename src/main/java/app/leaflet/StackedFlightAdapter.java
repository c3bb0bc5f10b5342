/*
 * Shows StackedFlight entries as cards of two kinds. A flight with more than one leaflet gets a
 * logo card with a fanned stack of front-page thumbnails and a leaflet count; any other flight
 * gets a store card with a blurred backdrop, a date range and highlight styling. g() picks view
 * type 2 or 1 from the leaflet count, o() inflates the matching layout and holder, and m() picks
 * its branch by the holder's class. Every image load uses the picasso field, so binding throws an
 * uninitialized-property exception named mPicasso while it is unset.
 */
package app.leaflet;

import image.transform.BlurTransformation;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import callbacks.PairCallback;
import app.ui.DispatchRunnable;
import app.ui.LongPressHandler;
import app.ui.MultiSortComparator;
import image.ThumbnailLoadCallback;
import app.presenter.AppUtilsKt;
import app.support.DateFormatter;
import app.support.StatusComputer;

import com.velvalix.app.R;
import com.velvalix.app.model.AdvertiserLogoURL;
import com.velvalix.app.model.LeafletPageImageURL;
import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.model.RetailerFeed;
import com.velvalix.app.ui.LeafletStackedSushiPartView;
import com.velvalix.app.ui.UrgencyMarkerPartView;
import com.velvalix.app.ui.widget.ThumbnailImpressionImageView;

import g1.L_2;
import g1.j0_2;

import java.util.ArrayList;
import java.util.List;

import ya.D_2;
import ya.x_2;

import kotlin.jvm.internal.Intrinsics;

public final class StackedFlightAdapter extends L_2 {
    /**
     * Holds LeafletStackedSushiPartView.StackedFlight items, and g() and m() index this list
     * directly by position.
     */
    public ArrayList flights;
    /**
     * Taken from the first bound logo card's item view while still null; the store-card branch
     * neither sets nor reads it.
     */
    public Context context;
    public PairCallback roundTransform;
    public PairCallback cornerTransform;
    public x_2 picasso;
    /**
     * When true the sizes grow: the loadLogo values become 42 and 92 instead of 36 and 80, and the
     * minimum card and image heights become 175 instead of 140 before dpToPx.
     */
    public boolean compactLayout;
    /**
     * Nullable. For two-leaflet logo cards, a set value fixes the outer thumbnails' height at 75%
     * of it (400 gives 300); when null, that sizing is handed to a posted DispatchRunnable.
     */
    public Integer thumbnailHeight;

    @Override
    public final int e() {
        return this.flights.size();
    }

    // Flights with several leaflets are shown as a stacked logo card (type 2).
    @Override
    public final int g(int i) {
        // A flight with zero or one leaflet yields type 1, so o() builds a StoreCardViewHolder for
        // it; for example, sizes 1, 2 and 5 give types 1, 2 and 2.
        return ((LeafletStackedSushiPartView.StackedFlight) this.flights.get(i)).leafletList.size() > 1 ? 2 : 1;
    }

    @Override
    public final void m(j0_2 baseViewHolder, int i) {
        BaseFlightViewHolder flightViewHolder = (BaseFlightViewHolder) baseViewHolder;
        List list = this.flights;
        String url = null;
        // The holder's class, set by o() from g()'s type, decides the branch; a holder of neither
        // class is left unbound.
        if (flightViewHolder instanceof LogoCardViewHolder) {
            LogoCardViewHolder logoCardViewHolder = (LogoCardViewHolder) flightViewHolder;
            LeafletStackedSushiPartView.StackedFlight stackedFlight = (LeafletStackedSushiPartView.StackedFlight) list.get(i);
            if (this.context == null) {
                this.context = logoCardViewHolder.a.getContext();
            }
            applyMinimumSizes(logoCardViewHolder);
            // Mode 0 of StackedFlightClickListener is used for logo cards, while store cards use
            // mode 1 with the same flight and position.
            logoCardViewHolder.a.setOnClickListener(new StackedFlightClickListener(this, stackedFlight, i, 0));
            x_2 imageLoader = this.picasso;
            if (imageLoader == null) {
                // This throws after the click listener and minimum sizes are already applied, but
                // before any image is requested.
                Intrinsics.throwUninitializedPropertyAccessException("mPicasso");
                throw null;
            }
            AdvertiserLogoURL advertiserLogoURL = stackedFlight.advertiserLogoURL;
            // These two size values go to loadLogo with the small logo URL, which is null when the
            // flight has no advertiser logo.
            float f = this.compactLayout ? 42.0f : 36.0f;
            float f2 = this.compactLayout ? 92.0f : 80.0f;
            String url2 = advertiserLogoURL != null ? advertiserLogoURL.getUrl("small") : null;
            logoCardViewHolder.logoView.loadLogo(imageLoader, url2, f, f2);
            logoCardViewHolder.titleText.setText(stackedFlight.advertiserName);
            List list2 = stackedFlight.leafletList;
            // Factor for the thumbnail margins below: 0.1 for a pair and 0.09 for three or more,
            // so a layout width of 200 gives 20 or 18 before dpToPx.
            float f3 = list2.size() == 2 ? 0.1f : 0.09f;
            // A pair fills only the first and third slots, tilted -7 and 7 degrees, and hides the
            // middle one; otherwise the three slots use -15, 0 and 15 degrees.
            if (list2.size() == 2) {
                if (this.thumbnailHeight != null) {
                    ViewGroup.LayoutParams layoutParams = logoCardViewHolder.firstThumbnail.getLayoutParams();
                    Integer num = this.thumbnailHeight;
                    Intrinsics.checkNotNull(num);
                    // The cast truncates after scaling, so a height of 333 gives 249, not 249.75.
                    layoutParams.height = (int) (num.intValue() * 0.75d);
                    logoCardViewHolder.firstThumbnail.setLayoutParams(layoutParams);
                    ViewGroup.LayoutParams layoutParams2 = logoCardViewHolder.thirdThumbnail.getLayoutParams();
                    Integer num2 = this.thumbnailHeight;
                    Intrinsics.checkNotNull(num2);
                    layoutParams2.height = (int) (num2.intValue() * 0.75d);
                    logoCardViewHolder.thirdThumbnail.setLayoutParams(layoutParams2);
                } else {
                    // Without a height, the LayoutParams are left as they are, and the holder goes
                    // to a DispatchRunnable posted on its container.
                    logoCardViewHolder.container.post(new DispatchRunnable(this, 4, logoCardViewHolder));
                }
                // The first two leaflets pass through mf.j.J with MultiSortComparator(9), then
                // mf.j.H, then mf.j.J with MultiSortComparator(8); entries 0 and 1 of the result
                // feed the first and third thumbnails.
                List<LeafletRepresentation> leafletList = mf.j.J((Iterable) mf.j.H((Iterable) mf.j.J((Iterable) list2.subList(0, 2), new MultiSortComparator(9))), new MultiSortComparator(8));
                // A RetailerFeed loads its front page with the fixed small profile; other
                // representations use their front page's right-thumbnail profile. A null
                // front-page URL throws at the checkNotNull.
                if (leafletList.get(0) instanceof RetailerFeed) {
                    LeafletPageImageURL frontPageImageURL = leafletList.get(0).getFrontPageImageURL();
                    Intrinsics.checkNotNull(frontPageImageURL);
                    url = frontPageImageURL.getUrl("small");
                } else {
                    LeafletPageImageURL frontPageImageURL2 = leafletList.get(0).getFrontPageImageURL();
                    Intrinsics.checkNotNull(frontPageImageURL2);
                    LeafletPageImageURL profileImageURL = leafletList.get(0).getFrontPageImageURL();
                    Intrinsics.checkNotNull(profileImageURL);
                    url = frontPageImageURL2.getUrl(profileImageURL.getRightThumbnailProfile());
                }
                loadThumbnail(logoCardViewHolder.firstThumbnail, url, i);
                logoCardViewHolder.firstThumbnail.setRotation(-7.0f);
                ThumbnailImpressionImageView thumbnailImpressionImageView = logoCardViewHolder.firstThumbnail;
                Context context = thumbnailImpressionImageView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // The first thumbnail's width times f3, passed through dpToPx, goes in the first
                // margin argument with zeros elsewhere; the third thumbnail gets its value in the
                // third argument.
                AppUtilsKt.setViewMargins(AppUtilsKt.dpToPx(context, thumbnailImpressionImageView.getLayoutParams().width * f3), 0, 0, thumbnailImpressionImageView);
                String secondUrl;
                if (leafletList.get(1) instanceof RetailerFeed) {
                    LeafletPageImageURL frontPageImageURL5 = leafletList.get(1).getFrontPageImageURL();
                    Intrinsics.checkNotNull(frontPageImageURL5);
                    secondUrl = frontPageImageURL5.getUrl("small");
                } else {
                    LeafletPageImageURL frontPageImageURL6 = leafletList.get(1).getFrontPageImageURL();
                    Intrinsics.checkNotNull(frontPageImageURL6);
                    LeafletPageImageURL profileImageURL2 = leafletList.get(1).getFrontPageImageURL();
                    Intrinsics.checkNotNull(profileImageURL2);
                    secondUrl = frontPageImageURL6.getUrl(profileImageURL2.getRightThumbnailProfile());
                }
                loadThumbnail(logoCardViewHolder.thirdThumbnail, secondUrl, i);
                logoCardViewHolder.thirdThumbnail.setRotation(7.0f);
                ThumbnailImpressionImageView thumbnailImpressionImageView2 = logoCardViewHolder.thirdThumbnail;
                Context context2 = thumbnailImpressionImageView2.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                AppUtilsKt.setViewMargins(0, 0, AppUtilsKt.dpToPx(context2, thumbnailImpressionImageView2.getLayoutParams().width * f3), thumbnailImpressionImageView2);
                // 8 is View.GONE, so the unused middle slot takes no space; the three-leaflet
                // branch sets it back to 0 (VISIBLE), so neither state depends on an earlier bind
                // of this holder.
                logoCardViewHolder.secondThumbnail.setVisibility(8);
            } else {
                // This branch is reached only with three or more leaflets, because type 2 needs
                // more than one and the pair case is handled above, so subList(0, 3) stays in
                // range; leaflets past the third are not shown.
                List<LeafletRepresentation> leafletList2 = mf.j.J((Iterable) mf.j.H((Iterable) mf.j.J((Iterable) list2.subList(0, 3), new MultiSortComparator(9))), new MultiSortComparator(8));
                if (leafletList2.get(0) instanceof RetailerFeed) {
                    LeafletPageImageURL frontPageImageURL3 = leafletList2.get(0).getFrontPageImageURL();
                    Intrinsics.checkNotNull(frontPageImageURL3);
                    url = frontPageImageURL3.getUrl("small");
                } else {
                    LeafletPageImageURL frontPageImageURL4 = leafletList2.get(0).getFrontPageImageURL();
                    Intrinsics.checkNotNull(frontPageImageURL4);
                    LeafletPageImageURL profileImageURL3 = leafletList2.get(0).getFrontPageImageURL();
                    Intrinsics.checkNotNull(profileImageURL3);
                    url = frontPageImageURL4.getUrl(profileImageURL3.getRightThumbnailProfile());
                }
                loadThumbnail(logoCardViewHolder.firstThumbnail, url, i);
                logoCardViewHolder.firstThumbnail.setRotation(-15.0f);
                ThumbnailImpressionImageView thumbnailImpressionImageView3 = logoCardViewHolder.firstThumbnail;
                Context context3 = thumbnailImpressionImageView3.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                AppUtilsKt.setViewMargins(AppUtilsKt.dpToPx(context3, thumbnailImpressionImageView3.getLayoutParams().width * f3), 0, 0, thumbnailImpressionImageView3);
                String secondUrl2;
                if (leafletList2.get(1) instanceof RetailerFeed) {
                    LeafletPageImageURL frontPageImageURL7 = leafletList2.get(1).getFrontPageImageURL();
                    Intrinsics.checkNotNull(frontPageImageURL7);
                    secondUrl2 = frontPageImageURL7.getUrl("small");
                } else {
                    LeafletPageImageURL frontPageImageURL8 = leafletList2.get(1).getFrontPageImageURL();
                    Intrinsics.checkNotNull(frontPageImageURL8);
                    LeafletPageImageURL profileImageURL4 = leafletList2.get(1).getFrontPageImageURL();
                    Intrinsics.checkNotNull(profileImageURL4);
                    secondUrl2 = frontPageImageURL8.getUrl(profileImageURL4.getRightThumbnailProfile());
                }
                loadThumbnail(logoCardViewHolder.secondThumbnail, secondUrl2, i);
                logoCardViewHolder.secondThumbnail.setRotation(0.0f);
                String thirdUrl;
                if (leafletList2.get(2) instanceof RetailerFeed) {
                    LeafletPageImageURL frontPageImageURL9 = leafletList2.get(2).getFrontPageImageURL();
                    Intrinsics.checkNotNull(frontPageImageURL9);
                    thirdUrl = frontPageImageURL9.getUrl("small");
                } else {
                    LeafletPageImageURL frontPageImageURL10 = leafletList2.get(2).getFrontPageImageURL();
                    Intrinsics.checkNotNull(frontPageImageURL10);
                    LeafletPageImageURL profileImageURL5 = leafletList2.get(2).getFrontPageImageURL();
                    Intrinsics.checkNotNull(profileImageURL5);
                    thirdUrl = frontPageImageURL10.getUrl(profileImageURL5.getRightThumbnailProfile());
                }
                loadThumbnail(logoCardViewHolder.thirdThumbnail, thirdUrl, i);
                logoCardViewHolder.thirdThumbnail.setRotation(15.0f);
                ThumbnailImpressionImageView thumbnailImpressionImageView4 = logoCardViewHolder.thirdThumbnail;
                Context context4 = thumbnailImpressionImageView4.getContext();
                Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
                // Here the third slot's margin is computed from firstThumbnail's layout width, not
                // thirdThumbnail's.
                AppUtilsKt.setViewMargins(0, 0, AppUtilsKt.dpToPx(context4, logoCardViewHolder.firstThumbnail.getLayoutParams().width * f3), thumbnailImpressionImageView4);
                logoCardViewHolder.secondThumbnail.setVisibility(0);
            }
            // Shows the total leaflet count, for example "5" for five leaflets, even though only
            // three thumbnails appear.
            String valueOf = String.valueOf(list2.size());
            logoCardViewHolder.titleView.setText(valueOf);
            // The long press is attached to contentLayout, while the tap listener sits on the
            // whole item view.
            logoCardViewHolder.contentLayout.setOnLongClickListener(new LongPressHandler(logoCardViewHolder, stackedFlight, this, 2));
            // mf.j.y(0, list2) supplies leaflet 0; when it returns null, neither branch below runs
            // and the marker keeps its current visibility.
            LeafletRepresentation leafletRepresentation = (LeafletRepresentation) mf.j.y(0, list2);
            if (leafletRepresentation != null) {
                // The urgency marker is evaluated only when leaflet 0 has both validFrom and
                // validTo. Otherwise the marker is hidden.
                if (!(!(leafletRepresentation.getValidFrom() == null || leafletRepresentation.getValidTo() == null))) {
                    leafletRepresentation = null;
                }
                if (leafletRepresentation != null) {
                    // Status codes 0, 1 and 2 show the marker at that level and style its text;
                    // any other code hides it.
                    int computeStatusDefault$default = StatusComputer.computeStatusDefault(leafletRepresentation.getValidFrom(), leafletRepresentation.getValidTo(), 0.0, 12);
                    boolean z = computeStatusDefault$default == 0 || computeStatusDefault$default == 1 || computeStatusDefault$default == 2;
                    UrgencyMarkerPartView urgencyMarkerPartView = logoCardViewHolder.urgencyMarker;
                    if (!z) {
                        urgencyMarkerPartView.setVisibility(false);
                    } else {
                        urgencyMarkerPartView.setVisibility(true);
                        urgencyMarkerPartView.setUrgencyLevel(computeStatusDefault$default);
                        urgencyMarkerPartView.styleText();
                    }
                } else {
                    logoCardViewHolder.urgencyMarker.setVisibility(false);
                }
            }
        } else if (flightViewHolder instanceof StoreCardViewHolder) {
            StoreCardViewHolder storeCardViewHolder = (StoreCardViewHolder) flightViewHolder;
            LeafletStackedSushiPartView.StackedFlight stackedFlight2 = (LeafletStackedSushiPartView.StackedFlight) list.get(i);
            StackedFlightClickListener stackedFlightClickListener = new StackedFlightClickListener(this, stackedFlight2, i, 1);
            View view = storeCardViewHolder.a;
            view.setOnClickListener(stackedFlightClickListener);
            applyMinimumSizes(storeCardViewHolder);
            storeCardViewHolder.titleText.setText(stackedFlight2.advertiserName);
            List list3 = stackedFlight2.leafletList;
            // Store cards describe only leaflet 0: its validFrom and validTo are formatted with
            // "dd.MM.", and a null result throws at the check below, while an empty leaflet list
            // fails at get(0).
            String formatDateRange = DateFormatter.formatDateRange("dd.MM.", ((LeafletRepresentation) list3.get(0)).getValidFrom(), ((LeafletRepresentation) list3.get(0)).getValidTo());
            Intrinsics.checkNotNull(formatDateRange);
            TextView textView = storeCardViewHolder.dateText;
            textView.setText(formatDateRange);
            // Hidden first, so it shows only when the spread-leaflet test below passes.
            storeCardViewHolder.addressView.setVisibility(8);
            // This single URL, chosen by whether leaflet 0 is a RetailerFeed, feeds both requests
            // below.
            String urlForRetailerFeed4 = list3.get(0) instanceof RetailerFeed ? ((LeafletRepresentation) list3.get(0)).getFrontPageImageURL().getUrlForRetailerFeed() : ((LeafletRepresentation) list3.get(0)).getFrontPageImageURL().getUrl(((LeafletRepresentation) list3.get(0)).getFrontPageImageURL().getRightThumbnailProfile());
            x_2 imageLoader2 = this.picasso;
            if (imageLoader2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPicasso");
                throw null;
            }
            // The same URL is loaded twice. The first request goes into iconView with the blur
            // transform and no callback. The second goes into imageView with the impression
            // callback for position i.
            D_2 d = imageLoader2.d(urlForRetailerFeed4);
            Context context5 = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context5, "getContext(...)");
            // Both requests pass 0 and dpToPx of 175 (compact) or 140 to d.b.a, the same height
            // values applyMinimumSizes uses for this card.
            d.b.a(0, AppUtilsKt.dpToPx(context5, this.compactLayout ? 175 : 140));
            Drawable b = androidx.core.content.ContextCompat.getDrawable(view.getContext(), R.drawable.image_loading_placeholder);
            Intrinsics.checkNotNull(b);
            d.g(b);
            d.h(new BlurTransformation());
            d.d(storeCardViewHolder.iconView, null);
            x_2 imageLoader3 = this.picasso;
            if (imageLoader3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPicasso");
                throw null;
            }
            D_2 d2 = imageLoader3.d(urlForRetailerFeed4);
            Context context6 = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context6, "getContext(...)");
            d2.b.a(0, AppUtilsKt.dpToPx(context6, this.compactLayout ? 175 : 140));
            Drawable b2 = androidx.core.content.ContextCompat.getDrawable(view.getContext(), R.drawable.image_loading_placeholder);
            Intrinsics.checkNotNull(b2);
            d2.g(b2);
            ThumbnailImpressionImageView thumbnailImpressionImageView5 = storeCardViewHolder.imageView;
            // ThumbnailLoadCallback gets position i, 8 and the target view, the same arguments
            // loadThumbnail passes for logo-card slots.
            d2.d(thumbnailImpressionImageView5, new ThumbnailLoadCallback(i, 8, thumbnailImpressionImageView5));
            TextView textView2 = storeCardViewHolder.nameView;
            View view2 = storeCardViewHolder.container;
            // Only the stacking behaviour "unstackedHighlighted" selects the highlighted look; any
            // other value, null included, selects the plain one. Both branches set the background,
            // nameView visibility and both text colours, so a holder bound earlier in the other
            // style is fully restyled.
            if (Intrinsics.areEqual(((LeafletRepresentation) list3.get(0)).getLeafletFlightStackingBehavior(), "unstackedHighlighted")) {
                view2.setBackground(androidx.core.content.ContextCompat.getDrawable(view.getContext(), R.drawable.card_impression_bg));
                textView.setTextColor(androidx.core.content.ContextCompat.getColor(view.getContext(), R.color.switch_tint));
                TextView textView3 = storeCardViewHolder.titleText;
                textView3.setTextColor(androidx.core.content.ContextCompat.getColor(view.getContext(), R.color.switch_tint));
                String highlightText = ((LeafletRepresentation) list3.get(0)).getHighlightText();
                // A null or empty highlight text hides nameView instead of showing a blank line.
                if (highlightText == null || highlightText.length() == 0) {
                    textView2.setVisibility(8);
                } else {
                    textView2.setVisibility(0);
                    textView2.setText(highlightText);
                }
            } else {
                view2.setBackground(null);
                textView2.setVisibility(8);
                TextView textView4 = storeCardViewHolder.titleText;
                textView4.setTextColor(androidx.core.content.ContextCompat.getColor(view.getContext(), R.color.secondary));
                textView.setTextColor(androidx.core.content.ContextCompat.getColor(view.getContext(), R.color.secondary));
            }
            // The count appears only when spreadLeaflet is exactly TRUE and leafletCount exceeds
            // 1: a count of 4 shows "4", while 1 or null leaves addressView hidden from the reset
            // above.
            if (Intrinsics.areEqual(((LeafletRepresentation) list3.get(0)).getSpreadLeaflet(), Boolean.TRUE)
                    && ((LeafletRepresentation) list3.get(0)).getLeafletCount() != null) {
                Integer leafletCount = ((LeafletRepresentation) list3.get(0)).getLeafletCount();
                Intrinsics.checkNotNull(leafletCount);
                if (leafletCount.intValue() > 1) {
                    Integer leafletCount2 = ((LeafletRepresentation) list3.get(0)).getLeafletCount();
                    Intrinsics.checkNotNull(leafletCount2);
                    int intValue = leafletCount2.intValue();
                    TextView textView5 = storeCardViewHolder.addressView;
                    textView5.setVisibility(0);
                    textView5.setText(String.valueOf(intValue));
                }
            }
            storeCardViewHolder.contentLayout.setOnLongClickListener(new LongClickListener(storeCardViewHolder, 5, stackedFlight2));
            // The same urgency rules as the logo card apply, again to leaflet 0 only.
            LeafletRepresentation leafletRepresentation2 = (LeafletRepresentation) mf.j.y(0, list3);
            if (leafletRepresentation2 != null) {
                if (!(!(leafletRepresentation2.getValidFrom() == null || leafletRepresentation2.getValidTo() == null))) {
                    leafletRepresentation2 = null;
                }
                if (leafletRepresentation2 != null) {
                    int computeStatusDefault$default2 = StatusComputer.computeStatusDefault(leafletRepresentation2.getValidFrom(), leafletRepresentation2.getValidTo(), 0.0, 12);
                    boolean z2 = computeStatusDefault$default2 == 0 || computeStatusDefault$default2 == 1 || computeStatusDefault$default2 == 2;
                    UrgencyMarkerPartView urgencyMarkerPartView2 = storeCardViewHolder.urgencyMarker;
                    if (!z2) {
                        urgencyMarkerPartView2.setVisibility(false);
                    } else {
                        urgencyMarkerPartView2.setVisibility(true);
                        urgencyMarkerPartView2.setUrgencyLevel(computeStatusDefault$default2);
                        urgencyMarkerPartView2.styleText();
                    }
                } else {
                    storeCardViewHolder.urgencyMarker.setVisibility(false);
                }
            }
        }
    }

    @Override
    public final j0_2 o(int i, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        BaseFlightViewHolder logoCardViewHolder;
        // View types match g(): 1 builds the store card and 2 the logo card, and any other value
        // throws IllegalArgumentException.
        if (i == 1) {
            View e = com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0.e(viewGroup, R.layout.layout_store_card, viewGroup, false);
            Intrinsics.checkNotNull(e);
            logoCardViewHolder = new StoreCardViewHolder(e);
        } else if (i == 2) {
            View e2 = com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0.e(viewGroup, R.layout.layout_logo_card, viewGroup, false);
            Intrinsics.checkNotNull(e2);
            logoCardViewHolder = new LogoCardViewHolder(e2);
        } else {
            throw new IllegalArgumentException("Item type not supported");
        }
        return logoCardViewHolder;
    }

    /**
     * Used by every logo-card thumbnail slot: it requests str with the image_loading_placeholder
     * drawable and a ThumbnailLoadCallback carrying position i. With picasso unset, it throws the
     * mPicasso exception before touching the view.
     */
    public final void loadThumbnail(final ThumbnailImpressionImageView thumbnailImpressionImageView, String str, final int i) {
        x_2 imageLoader = this.picasso;
        if (imageLoader != null) {
            D_2 d = imageLoader.d(str);
            Drawable b = androidx.core.content.ContextCompat.getDrawable(thumbnailImpressionImageView.getContext(), R.drawable.image_loading_placeholder);
            Intrinsics.checkNotNull(b);
            d.g(b);
            d.d(thumbnailImpressionImageView, new ThumbnailLoadCallback(i, 8, thumbnailImpressionImageView));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPicasso");
        throw null;
    }

    /**
     * Sets floors on card sizes: the image container is given dpToPx of 100 as minimum width and
     * of 140 (175 when compact) as minimum height, and store cards give footer, iconView and
     * imageView that same minimum height. Both bind branches call it, so a change to compactLayout
     * takes effect on the next bind.
     */
    public final void applyMinimumSizes(BaseFlightViewHolder baseFlightViewHolder) {
        View view = baseFlightViewHolder.a;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        baseFlightViewHolder.imageContainer.setMinimumWidth(AppUtilsKt.dpToPx(context, 100.0f));
        Context context2 = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        baseFlightViewHolder.imageContainer.setMinimumHeight(AppUtilsKt.dpToPx(context2, this.compactLayout ? 175 : 140));
        if (baseFlightViewHolder instanceof StoreCardViewHolder) {
            StoreCardViewHolder storeCardViewHolder = (StoreCardViewHolder) baseFlightViewHolder;
            Context context3 = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
            storeCardViewHolder.footer.setMinimumHeight(AppUtilsKt.dpToPx(context3, this.compactLayout ? 175 : 140));
            Context context4 = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
            storeCardViewHolder.iconView.setMinimumHeight(AppUtilsKt.dpToPx(context4, this.compactLayout ? 175 : 140));
            Context context5 = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context5, "getContext(...)");
            storeCardViewHolder.imageView.setMinimumHeight(AppUtilsKt.dpToPx(context5, this.compactLayout ? 175 : 140));
        }
    }
}
