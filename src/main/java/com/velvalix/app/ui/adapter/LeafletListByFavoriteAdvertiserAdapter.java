/*
 * Shows one row per FlightsForAdvertiser, each a leaflet strip inflated from
 * item_favorite_overview and titled with the advertiser's name. Flight taps go to the flight
 * listener. The remove button, shown only in edit mode, and the alert button report the row's
 * advertiser through their own listeners. The alert button's look comes from the
 * AdvertiserAlertsEnabled callback at bind time and is stored in the button's tag, which the click
 * handler inverts before passing it on. Listener setters chain and do not rebind, while changing
 * the list, edit mode or alert visibility calls notifyDataSetChanged.
 */
package com.velvalix.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.velvalix.android.R;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Flight;
import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.model.manip.FlightsForAdvertiser;
import com.velvalix.app.ui.LeafletSushiPartView;
import com.velvalix.app.ui.listener.ItemClickListener;
import com.velvalix.app.ui.listener.ItemClickListener2;

import java.util.ArrayList;
import java.util.List;

public class LeafletListByFavoriteAdvertiserAdapter extends RecyclerView.Adapter<LeafletListByFavoriteAdvertiserAdapter.ViewHolder> {

    /**
     * Taken from the first parent seen in buildViewHolder; onBindViewHolder loads drawables
     * through it, so binding relies on buildViewHolder having run first.
     */
    private Context context;
    /**
     * Held by reference, so click handlers that index it with getAdapterPosition see whichever
     * list is current when they run.
     */
    private List<FlightsForAdvertiser> flightsForAdvertisers;
    private ItemClickListener<Flight> flightClickListener;
    private ItemClickListener<Advertiser> advertiserClickListener;
    private boolean editMode = false;
    /**
     * Works together with editMode: the alert button shows only when editMode is false and
     * showAlerts is true, so edit mode hides it even when alerts are on.
     */
    private boolean showAlerts = false;
    private final boolean compact;
    /**
     * When null, binding skips the alert branch, so no icon, tag or click handler is set on the
     * alert button.
     */
    private AdvertiserAlertsEnabled advertiserAlerts;
    private ItemClickListener2<Advertiser, Boolean> alertToggleListener;

    public LeafletListByFavoriteAdvertiserAdapter(List<FlightsForAdvertiser> flightsForAdvertisers, boolean compact) {
        this.flightsForAdvertisers = flightsForAdvertisers;
        this.compact = compact;
    }

    @Override
    public int getItemCount() {
        return flightsForAdvertisers.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    public ViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        if(context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite_overview, parent, false);
        ViewHolder holder = new ViewHolder(view, compact);
        return holder;
    }

    /**
     * Returns this for chaining and does not rebind; rows already on screen query the new callback
     * only on their next bind.
     */
    public LeafletListByFavoriteAdvertiserAdapter setAdvertiserAlerts(AdvertiserAlertsEnabled advertiserAlerts) {
        this.advertiserAlerts = advertiserAlerts;
        return this;
    }

    public LeafletListByFavoriteAdvertiserAdapter setAlertToggleListener(ItemClickListener2<Advertiser, Boolean> alertToggleListener) {
        this.alertToggleListener = alertToggleListener;
        return this;
    }

