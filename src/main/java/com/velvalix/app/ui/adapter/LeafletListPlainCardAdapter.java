/*
 * Shows flights as cards, each with the advertiser's name, the validity period formatted with the
 * pattern dd.MM., and a front-page image loaded by Picasso. Fonts are applied once when a holder
 * is created, while text, image and click handler are set on every bind. A card tap passes the
 * flight at the holder's current position to the flight listener.
 */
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
import com.velvalix.app.model.Flight;
import com.velvalix.app.ui.listener.ItemClickListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LeafletListPlainCardAdapter extends RecyclerView.Adapter<LeafletListPlainCardAdapter.ViewHolder> {

    private Picasso picasso;
    private List<Flight> flights;

    /**
     * Set from the first parent in buildViewHolder; binding uses it for the placeholder drawable
     * and the dp conversion.
     */
    private Context context;
    private ItemClickListener<Flight> flightClickListener;

    public LeafletListPlainCardAdapter(Picasso picasso, List<Flight> flights) {
        this.picasso = picasso;
        this.flights = flights;
    }

    @Override
    public int getItemCount() {
        return flights.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    /**
     * Returns this for chaining; the field is read when a card is tapped, so replacing it also
     * affects cards already bound.
     */
    public LeafletListPlainCardAdapter setFlightClickListener(ItemClickListener<Flight> flightClickListener) {
        this.flightClickListener = flightClickListener;
        return this;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.title.setText(flights.get(position).getAdvertiser().getName());
        holder.subtitle.setText(flights.get(position).getFormattedValidity("dd.MM."));
        // Loads the URL for the small profile and resizes it to 110dp wide; a target height of 0
        // makes Picasso keep the image's aspect ratio.
        picasso
                .load(flights.get(position).getFrontPageImageURL().getUrl("small"))
                .placeholder(ContextCompat.getDrawable(context, R.drawable.vdv_placeholder_grey_rectangle_guru))
                .resize(LayoutHelper.dpToPx(context, 110), 0)
                .into(holder.frontPage);

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, so the flight matches the card's current
                // row; NO_POSITION is ignored.
                if(holder.getAdapterPosition()!= RecyclerView.NO_POSITION && flightClickListener != null){
                    flightClickListener.onItemClick(flights.get(holder.getAdapterPosition()));
                }
            }
        });
    }

    public ViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        if(context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leaflet_list_card, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Text styles are applied per holder, not per bind, since the title and subtitle views
        // stay the same across reuse.
        FontHelper.getInstance(context).applyTextStyle(1012, new View[]{holder.title}).applyTextStyle(1022, new View[]{holder.subtitle});
        return holder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public CardView container;
        public ImageView frontPage;
        public TextView title, subtitle;

        public ViewHolder(View itemView) {
            super(itemView);
            container = ButterKnife.findById(itemView, R.id.leafletContainer);
            frontPage = ButterKnife.findById(itemView, R.id.leafletFrontPage);
            title = ButterKnife.findById(itemView, R.id.leafletTitle);
            subtitle = ButterKnife.findById(itemView, R.id.leafletSubTitle);
        }
    }
}
