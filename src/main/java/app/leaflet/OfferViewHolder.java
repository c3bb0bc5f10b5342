/*
 * Holder for one offer card, built on a FilterPartViewBinding whose root CardView is the item
 * view. The constructor wires the listeners once per holder, not on each bind. Brand and image
 * taps go to onOfferClick, the favourite button goes to onOfferAction, and a long press on the
 * card goes to LongPressHandler with the binding, the adapter and this holder.
 */
package app.leaflet;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.binding.FilterPartViewBinding;
import app.ui.LongPressHandler;

import com.google.android.material.imageview.ShapeableImageView;

public final class OfferViewHolder extends g1.j0_2 {
    public final OffersAdapter adapter;
    public final FilterPartViewBinding binding;

    public OfferViewHolder(OffersAdapter offersAdapter, FilterPartViewBinding filterPartViewBinding) {
        super((CardView) filterPartViewBinding.root);
        this.adapter = offersAdapter;
        this.binding = filterPartViewBinding;
        CardView cardView = (CardView) filterPartViewBinding.root;
        ((TextView) filterPartViewBinding.brandView).setOnClickListener(new OfferClickListener(offersAdapter, this, 0));
        ((ShapeableImageView) filterPartViewBinding.imageView).setOnClickListener(new OfferClickListener(offersAdapter, this, 1));
        ((ImageButton) filterPartViewBinding.favoriteButton).setOnClickListener(new OfferClickListener(offersAdapter, this, 2));
        cardView.setOnLongClickListener(new LongPressHandler(filterPartViewBinding, offersAdapter, this, 1));
    }
}
