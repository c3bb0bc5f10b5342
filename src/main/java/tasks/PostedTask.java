package tasks;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ScannerListBinding;

/**
 * A task posted to a view's message queue; kind picks what it does and the type of target.
 * 16: after a new offer list was submitted to the scanner list, its offer list starts again at the top.
 * 3: posted by a filter's layout listener with the selected entry's index, once the filter is laid out.
 */
public final class PostedTask implements Runnable {
    public final int index;
    public final int kind;
    public final Object target;

    public PostedTask(int kind, Object target) {
        this(0, kind, target);
    }

    public PostedTask(int index, int kind, Object target) {
        this.index = index;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 16:
                ((RecyclerView) ((ScannerListBinding) this.target).offersList).scrollToPosition(0);
                return;
            default:
                // kind 3: the filter that posted it (LayoutSizeListener's FilterController) is not
                // held by any file yet, so there is nothing to move to the index.
                return;
        }
    }
}
