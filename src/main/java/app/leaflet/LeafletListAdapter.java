/*
 * Binds LeafletRepresentation items to LeafletViewHolder rows inflated from item_leaflet_teaser2.
 * For each row it builds one front page URL: the retailer-feed URL for RetailerFeed items,
 * otherwise the URL for the image's right thumbnail profile. That URL goes to picasso twice, once
 * with a BlurTransformation into frontPageImage and once plain into the thumbnail. The row then
 * fills the advertiser, validity dates, new mark and urgency marker. isLargeSize picks 175 dp over
 * 140 dp both for image requests and for the minimum heights set at creation. items and picasso
 * must be set before binding, and sushiPresenter must be set too when showNewMark is on.
 */
package app.leaflet;

import app.presenter.AppUtilsKt;
import app.presenter2.LeafletListPresenter;
import app.shopping.ViewedStatusStore;
import app.support.DateFormatter;
import app.support.StatusComputer;
import image.ThumbnailLoadCallback;
import clicks.LeafletClickListener;
import androidx.core.content.ContextCompat;
import image.transform.BlurTransformation;
import ya.x_2;
import ya.D_2;
import kotlin.jvm.internal.Intrinsics;
import callbacks.PairCallback;
import app.leaflet.BaseViewHolder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvalix.app.R;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.LeafletPageImageURL;
import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.model.RetailerFeed;
import com.velvalix.app.ui.UrgencyMarkerPartView;
import com.velvalix.app.ui.widget.ThumbnailImpressionImageView;

import java.util.List;

public final class LeafletListAdapter extends recycler.BaseListAdapter {

    /**
     * Read only when showNewMark is true, to reach the store of viewed leaflets.
     */
    public LeafletListPresenter sushiPresenter;
    public List items;
    public boolean showNewMark;
    /**
     * Selects 175 dp instead of 140 dp as the height used by both onCreateViewHolder and
     * onBindViewHolder.
     */
    public boolean isLargeSize;
    public x_2 picasso;
    public PairCallback viewListener;

    @Override
    public final int getItemCount() {
        // Throws if items has not been set.
        return items.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int i) {
        LeafletViewHolder leafletViewHolder = (LeafletViewHolder) viewHolder;
        LeafletRepresentation leafletRepresentation =
            (LeafletRepresentation) items.get(i);

        String thumbnailUrl;
        // A missing front page URL throws in either branch, through the Kotlin null check.
        boolean isRetailerFeed =
            items.get(i) instanceof RetailerFeed;

        if (isRetailerFeed) {
            LeafletPageImageURL frontPageImageURL =
                ((LeafletRepresentation) items.get(i)).getFrontPageImageURL();
            Intrinsics.checkNotNull(frontPageImageURL);
            thumbnailUrl = frontPageImageURL.getUrlForRetailerFeed();
        } else {
            LeafletPageImageURL frontPageImageURL =
                ((LeafletRepresentation) items.get(i)).getFrontPageImageURL();
            Intrinsics.checkNotNull(frontPageImageURL);
            LeafletPageImageURL frontPageImageURL2 =
                ((LeafletRepresentation) items.get(i)).getFrontPageImageURL();
            Intrinsics.checkNotNull(frontPageImageURL2);
            thumbnailUrl = frontPageImageURL.getUrl(
                frontPageImageURL2.getRightThumbnailProfile());
        }

        x_2 imageLoader = picasso;
        // A null picasso raises the Kotlin uninitialized-property exception under the name
        // mPicasso.
        if (imageLoader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPicasso");
            throw null;
        }

        D_2 imageRequest = imageLoader.d(thumbnailUrl);
        ImageView frontPageImage = leafletViewHolder.frontPageImage;
        Context frontPageContext = frontPageImage.getContext();
        Intrinsics.checkNotNullExpressionValue(
            frontPageContext, "getContext(...)");

        // Width 0 is passed together with a height of 175 or 140 dp, depending on isLargeSize,
        // converted through dpToPx.
        imageRequest.b.a(
            0,
            AppUtilsKt.dpToPx(
                frontPageContext, isLargeSize ? 175 : 140));

        Drawable drawable = ContextCompat.getDrawable(
            frontPageImage.getContext(), R.drawable.ic_no_image_default2);
        Intrinsics.checkNotNull(drawable);

        imageRequest.g(drawable);
        // Only the frontPageImage request gets the no-image drawable and the blur, and it is
        // loaded without a callback.
        imageRequest.h(new BlurTransformation());
        imageRequest.d(frontPageImage, null);

        x_2 thumbLoader = picasso;
        if (thumbLoader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPicasso");
            throw null;
        }

        D_2 thumbnailRequest = thumbLoader.d(thumbnailUrl);
        ThumbnailImpressionImageView thumbnailImage = leafletViewHolder.thumbnailImage;
        Context thumbnailContext = thumbnailImage.getContext();
        Intrinsics.checkNotNullExpressionValue(
            thumbnailContext, "getContext(...)");

        thumbnailRequest.b.a(
            0,
            AppUtilsKt.dpToPx(
                thumbnailContext, isLargeSize ? 175 : 140));

        // The thumbnail request passes the position to a ThumbnailLoadCallback and sets no
        // no-image drawable.
        thumbnailRequest.d(
            thumbnailImage,
            new ThumbnailLoadCallback(i, 8, thumbnailImage));

        // Defaults to an empty string, so a recycled row clears any previous name when the
        // advertiser or its name is null.
        String advertiserName = "";
        if (leafletRepresentation.getAdvertiser() != null) {
            Advertiser advertiser = leafletRepresentation.getAdvertiser();
            Intrinsics.checkNotNull(advertiser);
            if (advertiser.getName() != null) {
                Advertiser advertiser2 = leafletRepresentation.getAdvertiser();
                Intrinsics.checkNotNull(advertiser2);
                String name = advertiser2.getName();
                Intrinsics.checkNotNull(name);
                advertiserName = name;
            }
        }

        TextView advertiserText = leafletViewHolder.advertiserText;
        advertiserText.setText(advertiserName);

        String validityDate = DateFormatter.formatDateRange(
            "dd.MM.",
            leafletRepresentation.getValidFrom(),
            leafletRepresentation.getValidTo());

        TextView validityText = leafletViewHolder.validityText;
        validityText.setText(validityDate);

        // With the new mark enabled, the advertiser name gives way to a marker for leaflets not yet viewed.
        boolean isVisible;
        View newMarkView = leafletViewHolder.newMarkView;
        if (showNewMark) {
            // 8 is View.GONE and 0 is View.VISIBLE.
            advertiserText.setVisibility(8);
            Intrinsics.checkNotNullExpressionValue(
                newMarkView, "<get-newMark>(...)");

            LeafletListPresenter presenter = sushiPresenter;
            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException(
                    "mLeafletSushiPresenter");
                throw null;
            }

            ViewedStatusStore dataViewedStatus =
                presenter.leafletRepository;
            if (dataViewedStatus == null) {
                Intrinsics.throwUninitializedPropertyAccessException(
                    "mDataViewedStatus");
                throw null;
            }

            int leafletId = leafletRepresentation.getId();
            // A leaflet counts as viewed once its ID is a key in getLeafletFlightTimes; only
            // unviewed leaflets show the mark, and the advertiser text stays hidden either way.
            isVisible = !dataViewedStatus.getLeafletFlightTimes()
                .containsKey(Integer.valueOf(leafletId));
            newMarkView.setVisibility(isVisible ? 0 : 8);
        } else {
            advertiserText.setVisibility(0);
            newMarkView.setVisibility(8);
        }

