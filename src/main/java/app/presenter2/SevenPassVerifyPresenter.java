/*
 * Runs the verify screen for a sign-in. On attach it either handles a logout request from the
 * intent or starts a repeating check. The check uses a 5-second unit value, and each tick goes
 * through SwitchingCallback to a VerifyEmailCallback for this presenter. pollSubscription holds
 * that subscription so cancelSubscriptions, called from detachView, can end it. logoutAndFinish
 * starts a sign-out task and closes the screen.
 */
package app.presenter2;

import androidx.appcompat.app.AppCompatActivity;
import app.navigation.Navigator;
import app.presenter3.InjectablePresenter;
import app.shopping.SignInHandler;
import app.shopping.SignInPresenter;
import views.SevenPassVerifyView;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;

import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class SevenPassVerifyPresenter extends InjectablePresenter {

    /**
     * Set only by attachView when polling starts, and read by cancelSubscriptions.
     */
    public Ge.c_2 pollSubscription;
    public Ge.b_2 timerSubscription;

    public SignInPresenter userAccountRepository;

    @Override
    public final void detachView() {
        cancelSubscriptions();
    }

    @Override
    public final void attachView(Object view) {
        // The already stored view is used, not the argument, so nothing happens unless a view was
        // set before this call.
        Object currentView = this.view;
        if (currentView != null) {
            if (currentView instanceof AppCompatActivity) {
                Intent intent = ((AppCompatActivity) currentView).getIntent();
                if (intent != null && intent.getExtras() != null) {
                    BaseBundle extras = intent.getExtras();
                    // Any value other than -1 counts as a logout request. The user is sent to
                    // sign-in, the screen is closed, and polling never starts.
                    if (extras.getInt("seven_pass_logout", -1) != -1) {
                        d2.d_2.c(new Object[0]);
                        if (this.view != null) {
                            Navigator.openUserSignIn(this.view, 0, false);
                            SevenPassVerifyView base = (SevenPassVerifyView) this.view;
                            if (base != null) {
                                base.finish();
                                return;
                            }
                        }
                        return;
                    }
                }
            }
            // Poll every 5 seconds
            TimeUnit unit = TimeUnit.SECONDS;
            xe.q_2 scheduler = if_.f_2.b;
            Ee.d_2.a(unit, "unit is null");
            Ee.d_2.a(scheduler, "scheduler is null");
            // Both values given with the seconds unit are 5; Math.max keeps them from going below
            // zero if the constants change.
            xe.i_2 interval = new Ke.n_2(Math.max(0L, 5L), Math.max(0L, 5L), unit, scheduler);
            VerifyEmailCallback verifyCallback = new VerifyEmailCallback(this, 1);
            // Kind 17 routes each tick to the verify callback, which was built with kind 1 for
            // this presenter.
            SwitchingCallback consumer = new SwitchingCallback(17, verifyCallback);
            Ge.c_2 observer = new Ge.c_2(consumer, Ee.d_2.d);
            interval.c(observer);
            // The reference is kept so detachView can dispose it. Without that, the checks would
            // go on after the screen leaves.
            pollSubscription = observer;
        }
    }

    public final void cancelSubscriptions() {
        Ge.b_2 timer = this.timerSubscription;
        // Each field is checked for null first, so calling this before polling has started, or
        // with no timer set, does nothing for that field.
        if (timer != null && !timer.d()) {
            this.timerSubscription.a();
        }
        Ge.c_2 poll = this.pollSubscription;
        if (poll != null && !poll.d()) {
            DisposableHelper.dispose(this.pollSubscription);
        }
    }

    public final void logoutAndFinish() {
        Object currentView = view;
        if (currentView == null) {
            return;
        }
        SignInPresenter repository = userAccountRepository;
        Activity activity = (Activity) currentView;
        // Kind 1 selects the sign-out path of SignInHandler, which runs with the current activity.
        SignInHandler signOutTask = new SignInHandler(repository, activity, 1);
        He.f_2 subscribed = new He.b_2(0, signOutTask).g(if_.f_2.b);
        xe.a_2 observed = new He.f_2(subscribed, ze.b_2.a(), 1);
        EmptyAction onComplete = new EmptyAction(3);
        EmptyAction onError = new EmptyAction(17);
        // Kinds 17 and 3 of EmptyAction are what this subscription is given for its two outcomes.
        observed.e(new Ge.b_2(onError, 0, onComplete));
        // finish is called right after the chain is subscribed, not from its callbacks, so the
        // screen does not wait for the sign-out result.
        SevenPassVerifyView base = (SevenPassVerifyView) view;
        if (base != null) {
            base.finish();
        }
    }
}
