/*
 * Handles taps on the home screen, and the kind fixed at construction picks one of three actions.
 * Kinds 0 and 1 get the HomePresenter from the fragment's presenter provider and navigate from its
 * view: kind 0 opens UserDataOverviewActivity and kind 1 opens the user history. Every other kind
 * builds a ServiceAdapter from a string resource and two HomeSectionListener instances, of kinds 2
 * and 3, and then shows its delegate.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import app.integration.ServiceAdapter;
import util.ActivityNavigator;
import app.navigation.Navigator;
import app.presenter2.HomePresenter;
import com.velvalix.app.ui.HomeFragment;
import com.velvalix.app.ui.UserDataOverviewActivity;
import kotlin.jvm.internal.Intrinsics;
import presentation.BaseFragment2;

public final class HomeClickListener implements View.OnClickListener {

    /**
     * Read on each click; any value other than 0 or 1 selects the dialog branch.
     */
    public final int kind;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment fragment, int kind) {
        this.kind = kind; this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                BaseFragment2 baseFragment = fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                // The presenter is fetched at click time, not stored, so the listener always acts
                // on the fragment's current presenter.
                HomePresenter presenter = (HomePresenter) baseFragment.presenterProvider.getPresenter();
                Context context = Navigator.resolveContext(presenter.view);
                // When resolveContext yields null, the click does nothing.
                if (context != null) {
                    ActivityNavigator.startActivity(context, UserDataOverviewActivity.class);
                }
                return;
            }
            case 1: {
                BaseFragment2 baseFragment2 = fragment;
                Intrinsics.checkNotNullParameter(baseFragment2, "this$0");
                HomePresenter presenter2 = (HomePresenter) baseFragment2.presenterProvider.getPresenter();
                Navigator.openUserHistory(presenter2.view);
                return;
            }
            default: {
                HomeFragment home = fragment;
                Intrinsics.checkNotNullParameter(home, "this$0");
                Context requireContext = home.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                String string = home.getString(2132018455);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // Both listeners hold the same fragment and differ only by kind, which selects
                // their own behavior.
                HomeSectionListener positiveListener = new HomeSectionListener(home, 2);
                HomeSectionListener negativeListener = new HomeSectionListener(home, 3);
                ((R1.k) new ServiceAdapter(requireContext, string, positiveListener, negativeListener).getDelegate()).show();
                return;
            }
        }
    }
}