        // If either date is null, the urgency marker is hidden.
        LeafletRepresentation segment =
            (leafletRepresentation.getValidFrom() != null
             && leafletRepresentation.getValidTo() != null)
            ? leafletRepresentation : null;

        if (segment != null) {
            // Only statuses 0, 1 and 2 show the marker, using the status as its urgency level; any
            // other value hides it.
            int status = StatusComputer.computeStatusDefault(
                segment.getValidFrom(),
                segment.getValidTo(),
                0.0,
                12);

            UrgencyMarkerPartView urgencyMarker =
                leafletViewHolder.urgencyMarker;

            if (status == 0 || status == 1 || status == 2) {
                urgencyMarker.setVisibility(true);
                urgencyMarker.setUrgencyLevel(status);
                urgencyMarker.styleText();
            } else {
                urgencyMarker.setVisibility(false);
            }
        } else {
            leafletViewHolder.urgencyMarker.setVisibility(false);
        }

        // The click listener captures the item and the bind-time position, and the long-click
        // listener goes on itemContainer rather than the root view.
        viewHolder.itemView.setOnClickListener(
            new LeafletClickListener(
                this, leafletRepresentation, i, 2));

        leafletViewHolder.itemContainer
            .setOnLongClickListener(
                new LongClickListener(
                    leafletViewHolder, 6, leafletRepresentation));
    }

    /**
     * The view type argument is ignored, so every row uses the same layout.
     */
    @Override
    public final BaseViewHolder onCreateViewHolder(int i, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        // Minimum sizes are fixed here: 100 dp wide for the container, and the isLargeSize height
        // for the container, image and thumbnail. A later change to isLargeSize affects only the
        // image requests of existing holders.
        View view = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.item_leaflet_teaser2, viewGroup, false);

        View itemView = view.findViewById(R.id.leaflet_container);
        Context widthContext = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(
            widthContext, "getContext(...)");

        itemView.setMinimumWidth(
            AppUtilsKt.dpToPx(
                widthContext, 100.0f));

        Context heightContext = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(
            heightContext, "getContext(...)");

        itemView.setMinimumHeight(
            AppUtilsKt.dpToPx(
                heightContext, isLargeSize ? 175 : 140));

        View image = view.findViewById(R.id.image);
        Context imageContext = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(
            imageContext, "getContext(...)");

        image.setMinimumHeight(
            AppUtilsKt.dpToPx(
                imageContext, isLargeSize ? 175 : 140));

        View thumbnail = view.findViewById(R.id.thumbnail);
        Context thumbnailContext = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(
            thumbnailContext, "getContext(...)");

        thumbnail.setMinimumHeight(
            AppUtilsKt.dpToPx(
                thumbnailContext, isLargeSize ? 175 : 140));

        return new LeafletViewHolder(view);
    }
}
