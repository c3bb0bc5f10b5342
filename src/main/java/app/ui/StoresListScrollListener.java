/*
 * Listens to list scrolling for two unrelated targets, chosen by kind. Kind 0 holds a
 * StoresListActivity and asks its presenter for the next page of stores as the user nears the end
 * of the loaded items. Any other kind holds an o.x0_2 and, when touch scrolling starts, runs its
 * pending r at once.
 */
package app.ui;

import android.os.Handler;
import android.widget.AbsListView;

import app.presenter2.StoresListPresenter;
import com.velvalix.app.ui.StoresListActivity;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class StoresListScrollListener implements AbsListView.OnScrollListener {
    public final int kind;
    /**
     * Holds a StoresListActivity for kind 0 and an o.x0_2 otherwise; the cast in each branch fails
     * if the other type was passed.
     */
    public final Object target;

    public StoresListScrollListener(int i10, Object obj) {
        this.kind = i10;
        this.target = obj;
    }

    private final void handleScroll(AbsListView absListView, int i10, int i11, int i12) {
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScroll(AbsListView absListView, int i10, int i11, int i12) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(absListView, "view");
                StoresListActivity storesListActivity = (StoresListActivity) this.target;
                // No paging happens while a load is in progress or while pageIndex is 0. With 40
                // items, pageIndex 20 and first visible position 29, 40 - 30 = 10 is not above 20
                // / 2 = 10, so loadStores(false) runs. Integer division makes a pageIndex of 15
                // give a margin of 7.
                if (storesListActivity.pageIndex != 0 && !storesListActivity.isLoading) {
                    ArrayList arrayList = storesListActivity.items;
                    Intrinsics.checkNotNull(arrayList);
                    // Load the next page once the list is scrolled to within half a page of its end
                    if (arrayList.size() - (i10 + 1) <= storesListActivity.pageIndex / 2) {
                        ((StoresListPresenter) storesListActivity.presenterHolder.getPresenter()).loadStores(false);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScrollStateChanged(AbsListView absListView, int i10) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(absListView, "view");
                break;
            default:
                // State 1 is SCROLL_STATE_TOUCH_SCROLL. The pending r is removed from handler v
                // and run immediately, unless z's input method mode is 2 or z has no content view.
                if (i10 == 1) {
                    o.x0_2 popupWindow = (o.x0_2) this.target;
                    if (popupWindow.z.getInputMethodMode() != 2 && popupWindow.z.getContentView() != null) {
                        Handler handler = popupWindow.v;
                        o.v0_2 resizeRunnable = popupWindow.r;
                        handler.removeCallbacks(resizeRunnable);
                        resizeRunnable.run();
                        break;
                    }
                }
                break;
        }
    }
}
