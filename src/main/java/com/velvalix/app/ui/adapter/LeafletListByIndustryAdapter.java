/*
 * Shows one leaflet strip per FlightsForIndustry, each a LeafletSushiPartView built in code with
 * its divider hidden rather than inflated from a layout. Binding wires a header click that reports
 * the row's industry and a leaflet click that forwards only Flight items. It then sets the title
 * and compact flag, resets the view and finally seeds it with the industry's flights provider.
 * Listener setters chain and do not rebind.
 */
package com.velvalix.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.velvalix.app.model.Flight;
import com.velvalix.app.model.Industry;
import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.model.manip.FlightsForIndustry;
import com.velvalix.app.ui.LeafletSushiPartView;
import com.velvalix.app.ui.listener.ItemClickListener;
import com.velvalix.app.ui.listener.SimpleClickListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LeafletListByIndustryAdapter extends RecyclerView.Adapter<LeafletListByIndustryAdapter.ViewHolder> {

    private List<FlightsForIndustry> flightsForIndustry;
    private ItemClickListener<Flight> flightClickListener;
    private final boolean compact;
    private ItemClickListener<Industry> industryClickListener;

    public LeafletListByIndustryAdapter(Picasso picasso, List<FlightsForIndustry> flightsForIndustry, boolean compact) {
        this.flightsForIndustry = flightsForIndustry;
        this.compact = compact;
    }

    @Override
    public int getItemCount() {
        return flightsForIndustry.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    /**
     * Returns this for chaining; the field is read when a leaflet is tapped, so a later change
     * also reaches rows already bound.
     */
    public LeafletListByIndustryAdapter setFlightClickListener(ItemClickListener<Flight> flightClickListener) {
        this.flightClickListener = flightClickListener;
        return this;
    }

    public LeafletListByIndustryAdapter setIndustryClickListener(ItemClickListener<Industry> industryClickListener) {
        this.industryClickListener = industryClickListener;
        return this;
    }

    /**
     * Every call in the chain runs on each bind because holders are reused. reset() follows the
     * title and compact flag and precedes setSeedData, so the seeded flights are the last thing
     * applied to the view.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.sushiPart.setHeaderClickListener(new SimpleClickListener(){
            @Override
            public void onClick() {
                // Resolved at click time through getAdapterPosition, so the reported industry
                // matches the row's current position; NO_POSITION is ignored.
                if(holder.getAdapterPosition() != RecyclerView.NO_POSITION && industryClickListener != null){
                    industryClickListener.onItemClick(flightsForIndustry.get(holder.getAdapterPosition()).getIndustry());
                }
            }
        }).setLeafletClickListener(new ItemClickListener<LeafletRepresentation>() {
            @Override
            public void onItemClick(LeafletRepresentation item) {
                if (flightClickListener != null && item instanceof Flight){
                    flightClickListener.onItemClick((Flight) item);
                }
            }
        }).setTitle(flightsForIndustry.get(position).getIndustry().getName()).setCompact(compact).reset().setSeedData(flightsForIndustry.get(position).getFlightsProvider());
    }

    public ViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        LeafletSushiPartView sushiPart = new LeafletSushiPartView(parent.getContext());
        // RecyclerView.LayoutParams are used because the strip is the item view itself: full
        // width, with height set by its content.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        sushiPart.setLayoutParams(layoutParams);
        sushiPart.setDividerVisible(false);
        ViewHolder holder = new ViewHolder(sushiPart);
        return holder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public LeafletSushiPartView sushiPart;

        public ViewHolder(LeafletSushiPartView itemView) {
            super(itemView);
            sushiPart = itemView;
        }
    }

}
