/*
 * Handles the two buttons of a dialog on the user data edit screen. The dialog is read from a
 * shared Ref holder only when a button fires, so it can be stored after this action is built.
 * Cancel reloads the user profile and dismisses the dialog. Confirm puts the view into its loading
 * state, subscribes an observer that passes results to the presenter, starts a request through the
 * account repository's API client, and then dismisses the dialog in the same call.
 */
package app.ui;

import app.holder.ExceptionHelper;
import app.listener.Action;
import app.listener.CancelAction;
import app.presenter2.FunctionAdapter;
import app.presenter2.SwitchingCallback;
import app.presenter2.UserDataEditLambda;
import app.presenter2.UserDataPresenter;
import app.shopping.AccountCallback;
import app.shopping.AccountConsumer;
import app.shopping.EmitterCallback;
import app.shopping.SignInPresenter;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiRequestTask;
import com.velvalix.app.ui.UserDataEditFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import presentation.BaseGridFragment;

public final class UserDataEditAction implements Action, CancelAction {
    public final UserDataEditFragment fragment;
    public final Ref.ObjectRef dialogHolder;

    public UserDataEditAction(UserDataEditFragment userDataEditFragment, Ref.ObjectRef dialogRef) {
        this.fragment = userDataEditFragment;
        this.dialogHolder = dialogRef;
    }

    @Override
    public final void onCancel() {
        UserDataEditFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Ref.ObjectRef dialogHolder = this.dialogHolder;
        ((UserDataPresenter) this$0.presenterHolder.get()).loadUserProfile();
        // Here the holder's element is cast to SevenPassInfoDialog, but onAction casts it to
        // DurationDialog. A stored object of the other type throws ClassCastException.
        SevenPassInfoDialog sevenPassInfoDialog = (SevenPassInfoDialog) dialogHolder.element;
        // A null holder element means no dismissal, and the profile reload above has already
        // started.
        if (sevenPassInfoDialog != null) {
            sevenPassInfoDialog.dialog.dismiss();
        }
    }

    @Override
    public final void onAction() {
        UserDataEditFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Ref.ObjectRef dialogHolder = this.dialogHolder;
        UserDataPresenter userDataPresenter = (UserDataPresenter) this$0.presenterHolder.get();
        UserDataEditFragment userDataView = (UserDataEditFragment) userDataPresenter.view;
        // The loading state is set only when a view is attached, but the request below runs either
        // way.
        if (userDataView != null) {
            ((BaseGridFragment) userDataView).setStateLoading();
        }
        SignInPresenter signInPresenter = userDataPresenter.userAccountRepository;
        // The account repository is late-initialised, so a confirm before it is set throws an
        // uninitialized-property exception naming mUserAccountRepository.
        if (signInPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUserAccountRepository");
            throw null;
        }
        UserDataEditLambda editLambda = new UserDataEditLambda(userDataPresenter, 5);
        SwitchingCallback userDataConsumer = new SwitchingCallback(3, editLambda);
        FunctionAdapter simpleConsumer = new FunctionAdapter(16);
        // The observer pairs a SwitchingCallback that wraps the presenter's edit lambda with a
        // FunctionAdapter, and every result of the request reaches the presenter through it.
        xe.t_2 observer = new Ge.b_2(userDataConsumer, 1, simpleConsumer);
        // Subscribes the observer to a single that runs the account request and forwards its result
        try {
            Le.a_2 emitter = new Le.a_2(observer);
            // The emitter is handed to the observer before the request is built, and the request's
            // callbacks later finish through this same emitter.
            observer.b(emitter);
            try {
                APIClient apiClient = (APIClient) signInPresenter.getApiClient();
                // Marks the device info API as enabled on this client before the request is
                // created.
                apiClient.getDeviceInfoApi().enabled = true;
                // Builds the request single from ApiRequestTask(apiClient, 18) with the arguments
                // 2 and false, then wraps it with if_.f_2.b and ze.b_2.a().
                Le.d_2 subscribed = apiClient.createSingle(2, false, new ApiRequestTask(apiClient, 18)).g(if_.f_2.b);
                ze.d_2 mainThread = ze.b_2.a();
                xe.r_2 observed = new Le.d_2(subscribed, 2, mainThread);
                AccountCallback accountCallback = new AccountCallback(signInPresenter, emitter, 1);
                AccountConsumer successConsumer = new AccountConsumer(1, accountCallback);
                EmitterCallback emitterCallback = new EmitterCallback(emitter, 6);
                // The first consumer wraps AccountCallback with the repository and emitter, and
                // the second wraps EmitterCallback. Both lead to the same emitter.
                observed.d(successConsumer, new AccountConsumer(2, emitterCallback));
            } catch (Throwable e1) {
                // A failure while setting up the request is reported through V3.a_2.b and sent to
                // the emitter as an error, not thrown to the caller.
                V3.a_2.b(e1);
                emitter.onError(e1);
            }
        } catch (NullPointerException e1) {
            // NullPointerExceptions from the outer block are rethrown unchanged. Any other
            // throwable is wrapped by ExceptionHelper with the message subscribeActual failed.
            throw e1;
        } catch (Throwable e1) {
            throw ExceptionHelper.newNullPointerException(e1, "subscribeActual failed", e1);
        }
        // Dismissal happens in this same call right after subscribing, and nothing here waits for
        // the request's result.
        DurationDialog confirmationDialog = (DurationDialog) dialogHolder.element;
        if (confirmationDialog != null) {
            confirmationDialog.dialog.dismiss();
        }
    }
}
