package app.presenter2;

import android.app.Activity;
import android.content.Intent;

import app.presenter3.InjectablePresenter;
import app.ui.Finishable;
import app.shopping.SignInPresenter;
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
     * Resumes the SevenPass authorization stored by the account repository; its outcome reaches the
     * repository's callbacks and, for launched flows, handleActivityResult.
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
        this.userAccountRepository.resumeAuthorization((Activity) view);
    }

    /**
     * The result of a flow the screen launched, under the key it was registered with. A signed-in
     * user closes the screen; otherwise the sign-in options are shown again.
     */
    public final void handleActivityResult(int resultCode, String requestKey, Intent data) {
        this.loading = false;
        this.userAccountRepository.signInInProgress = false;
        Object view = this.view;
        if (view instanceof UserSignInActivity) {
            UserSignInActivity activity = (UserSignInActivity) view;
            activity.setLoadingVisible(false);
            if (resultCode == Activity.RESULT_OK && this.userAccountRepository.isSignedIn()) {
                activity.finish();
            }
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

    /** The name the screen's onActivityResult uses for handleActivityResult. */
    public final void handleResult(int resultCode, String requestKey, Intent data) {
        handleActivityResult(resultCode, requestKey, data);
    }
}
