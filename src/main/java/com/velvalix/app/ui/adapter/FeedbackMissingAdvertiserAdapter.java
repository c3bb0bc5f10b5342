/*
 * Shows the advertisers added to a feedback form, each row holding a display name and a remove
 * icon. Tapping the icon reports the advertiser at the holder's current position to the listener;
 * the adapter does not change its list on click. setAdvertisers refills the list in place and
 * redraws every row, and getAdvertisers returns that same list.
 */
package com.velvalix.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvalix.android.R;
import com.velvalix.app.helper.FontHelper;
import com.velvalix.app.model.manip.FeedbackMissingAdvertiser;
import com.velvalix.app.ui.listener.ItemClickListener;

import java.util.List;

public class FeedbackMissingAdvertiserAdapter extends RecyclerView.Adapter<FeedbackMissingAdvertiserAdapter.ViewHolder> {

    private Context context;
    private ItemClickListener<FeedbackMissingAdvertiser> clickListener;

    /**
     * The caller's list object is stored as given and later mutated by setAdvertisers, so caller
     * and adapter share it.
     */
    private List<FeedbackMissingAdvertiser> advertisers;

    public FeedbackMissingAdvertiserAdapter(Context context, List<FeedbackMissingAdvertiser> advertisers, ItemClickListener<FeedbackMissingAdvertiser> clickListener) {
        this.context = context;
        this.advertisers = advertisers;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return advertisers.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindAdvertiser(holder, position);
    }

    public void bindAdvertiser(final ViewHolder holder, int pos) {

        final FeedbackMissingAdvertiser advertiser = advertisers.get(pos);

        holder.name.setText(advertiser.getDisplayName());

        holder.removeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 is RecyclerView.NO_POSITION, meaning the holder no longer maps to an item;
                // the click is ignored then.
                if(holder.getAdapterPosition() != -1) {
                    if (clickListener != null) {
                        clickListener.onItemClick(advertisers.get(holder.getAdapterPosition()));
                    }
                }
            }
        });
    }

    public void setAdvertisers(List<FeedbackMissingAdvertiser> advertisers) {
        // Clears and refills the existing list instead of swapping the reference, so anyone
        // holding it sees the new contents. If the argument is this same list, clear empties it
        // before addAll, leaving the adapter empty.
        this.advertisers.clear();
        this.advertisers.addAll(advertisers);
        // Every row is rebound because no per-item changes are worked out.
        notifyDataSetChanged();
    }

    public ViewHolder inflateViewHolder(final ViewGroup parent, final int viewType) {
        // The parent's context is used only when the constructor received null.
        if(context == null) {
            context = parent.getContext();
        }

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_missing_advertiser, parent, false);
        final FeedbackMissingAdvertiserAdapter.ViewHolder holder = new FeedbackMissingAdvertiserAdapter.ViewHolder(view);

        final FontHelper fontHelper = FontHelper.getInstance(context);
        fontHelper.applyTextStyle(1012, holder.name);

        return holder;
    }

    public List<FeedbackMissingAdvertiser> getAdvertisers() {
        // Returns the live list; changes made through it reach the RecyclerView only once someone
        // calls a notify method.
        return advertisers;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        ImageView removeIcon;

        public ViewHolder(final View view) {
            super(view);
            name = ButterKnife.findById(view, R.id.missing_advertiser_name);
            removeIcon = ButterKnife.findById(view, R.id.remove_icon);
        }
    }

}
