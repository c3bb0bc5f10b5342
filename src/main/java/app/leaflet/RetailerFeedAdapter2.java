/*
 * Shows a feed of offer thumbnails whose shared look comes from public fields set by callers. e
 * returns the item count, or 0 while items is null. o inflates a row and checks that every
 * required child is present. m applies the shared title, discount, header image, logo and colors
 * to each row, then loads the thumbnail for that position. The shared fields are read on every
 * bind, so changing them affects only rows bound afterwards.
 */
package app.leaflet;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.model.AdvertiserLogoURL;
import com.velvalix.app.model.RetailerFeedOfferImageUrl;
import com.velvalix.app.ui.AdvertiserLogoPartView;
import com.velvalix.app.ui.widget.ThumbnailImpressionImageView;

import java.util.List;

import analytics.CashbackInfoBinding;
import image.ThumbnailLoadCallback;
import app.holder.AppTrackingEvents;
import app.presenter.AppUtilsKt;
import androidx.core.graphics.drawable.DrawableCompat;

public final class RetailerFeedAdapter2 extends g1.L_2 {
    /**
     * Hex color for the title background. Null falls back to #ffed2d, and a string that
     * Color.parseColor rejects makes binding throw IllegalArgumentException.
     */
    public String backgroundColor;
    /**
     * A value of 0 hides the percent label, and any other value shows it; for example, 15 is shown
     * as "- 15%".
     */
    public int discountPercent;
    public String imageUrl;
    /**
     * Entries are cast to RetailerFeedOfferImageUrl when bound, and null means there are no rows.
     */
    public List items;
    public AdvertiserLogoURL logoUrl;
    /**
     * Must be set whenever logoUrl is set or an entry has a thumbnail URL, because those paths
     * call checkNotNull on it. Only the header image load is simply skipped when it is null.
     */
    public ya.x_2 picasso;
    public boolean showTitle;
    /**
     * Parsed the same way as backgroundColor, but null leaves the title's current color unchanged.
     */
    public String textColor;
    /**
     * When null, a fixed string resource is shown instead.
     */
    public String titleText;

