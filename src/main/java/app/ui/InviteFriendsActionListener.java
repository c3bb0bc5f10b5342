/*
 * Dialog action for the invite-friends screen. It gets the presenter's navigator and opens a
 * destination for the presenter's view. Action 0 opens the account screen, and any other value
 * opens the legal content page with code 102.
 */
package app.ui;

import com.velvalix.app.ui.InviteFriendsActivity;

import base.AdFlightHolder;
import app.callbacks.DialogAction;
import app.navigation.Navigator;
import app.presenter2.InviteFriendsPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class InviteFriendsActionListener implements DialogAction {

    public final int action;
    public final InviteFriendsActivity activity;

    /**
     * The action stays fixed for the listener's lifetime; the payout-warning dialog builds one
     * instance with 0 and one with 1.
     */
    public InviteFriendsActionListener(InviteFriendsActivity activity, int i) {
        action = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        AdFlightHolder activity = this.activity;
        switch (action) {
            case 0:
                int i = InviteFriendsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                InviteFriendsPresenter presenter = (InviteFriendsPresenter) activity.presenterDelegate.getPresenter();
                Navigator navigationManager = presenter.navigator;
                // getClass() only forces a null check on the navigator, because the navigation
                // call itself is static.
                navigationManager.getClass();
                Navigator.openAccount(presenter.view);
                break;

            default:
                i = InviteFriendsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                presenter = (InviteFriendsPresenter) activity.presenterDelegate.getPresenter();
                Navigator navigationManager2 = presenter.navigator;
                navigationManager2.getClass();
                Navigator.openLegalContent(102, presenter.view);
                break;
        }
    }
}
