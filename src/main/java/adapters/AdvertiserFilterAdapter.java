/*
 * Inflates one plain TextView per advertiser name and marks the label whose name equals
 * selectedRetailer as selected. Both fields are public and are read again at every bind, so a
 * change shows only on labels bound after it.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The advertiser filter row of the shopping list page: one label per advertiser name, the one
 * equal to selectedRetailer shown selected.
 */
public final class AdvertiserFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<String> advertisers = new ArrayList<>();
    public String selectedRetailer;

    @Override
    public int getItemCount() {
        return advertisers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder is a bare TextView with no layout params or style set here; onBindViewHolder
        // casts itemView back to TextView.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String name = advertisers.get(position);
        TextView label = (TextView) holder.itemView;
        label.setText(name);
        // The name must not be null, since equals is called on it; a null selectedRetailer leaves
        // every label unselected.
        label.setSelected(name.equals(selectedRetailer));
        holder.itemView.setVisibility(View.VISIBLE);
    }
}
