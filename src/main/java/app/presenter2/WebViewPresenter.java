/*
 * Presents the in-app web view screen. Attaching a view and showing loading both go through
 * bindView, which sends a 9300 screen event and then either switches the view to its content state
 * when it already has data or starts loading the page. loadData loads the page directly on
 * whatever view is held.
 */
package app.presenter2;

import app.ui.ActionListenerMarker;
import app.presenter3.LoadingPresenter;
import app.shopping.TrackingRepository;
import presentation.StatefulView;
import presentation.StatefulActivity;

import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.WebViewGenActivity;

public final class WebViewPresenter extends LoadingPresenter {
    public TrackingRepository mTrackingRepository;

    @Override
    public final void attachView(Object o) {
        bindView((ActionListenerMarker) o);
    }

    @Override
    public final void showLoading(StatefulView statefulView) {
        // Routes to bindView, which calls the parent's showLoading rather than this override, so
        // there is no recursion.
        bindView((ActionListenerMarker) statefulView);
    }

    @Override
    public final void loadData() {
        ActionListenerMarker actionListenerMarker = (ActionListenerMarker) this.view;
        if (actionListenerMarker != null) {
            ((WebViewGenActivity) actionListenerMarker).loadWebPage();
        }
    }

    public final void bindView(ActionListenerMarker actionListenerMarker) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionListenerMarker, "view");
        // The parent call runs first; if this.view is still null afterwards, nothing else happens,
        // not even the tracking event.
        super.showLoading(actionListenerMarker);
        if (this.view == null) {
            return;
        }
        // A missing mTrackingRepository throws only after the view check passes.
        TrackingRepository analyticsTracker = this.mTrackingRepository;
        if (analyticsTracker != null) {
            analyticsTracker.dispatchTrackingEvent(new AppTrackingEvent(9300, "Internal web view", actionListenerMarker.getClass().getSimpleName()));
            Object currentView = this.view;
            kotlin.jvm.internal.Intrinsics.checkNotNull(currentView);
            // hasData decides the state: true shows the existing content without reloading, false
            // calls loadWebPage.
            if (((StatefulActivity) ((ActionListenerMarker) currentView)).hasData) {
                ActionListenerMarker actionListenerMarker2 = (ActionListenerMarker) this.view;
                if (actionListenerMarker2 != null) {
                    ((StatefulActivity) actionListenerMarker2).setStateContent();
                    return;
                }
                return;
            }
            Object currentView2 = this.view;
            kotlin.jvm.internal.Intrinsics.checkNotNull(currentView2);
            ((WebViewGenActivity) ((ActionListenerMarker) currentView2)).loadWebPage();
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
        throw null;
    }
}
