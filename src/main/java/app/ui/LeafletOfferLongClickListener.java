/*
 * Handles long presses on a leaflet offer by asking the fragment's presenter to show a tooltip for
 * the bound child. Action 0 first calls updateChildAnimations(false) on the fragment, but only
 * once its content has loaded. Any other action shows the tooltip directly.
 */
package app.ui;

import android.view.View;

import presenter.LeafletPageFragmentPresenter;

import com.velvalix.app.model.LeafletChild;

public final class LeafletOfferLongClickListener implements View.OnLongClickListener {

    public final int action;
    public final LeafletPageFragment fragment;
    public final LeafletChild child;

    public LeafletOfferLongClickListener(LeafletPageFragment leafletPageFragment, LeafletChild leafletChild, int action) {
        this.action = action;
        this.fragment = leafletPageFragment;
        this.child = leafletChild;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int action = this.action;
        LeafletPageFragment leafletPageFragment = this.fragment;
        LeafletChild leafletChild = this.child;
        switch (action) {
            case 0:
                if (leafletPageFragment.contentLoaded) {
                    leafletPageFragment.updateChildAnimations(false);
                }
                ((LeafletPageFragmentPresenter) leafletPageFragment.presenterHolder.getPresenter()).showTooltip(leafletChild);
                // Returning true consumes the long press in every case, so Android does not also
                // deliver a click for it.
                return true;
            default:
                ((LeafletPageFragmentPresenter) leafletPageFragment.presenterHolder.getPresenter()).showTooltip(leafletChild);
                return true;
        }
    }
}
