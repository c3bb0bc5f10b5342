/*
 * Shows one offer grid per OffersForAdvertiser, titled with the advertiser's name and subtitled
 * with one section title shared by all rows. Header taps report the advertiser, and offer taps
 * report the advertiser together with the offer. Once setFavorites has supplied a list, a star
 * shows whether the advertiser is a favourite, and tapping it sends the inverse of its checked
 * state to the favourite listener. Holders are built with a 2 by 2 grid, which each bind
 * overwrites with the configured column and row counts.
 */
package com.velvalix.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewGroup;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.manip.OffersForAdvertiser;
import com.velvalix.app.repository.model.FavoriteItem;
import com.velvalix.app.ui.OfferGridPartView;
import com.velvalix.app.ui.listener.ItemClickListener;
import com.velvalix.app.ui.listener.ItemClickListener2;
import com.velvalix.app.ui.listener.SimpleClickListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OfferListByAdvertiserAdapter extends RecyclerView.Adapter<OfferListByAdvertiserAdapter.ViewHolder> {

    private List<OffersForAdvertiser> offersForAdvertisers;
    private Picasso picasso;
    private ItemClickListener2<Advertiser, Offer> offerClickListener;
    private ItemClickListener<Advertiser> advertiserClickListener;
    private final int columnCount, rowCount;
    private final String sectionTitle;
    /**
     * Null means favourites are not shown: the star is hidden and never checked. An empty list
     * shows the star unchecked on every row.
     */
    private List<FavoriteItem> favorites = null;
    private ItemClickListener2<Advertiser, Boolean> favoriteToggleListener;

    public OfferListByAdvertiserAdapter(Picasso picasso, List<OffersForAdvertiser> offersForAdvertisers, int columnCount, int rowCount, String sectionTitle, ItemClickListener2<Advertiser, Offer> offerClickListener, ItemClickListener<Advertiser> advertiserClickListener) {
        this.offersForAdvertisers = offersForAdvertisers;
        this.picasso = picasso;
        this.offerClickListener = offerClickListener;
        this.columnCount = columnCount;
        this.rowCount = rowCount;
        this.sectionTitle = sectionTitle;
        this.advertiserClickListener = advertiserClickListener;
    }

    @Override
    public int getItemCount() {
        return offersForAdvertisers.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    /**
     * Replaces both the list and the listener and rebinds every row, so the stars appear and
     * reflect the new list.
     */
    public void setFavorites(List<FavoriteItem> favorites, ItemClickListener2<Advertiser, Boolean> favoriteToggleListener){
        this.favorites = favorites;
        this.favoriteToggleListener = favoriteToggleListener;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        boolean favorite = false;
        // check favorite status
        if(favorites != null){
            // A linear scan on each bind that stops at the first FavoriteItem whose advertiser id
            // equals the row's advertiser id, so duplicate entries change nothing.
            for(FavoriteItem favoriteItem: favorites){
                if(favoriteItem.getAdvertiserId().equals(offersForAdvertisers.get(position).getAdvertiser().getId())) {
                    favorite = true;
                    break;
                }
            }
        }
        holder.offerPart.setColumnCount(columnCount).setRowCount(rowCount).setHeaderClickListener(new SimpleClickListener(){

            @Override
            public void onClick() {
                // The position is read at click time, so the advertiser matches the row's current
                // data; NO_POSITION is ignored.
                if(holder.getAdapterPosition() != RecyclerView.NO_POSITION && advertiserClickListener != null){
                    advertiserClickListener.onItemClick(offersForAdvertisers.get(holder.getAdapterPosition()).getAdvertiser());
                }
            }
        }).setOfferClickListener(new ItemClickListener<Offer>() {
            @Override
            public void onItemClick(Offer item) {
                if(holder.getAdapterPosition() != RecyclerView.NO_POSITION && offerClickListener != null) {
                    offerClickListener.onDualItemClick(offersForAdvertisers.get(holder.getAdapterPosition()).getAdvertiser(), item);
                }
            }
        }).setTitle(offersForAdvertisers.get(position).getAdvertiser().getName()).setSubtitle(sectionTitle)
                .setFavoriteStarVisible(favorites != null).setFavoriteStarChecked((favorites != null && favorite)).setFavoriteStarClickListener(new SimpleClickListener() {
            @Override
            public void onClick() {
                if(holder.getAdapterPosition() != RecyclerView.NO_POSITION && favoriteToggleListener != null){
                    try {
                        // Sends the opposite of the star's current state, e.g. a checked star
                        // sends false.
                        favoriteToggleListener.onDualItemClick(offersForAdvertisers.get(holder.getAdapterPosition()).getAdvertiser(), !holder.offerPart.getFavoriteStarChecked());
                    }catch (Exception e){
                        // Any exception thrown by the listener is logged here and does not
                        // propagate out of the click handler.
                        Log.e("OfferListByAdvertiser", "Favorite toggle failed", e);
                    }
                }
            }
        }).setOffersData(offersForAdvertisers.get(position).getOffersList());
    }

    public ViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        // Starts at 2 columns and 2 rows; onBindViewHolder sets the adapter's own counts before
        // the offers are set.
        OfferGridPartView offerPart = new OfferGridPartView(parent.getContext()).setPicasso(picasso).setColumnCount(2).setRowCount(2);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        offerPart.setLayoutParams(layoutParams);
        ViewHolder holder = new ViewHolder(offerPart);
        return holder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public OfferGridPartView offerPart;

        public ViewHolder(OfferGridPartView itemView) {
            super(itemView);
            offerPart = itemView;
        }
    }
}
