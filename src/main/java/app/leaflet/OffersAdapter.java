/*
 * A list adapter of Offer items that are compared with ProductLineDiffCallback(2). o inflates the
 * offer card, looks up its six child views in a fixed order and wraps them in an OfferViewHolder,
 * throwing as soon as one is absent. m fills the name, price and incentive and, when picasso is
 * set, the front image.
 */
package app.leaflet;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;
import com.velvalix.app.R;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.OfferImageURL;

import app.binding.FilterPartViewBinding;
import app.preferences2.ProductLineDiffCallback;
import app.presenter.AppUtilsKt;
import app.ui.LeafletScannerOfferHandler;
import helpers.ViewFinder;

public final class OffersAdapter extends g1.H_2 {
    /**
     * A single callback shared by every instance.
     */
    public static final ProductLineDiffCallback DIFF_CALLBACK = new ProductLineDiffCallback(2);
    public final LeafletScannerOfferHandler onOfferAction;
    public final LeafletScannerOfferHandler onOfferClick;
    /**
     * Null by default, so rows bound before it is assigned get no image request.
     */
    public ya.x_2 picasso = null;

    public OffersAdapter(LeafletScannerOfferHandler onOfferClick, LeafletScannerOfferHandler onOfferAction) {
        super(DIFF_CALLBACK);
        this.onOfferClick = onOfferClick;
        this.onOfferAction = onOfferAction;
    }

    @Override
    public final void m(g1.j0_2 viewHolder, int position) {
        OfferViewHolder offerViewHolder = (OfferViewHolder) viewHolder;
        // A null offer skips every update, leaving the row's views as an earlier bind set them.
        Offer offer = (Offer) u(position);
        String incentiveText = null;
        if (offer != null) {
            OffersAdapter offersAdapter = offerViewHolder.adapter;
            // This reads picasso through the holder's adapter, which is this adapter for every
            // holder made in o.
            ya.x_2 offerPicasso = offersAdapter.picasso;
            FilterPartViewBinding filterPartViewBinding = offerViewHolder.binding;
            if (offerPicasso != null) {
                OfferImageURL frontImageURL = offer.getFrontImageURL();
                // Requests the qsmall profile. An offer without a front image passes a null URL.
                offerPicasso.d(frontImageURL != null ? frontImageURL.getUrl("qsmall") : null).d((ShapeableImageView) filterPartViewBinding.imageView, null);
            }
            ((TextView) filterPartViewBinding.nameView).setText(offer.getDisplayFullName());
            Number price = offer.getPrice();
            ((TextView) filterPartViewBinding.priceView).setText(price != null ? AppUtilsKt.formatPrice(price.doubleValue(), true) : null);
            Number incentive = offer.getIncentive();
            // incentiveText starts null, so an offer without an incentive clears the view instead
            // of keeping the previous row's text.
            if (incentive != null) {
                incentiveText = ((CardView) filterPartViewBinding.root).getContext().getString(2132017703, new Object[]{AppUtilsKt.formatPrice(incentive.doubleValue(), true)});
            }
            ((TextView) filterPartViewBinding.incentiveView).setText(incentiveText);
        }
    }

    @Override
    public final g1.j0_2 o(int viewType, ViewGroup parent) {
        View itemView = com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0.e(parent, 2131558638, parent, false);
        // missingId always names the view about to be looked up, so the exception reports the
        // first absent one. For example, a layout without price_view reports price_view.
        int missingId = R.id.brand_view;
        TextView textView = (TextView) ViewFinder.findChildViewById(itemView, R.id.brand_view);
        if (textView != null) {
            missingId = R.id.image_view;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChildViewById(itemView, R.id.image_view);
            if (shapeableImageView != null) {
                missingId = R.id.price_view;
                TextView priceView = (TextView) ViewFinder.findChildViewById(itemView, R.id.price_view);
                if (priceView != null) {
                    missingId = R.id.incentive_view;
                    TextView incentiveView = (TextView) ViewFinder.findChildViewById(itemView, R.id.incentive_view);
                    if (incentiveView != null) {
                        missingId = R.id.favorite_button;
                        ImageButton imageButton = (ImageButton) ViewFinder.findChildViewById(itemView, R.id.favorite_button);
                        if (imageButton != null) {
                            missingId = R.id.name_view;
                            TextView nameView = (TextView) ViewFinder.findChildViewById(itemView, R.id.name_view);
                            if (nameView != null) {
                                return new OfferViewHolder(this, new FilterPartViewBinding((CardView) itemView, textView, shapeableImageView, priceView, incentiveView, imageButton, nameView, 16));
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }
}
