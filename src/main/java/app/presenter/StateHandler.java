/*
 * Runs the steps of ContentPresenter's load as one Function1, with kind choosing the step. Kind 0
 * handles the profile, 1 a profile error, 2 a session status code, 3 a session error, and 4 the
 * delayed loading tick. Kind 0 forwards the profile, may start a 450 ms timer that runs kind 4,
 * and then starts the session load, whose results go to kinds 2 and 3. Every kind works on the
 * shared owner instead of holding its own state, and each returns Unit.
 */
package app.presenter;

import app.shopping.SignInPresenter;
import app.shopping.UserSessionTask;

import com.velvalix.app.model.UserProfile;

import app.navigation.Navigator;

import presentation.BaseFragment;
import presentation.BaseGridFragment;
import presentation.LifecycleAware;
import presentation.StatefulActivity;
import presentation.StatefulCustomView;
import presentation.StatefulFragment;
import presentation.StatefulView;

import app.presenter2.FunctionConsumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StateHandler extends Lambda implements Function1 {
    // Selects which of the callbacks below this instance runs.
    public final int kind;
    /**
     * Shared presenter whose view, callbacks, flags and loadingDisposable all the kinds read or
     * write.
     */
    public final ContentPresenter owner;

    public StateHandler(ContentPresenter owner, int kind) {
        // Arity 1, because invoke takes one value.
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                UserProfile profile = (UserProfile) value;
                ContentPresenter presenter = this.owner;
                Function1 onItemSelected = presenter.onItemSelected;
                if (onItemSelected != null) {
                    // The profile is checked for null only when there is a callback to receive it.
                    Intrinsics.checkNotNull(profile);
                    onItemSelected.invoke(profile);
                }
                if (presenter.showProgress) {
                    // Switches the view to its loading state unless the result arrives within 450 ms.
                    xe.i_2 showLoadingTask = xe.i_2.g(450L, TimeUnit.MILLISECONDS, if_.f_2.a).b(ze.b_2.a());
                    StateHandler loadTaskConsumer = new StateHandler(presenter, 4);
                    FunctionConsumer loadTaskConsumer21 = new FunctionConsumer(loadTaskConsumer, 24);
                    h9.a_2 errorHandler = Ee.d_2.d;
                    Ge.c_2 loadingDisposable = new Ge.c_2(loadTaskConsumer21, errorHandler);
                    showLoadingTask.c(loadingDisposable);
                    // Kept so that showContent can later either leave the loading state or dispose
                    // the timer.
                    presenter.loadingDisposable = loadingDisposable;
                }
                SignInPresenter signInPresenter = presenter.userAccountRepository;
                if (signInPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mUserAccountRepository");
                    throw null;
                }
                // The session task uses the presenter's useCache flag with the same repository
                // that supplied the profile.
                UserSessionTask task = new UserSessionTask(presenter.useCache, signInPresenter);
                Le.d_2 observableFlow = new Le.b_2(0, task).g(if_.f_2.b);
                ze.d_2 scheduler = ze.b_2.a();
                xe.r_2 single = new Le.d_2(observableFlow, 2, scheduler);
                // Kind 2 takes the Integer status and kind 3 takes the error.
                StateHandler handleSuccess = new StateHandler(presenter, 2);
                FunctionConsumer handleSuccess2 = new FunctionConsumer(handleSuccess, 22);
                StateHandler handleError = new StateHandler(presenter, 3);
                FunctionConsumer handleError2 = new FunctionConsumer(handleError, 23);
                single.e(new Ge.b_2(handleSuccess2, 1, handleError2));
                return Unit.INSTANCE;
            }
            case 1: {
                // A dismiss callback handles the error when one is set. Without one, a non-empty
                // title opens the sign-in intro, and a null or empty title leads only to the
                // d2.d_2.c call.
                Throwable error = (Throwable) value;
                ContentPresenter presenter = this.owner;
                Function0 onDismiss = presenter.onDismiss;
                Unit unit = Unit.INSTANCE;
                Unit result;
                if (onDismiss != null) {
                    onDismiss.invoke();
                    result = unit;
                } else {
                    result = null;
                }
                if (result == null) {
                    String userName = presenter.title;
                    if (userName != null && userName.length() != 0) {
                        // Only checks that the navigator was injected; openSignInIntro is called
                        // statically with the view and the title.
                        if (presenter.navigationManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mNavigationManager");
                            throw null;
                        }
                        Navigator.openSignInIntro(presenter.view, userName);
                    } else {
                        d2.d_2 holder = ch.a_2.a;
                        Object[] args = new Object[0];
                        holder.getClass();
                        d2.d_2.c(args);
                    }
                }
                return unit;
            }
            case 2: {
                Integer integer = (Integer) value;
                ContentPresenter presenter = this.owner;
                // Runs first for every status, including null, whatever showProgress is.
                ContentPresenter.showContent(presenter);
                Unit unit = Unit.INSTANCE;
                // Codes 0 and 3 run the primary action when both a view and an action exist. With
                // either missing, the method returns right away. After the action runs, the checks
                // below cannot match, so the result is the same.
                if (integer != null && integer.intValue() == 3 || integer != null && integer.intValue() == 0) {
                    LifecycleAware view = presenter.view;
                    Unit result = null;
                    if (view != null) {
                        Function0 action = presenter.onPrimaryAction;
                        if (action != null) {
                            action.invoke();
                            result = unit;
                        }
                    }
                    if (result == null) {
                        return unit;
                    }
                }
                // Code 1 hides the progress indicator and code 2 shows it. Example: status 2 calls
                // showContent and then setProgressVisible(true). Any other value only reaches
                // showContent.
                if (integer != null && integer.intValue() == 1) {
                    LifecycleAware view = presenter.view;
                    if (view != null) {
                        view.setProgressVisible(false);
                    }
                }
                if (integer != null && integer.intValue() == 2) {
                    LifecycleAware view = presenter.view;
                    if (view != null) {
                        view.setProgressVisible(true);
                    }
                }
                return unit;
            }
            case 3: {
                Throwable error = (Throwable) value;
                ContentPresenter presenter = this.owner;
                // showContent runs on error only when showProgress is set, so without that flag
                // the timer is never created.
                if (presenter.showProgress) {
                    ContentPresenter.showContent(presenter);
                }
                // The error view is shown only when showErrorView is set and a view is attached.
                if (presenter.showErrorView) {
                    LifecycleAware view = presenter.view;
                    if (view != null) {
                        view.showErrorView();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Long tick = (Long) value;
                // Reached from kind 0's 450 ms timer. It checks the view types in the same order
                // as showContent but calls setStateLoading, and any other view type is left
                // unchanged.
                LifecycleAware view = this.owner.view;
                if (view instanceof StatefulView) {
                    StatefulView statefulView = (StatefulView) view;
                    if (statefulView != null) {
                        statefulView.setStateLoading();
                    }
                } else if (view instanceof StatefulActivity) {
                    StatefulActivity statefulActivity = (StatefulActivity) view;
                    if (statefulActivity != null) {
                        statefulActivity.setStateLoading();
                    }
                } else if (view instanceof StatefulFragment) {
                    StatefulFragment statefulFragment = (StatefulFragment) view;
                    if (statefulFragment != null) {
                        statefulFragment.setStateLoading();
                    }
                } else if (view instanceof StatefulCustomView) {
                    StatefulCustomView statefulCustomView = (StatefulCustomView) view;
                    if (statefulCustomView != null) {
                        statefulCustomView.setStateLoading();
                    }
                } else if (view instanceof BaseGridFragment) {
                    BaseGridFragment gridFragment = (BaseGridFragment) view;
                    if (gridFragment != null) {
                        gridFragment.setStateLoading();
                    }
                } else if (view instanceof BaseFragment) {
                    BaseFragment baseFragment = (BaseFragment) view;
                    if (baseFragment != null) {
                        baseFragment.setStateLoading();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
