/*
 * Sends one view event for each preferences screen that attaches or starts loading, then switches
 * that screen to its content state. attachView and showLoading both lead to trackView. trackView
 * runs the parent's showLoading, dispatches event 9300 named after the view's class, and calls
 * setStateContent; loadData does nothing. pageTitle is a standalone lookup from a page index to a
 * label.
 */
package app.presenter2;

import com.velvalix.app.repository.model.AppTrackingEvent;

import app.presenter3.LoadingPresenter;
import app.shopping.AppPreferences;
import app.shopping.TrackingRepository;
import app.ui.ActivityContract;
import presentation.StatefulActivity;
import presentation.StatefulView;
import kotlin.jvm.internal.Intrinsics;

public final class PreferencesPageTracker extends LoadingPresenter {
    public TrackingRepository trackingRepository;
    public AppPreferences globalPrefs;

    /**
     * Indexes 1 to 4 have their own labels, while 0, negatives and anything above 4 give Home
     * page.
     */
    public static String pageTitle(int index) {
        switch (index) {
            case 1:
                return "Cashback overview page";
            case 2:
                return "Favorite advertisers area";
            case 3:
                return "Shopping list page";
            case 4:
                return "Store map overview page";
            default:
                return "Home page";
        }
    }

    @Override
    public final void loadData() {
    }

    @Override
    public final void showLoading(StatefulView view) {
        trackView((ActivityContract) view);
    }

    @Override
    public final void attachView(Object view) {
        trackView((ActivityContract) view);
    }

    /**
     * The view must be both ActivityContract and StatefulActivity, or one of the casts fails. The
     * parent's showLoading is called directly, so the override above is not entered again.
     */
    public final void trackView(ActivityContract view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.showLoading(view);
        TrackingRepository tracking = getTrackingRepository();
        AppTrackingEvent event = new AppTrackingEvent(
                9300,
                "Preferences page",
                view.getClass().getSimpleName()
        );
        tracking.dispatchTrackingEvent(event);
        ((StatefulActivity) view).setStateContent();
    }

    /**
     * Throws if the repository was never set; trackView calls this before dispatching.
     */
    public final TrackingRepository getTrackingRepository() {
        TrackingRepository repository = this.trackingRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
            throw null;
        }
        return repository;
    }

    public final AppPreferences getGlobalPrefs() {
        AppPreferences prefs = this.globalPrefs;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("globalPrefs");
            throw null;
        }
        return prefs;
    }
}
