/*
 * Opens an in-app legal page chosen by the "target_app_legal_content" intent extra. bindView
 * attaches the view, tracks a page view and tells the InAppLegalContentActivity to load the
 * matching page with a string resource: 100 is privacy, 102 terms and 101 imprint. A missing extra
 * or any other id loads nothing, and loadData does no work.
 */
package app.presenter2;

import android.os.BaseBundle;

import presentation.StatefulView;
import presentation.StatefulActivity;
import app.presenter3.LoadingPresenter;
import app.shopping.TrackingRepository;
import app.shopping.ConsentManager;
import app.ui.IntentProvider3;

import com.velvalix.app.R;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.InAppLegalContentActivity;

public final class LegalContentPresenter extends LoadingPresenter {
    public ConsentManager consentRepository;
    public TrackingRepository trackingRepository;
    /**
     * -1 means no page chosen; a bind without the extra keeps the id from an earlier bind.
     */
    public int legalContentId;

    public LegalContentPresenter() {
        super();
        legalContentId = -1;
    }

    @Override
    public final void loadData() {}

    public final void bindView(IntentProvider3 view) {
        super.showLoading(view);
        BaseBundle extras = view.getIntent().getExtras();
        if (extras != null && extras.containsKey("target_app_legal_content")) {
            // getInt falls back to -1, so an extra of the wrong type also selects nothing.
            legalContentId = extras.getInt("target_app_legal_content", -1);
        }
        int contentId = legalContentId;
        // No page means no tracking event either.
        if (contentId == -1) {
            return;
        }
        // Each id has its own check, but the ids differ, so at most one page loads per bind.
        // Tracking uses the passed view's class, while loading goes through this.view only if it
        // is attached.
        if (contentId == 100) {
            trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "Settings privacy page", view.getClass().getSimpleName()));
            IntentProvider3 view2 = (IntentProvider3) this.view;
            if (view2 != null) {
                String string = ((StatefulActivity) view2).getString(R.string.app_settings_footer_privacy_policy_link);
                ((InAppLegalContentActivity) view2).loadLegalPage(
                        "https://info.offers-app.example/datenschutz/", string);
            }
        }
        if (legalContentId == 102) {
            trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "Settings terms page", view.getClass().getSimpleName()));
            IntentProvider3 view3 = (IntentProvider3) this.view;
            if (view3 != null) {
                String string2 = ((StatefulActivity) view3).getString(R.string.app_settings_footer_terms_link);
                ((InAppLegalContentActivity) view3).loadLegalPage(
                        "https://info.offers-app.example/agb/", string2);
            }
        }
        if (legalContentId == 101) {
            trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "Settings imprint page", view.getClass().getSimpleName()));
            IntentProvider3 view4 = (IntentProvider3) this.view;
            if (view4 != null) {
                String string3 = ((StatefulActivity) view4).getString(R.string.app_settings_footer_imprint_link);
                ((InAppLegalContentActivity) view4).loadLegalPage(
                        "https://info.offers-app.example/impressum/", string3);
            }
        }
    }

    @Override
    public final void attachView(Object activity) {
        bindView((IntentProvider3) activity);
    }

    @Override
    public final void showLoading(StatefulView activity) {
        bindView((IntentProvider3) activity);
    }
}
