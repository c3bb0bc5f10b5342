/*
 * Binds a list of AdCollection teasers into ad cards. e() reports the list size, o() inflates
 * item_ad_card and wraps its root and image in an AdCollectionViewHolder that points back at this
 * adapter, and m() fills that holder for one position. m() reads the loader, thumbnail size and
 * profile through the holder's adapter reference, which o() sets to this adapter, so those fields
 * must be set before binding a teaser that has a front image. Every bind sets the click listener;
 * only teasers with an image get a load request and a long-click listener.
 */
package app.leaflet;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ui.DeferredFactory;
import app.ui.TapTeaserCallbacks;
import app.thumbnail.ThumbnailBindCallback;
import app.util3.TaggedHolder;

import com.google.android.material.card.MaterialCardView;
import com.velvalix.app.R;
import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.AdCollectionImageURL;
import com.velvalix.app.ui.widget.ThumbnailImpressionImageView;

import g1.L_2;
import g1.j0_2;

import java.util.List;

import androidx.viewbinding.ViewBindings;

import ya.D_2;
import ya.x_2;

import kotlin.jvm.internal.Intrinsics;

public final class AdCollectionAdapter extends L_2 {
    /**
     * Items are cast to AdCollection when bound, and the count e() returns is this list's size.
     */
    public List teasers;
    public TapTeaserCallbacks roundTransform;
    public TapTeaserCallbacks cornerTransform;
    public x_2 picasso;
    /**
     * Both thumbnail sizes are passed to the image request on bind, and thumbnailHeight also
     * becomes the image view's layout height.
     */
    public int thumbnailHeight;
    public int thumbnailWidth;
    /**
     * Passed to AdCollectionImageURL.getUrl as the second argument, with 0 as the first.
     */
    public String thumbnailProfile;

    @Override
    public final int e() {
        return this.teasers.size();
    }

    @Override
    public final void m(j0_2 baseViewHolder, int i) {
        final AdCollectionViewHolder adCollectionViewHolder = (AdCollectionViewHolder) baseViewHolder;
        final AdCollection adCollection = (AdCollection) this.teasers.get(i);
        Intrinsics.checkNotNullParameter(adCollection, "teaser");
        ((ThumbnailImpressionImageView) adCollectionViewHolder.binding.second).setOnClickListener(new DispatchingClickListener(adCollectionViewHolder.adapter, 9, adCollectionViewHolder));
        TaggedHolder taggedHolder = adCollectionViewHolder.binding;
        if (adCollection.getFrontImageURL() != null) {
            AdCollectionAdapter adCollectionAdapter = adCollectionViewHolder.adapter;
            // If the loader is null, imageRequest stays null and the checkNotNull after this block
            // throws.
            x_2 imageLoader = adCollectionAdapter.picasso;
            D_2 imageRequest = null;
            if (imageLoader != null) {
                AdCollectionImageURL frontImageURL = adCollection.getFrontImageURL();
                Intrinsics.checkNotNull(frontImageURL);
                D_2 d = imageLoader.d(frontImageURL.getUrl(0, adCollectionAdapter.thumbnailProfile));
                Drawable b = androidx.core.content.ContextCompat.getDrawable(((ThumbnailImpressionImageView) taggedHolder.second).getContext(), R.drawable.image_loading_placeholder_round);
                Intrinsics.checkNotNull(b);
                d.g(b);
                int i2 = adCollectionAdapter.thumbnailWidth;
                int i3 = adCollectionAdapter.thumbnailHeight;
                d.b.a(i2, i3);
                imageRequest = d;
            }
            Intrinsics.checkNotNull(imageRequest);
            int c2 = adCollectionViewHolder.c();
            imageRequest.d((ThumbnailImpressionImageView) taggedHolder.second, new ThumbnailBindCallback((ThumbnailImpressionImageView) taggedHolder.second, c2, new DeferredFactory(21, adCollectionViewHolder.adapter), 11));
            ((ThumbnailImpressionImageView) taggedHolder.second).setOnLongClickListener(new LongClickListener(adCollectionViewHolder.adapter, 10, adCollectionViewHolder));
            ((ThumbnailImpressionImageView) taggedHolder.second).getLayoutParams().height = adCollectionViewHolder.adapter.thumbnailHeight;
            // Returning here keeps the id -1 branch below from zeroing the height just set.
            return;
        }
        // Placeholder teaser without an image
        if (adCollection.getId() == -1) {
            ((ThumbnailImpressionImageView) taggedHolder.second).getLayoutParams().width = adCollectionViewHolder.adapter.thumbnailWidth;
            ((ThumbnailImpressionImageView) taggedHolder.second).getLayoutParams().height = 0;
            ((ThumbnailImpressionImageView) taggedHolder.second).setImageDrawable(null);
        }
    }

    @Override
    public final j0_2 o(int i, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View e = com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0.e(viewGroup, R.layout.item_ad_card, viewGroup, false);
        int i2 = R.id.containerCard;
        // i2 tracks the id being checked, so the exception below names containerCard if the card
        // is absent, or image if the card exists but the image view does not.
        if (((MaterialCardView) ViewBindings.findChildViewById(e, R.id.containerCard)) != null) {
            FrameLayout frameLayout = (FrameLayout) e;
            ThumbnailImpressionImageView thumbnailImpressionImageView = (ThumbnailImpressionImageView) ViewBindings.findChildViewById(e, R.id.image);
            if (thumbnailImpressionImageView != null) {
                // The TaggedHolder keeps the FrameLayout root as first and the image view as
                // second, which is how AdCollectionViewHolder and m() read them back.
                return new AdCollectionViewHolder(this, new TaggedHolder(frameLayout, 10, thumbnailImpressionImageView));
            }
            i2 = R.id.image;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(e.getResources().getResourceName(i2)));
    }
}
