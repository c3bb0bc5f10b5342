// Stands for material's TabLayoutMediator.PagerAdapterObserver (R8-merged): rebuilds the tabs when the pager's adapter changes.
package tabs;

import androidx.recyclerview.widget.RecyclerView;

import scan.ScanController;

public class DataObserver extends RecyclerView.AdapterDataObserver {
    public final int kind;
    public final ScanController mediator;

    public DataObserver(int kind, ScanController mediator) {
        this.kind = kind;
        this.mediator = mediator;
    }

    @Override
    public void onChanged() {
        mediator.populateTabs();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        mediator.populateTabs();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        mediator.populateTabs();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        mediator.populateTabs();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        mediator.populateTabs();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        mediator.populateTabs();
    }
}
