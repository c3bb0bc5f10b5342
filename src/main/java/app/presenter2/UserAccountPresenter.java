/*
 * Presenter that loads the user's account status on attach and reacts to a NavigationEvent by
 * asking the navigator to open maintenance mode for the current view. The status request comes
 * from mUserAccountRepository.createStatusObservable(true). Results go to UserDataOverviewCallback
 * branch 0 and failures to branch 1.
 */
package app.presenter2;

import app.navigation.NavigationEvent;
import app.presenter3.LoadingPresenter;
import app.shopping.SignInPresenter;
import app.ui.EmptyCallbackContract;
import presentation.StatefulView;

public final class UserAccountPresenter extends LoadingPresenter {

    public SignInPresenter mUserAccountRepository;

    @Tg.i_2
    public final void onEvent(NavigationEvent event) {
        this.navigator.openMaintenanceMode(this.view);
    }

    @Override
    public final void detachView() {
        Tg.d_2.b().m(this);
    }

    @Override
    public final void attachView(Object attachedView) {
        // attachView and showLoading both check the view, call the base showLoading and load, then
        // call j on Tg.d_2.b(), which detachView pairs with m.
        EmptyCallbackContract view = (EmptyCallbackContract) attachedView;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.showLoading(view);
        loadUserAccount();
        Tg.d_2.b().j(this);
    }

    @Override
    public final void showLoading(StatefulView statefulView) {
        EmptyCallbackContract view = (EmptyCallbackContract) statefulView;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.showLoading(view);
        loadUserAccount();
        Tg.d_2.b().j(this);
    }

    @Override
    public final void loadData() {
        // A plain reload fetches again without repeating the base showLoading or the j call.
        loadUserAccount();
    }

    public final void loadUserAccount() {
        SignInPresenter signInPresenter = this.mUserAccountRepository;
        if (signInPresenter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mUserAccountRepository");
            throw null;
        }
        Le.d_2 subscribed = signInPresenter.createStatusObservable(true).g(if_.f_2.b);
        ze.d_2 mainThread = ze.b_2.a();
        xe.r_2 observed = new Le.d_2(subscribed, 2, mainThread);
        UserDataOverviewCallback onResult = new UserDataOverviewCallback(this, 0);
        SwitchingCallback resultConsumer = new SwitchingCallback(5, onResult);
        UserDataOverviewCallback onError = new UserDataOverviewCallback(this, 1);
        observed.d(resultConsumer, new SwitchingCallback(6, onError));
    }
}