    public LeafletListByFavoriteAdvertiserAdapter setFlightClickListener(ItemClickListener<Flight> flightClickListener) {
        this.flightClickListener = flightClickListener;
        return this;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // resetSushi() comes first because holders are reused and the strip still holds the previous
        // row's data. Only Flight items reach the listener; any other LeafletRepresentation click
        // is ignored. The flights go in as a new ArrayList.
        holder.sushiPart.resetSushi().withOnLeafletClickListener(new callbacks.PairCallback() {
            @Override
            public void onItemSelected(Object item, Object position) {
                if (flightClickListener != null && item instanceof Flight){
                    flightClickListener.onItemClick((Flight) item);
                }
            }
        }).withSushiTitle(flightsForAdvertisers.get(position).getAdvertiser().getName()).setFinalData(new ArrayList<>(flightsForAdvertisers.get(position).getFlightsProvider().getFlightList()));

        holder.disabledOverlay.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.removeButton.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // Reads getAdapterPosition at click time instead of capturing position, so the click picks
        // the row's current advertiser after items move. NO_POSITION, for a holder no longer tied
        // to a row, is ignored.
        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(holder.getAdapterPosition() != RecyclerView.NO_POSITION && advertiserClickListener != null){
                    advertiserClickListener.onItemClick(flightsForAdvertisers.get(holder.getAdapterPosition()).getAdvertiser());
                }
            }
        });
        holder.alertButton.setVisibility(!editMode && showAlerts ? View.VISIBLE : View.GONE);
        if(advertiserAlerts != null){
            // currently enabled?
            if(advertiserAlerts.isAlertEnabled(flightsForAdvertisers.get(position).getAdvertiser())){
                holder.alertButton.setImageDrawable(context.getResources().getDrawable(R.drawable.icv_btn_alert_on));
                holder.alertButton.setBackgroundResource(R.drawable.selector_button_right_blue);
                // The tag records the state shown, so the click handler can send its opposite
                // without asking the callback again.
                holder.alertButton.setTag(true);
            }
            else {
                holder.alertButton.setImageDrawable(context.getResources().getDrawable(R.drawable.icv_btn_alert_off));
                holder.alertButton.setBackgroundResource(R.drawable.selector_button_right_gray);
                holder.alertButton.setTag(false);
            }
            holder.alertButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(holder.getAdapterPosition() != RecyclerView.NO_POSITION && alertToggleListener != null){
                        // Sends the inverse of the tag, e.g. tag true sends false. Nothing here
                        // changes the icon or the tag; they change only when the row is bound
                        // again.
                        alertToggleListener.onDualItemClick(flightsForAdvertisers.get(holder.getAdapterPosition()).getAdvertiser(), !(Boolean) holder.alertButton.getTag());
                    }
                }
            });
        }
    }

    public void setFlightsForAdvertisers(List<FlightsForAdvertiser> flightsForAdvertisers) {
        this.flightsForAdvertisers = flightsForAdvertisers;
        // Rebinds every row, since the old and new lists are not compared.
        notifyDataSetChanged();
    }

    public void setShowAlerts(boolean showAlerts) {
        this.showAlerts = showAlerts;
        notifyDataSetChanged();
    }

    public LeafletListByFavoriteAdvertiserAdapter setAdvertiserClickListener(ItemClickListener<Advertiser> advertiserClickListener) {
        this.advertiserClickListener = advertiserClickListener;
        return this;
    }

    /**
     * Same as setShowAlerts but returns this for chaining.
     */
    public LeafletListByFavoriteAdvertiserAdapter withShowAlerts(boolean showAlerts) {
        this.showAlerts = showAlerts;
        notifyDataSetChanged();
        return this;
    }

    /**
     * Rebinding all rows applies the overlay, remove button and alert visibility to rows already
     * on screen.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Keeps direct references to the row's four views so binding does no id lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        LeafletSushiPartView sushiPart;
        ImageView removeButton;
        View disabledOverlay;
        ImageView alertButton;

        public ViewHolder(View itemView, boolean compact) {
            super(itemView);
            sushiPart = ButterKnife.findById(itemView, R.id.favorite_sushi);
            removeButton = ButterKnife.findById(itemView, R.id.remove_sushi);
            disabledOverlay = ButterKnife.findById(itemView, R.id.disabled_overlay);
            alertButton = ButterKnife.findById(itemView, R.id.favorite_alert);

            // compact is final for the adapter, so it is applied once per holder here rather than
            // on every bind (the sushi view has no divider or favourite style of its own any more).
            sushiPart.withLargeLeafletPreview(!compact);
        }
    }

    /**
     * Asked once per bound row; the adapter keeps no copy of the answer apart from the alert
     * button's tag.
     */
    public interface AdvertiserAlertsEnabled {
        boolean isAlertEnabled(Advertiser advertiser);
    }

}
