/*
 * Shows a strip of leaflet page thumbnails with one blank leading item, so list position p shows
 * page p - 1. o inflates an item, sizes its card and image from the screen width, the tablet flag
 * and the orientation, and wires a LeafletPageViewHolder. m then fills that holder: it gives the
 * page equal to selectedPage its own indicator colour, loads a thumbnail and formats the position
 * as a two-digit number. A tap on any real page's card goes to ClickHandler with this adapter.
 */
package app.leaflet;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.holder.AppTrackingEvents;
import app.presenter.AppUtilsKt;
import app.shopping.ActionDispatcher;
import app.ui.helpers.ClickHandler;

import com.google.android.material.card.MaterialCardView;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.R;
import com.velvalix.app.model.Leaflet;
import com.velvalix.app.model.LeafletPageImageURL;

public final class LeafletPagesAdapter extends g1.L_2 {
    /**
     * When this is null, o replaces it with the parent's context before it is first needed.
     */
    public Context context;
    public final Leaflet leaflet;
    public final ActionDispatcher onPageSelected;
    public final ya.x_2 picasso;
    /**
     * A zero-based page index compared with position - 1, so page 0 sits at list position 1.
     */
    public final int selectedPage;
    /**
     * Besides showing or hiding the number, this flag also picks the thumbnail profile through
     * getRightThumbnailProfile.
     */
    public final boolean showPageNumbers;
    /**
     * The constructor never sets this, so it stays false unless assigned before items are created.
     * It picks the tablet dimension, the minimum height and the three-column landscape width.
     */
    public boolean tablet;
    /**
     * Scaled by 0.1 into the page number's dp size, so 120 gives 12.
     */
    public final int textSize;

    public LeafletPagesAdapter(FragmentActivity context, ya.x_2 picasso, int textSize, boolean showPageNumbers, Leaflet leaflet, int selectedPage, ActionDispatcher onPageSelected) {
        this.context = context;
        this.picasso = picasso;
        this.textSize = textSize;
        this.showPageNumbers = showPageNumbers;
        this.leaflet = leaflet;
        this.selectedPage = selectedPage;
        this.onPageSelected = onPageSelected;
        LayoutInflater.from(context);
    }

    @Override
    public final int e() {
        // One more than the page count, to make room for the blank item at position 0. An empty
        // page list still yields 1.
        return this.leaflet.getPageImageURLs().size() + 1;
    }

    @Override
    public final void m(g1.j0_2 viewHolder, int position) {
        LeafletPageViewHolder leafletPageViewHolder = (LeafletPageViewHolder) viewHolder;
        View containerView = leafletPageViewHolder.container;
        View cardView = leafletPageViewHolder.card;
        // Position 0 is a blank leading item without a page
        if (position == 0) {
            // Invisible, unlike gone, keeps the card's space, so the blank item takes the same
            // room as a real page.
            cardView.setVisibility(4);
            containerView.setBackground((Drawable) null);
            return;
        }
        cardView.setVisibility(0);
        containerView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this.context, 2131099679));
        // Shift past the blank item, so position 3 shows page index 2.
        int pageIndex = position - 1;
        View indicatorView = leafletPageViewHolder.indicator;
        if (this.selectedPage == pageIndex) {
            indicatorView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this.context, 2131100543));
        } else {
            indicatorView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this.context, 2131100563));
        }
        // The profile and the URL both come from the same page entry, and the profile depends on
        // showPageNumbers.
        String url = ((LeafletPageImageURL) this.leaflet.getPageImageURLs().get(pageIndex)).getUrl(((LeafletPageImageURL) this.leaflet.getPageImageURLs().get(pageIndex)).getRightThumbnailProfile(this.showPageNumbers));
        ya.D_2 load = this.picasso.d(url);
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(this.context, 2131230865);
        load.g(drawable);
        load.d(leafletPageViewHolder.pageImage, null);
        TextView textView = leafletPageViewHolder.pageNumber;
        if (this.showPageNumbers) {
            // Formats the position, which is also the 1-based page number, with %02d in the
            // default locale, so position 3 gives 03 and position 12 gives 12.
            AppTrackingEvents.formatInto(new Object[]{Integer.valueOf(position)}, 1, LocalConfig.DEFAULT_LOCALE, "%02d", textView);
            // Unit 1 is dp, so a textSize of 120 becomes 12.0 dp.
            textView.setTextSize(1, (float) ((double) this.textSize * 0.1d));
            textView.setVisibility(0);
        } else {
            textView.setVisibility(8);
        }
        // Only real pages get a click listener, because the blank item returns before this line.
        cardView.setOnClickListener(new ClickHandler(leafletPageViewHolder, 29, this));
    }

    @Override
    public final g1.j0_2 o(int viewType, ViewGroup parent) {
        if (this.context == null) {
            this.context = parent.getContext();
        }
        View itemView = com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0.e(parent, 2131558635, parent, false);
        View foundCard = itemView.findViewById(R.id.cardView);
        MaterialCardView materialCardView = (MaterialCardView) foundCard;
        // The chosen dimension is taken off the screen width four times as spacing, and the rest
        // is split into columns.
        int screenWidth = AppUtilsKt.getScreenWidth(this.context);
        boolean tablet = this.tablet;
        int dimensionPixelSize = tablet ? this.context.getResources().getDimensionPixelSize(2131166267) : this.context.getResources().getDimensionPixelSize(2131166265);
        // On a tablet in landscape (orientation 2), the width is split into thirds:
        // width 1080 and d 24 give (1080 - 96) / 3 = 328. Every other case gives (1080 - 96) / 2 = 492.
        int width = this.tablet ? AppUtilsKt.getScreenOrientation(this.context) == 2 ? (screenWidth - dimensionPixelSize * 4) / 3 : (screenWidth - dimensionPixelSize * 4) / 2 : (screenWidth - dimensionPixelSize * 4) / 2;
        materialCardView.setMinimumWidth(width);
        Context heightContext = parent.getContext();
        // The card and the image get the same minimum height, 300 dp on tablets and 236 dp
        // otherwise, converted to pixels.
        materialCardView.setMinimumHeight(AppUtilsKt.dpToPx(heightContext, this.tablet ? 300.0f : 236.0f));
        View foundImage = itemView.findViewById(R.id.pageImage);
        ImageView imageView = (ImageView) foundImage;
        Context imageContext = parent.getContext();
        imageView.setMinimumHeight(AppUtilsKt.dpToPx(imageContext, this.tablet ? 300.0f : 236.0f));
        // The views are looked up again for the holder, and cardView and pageImage are the same
        // views sized above.
        LeafletPageViewHolder leafletPageViewHolder = new LeafletPageViewHolder(itemView);
        View containerView = itemView.findViewById(R.id.container);
        leafletPageViewHolder.container = (ConstraintLayout) containerView;
        View cardView = itemView.findViewById(R.id.cardView);
        leafletPageViewHolder.card = (MaterialCardView) cardView;
        View indicatorView = itemView.findViewById(R.id.indicator);
        leafletPageViewHolder.indicator = indicatorView;
        View pageImageView = itemView.findViewById(R.id.pageImage);
        leafletPageViewHolder.pageImage = (ImageView) pageImageView;
        View pageNumberView = itemView.findViewById(R.id.pageNumber);
        leafletPageViewHolder.pageNumber = (TextView) pageNumberView;
        return leafletPageViewHolder;
    }
}
