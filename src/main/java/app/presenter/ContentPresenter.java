/*
 * Holds the options for loading a user's content, along with the callbacks and view of the screen
 * that waits for it. attachView stores the view and callbacks, then requests the user profile from
 * the injected SignInPresenter. Success goes to StateHandler kind 0 and failure to kind 1. Kind 0
 * starts a session load and, when showProgress is set, a delayed loading-state timer whose
 * disposable is stored in loadingDisposable. showContent later reads that disposable. The
 * repository and the navigator must be set by injection, because reading either one while it is
 * null throws.
 */
package app.presenter;

import app.shopping.SignInPresenter;

import com.velvalix.app.di.VelvalixApp;

import app.navigation.Navigator;

import presentation.BaseFragment;
import presentation.BaseGridFragment;
import presentation.LifecycleAware;
import presentation.StatefulActivity;
import presentation.StatefulCustomView;
import presentation.StatefulFragment;
import presentation.StatefulView;

import app.presenter2.ProfileCallback;

import app.presenter2.FunctionConsumer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class ContentPresenter {
    public final String title;
    /**
     * Passed to getUserProfile when attachView requests the profile.
     */
    public final boolean forceRefresh;
    /**
     * Handed to the UserSessionTask that StateHandler kind 0 creates.
     */
    public final boolean useCache;
    /**
     * When set, kind 0 starts the delayed loading timer, and a session error calls showContent.
     */
    public final boolean showProgress;
    /**
     * When set, a session error calls showErrorView on the attached view.
     */
    public final boolean showErrorView;
    public SignInPresenter userAccountRepository;
    public Navigator navigationManager;
    /**
     * Null until kind 0 starts the loading timer while showProgress is set.
     */
    public Ge.c_2 loadingDisposable;
    public LifecycleAware view;
    public Function0 onPrimaryAction;
    public Function0 onSecondaryAction;
    public Function1 onItemSelected;
    public Function0 onDismiss;

    /**
     * Bit 1 of flags drops the title to null and bit 4 forces useCache to true. Bits 2, 8 and 16
     * alone turn on forceRefresh, showProgress and showErrorView, since no parameters carry them.
     * Example: flags 12 keeps the title, sets useCache and showProgress, and leaves the other two
     * false.
     */
    public ContentPresenter(String title, boolean useCache, int flags) {
        String finalTitle = (flags & 1) != 0 ? null : title;
        boolean finalForceRefresh = (flags & 2) != 0;
        boolean useCacheValue = (flags & 4) != 0 ? true : useCache;
        boolean finalShowProgress = (flags & 8) != 0;
        boolean finalShowErrorView = (flags & 16) != 0;
        this.title = finalTitle;
        this.forceRefresh = finalForceRefresh;
        this.useCache = useCacheValue;
        this.showProgress = finalShowProgress;
        this.showErrorView = finalShowErrorView;
        // Must leave userAccountRepository and navigationManager set, because the loading steps
        // throw when they find either one null.
        VelvalixApp.inject(this);
    }

    // Leaves the loading state once the delayed loading task has run, otherwise cancels that task.
    public static final void showContent(ContentPresenter presenter) {
        Ge.c_2 disposable = presenter.loadingDisposable;
        if (disposable != null && disposable.d()) {
            LifecycleAware view = presenter.view;
            // The type checks run in this order, so a view matching several types gets only the
            // first match's setStateContent call. A view of none of these types is left unchanged.
            if (view instanceof StatefulView) {
                StatefulView statefulView = (StatefulView) view;
                if (statefulView != null) {
                    statefulView.setStateContent();
                }
            } else if (view instanceof StatefulActivity) {
                StatefulActivity statefulActivity = (StatefulActivity) view;
                if (statefulActivity != null) {
                    statefulActivity.setStateContent();
                }
            } else if (view instanceof StatefulFragment) {
                StatefulFragment statefulFragment = (StatefulFragment) view;
                if (statefulFragment != null) {
                    statefulFragment.setStateContent();
                }
            } else if (view instanceof StatefulCustomView) {
                StatefulCustomView statefulCustomView = (StatefulCustomView) view;
                if (statefulCustomView != null) {
                    statefulCustomView.setStateContent();
                }
            } else if (view instanceof BaseGridFragment) {
                BaseGridFragment gridFragment = (BaseGridFragment) view;
                if (gridFragment != null) {
                    gridFragment.setStateContent();
                }
            } else if (view instanceof BaseFragment) {
                BaseFragment baseFragment = (BaseFragment) view;
                if (baseFragment != null) {
                    baseFragment.setStateContent();
                }
            }
        } else {
            // Also reached when loadingDisposable is null, in which case nothing happens.
            Ge.c_2 disposable2 = presenter.loadingDisposable;
            if (disposable2 != null) {
                DisposableHelper.dispose(disposable2);
            }
        }
    }

    /**
     * Only bits 4, 8 and 16 of flags matter: they clear the secondary action, the item callback
     * and the dismiss callback. The view and onPrimaryAction are always stored as given. All of
     * these are stored before the request starts, so the StateHandler steps read the current
     * values.
     */
    public static void attachView(ContentPresenter presenter, LifecycleAware view, Function0 onPrimaryAction, Function0 onSecondaryAction, ProfileCallback onItemSelected, Function0 onDismiss, int flags) {
        Function0 onSecondaryActionF = (flags & 4) != 0 ? null : onSecondaryAction;
        ProfileCallback onItemSelectedF = (flags & 8) != 0 ? null : onItemSelected;
        Function0 onDismissF = (flags & 16) != 0 ? null : onDismiss;
        presenter.view = view;
        presenter.onPrimaryAction = onPrimaryAction;
        presenter.onSecondaryAction = onSecondaryActionF;
        presenter.onItemSelected = onItemSelectedF;
        presenter.onDismiss = onDismissF;
        SignInPresenter signInPresenter = presenter.userAccountRepository;
        if (signInPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUserAccountRepository");
            throw null;
        }
        Le.d_2 observable = signInPresenter.getUserProfile(presenter.forceRefresh).g(if_.f_2.b);
        ze.d_2 scheduler = ze.b_2.a();
        xe.r_2 single = new Le.d_2(observable, 2, scheduler);
        // Kind 0 receives the profile and kind 1 receives the error, each wrapped in a
        // FunctionConsumer.
        StateHandler handleSuccess = new StateHandler(presenter, 0);
        FunctionConsumer handleSuccess2 = new FunctionConsumer(handleSuccess, 20);
        StateHandler handleError = new StateHandler(presenter, 1);
        FunctionConsumer handleError2 = new FunctionConsumer(handleError, 21);
        single.e(new Ge.b_2(handleSuccess2, 1, handleError2));
    }
}
