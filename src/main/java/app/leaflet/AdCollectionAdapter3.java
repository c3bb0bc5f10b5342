/*
 * Shows a list of ad collections, one row each with a thumbnail, a favourite toggle, validity
 * text, a title and a description. o inflates the single row layout into an
 * AdCollectionViewHolder3 and captures the parent's Context the first time it runs. m reads the
 * collection at a position and derives one status from its validity dates with DateFormatter. That
 * status drives both the thumbnail transformation and the relative-time text. m needs context,
 * which o sets while it is still null, so a holder must be created before any row is bound.
 */
package app.leaflet;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import image.ThumbnailLoadCallback;
import app.presenter.AppUtilsKt;
import app.ui.AdPageActionListener;
import app.ui.helpers.ClickHandler;
import app.layout.view.ClickDispatcher;
import ui.ThrottleGate;
import app.support.DateFormatter;
import image.transform.GreyScaleOrNoOpTransformation;

import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.AdCollectionImageURL;
import com.velvalix.app.ui.widget.ThumbnailImpressionImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class AdCollectionAdapter3
        extends g1.L_2 {
    public AdPageActionListener clickCallback;
    /**
     * Set by o from the first parent when null; every drawable lookup and dpToPx call in m checks
     * it and throws if it is still null.
     */
    public Context context;
    /**
     * Read by e and m; if it is null, e throws at once and m throws when it checks the validity
     * dates.
     */
    public ArrayList collections;
    /**
     * Ids of the collections drawn as favourites, matched with contains against
     * AdCollection.getId(); null counts as no favourites.
     */
    public ArrayList favoriteIds;
    public final ThrottleGate imageCache;
    public AdPageActionListener pendingCallback;
    public final ya.x_2 picasso;

    public AdCollectionAdapter3(ya.x_2 picasso, ArrayList adCollectionArrayList) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(picasso, "mPicasso");
        this.picasso = picasso;
        this.imageCache = new ThrottleGate();
        this.collections = adCollectionArrayList;
        // Only an empty list is replaced by a fresh ArrayList; a non-empty list is kept as the
        // same object, so later changes to it by the caller show in e and m; null stays null.
        if (adCollectionArrayList != null && adCollectionArrayList.isEmpty()) {
            this.collections = new ArrayList(adCollectionArrayList);
        }
    }

    /**
     * Returns the size of collections, throwing NullPointerException through checkNotNull when the
     * list is null.
     */
    @Override
    public final int e() {
        List list = this.collections;
        kotlin.jvm.internal.Intrinsics.checkNotNull(list);
        return list.size();
    }

    /**
     * Binds position i; the collection, both validity dates and context must be non-null, or a
     * checkNotNull below throws.
     */
    @Override
    public final void m(g1.j0_2 baseViewHolder, final int i) {
        int i0;
        AdCollection adCollection;
        AdCollectionViewHolder3 adCollectionViewHolder2 = (AdCollectionViewHolder3) baseViewHolder;
        List list = this.collections;
        if (list != null) {
            adCollection = (AdCollection) list.get(i);
        } else {
            adCollection = null;
        }
        Date fromDate;
        if (adCollection != null) {
            fromDate = adCollection.getValidFrom();
        } else {
            fromDate = null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNull(fromDate);
        Date fromDate2 = adCollection.getValidTo();
        kotlin.jvm.internal.Intrinsics.checkNotNull(fromDate2);
        // One status computed from both dates feeds both the grey choice for the thumbnail and the
        // validity text, so the two always agree for a row.
        i0 = DateFormatter.getTimeWindowStatus(fromDate, fromDate2);
        // Without a front image the thumbnail's pending request is cancelled and its image cleared.
        if (adCollection.getFrontImageURL() != null) {
            AdCollectionImageURL imageURL = adCollection.getFrontImageURL();
            kotlin.jvm.internal.Intrinsics.checkNotNull(imageURL);
            String url = imageURL.getUrl("small");
            ya.D_2 t = this.picasso.d(url);
            Context context = this.context;
            kotlin.jvm.internal.Intrinsics.checkNotNull(context);
            Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, 2131231779);
            kotlin.jvm.internal.Intrinsics.checkNotNull(drawable);
            t.g(drawable);
            Context context2 = this.context;
            kotlin.jvm.internal.Intrinsics.checkNotNull(context2);
            // Target size for the request is what dpToPx gives for 94 and 135 with the current
            // context, recomputed on each bind.
            int dpToPx = AppUtilsKt.dpToPx(context2, 94.0f);
            Context context3 = this.context;
            kotlin.jvm.internal.Intrinsics.checkNotNull(context3);
            int dpToPx2 = AppUtilsKt.dpToPx(context3, 135.0f);

            t.b.a(dpToPx, dpToPx2);
            t.a();
            final ThumbnailImpressionImageView thumbnailImpressionImageView = adCollectionViewHolder2.thumbnail;
            // Collections outside their validity window are shown in grey
            if (i0 != 0) {
                t.h(new GreyScaleOrNoOpTransformation(1));
            } else {
                t.h(new GreyScaleOrNoOpTransformation(0));
            }
            // The load callback gets the bound position i and the same view that receives the
            // image.
            t.d(thumbnailImpressionImageView, new ThumbnailLoadCallback(i, 8, thumbnailImpressionImageView));
        } else {
            this.picasso.d((String) null).d(adCollectionViewHolder2.thumbnail, null);
        }
        ImageView imageView = adCollectionViewHolder2.favoriteIcon;
        // Both favourite views are made visible (0) on every bind, so a reused holder never keeps
        // an earlier hidden state.
        imageView.setVisibility(0);
        View view = adCollectionViewHolder2.favoriteButton;
        view.setVisibility(0);
        // The listener captures position i as bound now; it keeps that value until the row is
        // bound again.
        view.setOnClickListener(new ClickDispatcher(i, 3, this));

        ArrayList arrayList = this.favoriteIds;
        // Favourite state is found by id in favoriteIds, so changing it takes an update of that
        // list and a rebind.
        if (arrayList != null && arrayList.contains(adCollection.getId())) {
            Context context4 = this.context;
            kotlin.jvm.internal.Intrinsics.checkNotNull(context4);
            imageView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context4, 2131231256));
            Context context5 = this.context;
            kotlin.jvm.internal.Intrinsics.checkNotNull(context5);
            view.setBackground(j0.i_2.a(context5.getResources(), 2131230887, null));
        } else {
            Context context6 = this.context;
            kotlin.jvm.internal.Intrinsics.checkNotNull(context6);
            imageView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context6, 2131231171));
            Context context7 = this.context;
            kotlin.jvm.internal.Intrinsics.checkNotNull(context7);
            view.setBackground(j0.i_2.a(context7.getResources(), 2131230888, null));
        }
        Context context8 = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNull(context8);
        // Status 2 shows validFrom and passes true as the third argument; any other status shows
        // validTo. z is always true, so the fourth argument equals i0 == 0. For example, status 1
        // gives validTo, false and false.
        Date date = (i0 == 2) ? adCollection.getValidFrom() : adCollection.getValidTo();
        boolean z = true;
        String formatRelativeTime = DateFormatter.formatRelativeTime(context8, date, i0 == 2, i0 == 0 ? z : false);
        TextView textView = adCollectionViewHolder2.validity;
        textView.setText(formatRelativeTime);
        String adCollectionName = adCollection.getName();
        TextView textView2 = adCollectionViewHolder2.title;
        textView2.setText(adCollectionName);
        String adCollectionDescription = adCollection.getDescription();
        TextView textView3 = adCollectionViewHolder2.description;
        textView3.setText(adCollectionDescription);
        adCollectionViewHolder2.a.setOnClickListener(new ClickHandler(this, 18, adCollection));
    }

    /**
     * Builds a holder without looking at i, so every row uses one layout; each child is found by
     * id and checked non-null before it is stored.
     */
    @Override
    public final g1.j0_2 o(int i, ViewGroup viewGroup) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Only the first parent's Context is kept; later calls with other parents leave it
        // unchanged.
        if (this.context == null) {
            this.context = viewGroup.getContext();
        }
        View view = com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0.e(viewGroup, 2131558610, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNull(view);
        AdCollectionViewHolder3 viewHolder3 = new AdCollectionViewHolder3(view);
        View v0 = view.findViewById(2131363591);
        // Throws if the layout lacks this id, so the layout and these ids must stay in step.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(v0, "findViewById(...)");
        viewHolder3.thumbnail = (ThumbnailImpressionImageView) v0;
        View v1 = view.findViewById(2131363599);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(v1, "findViewById(...)");
        viewHolder3.title = (TextView) v1;
        View v2 = view.findViewById(2131362055);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(v2, "findViewById(...)");
        viewHolder3.description = (TextView) v2;
        View v3 = view.findViewById(2131363790);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(v3, "findViewById(...)");
        viewHolder3.validity = (TextView) v3;
        View v5 = view.findViewById(2131362048);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(v5, "findViewById(...)");
        ImageView secondaryIcon = (ImageView) v5;
        View v =  view.findViewById(2131363219);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(v, "findViewById(...)");
        viewHolder3.favoriteIcon = (ImageView) v;

        View v4 = view.findViewById(2131363835);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(v4, "findViewById(...)");
        viewHolder3.favoriteButton = v4;
        return viewHolder3;
    }
}
