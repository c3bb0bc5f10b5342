/*
 * Routes clicks on the sign-in screen to one of four presenter handlers, chosen by the action id
 * given at construction.
 */
package app.ui;

import android.view.View;

import com.velvalix.app.ui.UserSignInActivity;

import presenters.SignInState;

public final class SignInClickListener implements View.OnClickListener {
    public final UserSignInActivity activity;
    public SignInClickListener(UserSignInActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int i = this.actionId;
        UserSignInActivity this_user = this.activity;
        // The presenter is fetched from the holder on every click. Ids 0 to 2 map to the first
        // three handlers, and any other value, negative ones included, maps to the fourth.
        switch(i) {
            case 0:
                ((SignInState)this_user.presenterHolder.getPresenter()).onFirstOptionClicked();
                break;
            case 1:
                ((SignInState)this_user.presenterHolder.getPresenter()).onSecondOptionClicked();
                break;
            case 2:
                ((SignInState)this_user.presenterHolder.getPresenter()).onThirdOptionClicked();
                break;
            default:
                ((SignInState)this_user.presenterHolder.getPresenter()).onFourthOptionClicked();

        }
    }

    public final int actionId;

}
