/*
 * Keeps the email-verification screen open and tries to refresh the 7pass session, finishing the
 * screen once the user is signed in. If the activity was opened with a logout result, it hands the
 * intent to the repository, opens the main screen and finishes instead. Two subscriptions live in
 * fields. The outer one is created in onTakeView, and each value it emits starts an inner session
 * refresh unless one is still running. Both are cancelled when the view is dropped or a
 * duplicate-email error arrives.
 */
package com.velvalix.app.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.velvalix.app.api.exceptions.UserAuthDuplicateEmailException;
import com.velvalix.app.presenter.base.PresenterBase;
import app.shopping.SignInPresenter;
import com.velvalix.app.ui.UserSevenPassEmailVerifyBase;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class UserSevenPassEmailVerifyPresenter extends PresenterBase<UserSevenPassEmailVerifyBase> {

  @Inject
  SignInPresenter userAccountRepository;

  /**
   * Outer subscription, assigned on each attach.
   */
  private Subscription timerSubscription;
  /**
   * Inner session-refresh subscription. It also serves as the guard that keeps a second refresh
   * from starting while one is active.
   */
  private Subscription emailCheckSubscription;

  /**
   * Cancels both subscriptions before reporting, so no further refresh starts after the error.
   */
  private void handleDuplicateEmail(UserAuthDuplicateEmailException e) {

    // Unsubscribe from timer
    unsubscribeAll();

    // Inform view
    getView().showDuplicateEmailError(e);
  }

  /**
   * The null and isUnsubscribed checks let this run repeatedly, or before either subscription is
   * assigned, without acting on subscriptions that are already cancelled.
   */
  private void unsubscribeAll() {

    // Unsubscribe all subscriptions
    if (emailCheckSubscription != null && !emailCheckSubscription.isUnsubscribed()) {
      emailCheckSubscription.unsubscribe();
    }
    if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
      timerSubscription.unsubscribe();
    }
  }

  @Override
  protected void onTakeView(UserSevenPassEmailVerifyBase view) {

    super.onTakeView(view);
    if (getView() == null) return;

    if (getView() instanceof AppCompatActivity) {
      Intent activityIntent = ((AppCompatActivity) getView()).getIntent();

      if (activityIntent != null && activityIntent.getExtras() != null) {
        // -1 is the default when the extra is absent, and only other values take the logout
        // branch. The flag passed on is true only for 0.
        int logoutOriginType = activityIntent.getExtras()
            .getInt("seven_pass_logout", -1);

        if (logoutOriginType != -1) {
          userAccountRepository.handleSevenPassSignOutResult(activityIntent,
              logoutOriginType == 0);

          if (getView() != null) {
            navigationManager.openMainScreen(getView());
            getView().finish();
          }
          // Returns before the session check, so a screen that is finishing starts no
          // subscriptions.
          return;
        }
      }
    }

    // Check the 7pass session unless a check is still running
    timerSubscription = Observable.a(5L, TimeUnit.SECONDS, Schedulers.io())
        .a(AndroidSchedulers.mainThread())
        .c(new Func1<Long, Void>() {
          @Override
          public Void call(Long aLong) {

            // An emission that arrives while a refresh is still running is skipped, not queued.
            if (emailCheckSubscription == null || emailCheckSubscription.isUnsubscribed()) {
              emailCheckSubscription = userAccountRepository.refreshSevenPassSession()
                  .a(AndroidSchedulers.mainThread())
                  .b(Schedulers.newThread())
                  .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onError(Throwable e) {

                      if (e instanceof UserAuthDuplicateEmailException) {
                        handleDuplicateEmail((UserAuthDuplicateEmailException) e);
                      } else {
                        Timber.a(e);
                      }
                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }

                    @Override
                    public void onCompleted() {

                      // Completion closes the screen only if the repository now reports a
                      // signed-in user. Otherwise the screen stays, and a later emission may start
                      // another refresh.
                      if (userAccountRepository.isSignedIn() && getView() != null) {
                        getView().finish();
                      }
                    }
                  });
            }
            // The mapped value is unused; the function runs only to start the refresh.
            return null;
          }
        })
        .d();
  }

  /**
   * Cancels both subscriptions when the view detaches, so refresh callbacks stop reaching the
   * screen.
   */
  @Override
  protected void onDropView2() {

    super.onDropView2();

    // Unsubscribe all subscriptions
    unsubscribeAll();
  }

  /**
   * Finishes the screen right after subscribing, without waiting for the sign-out result; none of
   * the callbacks use the view.
   */
  public void signOut() {

    if (getView() == null) return;

    userAccountRepository.signOut((Activity) getView())
        .compose(userAccountRepository.applySchedulers())
        .subscribe(new Subscriber<Void>() {
          @Override
          public void onError(Throwable throwable) {

            Timber.a(throwable, "Error signing out of 7pass");
          }

          @Override
          public void onNext(Void aVoid) {

          }

          @Override
          public void onCompleted() {

            Timber.a("Sign-out done for 7pass");
          }
        });
    getView().finish();
  }
}
