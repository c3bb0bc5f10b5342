/*
 * Lists locations as rows, each showing a zip code, the place name and the state, and passes the
 * tapped MgLocation to an ItemClickListener. Creation runs from onCreateViewHolder through
 * createItemViewHolder, which inflates the row and applies fonts once per holder. Binding runs
 * from onBindViewHolder through bindItem, which sets texts and the click handler. setLocations
 * swaps the whole list and redraws every row. The Context is taken lazily from the first parent
 * seen.
 */
package com.velvalix.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvalix.android.R;
import com.velvalix.app.helper.FontHelper;
import com.velvalix.app.model.MgLocation;
import com.velvalix.app.ui.listener.ItemClickListener;

import java.util.List;

public class ZipLocationListAdapter extends RecyclerView.Adapter<ZipLocationListAdapter.ViewHolder> {
    private List<MgLocation> locations;
    private ItemClickListener<MgLocation> itemClickListener;
    /**
     * Left null by the constructor and filled by createItemViewHolder, so it is only usable once a
     * view holder has been created.
     */
    private Context context;

    public ZipLocationListAdapter( List<MgLocation> locations, ItemClickListener<MgLocation> itemClickListener) {
        this.locations = locations;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * A new click listener is set on every bind, replacing the one from the holder's previous row.
     */
    public void bindItem(final ViewHolder holder, int position) {
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, so a row
                // that has moved still reports its current item. NO_POSITION means the holder is
                // being removed or the data changed before layout ran, and the click is dropped. A
                // null listener is also tolerated.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(locations.get(holder.getAdapterPosition()));
            }
        });

        holder.zipText.setText(locations.get(position).getFirstZipCode());
        holder.placeText.setText(locations.get(position).getName());
        holder.regionText.setText(locations.get(position).getState());
    }

    /**
     * The list is kept by reference, and notifyDataSetChanged rebinds all rows without item
     * animations.
     */
    public void setLocations(List<MgLocation> locations) {
        this.locations = locations;
        notifyDataSetChanged();
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The context is cached from the first parent only; later parents are assumed to share it.
        if (context == null) {
            context = parent.getContext();
        }
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_zip_location, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);

        // Styles and grey color are applied at creation rather than on each bind, because they do
        // not depend on the row's data.
        FontHelper.getInstance(context).applyStyle(1014, 10.0F, viewHolder.zipText).applyStyle(1013, -3.0F, viewHolder.regionText).applyTextStyle(1011, viewHolder.placeText).setTextColor2(context.getResources().getColor(R.color.mg_grey_02), viewHolder.placeText, viewHolder.zipText);

        return viewHolder;
    }

    /**
     * Views are looked up by id once per holder, so bindItem does no tree searches.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;
        public TextView zipText;
        public TextView regionText;
        public TextView placeText;

        public ViewHolder(View itemView) {
            super(itemView);

            container = (ViewGroup) ButterKnife.findById(itemView, R.id.item_container);
            zipText = (TextView) ButterKnife.findById(itemView, R.id.zip_text);
            regionText = (TextView) ButterKnife.findById(itemView, R.id.region_text);
            placeText = (TextView) ButterKnife.findById(itemView, R.id.place_text);
        }
    }

}
