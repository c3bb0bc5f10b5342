/*
 * Forwards a teaser view's events: a clicked ad collection goes to the view's onAdCollectionClick
 * consumer, and a retry calls TapTeaserPartView.startPagerDelayed for the same view.
 */
package app.ui;

import com.velvalix.app.model.AdCollection;
import com.velvalix.app.ui.TapTeaserPartView;

public final class TapTeaserCallbacks implements events.Consumer, events.RetryCallback {

    public final TapTeaserPartView view;

    public TapTeaserCallbacks(TapTeaserPartView tapTeaserPartView) {
        this.view = tapTeaserPartView;
    }

    @Override
    public void accept(Object obj) {
        AdCollection adCollection = (AdCollection) obj;
        int i = TapTeaserPartView.INITIAL_PAGE;
        TapTeaserPartView tapTeaserPartView = this.view;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tapTeaserPartView, "this$0");
        fa.Consumer consumer = tapTeaserPartView.onAdCollectionClick;
        // With no consumer set, the clicked collection is dropped.
        if (consumer != null) {
            consumer.accept(adCollection);
        }
    }

    @Override
    public void onRetry() {
        TapTeaserPartView.startPagerDelayed(this.view);
    }
}
