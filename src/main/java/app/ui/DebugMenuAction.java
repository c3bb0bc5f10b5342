/*
 * Debug menu action: id 0 opens the debug screen and any other id opens the app settings, both
 * through the presenter's navigator and view.
 */
package app.ui;

import android.content.Context;

import app.callbacks.ActionListener;
import util.ActivityNavigator;
import app.navigation.Navigator;
import app.presenter2.DebugMenuPresenter;
import com.velvalix.app.ui.DebugActivity;

public final class DebugMenuAction implements ActionListener {
    public final int id;
    public final DebugMenuPresenter presenter;

    public DebugMenuAction(DebugMenuPresenter debugMenuPresenter, int id) {
        this.id = id;
        this.presenter = debugMenuPresenter;
    }

    @Override
    public final void onAction() {
        int id = this.id;
        DebugMenuPresenter debugMenuPresenter = this.presenter;
        switch (id) {
            case 0:
                Navigator navigator = debugMenuPresenter.navigator;
                Object view = debugMenuPresenter.view;
                navigator.getClass();
                // The context is resolved from the presenter's view; when none is found, nothing
                // opens and the action simply returns.
                Context resolvedContext = Navigator.resolveContext(view);
                if (resolvedContext != null) {
                    ActivityNavigator.startActivity(resolvedContext, DebugActivity.class);
                    return;
                }
                return;
            default:
                Navigator navigator2 = debugMenuPresenter.navigator;
                Object view2 = debugMenuPresenter.view;
                navigator2.getClass();
                // Settings open straight from the view, without the null-context check used for
                // the debug screen.
                Navigator.openAppSettings(view2);
                return;
        }
    }
}
