/*
 * Holds one selectable row's toggle and label and forwards taps to the FilterController stored in
 * the adapter's context field, passing the adapter position and whether the press was long.
 */
package app.ui.list;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.velvalix.app.R;

import app.leaflet.BaseViewHolder;

public final class SelectableItemHolder extends BaseViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final CompoundButton compoundButton;
    public final TextView label;
    public final OptionAdapter adapter;

    public SelectableItemHolder(View itemView, OptionAdapter adapterOuter) {
        super(itemView);
        this.compoundButton = (CompoundButton) itemView.findViewById(R.id.toggle);
        this.label = (TextView) itemView.findViewById(R.id.label);
        this.adapter = adapterOuter;
        itemView.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        FilterController itemClickListener = (FilterController) this.adapter.context;
        // The tap is dropped while no controller is stored, or while the holder has position -1,
        // as it does after removal.
        if (itemClickListener == null || getPosition() == -1) {
            return;
        }
        FilterController source = (FilterController) this.adapter.source;
        if (source.state.items != null && getPosition() < source.state.items.size()) {
            CharSequence item = (CharSequence) source.state.items.get(getPosition());
        }
        // false marks a short click, and onLongClick passes true.
        itemClickListener.onItemClicked(view, getPosition(), false);
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View view) {
        FilterController itemClickListener = (FilterController) this.adapter.context;
        if (itemClickListener == null || getPosition() == -1) {
            return false;
        }
        FilterController source = (FilterController) this.adapter.source;
        if (source.state.items != null && getPosition() < source.state.items.size()) {
            CharSequence item = (CharSequence) source.state.items.get(getPosition());
        }
        // The controller's result becomes the long-click return value, which tells Android whether
        // the press was consumed.
        return itemClickListener.onItemClicked(view, getPosition(), true);
    }
}
