package com.velvalix.app.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Same as the plain adapter but with a card cell. Clicks resolve the offer at click time instead
 * of at bind time. There is no setOffers, so the list is fixed at construction.
 */
public class OfferListPlainCardAdapter extends RecyclerView.Adapter{


    private Picasso picasso;
    private List<Offer> offers;
    private ItemClickListener<Offer> itemClickListener;
    private Context context;

    private final int imageSize = 125;

    public OfferListPlainCardAdapter(Picasso picasso, List<Offer> offers){
        this.picasso = picasso;
        this.offers = offers;

        // if list is empty, add an empty placeholder item
        if(offers!=null && offers.size()==0){
            // The placeholder goes into a copy, so the caller's empty list is not modified.
            this.offers = new ArrayList<>(offers);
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
     * Returns this for chaining. A null listener makes clicks do nothing.
     */
    public OfferListPlainCardAdapter setOnItemClickListener(ItemClickListener<Offer> itemClickListener){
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
            // INVISIBLE keeps the cell's space. The early return leaves the other views with a
            // recycled holder's previous content, hidden under the container.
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
                // Clicks are ignored while e() returns RecyclerView.NO_POSITION. Otherwise the
                // offer is looked up in the list when the click happens, not the one captured at
                // bind time.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION && itemClickListener != null){
                    itemClickListener.onItemClick(offers.get(holder.getAdapterPosition()));
                }
            }
        });
    }


    /**
     * Creates a new viewholder and inflates the layout to store the view data in
     * @param parent the viewgroup used for parent of our holder
     * @param viewType not used
     * @return viewholder for {@link ViewHolder} objects
     */
    public ViewHolder newViewHolder(ViewGroup parent, int viewType){
        // The context comes from the first parent only and is reused for every later image load
        // and font lookup.
        if (context == null){
            context = parent.getContext();
        }
        View viewCell = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer_list_plain_card, parent, false);
        ViewHolder holder = new ViewHolder(viewCell);

        // Fonts are applied once per holder because the TextViews are reused across binds.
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
        CardView container;       // offer_container
        ImageView frontImage;       // offer_front_image
        TextView title;    // offer_title
        TextView subTitle;    // offer_sub_title
        TextView price;    // offer_price

        public ViewHolder(View itemView) {
            super(itemView);
            // The cast requires offer_container in item_offer_list_plain_card to be a CardView.
            this.container = (CardView) ButterKnife.findById(itemView, R.id.offer_container);
            this.frontImage = (ImageView) ButterKnife.findById(itemView, R.id.offer_front_image);
            this.title = (TextView) ButterKnife.findById(itemView, R.id.offer_title);
            this.subTitle = (TextView) ButterKnife.findById(itemView, R.id.offer_sub_title);
            this.price = (TextView) ButterKnife.findById(itemView, R.id.offer_price);
        }
    }
}
