/*
 * Runs one of four debug-menu actions, picked by the int given at construction. Actions 0, 1 and 2
 * get a Context from the DebugMenuPresenter's view through Navigator.resolveContext and, if one
 * comes back, start the feature flags, styleguide or new-home test activity. Any other value opens
 * a product scan through Navigator.openProductScan with fixed arguments. Each call reads the
 * presenter from the activity's presenterHolder when the action fires, not when it is built.
 */
package app.ui;

import android.content.Context;

import app.callbacks.MenuAction;
import app.navigation.Navigator;
import app.presenter2.DebugMenuPresenter;
import util.ActivityNavigator;
import com.velvalix.app.ui.DebugMainActivity;
import com.velvalix.app.ui.FeatureFlagsSettingsActivity;
import com.velvalix.app.ui.GeneralStyleguideActivity;
import com.velvalix.app.ui.NewHomeTestActivity;

public final class DebugMainAction implements MenuAction {

    /**
     * Picks the branch in onAction. 0, 1 and 2 each start one activity, and every other value,
     * negatives included, goes to the product-scan default.
     */
    public final int action;
    public final DebugMainActivity activity;

    public DebugMainAction(DebugMainActivity debugMainActivity, int i) {
        this.action = i;
        this.activity = debugMainActivity;
    }

    @Override
    public final void onAction() {
        int i = this.action;
        DebugMainActivity debugMainActivity = this.activity;
        switch (i) {
            case 0:
                int noFlag = DebugMainActivity.STABLE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(debugMainActivity, "this$0");
                // The presenter, navigator and view are read at click time, so they reflect the
                // activity's current presenter rather than the one present at construction.
                DebugMenuPresenter debugMenuPresenter = (DebugMenuPresenter) debugMainActivity.presenterHolder.get();
                Navigator navigator = debugMenuPresenter.navigator;
                Object view = debugMenuPresenter.view;
                // getClass() on the navigator throws if it is null; resolveContext itself is
                // called statically and takes only the view.
                navigator.getClass();
                Context context = Navigator.resolveContext(view);
                // When no Context can be resolved the action does nothing. Both paths return, so
                // control never falls into the next case.
                if (context != null) {
                    ActivityNavigator.startActivity(context, FeatureFlagsSettingsActivity.class);
                    return;
                }
                return;
            case 1:
                int noFlag2 = DebugMainActivity.STABLE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(debugMainActivity, "this$0");
                DebugMenuPresenter debugMenuPresenter2 = (DebugMenuPresenter) debugMainActivity.presenterHolder.get();
                Navigator navigator2 = debugMenuPresenter2.navigator;
                Object view2 = debugMenuPresenter2.view;
                navigator2.getClass();
                Context context2 = Navigator.resolveContext(view2);
                if (context2 != null) {
                    ActivityNavigator.startActivity(context2, GeneralStyleguideActivity.class);
                    return;
                }
                return;
            case 2:
                int noFlag3 = DebugMainActivity.STABLE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(debugMainActivity, "this$0");
                DebugMenuPresenter debugMenuPresenter3 = (DebugMenuPresenter) debugMainActivity.presenterHolder.get();
                Navigator navigator3 = debugMenuPresenter3.navigator;
                Object view3 = debugMenuPresenter3.view;
                navigator3.getClass();
                Context context3 = Navigator.resolveContext(view3);
                if (context3 != null) {
                    ActivityNavigator.startActivity(context3, NewHomeTestActivity.class);
                    return;
                }
                return;
            // This branch needs no Context. It passes the raw view to openProductScan with 0, a
            // boxed 0 and the literal "product name", so an action such as 3 or 7 ends up here.
            default:
                int noFlag4 = DebugMainActivity.STABLE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(debugMainActivity, "this$0");
                DebugMenuPresenter debugMenuPresenter4 = (DebugMenuPresenter) debugMainActivity.presenterHolder.get();
                Navigator navigator4 = debugMenuPresenter4.navigator;
                Object view4 = debugMenuPresenter4.view;
                Integer productId = 0;
                navigator4.getClass();
                Navigator.openProductScan(0, productId, view4, "product name");
                return;
        }
    }
}
