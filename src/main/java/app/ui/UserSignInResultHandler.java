/*
 * Callback object for the sign-in activity that acts as an Action, an alert dialog button listener
 * and an activity result callback at once. Kind chooses the behavior in two of these roles.
 * Results and actions are forwarded to the activity's UserSignInPresenter, and screen changes use
 * that presenter's navigator and view. Dialog clicks ignore kind entirely.
 */
package app.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.velvalix.app.ui.UserSignInActivity;

import kotlin.jvm.internal.Intrinsics;

import app.action.Action;
import base.AdFlightHolder;
import app.navigation.Navigator;
import app.presenter2.MultiCallback;
import app.presenter2.SignInDeferredAction;
import app.presenter2.UserSignInPresenter;
import app.shopping.AuthFlowCallback;
import app.shopping.SignInPresenter;
import app.ui.list.AlertDialog;
import app.ui.list.DialogButtonListener;
import app.ui.list.DialogWhich;

public final class UserSignInResultHandler implements Action, DialogButtonListener, ActivityResultCallback {
    public final int kind;
    public final UserSignInActivity activity;

    public UserSignInResultHandler(UserSignInActivity userSignInActivity, int kind) {
        this.kind = kind;
        this.activity = userSignInActivity;
    }

    /**
     * Both branches pass the raw result code and the result data, which may be null. Only the
     * string argument differs: kind 2 sends 1001 and every other kind sends 64206.
     */
    @Override
    public void onActivityResult(Object obj) {
        AdFlightHolder signInHost = this.activity;
        int kind = this.kind;
        ActivityResult it = (ActivityResult) obj;
        switch (kind) {
            case 2:
                int flag = UserSignInActivity.NO_FLAG;
                Intrinsics.checkNotNullParameter(signInHost, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                UserSignInPresenter userSignInPresenter = (UserSignInPresenter) signInHost.presenterDelegate.getPresenter();
                int resultCode = it.getResultCode();
                Intent intent = it.getData();
                userSignInPresenter.handleActivityResult(resultCode, "1001", intent);
                break;
            default:
                int flag2 = UserSignInActivity.NO_FLAG;
                Intrinsics.checkNotNullParameter(signInHost, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                UserSignInPresenter userSignInPresenter2 = (UserSignInPresenter) signInHost.presenterDelegate.getPresenter();
                int resultCode2 = it.getResultCode();
                Intent intent2 = it.getData();
                userSignInPresenter2.handleActivityResult(resultCode2, "64206", intent2);
                break;
        }
    }

    /**
     * Kind 0 starts sign-in, kind 4 opens legal content 102, and any other kind runs the logged-in
     * chain below.
     */
    @Override
    public void onAction() {
        AdFlightHolder signInHost = this.activity;
        int kind = this.kind;
        switch (kind) {
            case 0:
                int flag = UserSignInActivity.NO_FLAG;
                Intrinsics.checkNotNullParameter(signInHost, "this$0");
                UserSignInPresenter userSignInPresenter = (UserSignInPresenter) signInHost.presenterDelegate.getPresenter();
                // Sign-in starts only while the presenter still has a view; otherwise the action
                // does nothing.
                if (userSignInPresenter.view != null) {
                    userSignInPresenter.startSignIn();
                }
                break;
            // Although written before case 4, this default runs only for kinds other than 0 and 4,
            // because Java matches case labels regardless of their order in the switch.
            default:
                int flag2 = UserSignInActivity.NO_FLAG;
                Intrinsics.checkNotNullParameter(signInHost, "this$0");
                UserSignInPresenter userSignInPresenter2 = (UserSignInPresenter) signInHost.presenterDelegate.getPresenter();
                // Nothing happens unless the sign-in presenter reports a logged-in user.
                if (userSignInPresenter2.getSignInPresenter().isLoggedIn()) {
                    SignInPresenter signInPresenterG = userSignInPresenter2.getSignInPresenter();
                    // An AuthFlowCallback of kind 6 around the sign-in presenter is wrapped by
                    // He.b_2 and passed through g with if_.f_2.b. The result then goes through
                    // He.f_2 with ze.b_2.a(). Finally, e is called with a Ge.b_2 that holds a
                    // MultiCallback of kind 19 and a SignInDeferredAction of kind 2 for this
                    // presenter.
                    AuthFlowCallback authFlowCallback = new AuthFlowCallback(signInPresenterG, 6);
                    He.f_2 subscribedOn = new He.b_2(0, authFlowCallback).g(if_.f_2.b);
                    ze.d_2 mainScheduler = ze.b_2.a();
                    xe.a_2 observedOn = new He.f_2(subscribedOn, mainScheduler, 1);
                    SignInDeferredAction onComplete = new SignInDeferredAction(userSignInPresenter2, 2);
                    MultiCallback onError = new MultiCallback(19);
                    observedOn.e(new Ge.b_2(onError, 0, onComplete));
                }
                break;
            case 4:
                int flag3 = UserSignInActivity.NO_FLAG;
                Intrinsics.checkNotNullParameter(signInHost, "this$0");
                UserSignInPresenter userSignInPresenter3 = (UserSignInPresenter) signInHost.presenterDelegate.getPresenter();
                Navigator navigator = userSignInPresenter3.navigator;
                Object target = userSignInPresenter3.view;
                navigator.getClass();
                // 102 is passed unchanged as the first argument of openLegalContent.
                Navigator.openLegalContent(102, target);
                break;
        }
    }

    /**
     * Runs for any button and any kind: neither the dialog nor DialogWhich is inspected. The
     * presenter's navigator opens a fixed external URL through openExternalUrl.
     */
    @Override
    public void onDialogClick(AlertDialog alertDialog, DialogWhich dialogWhich) {
        int flag = UserSignInActivity.NO_FLAG;
        AdFlightHolder signInHost = this.activity;
        Intrinsics.checkNotNullParameter(signInHost, "this$0");
        Intrinsics.checkNotNullParameter(alertDialog, "<anonymous parameter 0>");
        UserSignInPresenter userSignInPresenter = (UserSignInPresenter) signInHost.presenterDelegate.getPresenter();
        Navigator navigator = userSignInPresenter.navigator;
        Object target = userSignInPresenter.view;
        navigator.getClass();
        Navigator.openExternalUrl(target, "https://play.google.com/store/apps/details?id=com.android.chrome");
    }
}
