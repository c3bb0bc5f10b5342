/*
 * Maps button clicks on the sign-in intro screen to presenter actions on the owning
 * UserSignInIntroActivity, selected by the type field. Types 0 to 2 open the sign-in screen
 * through the presenter's navigator. The remaining types report a chosen sign-in method by number.
 * Each click first resolves the activity's lazily created presenter.
 */
package app.ui;

import android.view.View;

import app.presenter2.UserSignInIntroPresenter;
import com.velvalix.app.ui.UserSignInIntroActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SignInIntroClickListener implements View.OnClickListener {
    /**
     * Values 0 and 1 behave the same; 2 differs from them only in the last flag passed to
     * openUserSignIn.
     */
    public final int type;
    public final UserSignInIntroActivity activity;

    /**
     * The type is not range-checked, so any int is accepted, and unknown values report method 3.
     */
    public SignInIntroClickListener(UserSignInIntroActivity userSignInIntroActivity, int type) {
        this.type = type;
        this.activity = userSignInIntroActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                UserSignInIntroActivity owner = this.activity;
                int startPage = UserSignInIntroActivity.START_PAGE;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                UserSignInIntroPresenter userSignInIntroPresenter = (UserSignInIntroPresenter) owner.presenterLazy.getValue();
                // Passes the presenter's view, 0 and false; type 1 below makes the same call.
                userSignInIntroPresenter.navigator.openUserSignIn(userSignInIntroPresenter.view, 0, false);
                return;
            }
            case 1: {
                UserSignInIntroActivity owner = this.activity;
                int startPage = UserSignInIntroActivity.START_PAGE;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                UserSignInIntroPresenter userSignInIntroPresenter = (UserSignInIntroPresenter) owner.presenterLazy.getValue();
                userSignInIntroPresenter.navigator.openUserSignIn(userSignInIntroPresenter.view, 0, false);
                return;
            }
            case 2: {
                UserSignInIntroActivity owner = this.activity;
                int startPage = UserSignInIntroActivity.START_PAGE;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                UserSignInIntroPresenter userSignInIntroPresenter = (UserSignInIntroPresenter) owner.presenterLazy.getValue();
                // Same as types 0 and 1, except that the final argument is true.
                userSignInIntroPresenter.navigator.openUserSignIn(userSignInIntroPresenter.view, 0, true);
                return;
            }
            // Types 3 and 4 report methods 1 and 2. Every other value, such as 5 or -1, falls to
            // the default branch and reports method 3.
            case 3: {
                UserSignInIntroActivity owner = this.activity;
                int startPage = UserSignInIntroActivity.START_PAGE;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ((UserSignInIntroPresenter) owner.presenterLazy.getValue()).onSignInMethodSelected(1);
                return;
            }
            case 4: {
                UserSignInIntroActivity owner = this.activity;
                int startPage = UserSignInIntroActivity.START_PAGE;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ((UserSignInIntroPresenter) owner.presenterLazy.getValue()).onSignInMethodSelected(2);
                return;
            }
            default: {
                UserSignInIntroActivity owner = this.activity;
                int startPage = UserSignInIntroActivity.START_PAGE;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ((UserSignInIntroPresenter) owner.presenterLazy.getValue()).onSignInMethodSelected(3);
                return;
            }
        }
    }
}
