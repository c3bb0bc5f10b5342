/*
 * Ends a UserSignInPresenter flow in one of several ways chosen by kind. Most kinds clear the
 * presenter's loading flag. When a view is attached, they finish it unless hasPendingResult()
 * reports a result still waiting; with no view, they set pendingFinish instead. Kind 3 finishes
 * without the pending check, and kind 2 finishes the view without touching loading or
 * pendingFinish. The default first opens UserSevenPassEmailVerifyActivity when the user state is
 * 5.
 */
package app.presenter2;

import app.base.BaseViewModel;
import util.ActivityNavigator;
import app.navigation.Navigator;
import app.ui.Finishable;

import android.content.Context;

import com.velvalix.app.ui.UserSevenPassEmailVerifyActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Deferred action bound to one UserSignInPresenter; kind selects the branch in run(). Kinds 0 and 1
 * run identical code.
 */
public final class SignInDeferredAction implements Ce.a_2 {

    public final int kind;

    /**
     * Read at run time, so the outcome depends on the view attached when run() is called, not when
     * the action was made.
     */
    public final UserSignInPresenter presenter;

    public SignInDeferredAction(UserSignInPresenter signInPresenter, int i) {
        this.kind = i;
        this.presenter = signInPresenter;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                UserSignInPresenter signInPresenter = this.presenter;
                // Throws if the action was built with a null presenter.
                Intrinsics.checkNotNullParameter(signInPresenter, "this$0");
                signInPresenter.loading = false;
                if (signInPresenter.view != null) {
                    // With a view attached but a pending result, the view is left open and
                    // pendingFinish is not set.
                    if (!signInPresenter.hasPendingResult()) {
                        Finishable finishable = (Finishable) signInPresenter.view;
                        if (finishable != null) {
                            finishable.finish();
                            return;
                        }
                        return;
                    }
                    return;
                }
                // With no view attached, the finish request is recorded in pendingFinish.
                signInPresenter.pendingFinish = true;
                return;
            }
            case 1: {
                UserSignInPresenter signInPresenter = this.presenter;
                Intrinsics.checkNotNullParameter(signInPresenter, "this$0");
                signInPresenter.loading = false;
                if (signInPresenter.view != null) {
                    if (!signInPresenter.hasPendingResult()) {
                        Finishable finishable = (Finishable) signInPresenter.view;
                        if (finishable != null) {
                            finishable.finish();
                            return;
                        }
                        return;
                    }
                    return;
                }
                signInPresenter.pendingFinish = true;
                return;
            }
            case 2: {
                BaseViewModel baseViewModel = this.presenter;
                d2.d_2 logger = ch.a_2.a;
                Object[] args = new Object[0];
                logger.getClass();
                // This kind neither clears loading nor sets pendingFinish; with no view it does
                // nothing after the call above.
                d2.d_2.C(args);

                Finishable finishable = (Finishable) baseViewModel.view;
                if (finishable != null) {
                    finishable.finish();
                    return;
                }
                return;
            }
            case 3: {
                UserSignInPresenter signInPresenter = this.presenter;
                Intrinsics.checkNotNullParameter(signInPresenter, "this$0");
                signInPresenter.loading = false;
                Object currentView = signInPresenter.view;
                if (currentView != null) {
                    ((Finishable) currentView).finish();
                    return;
                }
                signInPresenter.pendingFinish = true;
                return;
            }
            default: {
                UserSignInPresenter signInPresenter = this.presenter;
                Intrinsics.checkNotNullParameter(signInPresenter, "this$0");
                signInPresenter.loading = false;
                if (signInPresenter.view != null) {
                    // State 5 takes precedence over the pending-result check: the view finishes
                    // even when a result is pending.
                    if (signInPresenter.getSignInPresenter().getUserState() == 5) {
                        Navigator navigator = signInPresenter.navigator;
                        Object currentView = signInPresenter.view;
                        // getClass() only forces a NullPointerException when navigator is null;
                        // resolveContext is static and may return null, in which case no activity
                        // is started but the view still finishes.
                        navigator.getClass();
                        Context context = Navigator.resolveContext(currentView);
                        if (context != null) {
                            ActivityNavigator.startActivity(context, UserSevenPassEmailVerifyActivity.class);
                        }
                        Finishable finishable = (Finishable) signInPresenter.view;
                        if (finishable != null) {
                            finishable.finish();
                            return;
                        }
                        return;
                    } else if (!signInPresenter.hasPendingResult()) {
                        Finishable finishable = (Finishable) signInPresenter.view;
                        if (finishable != null) {
                            finishable.finish();
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                }
                signInPresenter.pendingFinish = true;
                return;
            }
        }
    }
}
