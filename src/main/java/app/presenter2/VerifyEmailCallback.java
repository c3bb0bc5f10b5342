/*
 * A Kotlin one-argument function tied to a SevenPassVerifyPresenter. Mode 0 takes an error. A
 * VerificationException cancels the presenter's subscriptions and, when a view is attached, shows
 * a dialog whose message depends on the exception code. Any other throwable only leads to calls on
 * ch.a_2.a and d2.d_2. Every other mode takes a timer tick. It starts a check through the user
 * account repository when the stored subscription is null or d() returns true, sending errors back
 * to a mode 0 instance. Both modes return Unit.
 */
package app.presenter2;

import app.auth.VerificationException;
import app.presenter.ActionRunnable;
import app.shopping.AuthFlowCallback;
import app.shopping.SignInPresenter;
import views.SevenPassVerifyView;
import app.ui.ListenerDispatcher;
import com.velvalix.app.R;
import com.velvalix.app.ui.UserSevenPassEmailVerifyActivity;

public final class VerifyEmailCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final SevenPassVerifyPresenter presenter;

    public VerifyEmailCallback(SevenPassVerifyPresenter presenter, int id) {
        // Arity 1 for Kotlin's Lambda base, matching Function1.
        super(1);
        this.mode = id;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {

        switch (this.mode) {
            case 0: {
                // Assumes mode 0 is only given a Throwable; any other type throws
                // ClassCastException.
                Throwable error = (Throwable) obj;
                if (error instanceof VerificationException) {

                    VerificationException exception = (VerificationException) error;
                    SevenPassVerifyPresenter presenter = this.presenter;
                    // Subscriptions are cancelled before the view check, so this also happens when
                    // no view is attached.
                    presenter.cancelSubscriptions();

                    SevenPassVerifyView view = (SevenPassVerifyView) presenter.view;
                    // With no view, the method falls through and returns Unit without showing a
                    // dialog.
                    if (view != null) {
                        UserSevenPassEmailVerifyActivity activity = (UserSevenPassEmailVerifyActivity) view;

                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exception, "exception");

                        // Created before the dialog so the button listener can wrap it as
                        // ListenerDispatcher mode 27.
                        ListenerDispatcher dispatcher = new ListenerDispatcher(26, activity);
                        // The general message is kept for any code other than 1, 2 or 3, for
                        // example code 0 or 4.
                        String message = activity.getString(R.string.sevenpass_verify_general_message);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(...)");

                        switch (exception.code) {
                            case 1: {
                                message = activity.getString(R.string.sevenpass_verify_timeout_message);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                break;
                            }
                            case 2: {
                                message = activity.getString(R.string.sevenpass_verify_pending_message);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                break;
                            }
                            case 3: {
                                message = activity.getString(R.string.sevenpass_verify_retry_message);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                break;
                            }
                        }

                        R1.g_2 builder = new R1.g_2(activity);
                        builder.b = activity.getString(R.string.sevenpass_verify_dialog_headline);
                        builder.b(message);
                        builder.m = activity.getString(R.string.ok_label);
                        builder.A = false;
                        builder.B = false;
                        builder.y = new ListenerDispatcher(27, dispatcher);
                        new R1.k(builder).show();
                        return kotlin.Unit.INSTANCE;
                    }
                } else {
                    // Other errors neither cancel subscriptions nor show a dialog.
                    ch.a_2.a.getClass();
                    d2.d_2.p();
                }

                return kotlin.Unit.INSTANCE;
            }
            default: {
                // The tick's value is never used; each tick only decides whether to start a check.
                Long tick = (Long) obj;
                SevenPassVerifyPresenter presenter = this.presenter;
                Ge.b_2 timerSubscription = presenter.timerSubscription;
                // only start a new check when the previous one has finished
                if (timerSubscription == null || timerSubscription.d()) {
                    SignInPresenter repository = presenter.userAccountRepository;
                    // Only checked when a check is about to start, so an unset repository throws
                    // on the first such tick.
                    if (repository == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mUserAccountRepository");
                        throw null;
                    }

                    // Each started check builds a fresh chain from AuthFlowCallback mode 3.
                    He.f_2 verification = new He.b_2(0, new AuthFlowCallback(repository, 3)).g(if_.f_2.b);
                    xe.a_2 completable = new He.f_2(verification, ze.b_2.a(), 1);
                    ActionRunnable onComplete = new ActionRunnable(9, presenter);
                    // Errors reach a mode 0 instance of this class through SwitchingCallback 18,
                    // so a failed check can end in the dialog above; completion goes to
                    // ActionRunnable mode 9.
                    Ge.b_2 observer = new Ge.b_2(new SwitchingCallback(18, new VerifyEmailCallback(presenter, 0)), 0, onComplete);
                    completable.e(observer);
                    // Stored after subscribing, so the next tick tests this observer's d() before
                    // starting another check.
                    presenter.timerSubscription = observer;
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
