/*
 * Long-click listener whose target object and behaviour depend on kind. Kind 0 reports the leaflet
 * activity's loaded page count and consumes the gesture. Kinds 1 to 3 only null-check their target
 * and let the gesture pass on.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

import app.ui.adapter.MixedListAdapter;
import app.leaflet.AdCollectionAdapter2;
import app.presenter2.LeafletPagePresenter;
import recycler.BaseListAdapter;

import com.velvalix.app.ui.LeafletPageViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LongClickHandler implements View.OnLongClickListener {
    public final int kind;
    /**
     * Its runtime type must match kind, because each branch casts it: a LeafletPageViewActivity
     * for kind 0, a TeaserCardView for 1, a MixedListAdapter for 2, and an AdCollectionAdapter2
     * for others.
     */
    public final Object target;

    public LongClickHandler(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    public LongClickHandler(Object baseListAdapter, int i, int kind) {
        this.kind = kind;
        this.target = baseListAdapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                int i = LeafletPageViewActivity.INITIAL_INDEX;
                LeafletPageViewActivity leafletPageViewActivity = (LeafletPageViewActivity) obj;
                Intrinsics.checkNotNullParameter(leafletPageViewActivity, "this$0");
                LeafletPagePresenter leafletPresenter = (LeafletPagePresenter) leafletPageViewActivity.presenterHolder.getPresenter();
                // The page count is read from the activity when the long press happens, not when
                // the listener is created.
                int loadedPageCount = leafletPageViewActivity.getLoadedPageCount();
                leafletPresenter.getClass();
                // Wraps the count in a LoadedPagesEvent and passes it to e on the object returned
                // by Tg.d_2.b().
                Tg.d_2.b().e(new LoadedPagesEvent(loadedPageCount));
                // Returning true marks the long press as consumed, so Android does not also
                // deliver a click.
                return true;
            case 1:
                Intrinsics.checkNotNullParameter((TeaserCardView) obj, "this$0");
                // Returning false leaves the long press unconsumed; a wrong target type fails the
                // cast with ClassCastException.
                return false;
            case 2:
                Intrinsics.checkNotNullParameter((MixedListAdapter) obj, "this$0");
                return false;
            default:
                Intrinsics.checkNotNullParameter((AdCollectionAdapter2) obj, "this$0");
                return false;
        }
    }
}
