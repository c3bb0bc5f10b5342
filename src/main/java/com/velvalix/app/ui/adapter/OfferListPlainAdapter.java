package com.velvalix.app.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvalix.android.R;
import com.velvalix.app.helper.FontHelper;
import com.velvalix.app.helper.LayoutHelper;
import com.velvalix.app.helper.PicassoTransformations;
import com.velvalix.app.helper.RegionLocaleHelper;
import com.velvalix.app.model.Offer;
import com.velvalix.app.ui.listener.ItemClickListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a flat list of offers, one cell per offer. An empty input list is shown as one hidden cell
 * rather than no cells.
 */
public class OfferListPlainAdapter extends RecyclerView.Adapter{


    private Picasso picasso;
    private List<Offer> offers;
    private ItemClickListener<Offer> itemClickListener;
    private Context context;

    private final int imageSize = 125;

    public OfferListPlainAdapter(Picasso picasso, List<Offer> offers){
        this.picasso = picasso;
        this.offers = offers;

        // if list is empty, add an empty placeholder item
        if(offers!=null && offers.size()==0){
            // The placeholder goes into a copy, so the caller's empty list is not modified.
            this.offers = new ArrayList<>(offers);
            // After this, getItemCount reports 1 for an empty input list.
            this.offers.add(new Offer());
        }
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    /**
     * Returns this so the call can be chained after the constructor. The listener may stay null,
     * in which case clicks do nothing.
     */
    public OfferListPlainAdapter setOnItemClickListener(ItemClickListener<Offer> itemClickListener){
        this.itemClickListener = itemClickListener;
        return this;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder bindHolder = (ViewHolder) holder;
        bindOffer(bindHolder, position);
    }

    /**
     * Bind an Offer-Object to an created ViewHolder
     * @param holder the holder to fill
     * @param position position of the offer in the list
     */
    public void bindOffer(final ViewHolder holder, int position){
        final Offer offer = offers.get(position);

        // offer without image (e.g. the empty placeholder): hide the layout
        if(offer.getFrontImageURL()==null){
            // INVISIBLE rather than GONE keeps the cell's space. Returning early leaves the other
            // views with whatever a recycled holder last showed, hidden under the container.
            holder.container.setVisibility(View.INVISIBLE);
            return;
        }

        // product name
        holder.title.setText(offer.getProduct().getName());

        // brand name
        holder.subTitle.setText(offer.getBrand().getName());

        // product image
        if(offer.getFrontImageURL()!=null){
            // Uses the context field, which is set in newViewHolder before any holder can be
            // bound.
            picasso.a(offer.getFrontImageURL().getUrl("medium"))
                    .a(ContextCompat.getDrawable(context, R.drawable.vdv_placeholder_grey_square_guru))
                    .a(new PicassoTransformations.ResizeByCubicDimension(LayoutHelper.dpToPx(context, imageSize)))
                    .a(holder.frontImage);
        }

        // price
        holder.price.setText(RegionLocaleHelper.formatPrice(offer.getPrice().doubleValue()));

        // make layout visible
        holder.container.setVisibility(View.VISIBLE);

        // pass item to listener on click
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read on each click, so a listener set after binding still
                // takes effect. The offer passed is the one captured when this row was bound.
                if (itemClickListener != null){
                    itemClickListener.onItemClick(offer);
                }
            }
        });
    }


    /**
     * Set new offers for this adapter
     * @param offers the new set of offers
     */
    public void setOffers(List<Offer> offers){
        // Replaces the list without adding the placeholder the constructor adds, so an empty list
        // here gives no cells at all.
        this.offers = offers;
    }

    /**
     * Creates a new viewholder and inflates the layout to store the view data in
     * @param parent the viewgroup used for parent of our holder
     * @param viewType not used
     * @return viewholder for {@link ViewHolder} objects
     */
    public ViewHolder newViewHolder(ViewGroup parent, int viewType){
        // The context is taken from the first parent only and reused for image loading and fonts
        // in every later bind.
        if (context == null){
            context = parent.getContext();
        }
        // attachToRoot is false because RecyclerView adds the cell itself. The parent is still
        // passed so the root's layout params are applied.
        View viewCell = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer_list_plain, parent, false);
        ViewHolder holder = new ViewHolder(viewCell);

        // Text styles are set once per created holder, not per bind, because the same TextViews
        // are reused for every offer the holder shows.
        FontHelper.getInstance(context)
                .applyTextStyle(1012, new View[]{holder.title})
                .applyTextStyle(1022, new View[]{holder.subTitle})
                .applyTextStyle(1042, new View[]{holder.price});

        return holder;
    }


    /**
     * Stores an item view
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        // Holders for layout elements
        FrameLayout container;       // offer_container
        ImageView frontImage;       // offer_front_image
        TextView title;    // offer_title
        TextView subTitle;    // offer_sub_title
        TextView price;    // offer_price

        public ViewHolder(View itemView) {
            super(itemView);
            // The cast requires offer_container in item_offer_list_plain to be a FrameLayout.
            // Looking the views up once here spares a findById on every bind.
            this.container = (FrameLayout) ButterKnife.findById(itemView, R.id.offer_container);
            this.frontImage = (ImageView) ButterKnife.findById(itemView, R.id.offer_front_image);
            this.title = (TextView) ButterKnife.findById(itemView, R.id.offer_title);
            this.subTitle = (TextView) ButterKnife.findById(itemView, R.id.offer_sub_title);
            this.price = (TextView) ButterKnife.findById(itemView, R.id.offer_price);
        }
    }
}
