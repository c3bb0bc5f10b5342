/*
 * Builds the info and legal page when a view is bound. It reports a tracking event, then clears
 * the activity's container and fills it with four link rows separated by three dividers. Each row
 * carries a LegalInfoActionListener indexed 0 to 3, and the activity is finally switched to its
 * content state. Both attachView and showLoading route into bindView, and loadData does nothing,
 * so all work happens on binding.
 */
package app.presenter2;

import android.widget.LinearLayout;

import app.holder.FavoritesOverviewBinding;
import app.presenter3.LoadingPresenter;
import app.shopping.TrackingRepository;
import app.shopping.ConsentManager;
import app.ui.LegalInfoActionListener;
import screens.LegalInfoView;

import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.LegalInfoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LegalInfoPresenter extends LoadingPresenter {
    public TrackingRepository mTrackingRepository;
    public ConsentManager mLegalRepository;

    @Override
    public final void attachView(Object view) {
        this.bindView((LegalInfoView) view);
    }

    @Override
    public final void loadData() {
    }

    /**
     * bindView calls super.showLoading rather than this override, so the two do not recurse into
     * each other.
     */
    @Override
    public final void showLoading(presentation.StatefulView view) {
        bindView((LegalInfoView) view);
    }

    public final void bindView(LegalInfoView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.showLoading(view);
        TrackingRepository tracker = this.mTrackingRepository;
        // throwUninitializedPropertyAccessException always throws, so the tracking call below
        // never runs with a null repository.
        if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
            throw null;
        }
        tracker.dispatchTrackingEvent(new AppTrackingEvent(9300, "Info and legal page", view.getClass().getSimpleName()));
        LegalInfoActivity activity = (LegalInfoActivity)view;
        FavoritesOverviewBinding binding = ((LegalInfoActivity)view).binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
        }

        ((LinearLayout) binding.container).removeAllViews();
        // Because the container was emptied just above, binding the view again rebuilds the same
        // four rows rather than adding duplicates.
        activity.addLinkItem((LinearLayout) binding.container, 2132018099, new LegalInfoActionListener(activity, 0));
        activity.addDivider((LinearLayout) binding.container);
        LegalInfoActivity legalInfo = activity;
        legalInfo.addLinkItem((LinearLayout) binding.container, 2132018094, new LegalInfoActionListener(legalInfo, 1));
        legalInfo.addDivider((LinearLayout) binding.container);
        legalInfo.addLinkItem((LinearLayout) binding.container, 2132018095, new LegalInfoActionListener(legalInfo, 2));
        legalInfo.addDivider((LinearLayout) binding.container);
        legalInfo.addLinkItem((LinearLayout) binding.container, 2132018090, new LegalInfoActionListener(legalInfo, 3));
        legalInfo.setStateContent();
    }
}
