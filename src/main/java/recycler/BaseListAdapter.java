package recycler;

import android.view.ViewGroup;

import app.leaflet.BaseViewHolder;

/**
 * Base of the list adapters whose holders are BaseViewHolders: subclasses give the item count,
 * make a holder for a view type and bind one at a position.
 */
public abstract class BaseListAdapter extends g1.L_2 {
    @Override
    public abstract int getItemCount();

    public abstract BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent);

    public abstract void onBindViewHolder(BaseViewHolder holder, int position);

    /** Redraws the list after its items and their section letters changed. */
    public final void refreshSections() {
        h();
    }

    @Override
    public final int e() {
        return getItemCount();
    }

    @Override
    public final g1.j0_2 o(int viewType, ViewGroup parent) {
        return onCreateViewHolder(viewType, parent);
    }

    @Override
    public final void m(g1.j0_2 holder, int position) {
        onBindViewHolder((BaseViewHolder) holder, position);
    }
}
