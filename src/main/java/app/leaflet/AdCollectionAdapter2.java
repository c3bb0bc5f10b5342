/*
 * Shows AdCollection items in one of three layouts, chosen by viewType when the adapter is built.
 * onCreateViewHolder inflates the layout for that variant and wraps it in the matching holder.
 * onBindViewHolder casts the holder back to that same type, so both methods must see the same
 * viewType. Each bind sets the title, passes the front image URL at imageSize to picasso with
 * imageWidth and imageHeight, and sizes the thumbnail's layout params to those same fields.
 * Callers must set items, picasso and the sizes before binding; variants 0 and 1 treat a null
 * items list as empty, the default variant does not.
 */
package app.leaflet;

import app.frequency.storage.FilterBinding;
import app.layout.view.ClickDispatcher;
import app.ui.LongClickHandler;
import image.ThumbnailLoadCallback;
import androidx.core.content.ContextCompat;
import ya.x_2;
import ya.D_2;
import kotlin.jvm.internal.Intrinsics;
import listeners.Consumer;
import app.leaflet.BaseViewHolder;
import views.ViewFinder;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.velvalix.app.R;
import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.AdCollectionImageURL;
import com.velvalix.app.ui.widget.ThumbnailImpressionImageView;

import java.util.List;

public final class AdCollectionAdapter2 extends recycler.BaseListAdapter {

    // Layout variant: 0 and 1 inflate item views directly, any other value uses the card binding.
    public final int viewType;
    /**
     * Entries are cast to AdCollection on bind; a null list counts as empty in variants 0 and 1
     * only.
     */
    public List items;
    public x_2 picasso;
    /**
     * Width and height are passed to the image request and also written into the thumbnail's
     * layout params on every bind; both stay 0 until set.
     */
    public int imageWidth;
    public int imageHeight;
    /**
     * Passed with Integer 1 to AdCollectionImageURL.getUrl; only the two-argument constructor sets
     * it, otherwise it stays null.
     */
    public String imageSize;
    public Object adCollectionListener;

    /**
     * viewType is assigned before the Kotlin null check, which throws if picasso is null.
     */
    public AdCollectionAdapter2(x_2 picasso, int n) {
        viewType = n;
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        this.picasso = picasso;
        imageSize = "xxlarge";
    }

    /**
     * Selects the card-binding variant and leaves picasso, items and imageSize unset, so they must
     * be assigned before the adapter is bound.
     */
    public AdCollectionAdapter2() {
        viewType = 2;
    }

