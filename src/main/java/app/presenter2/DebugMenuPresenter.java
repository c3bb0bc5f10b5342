/*
 * Builds a DebugMainActivity's menu when the view attaches. It empties the LinearLayout returned
 * by the binding's getSecondary() and then appends six actions, with a divider between each
 * consecutive pair, titled by fixed integer resources. Two actions are DebugMenuAction objects
 * with indices 0 and 1, bound to the presenter held by the activity's presenterDelegate. The other
 * four are DebugMainAction objects with indices 0 to 3, bound to the activity itself.
 */
package app.presenter2;

import android.widget.LinearLayout;

import app.holder.MultiRoleHolder;
import mvp.PresenterHolder;
import app.presenter3.InjectablePresenter;
import app.ui.DebugMainAction;
import app.ui.DebugMenuAction;
import app.ui.DebugView;
import com.velvalix.app.ui.DebugMainActivity;

public final class DebugMenuPresenter extends InjectablePresenter {
    @Override
    public final void attachView(Object obj) {
        // The view must be a DebugMainActivity, or the cast on the next line fails.
        DebugView view = (DebugView) obj;
        DebugMainActivity debugMainActivity = (DebugMainActivity) view;

        MultiRoleHolder multiRoleHolder = debugMainActivity.binding;
        // Clearing first keeps a repeated attach from adding a second copy of every entry.
        if (((LinearLayout) multiRoleHolder.getSecondary()).getChildCount() > 0) {
            MultiRoleHolder multiRoleHolder2 = debugMainActivity.binding;
            ((LinearLayout) multiRoleHolder2.getSecondary()).removeAllViews();
        }

        MultiRoleHolder multiRoleHolder3 = debugMainActivity.binding;
        LinearLayout container = (LinearLayout) multiRoleHolder3.getSecondary();
        Integer title = 2132018087;
        PresenterHolder presenterDelegate = debugMainActivity.presenterDelegate;
        // The presenter comes from the activity's delegate, not from this, so the actions target
        // whatever instance that delegate holds.
        DebugMenuPresenter presenter = (DebugMenuPresenter) presenterDelegate.getPresenter();
        debugMainActivity.addAction(container, title, new DebugMenuAction(presenter, 0));

        MultiRoleHolder multiRoleHolder4 = debugMainActivity.binding;
        // Five dividers in all, each placed between two actions, so none appears before the first
        // action or after the last.
        debugMainActivity.addDivider((LinearLayout) multiRoleHolder4.getSecondary());

        MultiRoleHolder multiRoleHolder5 = debugMainActivity.binding;
        // Each addAction and addDivider call fetches the container again from
        // binding.getSecondary(), the same view that was cleared above.
        debugMainActivity.addAction((LinearLayout) multiRoleHolder5.getSecondary(), 2132018089, new DebugMainAction(debugMainActivity, 0));

        MultiRoleHolder multiRoleHolder6 = debugMainActivity.binding;
        debugMainActivity.addDivider((LinearLayout) multiRoleHolder6.getSecondary());

        MultiRoleHolder multiRoleHolder7 = debugMainActivity.binding;
        LinearLayout container2 = (LinearLayout) multiRoleHolder7.getSecondary();
        Integer title2 = 2132018083;
        DebugMenuPresenter presenter2 = (DebugMenuPresenter) presenterDelegate.getPresenter();
        debugMainActivity.addAction(container2, title2, new DebugMenuAction(presenter2, 1));

        MultiRoleHolder multiRoleHolder8 = debugMainActivity.binding;
        debugMainActivity.addDivider((LinearLayout) multiRoleHolder8.getSecondary());

        MultiRoleHolder multiRoleHolder9 = debugMainActivity.binding;
        debugMainActivity.addAction((LinearLayout) multiRoleHolder9.getSecondary(), 2132018098, new DebugMainAction(debugMainActivity, 1));

        MultiRoleHolder multiRoleHolder10 = debugMainActivity.binding;
        debugMainActivity.addDivider((LinearLayout) multiRoleHolder10.getSecondary());

        MultiRoleHolder multiRoleHolder11 = debugMainActivity.binding;
        debugMainActivity.addAction((LinearLayout) multiRoleHolder11.getSecondary(), 2132018093, new DebugMainAction(debugMainActivity, 2));

        MultiRoleHolder multiRoleHolder12 = debugMainActivity.binding;
        debugMainActivity.addDivider((LinearLayout) multiRoleHolder12.getSecondary());

        MultiRoleHolder multiRoleHolder13 = debugMainActivity.binding;
        debugMainActivity.addAction((LinearLayout) multiRoleHolder13.getSecondary(), 2132018096, new DebugMainAction(debugMainActivity, 3));
    }
}
