/*
 * Click handler for the new home screen, where kind picks one of three actions. Kind 0 starts the
 * user data overview screen. Kind 1 opens the user history. Any other kind shows a dialog whose
 * message comes from a string resource. Kinds 0 and 1 read the navigator and view fields of the
 * fragment's HomeScreenPresenter. The dialog branch works from the fragment's own Context and
 * resources.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.velvalix.app.R;
import com.velvalix.app.ui.NewHomeScreenFragment;
import com.velvalix.app.ui.UserDataOverviewActivity;

import kotlin.jvm.internal.Intrinsics;

import app.integration.ServiceAdapter;
import util.ActivityNavigator;
import app.navigation.Navigator;
import app.presenter2.HomeScreenPresenter;
import app.ui.list.AlertDialog;
import presentation.BaseFragment2;

public final class HomeScreenClickListener implements View.OnClickListener {
    public final int kind;
    public final NewHomeScreenFragment fragment;

    public HomeScreenClickListener(NewHomeScreenFragment newHomeScreenFragment, int kind) {
        this.kind = kind;
        this.fragment = newHomeScreenFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NewHomeScreenFragment baseFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment2, "this$0");
                HomeScreenPresenter homeScreenPresenter = (HomeScreenPresenter) baseFragment2.presenterDelegate.getPresenter();
                Navigator navigator = homeScreenPresenter.navigator;
                Object target = homeScreenPresenter.view;
                navigator.getClass();
                // resolveContext turns the presenter's view object into a Context. When it yields
                // null, the click is ignored and no activity starts.
                Context contextResolveContext = Navigator.resolveContext(target);
                if (contextResolveContext != null) {
                    ActivityNavigator.startActivity(contextResolveContext, UserDataOverviewActivity.class);
                }
                break;
            case 1:
                NewHomeScreenFragment baseFragment22 = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment22, "this$0");
                HomeScreenPresenter homeScreenPresenter2 = (HomeScreenPresenter) baseFragment22.presenterDelegate.getPresenter();
                Navigator navigator2 = homeScreenPresenter2.navigator;
                Object target2 = homeScreenPresenter2.view;
                navigator2.getClass();
                // Unlike kind 0, no Context is resolved here; the raw view object goes straight to
                // openUserHistory.
                Navigator.openUserHistory(target2);
                break;
            default:
                NewHomeScreenFragment newHomeScreenFragment = this.fragment;
                Intrinsics.checkNotNullParameter(newHomeScreenFragment, "this$0");
                Context contextRequireContext = newHomeScreenFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
                String string = newHomeScreenFragment.getString(R.string.home_screen_sailwave_dialog_message);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // ServiceAdapter wraps the dialog and receives two HomeScreenListener instances,
                // of kinds 0 and 1, as its two callbacks. The dialog is then shown at once through
                // the adapter's delegate.
                ServiceAdapter serviceAdapter = new ServiceAdapter(contextRequireContext, string, new HomeScreenListener(newHomeScreenFragment, 0), new HomeScreenListener(newHomeScreenFragment, 1));
                ((AlertDialog) serviceAdapter.getDelegate()).show();
                break;
        }
    }
}