    @Override
    public final int getItemCount() {
        // Variants 0 and 1 report 0 for a null list, while the default variant throws a
        // NullPointerException.
        switch (viewType) {
            case 0: {
                List list = items;
                return list != null ? list.size() : 0;
            }
            case 1: {
                List l1 = items;
                return l1 != null ? l1.size() : 0;
            }
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        List items;
        switch (viewType) {
            case 0: {
                // The cast relies on onCreateViewHolder having built an AdCollectionViewHolder2
                // for the same viewType.
                AdCollectionViewHolder2 adCollectionViewHolder2 =
                    (AdCollectionViewHolder2) baseViewHolder;
                items = this.items;
                AdCollection collection = items != null
                    ? (AdCollection) items.get(position)
                    : null;
                // The title lookup repeats the item fetch, so a null entry yields a null title
                // rather than an exception.
                List itemsList = this.items;
                String title = null;
                if (itemsList != null) {
                    AdCollection adCollection =
                        (AdCollection) itemsList.get(position);
                    if (adCollection != null) {
                        title = adCollection.getTitle();
                    }
                }
                adCollectionViewHolder2.titleText.setText(title);
                AdCollectionImageURL frontImageURL = collection != null
                    ? collection.getFrontImageURL()
                    : null;
                ThumbnailImpressionImageView thumbnailImage =
                    adCollectionViewHolder2.thumbnailImage;
                View itemView = adCollectionViewHolder2.itemView;
                // Without a front image any pending request for this view is dropped and the image cleared.
                if (frontImageURL != null) {
                    AdCollectionImageURL frontImageURL2 =
                        collection.getFrontImageURL();
                    Intrinsics.checkNotNull(frontImageURL2);
                    String url = frontImageURL2.getUrl(
                        Integer.valueOf(1), imageSize);
                    D_2 load = picasso.d(url);
                    Drawable noImage = ContextCompat.getDrawable(
                        itemView.getContext(), R.drawable.ic_no_image_landscape);
                    Intrinsics.checkNotNull(noImage);
                    load.g(noImage);
                    load.b.a(imageWidth, imageHeight);
                    load.d(thumbnailImage, new ThumbnailLoadCallback(
                        position, 8, thumbnailImage));
                } else {
                    picasso.d((String) null).d(thumbnailImage,
                        new ThumbnailLoadCallback(position, 8, thumbnailImage));
                    thumbnailImage.setImageDrawable(null);
                }
                // Layout params are rewritten on every bind, so a recycled view takes the current
                // imageWidth and imageHeight even when no image is loaded.
                ViewGroup.LayoutParams layoutParams =
                    thumbnailImage.getLayoutParams();
                layoutParams.width = imageWidth;
                layoutParams.height = imageHeight;
                // Both handlers capture the bind-time position, so they keep that index until the
                // row is bound again.
                itemView.setOnClickListener(
                    new ClickDispatcher(position, 8, this));
                itemView.setOnLongClickListener(
                    new LongClickHandler(this, position, 3));
                break;
            }
            case 1: {
                ThumbnailViewHolder thumbnailViewHolder =
                    (ThumbnailViewHolder) baseViewHolder;
                items = this.items;
                AdCollection adCollection = items != null
                    ? (AdCollection) items.get(position)
                    : null;
                List itemsList = this.items;
                String title = null;
                if (itemsList != null) {
                    AdCollection adCollection3 =
                        (AdCollection) itemsList.get(position);
                    if (adCollection3 != null) {
                        title = adCollection3.getTitle();
                    }
                }
                thumbnailViewHolder.labelView.setText(title);
                AdCollectionImageURL frontImageURL3 =
                    adCollection != null
                    ? adCollection.getFrontImageURL()
                    : null;
                ThumbnailImpressionImageView thumbnailImage2 =
                    thumbnailViewHolder.thumbnailView;
                // Unlike variant 0, a missing front image makes no request and does not clear the
                // image view.
                if (frontImageURL3 != null) {
                    AdCollectionImageURL frontImageURL4 =
                        adCollection.getFrontImageURL();
                    Intrinsics.checkNotNull(frontImageURL4);
                    String url = frontImageURL4.getUrl(
                        Integer.valueOf(1), imageSize);
                    D_2 load = picasso.d(url);
                    Drawable noImage = ContextCompat.getDrawable(
                        thumbnailViewHolder.itemView.getContext(),
                        R.drawable.ic_no_image_landscape);
                    Intrinsics.checkNotNull(noImage);
                    load.g(noImage);
                    load.b.a(imageWidth, imageHeight);
                    load.d(thumbnailImage2, new ThumbnailLoadCallback(
                        position, 8, thumbnailImage2));
                }
                // This variant sets the thumbnail size but attaches no click or long-click
                // listeners.
                ViewGroup.LayoutParams lp = thumbnailImage2.getLayoutParams();
                lp.width = imageWidth;
                lp.height = imageHeight;
                break;
            }
            default: {
                GenericViewHolder genericViewHolder =
                    (GenericViewHolder) baseViewHolder;
                items = this.items;
                // There is no null guard here: a null items list throws, and so does a null entry,
                // through the Kotlin parameter check.
                AdCollection adCollection2 = (AdCollection) items.get(position);
                Intrinsics.checkNotNullParameter(adCollection2, "adCollection");
                AdCollectionImageURL frontImageURL2 =
                    adCollection2.getFrontImageURL();
                View itemView = genericViewHolder.itemView;
                FilterBinding binding = genericViewHolder.binding;
                // picasso, imageSize and the sizes are read through the holder's adapter field
                // rather than from this adapter's fields.
                AdCollectionAdapter2 adapter = genericViewHolder.adapter;
                if (frontImageURL2 != null) {
                    x_2 imageLoader = adapter.picasso;
                    Intrinsics.checkNotNull(imageLoader);
                    AdCollectionImageURL frontImage =
                        adCollection2.getFrontImageURL();
                    Intrinsics.checkNotNull(frontImage);
                    String url = frontImage.getUrl(
                        Integer.valueOf(1), adapter.imageSize);
                    D_2 load = imageLoader.d(url);
                    Drawable noImage = ContextCompat.getDrawable(
                        itemView.getContext(), R.drawable.ic_no_image_landscape);
                    Intrinsics.checkNotNull(noImage);
                    load.g(noImage);
                    load.b.a(adapter.imageWidth, adapter.imageHeight);
                    ThumbnailImpressionImageView thumb =
                        (ThumbnailImpressionImageView) binding.thumbnailImage;
                    // Unlike the other variants, the callback receives getAdapterPosition() at
                    // bind time instead of the position argument.
                    int pos = genericViewHolder.getAdapterPosition();
                    load.d(thumb, new ThumbnailLoadCallback(
                        pos, 8, thumb));
                }
                ((TextView) binding.titleText)
                    .setText(adCollection2.getTitle());
                // The click listener captures the AdCollection and the long-click listener
                // captures the holder, so neither depends on a stored index.
                itemView.setOnClickListener(new DispatchingClickListener(
                    adapter, 12, adCollection2));
                itemView.setOnLongClickListener(new LongClickListener(
                    adapter, 12, genericViewHolder));
                ThumbnailImpressionImageView thumb2 =
                    (ThumbnailImpressionImageView) binding.thumbnailImage;
                thumb2.getLayoutParams().width = adapter.imageWidth;
                thumb2.getLayoutParams().height = adapter.imageHeight;
                break;
            }
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(int n, ViewGroup viewGroup) {
        // The view type argument n is ignored; the layout comes from the adapter's own viewType.
        switch (viewType) {
            case 0: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_ad_collection_2, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(
                    view, "inflate(...)");
                return new AdCollectionViewHolder2(view);
            }
            case 1: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View view2 = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_thumbnail, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(
                    view2, "inflate(...)");
                return new ThumbnailViewHolder(this, view2);
            }
            default: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View layout = com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0.e(
                    viewGroup, R.layout.layout_thumbnail, viewGroup, false);
                MaterialCardView card =
                    (MaterialCardView) ViewFinder.find(layout, R.id.card);
                // thumbnailId names the thumbnail until that view is found and then the title, so
                // the exception reports the first required view that is missing.
                int thumbnailId = R.id.thumbnail;
                ThumbnailImpressionImageView thumb =
                    (ThumbnailImpressionImageView) ViewFinder.find(
                        layout, R.id.thumbnail);
                if (thumb != null) {
                    thumbnailId = R.id.text_title;
                    TextView title = (TextView) ViewFinder.find(
                        layout, R.id.text_title);
                    if (title != null) {
                        FilterBinding binding = new FilterBinding(
                            layout, thumb, title, false);
                        return new GenericViewHolder(this, binding);
                    }
                }
                String missingId = layout.getResources().getResourceName(
                    thumbnailId);
                throw new NullPointerException(
                    "Missing required view with ID: ".concat(missingId));
            }
        }
    }
}
