/*
 * List adapter with one row per OffersForSearchSubscription; each row shows its offers in an
 * OfferGridPartView next to the subscription's search term, zip code and location. o builds an
 * OfferGridViewHolder and resolves its views, m fills it for one position, and e reports the list
 * size. The context is captured from the first parent passed to o and m requires it, so o must run
 * before any m. showActions switches each row between an edit look, with the delete button and
 * divider, and a browsing look with the all button.
 */
package app.leaflet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.SearchSubscriptionHandler;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.SearchSubscription;
import com.velvalix.app.model.manip.OffersForSearchSubscription;
import com.velvalix.app.ui.OfferGridPartView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class SearchSubscriptionAdapter extends g1.L_2 {
    /**
     * Null until o first runs; m reads it through checkNotNull, so binding before any holder is
     * created throws.
     */
    public Context context;
    public boolean favoriteEnabled;
    /**
     * Must be set before binding: m hands this list to every grid as favoriteOfferIds and throws
     * if it is null.
     */
    public ArrayList favoriteSearches;
    public Function1 clickHandler;
    public Function2 callbacks;
    /**
     * Applied to every grid in m, replacing the 2 by 2 default that o sets.
     */
    public final int columnCount;
    /**
     * When true, rows show the divider and delete button and hide the all button; when false it is
     * the reverse, and the grid's own all button is shown.
     */
    public boolean showActions;
    public final SearchSubscriptionHandler onOfferFavoriteClick;
    public final SearchSubscriptionHandler onOfferClick;
    public final int rowCount;
    /**
     * e and m both read this list through checkNotNull, so a null list throws instead of showing
     * no rows.
     */
    public List searchSubscriptions;
    public final ya.x_2 picasso;

    public SearchSubscriptionAdapter(ya.x_2 picasso, List<OffersForSearchSubscription> list, int i, int i2, SearchSubscriptionHandler onOfferClick, SearchSubscriptionHandler onOfferFavoriteClick) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(picasso, "mPicasso");
        this.picasso = picasso;
        this.searchSubscriptions = list;
        this.columnCount = i;
        this.rowCount = i2;
        this.onOfferClick = onOfferClick;
        this.onOfferFavoriteClick = onOfferFavoriteClick;
        // Starts enabled; with favoriteEnabled false, every row gets the second drawable and a
        // FALSE tag, whatever the subscription's enabled flag.
        this.favoriteEnabled = true;
    }

    @Override
    public final int e() {
        // An empty list gives zero rows.
        List list = this.searchSubscriptions;
        kotlin.jvm.internal.Intrinsics.checkNotNull(list);
        return list.size();
    }

    @Override
    public final void m(g1.j0_2 viewHolder, int i) {
        String format;
        OfferGridViewHolder offerGridViewHolder = (OfferGridViewHolder) viewHolder;
        OfferGridPartView offerGridPartView = offerGridViewHolder.offerGrid;
        // Column and row counts are set on each bind, so they replace the defaults from o.
        offerGridPartView.columnsCount = this.columnCount;
        offerGridPartView.rowsCount = this.rowCount;
        // Both grid listeners are new SearchSubscriptionCallbacks tied to this holder, replacing
        // any set by an earlier bind.
        offerGridPartView.onShowAllClickListener = new SearchSubscriptionCallbacks(offerGridViewHolder, this);
        offerGridPartView.onOfferClickListener = new SearchSubscriptionCallbacks(offerGridViewHolder, this);
        offerGridPartView.setTitle("");
        Context context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNull(context);
        String string = context.getString(2132017484);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        offerGridPartView.setEmptyText(string);
        // The grid's built-in all button is shown only when row actions are hidden.
        offerGridPartView.setAllButtonVisible(!this.showActions);
        offerGridPartView.setFavoriteStarEnabled(false);
        ArrayList arrayList = this.favoriteSearches;
        kotlin.jvm.internal.Intrinsics.checkNotNull(arrayList);
        offerGridPartView.favoriteOfferIds = arrayList;
        List list = this.searchSubscriptions;
        kotlin.jvm.internal.Intrinsics.checkNotNull(list);
        List<Offer> offers = ((OffersForSearchSubscription) list.get(i)).getOffers();
        // A null offer list is replaced by an empty one, so the grid always receives a list and
        // can show its empty text.
        if (offers == null) {
            offers = new ArrayList();
        }
        offerGridPartView.setOffersData(offers);
        List list2 = this.searchSubscriptions;
        kotlin.jvm.internal.Intrinsics.checkNotNull(list2);
        // With no subscription attached the two texts are cleared, so a recycled holder does not
        // keep what an earlier bind wrote.
        if (((OffersForSearchSubscription) list2.get(i)).getSearchSubscription() != null) {
            List list3 = this.searchSubscriptions;
            kotlin.jvm.internal.Intrinsics.checkNotNull(list3);
            SearchSubscription searchSubscription = ((OffersForSearchSubscription) list3.get(i)).getSearchSubscription();
            kotlin.jvm.internal.Intrinsics.checkNotNull(searchSubscription);
            String searchTerm = searchSubscription.getSearchTerm();
            Locale locale = LocalConfig.DEFAULT_LOCALE;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "DEFAULT_LOCALE");
            // Example: the term "shoes or boots" becomes "SHOES OR BOOTS" and then "SHOES, BOOTS";
            // the replace is case sensitive, so it only matches after upper-casing.
            String upperCase = searchTerm.toUpperCase(locale);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            String displayTerm = kotlin.text.StringsKt.replace(upperCase, " OR ", ", ", false);
            TextView textView = offerGridViewHolder.searchTermText;
            textView.setText(displayTerm);
            Object[] objArr = new Object[2];
            List list4 = this.searchSubscriptions;
            kotlin.jvm.internal.Intrinsics.checkNotNull(list4);
            SearchSubscription searchSubscription2 = ((OffersForSearchSubscription) list4.get(i)).getSearchSubscription();
            kotlin.jvm.internal.Intrinsics.checkNotNull(searchSubscription2);
            objArr[0] = searchSubscription2.getZipCode();
            List list5 = this.searchSubscriptions;
            kotlin.jvm.internal.Intrinsics.checkNotNull(list5);
            SearchSubscription searchSubscription3 = ((OffersForSearchSubscription) list5.get(i)).getSearchSubscription();
            kotlin.jvm.internal.Intrinsics.checkNotNull(searchSubscription3);
            objArr[1] = searchSubscription3.getLocationName();
            // Zip code and location name are joined by one space, so 12345 and Springfield give
            // "12345 Springfield"; String.format writes a null value as "null".
            format = String.format(locale, "%s %s", Arrays.copyOf(objArr, 2));
            offerGridViewHolder.zipLocationText.setText(format);
        } else {
            offerGridViewHolder.searchTermText.setText("");
            offerGridViewHolder.zipLocationText.setText("");
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so hidden views take no space in the row.
        offerGridViewHolder.divider.setVisibility(this.showActions ? 0 : 8);
        ImageView imageView = offerGridViewHolder.deleteButton;
        imageView.setVisibility(this.showActions ? 0 : 8);
        // The delete listener is attached even when the button is hidden;
        // SearchSubscriptionClickListener kind 0 is used here and kind 1 for the all button.
        imageView.setOnClickListener(new SearchSubscriptionClickListener(offerGridViewHolder, this, 0));
        offerGridViewHolder.allButtonLayout.setVisibility(this.showActions ? 8 : 0);
        List list6 = this.searchSubscriptions;
        kotlin.jvm.internal.Intrinsics.checkNotNull(list6);
        SearchSubscription searchSubscription4 = ((OffersForSearchSubscription) list6.get(i)).getSearchSubscription();
        ImageView imageView2 = offerGridViewHolder.favoriteIcon;
        // The first drawable and a TRUE tag need a subscription whose enabled flag is set and
        // favoriteEnabled; a missing subscription falls through to the second drawable and a FALSE
        // tag.
        if (searchSubscription4 != null) {
            List list7 = this.searchSubscriptions;
            kotlin.jvm.internal.Intrinsics.checkNotNull(list7);
            SearchSubscription searchSubscription5 = ((OffersForSearchSubscription) list7.get(i)).getSearchSubscription();
            kotlin.jvm.internal.Intrinsics.checkNotNull(searchSubscription5);
            if (searchSubscription5.isEnabled() && this.favoriteEnabled) {
                Context context2 = this.context;
                kotlin.jvm.internal.Intrinsics.checkNotNull(context2);
                imageView2.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context2, 2131231176));
                imageView2.setTag(Boolean.TRUE);
                offerGridViewHolder.allButtonLayout.setOnClickListener(new SearchSubscriptionClickListener(offerGridViewHolder, this, 1));
                // Returns early so the fallback below does not overwrite the icon; both paths
                // attach the same kind of all-button listener.
                return;
            }
        }
        Context context3 = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNull(context3);
        imageView2.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context3, 2131231175));
        imageView2.setTag(Boolean.FALSE);
        offerGridViewHolder.allButtonLayout.setOnClickListener(new SearchSubscriptionClickListener(offerGridViewHolder, this, 1));
    }

    @Override
    public final g1.j0_2 o(int i, ViewGroup parent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // Only the first parent's context is kept; m later uses it to load strings and drawables.
        if (this.context == null) {
            this.context = parent.getContext();
        }
        View itemView = com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0.e(parent, 2131558623, parent, false);
        // checkNotNull throws at once if no item view came back.
        kotlin.jvm.internal.Intrinsics.checkNotNull(itemView);
        ya.x_2 picasso = this.picasso;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(picasso, "picasso");
        OfferGridViewHolder offerGridViewHolder = new OfferGridViewHolder(itemView);
        View findViewById = itemView.findViewById(2131363337);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        offerGridViewHolder.searchTermText = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(2131362720);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        offerGridViewHolder.zipLocationText = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(2131363230);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        offerGridViewHolder.deleteButton = (ImageView) findViewById3;
        View findViewById4 = itemView.findViewById(2131362365);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        offerGridViewHolder.favoriteIcon = (ImageView) findViewById4;
        View findViewById5 = itemView.findViewById(2131361923);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        offerGridViewHolder.allButtonLayout = (RelativeLayout) findViewById5;
        View findViewById6 = itemView.findViewById(2131362264);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        offerGridViewHolder.divider = findViewById6;
        View findViewById7 = itemView.findViewById(2131362371);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        OfferGridPartView offerGridPartView = (OfferGridPartView) findViewById7;
        offerGridViewHolder.offerGrid = offerGridPartView;
        // The grid gets the picasso field of the passed wrapper and starts at 2 columns and 2 rows
        // until m applies the adapter's counts.
        offerGridPartView.picasso = picasso.picasso;
        offerGridPartView.columnsCount = 2;
        offerGridPartView.rowsCount = 2;
        return offerGridViewHolder;
    }
}
