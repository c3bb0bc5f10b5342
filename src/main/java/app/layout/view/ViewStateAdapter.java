/*
 * Applies a layout model's visibility and enabled state to its LayoutContainerView. True shows it
 * and false sets it GONE (8). Enabled is set on the container alone, not passed on to its
 * children.
 */
package app.layout.view;

import Ma.q_2;

public final class ViewStateAdapter implements q_2 {
    public final LayoutContainerView container;

    public ViewStateAdapter(LayoutContainerView layoutContainerView) {
        this.container = layoutContainerView;
    }

    @Override
    public final void m(boolean z) {
        this.container.setVisibility(z ? 0 : 8);
    }

    @Override
    public final void setEnabled(boolean z) {
        this.container.setEnabled(z);
    }
}
