package app.presenter2;

import android.app.Activity;
import android.content.Intent;

import app.presenter3.InjectablePresenter;
import app.ui.Finishable;
import app.dispatch.DispatchingCallback;
import app.shopping.SignInPresenter;
import auth.AuthService;
import shared.BindingHolder;
import app.shopping.TrackingRepository;

import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.UserSignInActivity;

/**
 * Presenter of the sign-in screen (UserSignInActivity). It starts the SevenPass sign-in through the
 * user account repository and takes back the results of the flows the screen launched ("1001" for
 * the SevenPass authorization, "64206" for the Facebook login). The component fills apiClient,
 * navigator, userAccountRepository and trackingRepository.
 */
public final class UserSignInPresenter extends InjectablePresenter<Object> implements presenters.SignInState {
    public SignInPresenter userAccountRepository;
    public TrackingRepository trackingRepository;
    /** Set while a sign-in request runs; the result handlers (SignInResultHandler) clear it. */
    public boolean loading;
    /** An error that came while no screen was attached; dispatchPending shows it once one is. */
    public Throwable pendingError;
    /** Set when a sign-in ended while no screen was attached; the screen closes once one is. */
    public boolean pendingFinish;

    public final SignInPresenter getSignInPresenter() {
        return this.userAccountRepository;
    }

    @Override
    public void attachView(Object view) {
        super.attachView(view);
        if (this.pendingFinish && view instanceof Finishable) {
            this.pendingFinish = false;
            ((Finishable) view).finish();
            return;
        }
        this.trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "Sign in page"));
        // A sign-in still running when the screen comes back keeps its progress shown.
        if (view instanceof UserSignInActivity) {
            ((UserSignInActivity) view).setLoadingVisible(this.loading);
        }
    }

    /**
     * Starts a new sign-in: the sign-in service's page is opened for a result ("1001"), as the
     * login screen was; its answer reaches handleActivityResult.
     */
    public final void startSignIn() {
        Object view = this.view;
        if (!(view instanceof Activity)) {
            return;
        }
        if (view instanceof UserSignInActivity) {
            ((UserSignInActivity) view).setLoadingVisible(true);
        }
        this.loading = true;
        this.userAccountRepository.signInInProgress = true;
        // The service's discovery names its end-session page, which sign-out opens (stored as the discovery step does).
        this.userAccountRepository.prefs.putValue("seven_pass_logout_url",
                new AuthService((Activity) view).serviceConfiguration().discoveryDoc.json.optString("end_session_endpoint"));
        if (view instanceof UserSignInActivity) try {
            ((UserSignInActivity) view).signInLauncher.a(new AuthService((Activity) view).authorizationIntent(null));
        } catch (android.content.ActivityNotFoundException e) {
            // Nothing opens the sign-in page (no browser): the sign-in ends and the screen says so.
            handleActivityResult(Activity.RESULT_CANCELED, "1001", null);
            ((UserSignInActivity) view).showErrorDialog(e);
        }
    }

    /**
     * The result of a flow the screen launched, under the key it was registered with. A signed-in
     * user closes the screen; otherwise the sign-in options are shown again.
     */
    public final void handleActivityResult(int resultCode, String requestKey, Intent data) {
        if ("1001".equals(requestKey) && resultCode == Activity.RESULT_OK && data != null) {
            // The sign-in page answered: the answer is exchanged for the service's tokens, which
            // sign the user in (SignInPresenter.signInWithSevenPass); the screen follows its end.
            SignInPresenter repository = this.userAccountRepository;
            new He.b_2(0, (xe.d_2) emitter -> {
                repository.defaultCallback = emitter;
                new AuthService(repository.context).performTokenRequest(data, new DispatchingCallback(new BindingHolder(), 0, repository));
                // A signed-in user's sign-in ends as the app's follow-up does (AuthFlowCallback kind 6):
                // the configuration, then the profile, which the profile load keeps for the screens.
            }).andThen(io.reactivex.rxjava3.core.Completable.defer(() -> repository.isSignedIn()
                    ? new He.b_2(0, new app.shopping.AuthFlowCallback(repository, 6))
                    : io.reactivex.rxjava3.core.Completable.complete())).subscribe(() -> handleActivityResult(Activity.RESULT_OK, requestKey, null), error -> {
                handleActivityResult(Activity.RESULT_CANCELED, requestKey, null);
                if (this.view instanceof UserSignInActivity) {
                    ((UserSignInActivity) this.view).showErrorDialog(error);
                } else {
                    this.pendingError = error;
                }
            });
            return;
        }
        this.loading = false;
        this.userAccountRepository.signInInProgress = false;
        Object view = this.view;
        if (view instanceof UserSignInActivity) {
            UserSignInActivity activity = (UserSignInActivity) view;
            activity.setLoadingVisible(false);
            if (resultCode == Activity.RESULT_OK && this.userAccountRepository.isSignedIn()) {
                activity.finish();
            } else if (resultCode == Activity.RESULT_OK && this.userAccountRepository.getUserState() == 5) {
                // An address not verified yet: the sign-in's completion (SignInDeferredAction) opens its verification.
                new SignInDeferredAction(this, 4).run();
            }
        } else if (resultCode == Activity.RESULT_OK && this.userAccountRepository.isSignedIn()) {
            this.pendingFinish = true;
        }
    }

    /**
     * Brings the attached screen up to date: its progress follows loading, and an error kept while
     * no screen was attached is shown once.
     */
    public final void dispatchPending() {
        Object view = this.view;
        if (!(view instanceof UserSignInActivity)) {
            return;
        }
        UserSignInActivity activity = (UserSignInActivity) view;
        activity.setLoadingVisible(this.loading);
        Throwable error = this.pendingError;
        if (error != null) {
            this.pendingError = null;
            activity.showErrorDialog(error);
        }
    }

    /** Whether a flow the screen launched has still to report back (see handleActivityResult). */
    public final boolean hasPendingResult() {
        return this.userAccountRepository.signInInProgress;
    }

    /**
     * The signed-in part's button (sign_out_button): the account's sign-out (SignInHandler, as the e-mail
     * verification's logout runs it); the screen closes when it has ended, as the older presenter's did.
     */
    @Override
    public void onFourthOptionClicked() {
        if (!(this.view instanceof Activity)) {
            return;
        }
        new He.b_2(0, new app.shopping.SignInHandler(this.userAccountRepository, (Activity) this.view, 1))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    if (this.view instanceof Finishable) ((Finishable) this.view).finish();
                }, error -> {
                    handleActivityResult(Activity.RESULT_CANCELED, "", null);
                    if (this.view instanceof UserSignInActivity) {
                        ((UserSignInActivity) this.view).showErrorDialog(error);
                    } else {
                        this.pendingError = error;
                    }
                });
    }

    /** The name the screen's onActivityResult uses for handleActivityResult. */
    public final void handleResult(int resultCode, String requestKey, Intent data) {
        handleActivityResult(resultCode, requestKey, data);
    }
}
