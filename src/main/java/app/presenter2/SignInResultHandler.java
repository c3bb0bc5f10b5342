/*
 * Applies sign-in results and failures from UserSignInPresenter to UserSignInActivity, chosen by
 * kind. Kind 0 maps a login state integer to finishing the view or showing the confirm dialog.
 * Kind 1 switches the activity's binding to the signed-in layout, and kind 2 only calls
 * dispatchPending. The error kinds clear loading and either show an error dialog or, with no view,
 * keep the Throwable in pendingError.
 */
package app.presenter2;

import app.ui.Finishable;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvalix.app.model.UserProfile;
import com.velvalix.app.ui.UserSignInActivity;

import camera.processing.ActivityBinding;
import app.presenter.AppUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Callback for UserSignInPresenter; kind selects the handling. Kinds 3, 4 and the default share the
 * same error handling.
 */
public final class SignInResultHandler extends Lambda implements Function1 {

    public final int kind;

    public final UserSignInPresenter presenter;

    public SignInResultHandler(UserSignInPresenter signInPresenter, int i) {
        super(1);
        this.kind = i;
        this.presenter = signInPresenter;

    }

    @Override
    public final Object invoke(Object object) {

        switch (this.kind) {
            case 0: {
                Integer loginState = (Integer) object;
                UserSignInPresenter presenter = this.presenter;

                if (presenter.view != null) {
                    // Each value maps to one action: 3 or 0 finish the view, and 1 and 2 show the
                    // confirm dialog with false and true. A null or any other value does nothing,
                    // and this kind leaves loading unchanged.
                    if (loginState != null && loginState.intValue() == 3 || loginState != null && loginState.intValue() == 0) {
                        Finishable finishable = (Finishable) presenter.view;
                        if (finishable != null) finishable.finish();
                    }
                    if (loginState != null && loginState.intValue() == 1) {
                        Finishable finishable2 = (Finishable) presenter.view;
                        // The view must be a UserSignInActivity for the dialog calls; another
                        // Finishable throws ClassCastException.
                        if (finishable2 != null) ((UserSignInActivity) finishable2).showConfirmDialog(false);
                    }
                    if (loginState != null && loginState.intValue() == 2) {
                        Finishable finishable3 = (Finishable) presenter.view;
                        if (finishable3 != null) ((UserSignInActivity) finishable3).showConfirmDialog(true);
                    }
                }
                return Unit.INSTANCE;
            }

            case 1: {
                UserProfile userProfile = (UserProfile) object;
                Finishable finishable = (Finishable) this.presenter.view;
                if (finishable != null) {
                    boolean fromReset = false;

                    AppUtilsKt.dumpObject(fromReset, userProfile);
                    UserSignInActivity activity = (UserSignInActivity) finishable;
                    // The binding is checked on each use and throws with "vb" if the activity has
                    // not set it.
                    ActivityBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ((LinearLayout) binding.signedInLayout).setVisibility(0);
                    ActivityBinding binding1 = activity.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ((ConstraintLayout) binding1.signInFormLayout).setVisibility(8);
                    ActivityBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ((LinearLayout) binding2.progressLayout).setVisibility(8);
                }

                return Unit.INSTANCE;
            }

            case 2: {
                // Kind 2 ignores its argument.
                this.presenter.dispatchPending();
                return Unit.INSTANCE;
            }

            case 3: {
                Throwable throwable = (Throwable) object;
                UserSignInPresenter presenter2 = this.presenter;
                // Cleared first, so loading ends whether or not a view is attached.
                presenter2.loading = false;
                Object currentView = presenter2.view;

                if (currentView != null) {
                    Finishable finishable3 = (Finishable) currentView;
                    // A null Throwable throws here, but only when a view is attached; when
                    // detached, null is stored as is.
                    Intrinsics.checkNotNull(throwable);
                    ((UserSignInActivity) finishable3).showErrorDialog(throwable);
                    // dispatchPending runs only after the dialog is shown; the detached branch
                    // keeps the error in pendingError and does not call it.
                    presenter2.dispatchPending();
                } else {
                    presenter2.pendingError = throwable;
                }

                return Unit.INSTANCE;
            }
            case 4: {
                Throwable twofa = (Throwable) object;
                UserSignInPresenter presenter3 = this.presenter;
                presenter3.loading = false;
                Object currentView = presenter3.view;

                if (currentView != null) {
                    Finishable finishable5 = (Finishable) currentView;
                    Intrinsics.checkNotNull(twofa);
                    ((UserSignInActivity) finishable5).showErrorDialog(twofa);
                    presenter3.dispatchPending();
                } else {
                    presenter3.pendingError = twofa;
                }
                return Unit.INSTANCE;
            }

            // Kind 5 is listed explicitly but runs the same as any other unlisted kind.
            case 5:
            default: {
                Throwable twofainit = (Throwable) object;
                UserSignInPresenter presenter4 = this.presenter;
                presenter4.loading = false;
                Object currentView = presenter4.view;

                if (currentView != null) {
                    Finishable finishable4 = (Finishable) currentView;
                    Intrinsics.checkNotNull(twofainit);
                    ((UserSignInActivity) finishable4).showErrorDialog(twofainit);
                    presenter4.dispatchPending();
                } else {
                    presenter4.pendingError = twofainit;
                }

                return Unit.INSTANCE;
            }

        }
    }
}