    @Override // g1.L_2
    public final int e() {
        List list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override // g1.L_2
    public final void m(g1.j0_2 baseViewHolder, int i) {
        RetailerFeedOfferImageUrl retailerFeedOfferImageUrl;
        RetailerFeedViewHolder retailerFeedViewHolder = (RetailerFeedViewHolder) baseViewHolder;
        ya.x_2 thumbnailRequestHolder = null;
        ya.D_2 thumbnailRequest = null;
        if (this.items != null) {
            retailerFeedOfferImageUrl = (RetailerFeedOfferImageUrl) this.items.get(i);
        } else {
            retailerFeedOfferImageUrl = null;
        }
        CashbackInfoBinding cashbackInfoBinding = retailerFeedViewHolder.binding;
        RetailerFeedAdapter2 retailerFeedAdapter2 = retailerFeedViewHolder.adapter;
        TextView textView = (TextView) cashbackInfoBinding.titleText;
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden title takes no space in the layout.
        textView.setVisibility(retailerFeedAdapter2.showTitle ? 0 : 8);
        int discount = retailerFeedAdapter2.discountPercent;
        TextView textView2 = (TextView) cashbackInfoBinding.percentText;
        if (discount != 0) {
            textView2.setVisibility(0);
            AppTrackingEvents.setFormattedText(new Object[]{Integer.valueOf(retailerFeedAdapter2.discountPercent)}, 1, LocalConfig.DEFAULT_LOCALE, "- %s%%", textView2);
        } else {
            textView2.setVisibility(8);
        }
        ImageView imageView = (ImageView) cashbackInfoBinding.image;
        // When a URL is set but no loader is, the image stays visible but empty.
        imageView.setVisibility(retailerFeedAdapter2.imageUrl != null ? 0 : 8);
        String headerImageUrl = retailerFeedAdapter2.imageUrl;
        if (headerImageUrl != null) {
            ya.x_2 imageLoader = retailerFeedAdapter2.picasso;
            if (imageLoader != null) {
                ya.D_2 load = imageLoader.d(headerImageUrl);
                Context context = imageView.getContext();
                // The height is 28dp converted to pixels for the image's context.
                int height = AppUtilsKt.dpToPx(context, 28.0f);
                load.b.a(0, height);
                load.d(imageView, null);
            }
        }
        if (retailerFeedAdapter2.logoUrl != null) {
            AdvertiserLogoPartView advertiserLogoPartView = (AdvertiserLogoPartView) cashbackInfoBinding.logo;
            ya.x_2 logoLoader = retailerFeedAdapter2.picasso;
            kotlin.jvm.internal.Intrinsics.checkNotNull(logoLoader);
            AdvertiserLogoURL advertiserLogoURL = retailerFeedAdapter2.logoUrl;
            kotlin.jvm.internal.Intrinsics.checkNotNull(advertiserLogoURL);
            // The small logo variant is requested and drawn with 64 for both size arguments.
            String url = advertiserLogoURL.getUrl("small");
            int defaultSize = AdvertiserLogoPartView.DEFAULT_SIZE;
            advertiserLogoPartView.loadLogo(logoLoader, url, 64.0f, 64.0f, false);
        }
        String color = retailerFeedAdapter2.textColor;
        if (color != null) {
            textView.setTextColor(Color.parseColor(color));
        }
        String title = retailerFeedAdapter2.titleText;
        if (title == null) {
            title = textView.getContext().getString(2132018029);
        }
        textView.setText(title);
        Drawable drawable = l4.j0_2.a(textView.getContext(), 2131230968);
        kotlin.jvm.internal.Intrinsics.checkNotNull(drawable);
        String background = retailerFeedAdapter2.backgroundColor;
        if (background == null) {
            background = "#ffed2d";
        }
        DrawableCompat.setTint(drawable, Color.parseColor(background));
        textView.setBackground(drawable);
        // A null entry or a null URL skips the thumbnail request and leaves the view's current
        // content untouched.
        if (retailerFeedOfferImageUrl != null) {
            String urlForRetailerFeed = retailerFeedOfferImageUrl.getUrlForRetailerFeed();
            if (urlForRetailerFeed != null) {
                ya.x_2 thumbnailLoader = retailerFeedAdapter2.picasso;
                ThumbnailImpressionImageView thumbnailImpressionImageView = (ThumbnailImpressionImageView) cashbackInfoBinding.thumbnail;
                if (thumbnailLoader != null) {
                    thumbnailRequest = thumbnailLoader.d(urlForRetailerFeed);
                    Drawable placeholder = androidx.core.content.ContextCompat.getDrawable(thumbnailImpressionImageView.getContext(), 2131231781);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(placeholder);
                    thumbnailRequest.g(placeholder);
                }
                // Throws NullPointerException when a thumbnail URL exists but picasso is null.
                kotlin.jvm.internal.Intrinsics.checkNotNull(thumbnailRequest);
                int position = retailerFeedViewHolder.c();
                thumbnailRequest.d(thumbnailImpressionImageView, new ThumbnailLoadCallback(position, 8, thumbnailImpressionImageView));
            }
        }
    }

    @Override // g1.L_2
    public final g1.j0_2 o(int i, ViewGroup viewGroup) {
        // Each required child is looked up in turn. missingId is updated before each lookup, so
        // when a child is absent, the exception names that child's id.
        View inflate = com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0.e(viewGroup, 2131558654, viewGroup, false);
        int missingId = 2131361916;
        AdvertiserLogoPartView advertiserLogoPartView = (AdvertiserLogoPartView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131361916);
        if (advertiserLogoPartView != null) {
            missingId = 2131362269;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362269);
            if (textView != null) {
                missingId = 2131362344;
                ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362344);
                if (imageView != null) {
                    missingId = 2131362545;
                    // The card is only checked for presence and is not passed into the binding.
                    if (((MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362545)) != null) {
                        missingId = 2131363591;
                        ThumbnailImpressionImageView thumbnailImpressionImageView = (ThumbnailImpressionImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131363591);
                        if (thumbnailImpressionImageView != null) {
                            missingId = 2131363618;
                            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131363618);
                            if (textView2 != null) {
                                return new RetailerFeedViewHolder(this, new CashbackInfoBinding((ConstraintLayout) inflate, advertiserLogoPartView, textView, imageView, thumbnailImpressionImageView, textView2, 15));
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
