/*
 * Coordinates the sign-in screen. On attach it either consumes a 7pass auth or logout result
 * carried in the activity intent and finishes, starts an account switch, or routes by the
 * repository's sign-in state. Every sign-in action shares three fields so that a result arriving
 * with no view attached is kept: completion sets shouldFinish, failure stores pendingError, and
 * isSigningIn marks a flow in progress. The next onTakeView acts on them in that order.
 * routeToNextStep chooses between opening the next step, loading the profile and showing login
 * options.
 */
package com.velvalix.app.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.velvalix.app.helper.StringDump;
import com.velvalix.app.model.UserProfile;
import com.velvalix.app.presenter.base.PresenterBase;
import app.shopping.TrackingRepository;
import app.shopping.SignInPresenter;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.UserSignInBase;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import rx.Subscriber;

import timber.log.Timber;

public class UserSignInPresenter extends PresenterBase<UserSignInBase> {

  @Inject
  SignInPresenter userAccountRepository;

  @Inject
  TrackingRepository trackingRepository;

  /**
   * Deferred outcome of a flow that ended with no view attached. onTakeView checks this first,
   * then pendingError, then isSigningIn.
   */
  private boolean shouldFinish = false;
  private boolean isSigningIn = false;
  /**
   * Cleared once shown, so an error is reported only on the first reattach.
   */
  private Throwable pendingError = null;


  /**
   * Sign-in state 5 opens the next step and closes this screen, 0 shows the login options, and any
   * other value loads the profile. Profile load errors call back into this method, so the state is
   * read again after a failure.
   */
  private void routeToNextStep() {

    if (getView() == null) return;

    if (userAccountRepository.getSignInState() == 5) {
      navigationManager.openNextStep(getView());
      getView().finish();
    } else if (userAccountRepository.getSignInState() != 0) {
      loadProfile();
    } else {
      getView().showLoginOptions();
    }
  }

  /**
   * Shows progress, then passes the profile dumped by StringDump to showMessage when it arrives.
   */
  private void loadProfile() {

    if (getView() == null) return;

    getView().showProgress(true);

    userAccountRepository.observeUserProfile(true)
        .compose(userAccountRepository.applySchedulers())
        .subscribe(new Subscriber<UserProfile>() {
          @Override
          public void onNext(UserProfile userProfile) {

            if (getView() == null) return;
            getView().showMessage(StringDump.dump(userProfile));
          }

          @Override
          public void onError(Throwable e) {

            routeToNextStep();
          }

          @Override
          public void onCompleted() {

          }
        });
  }

  /**
   * Forwards every activity result to the repository unchanged; request codes are not filtered
   * here.
   */
  public void handleActivityResult(int requestCode, int result, Intent data) {

    userAccountRepository.handleActivityResult(requestCode, result, data);
  }

  @Override
  protected void onTakeView(UserSignInBase view) {

    super.onTakeView(view);

    if (getView() == null) return;

    if (getView() instanceof AppCompatActivity) {
      Intent activityIntent = ((AppCompatActivity) getView()).getIntent();

      if (activityIntent != null && activityIntent.getExtras() != null) {
        int sevenPassAuthOriginType = activityIntent.getExtras()
            .getInt("seven_pass_auth", -1);

        int sevenPassLogoutOriginType = activityIntent.getExtras()
            .getInt("seven_pass_logout", -1);

        int targetOperationType = activityIntent.getExtras()
            .getInt("target_operation_type", -1);

        // The checks run in this order, so an intent that carries both an auth and a logout result
        // is handled as auth only.
        if (sevenPassAuthOriginType != -1) {
          userAccountRepository.handleSevenPassResult(activityIntent,
              sevenPassAuthOriginType == 0);

          getView().finish();
          return;
        } else if (sevenPassLogoutOriginType != -1) {
          userAccountRepository.handleSevenPassSignOutResult(activityIntent,
              sevenPassLogoutOriginType == 0);

          getView().finish();
          return;

        } else if (targetOperationType == 200) {
          // The extra is reset to -1 before switching accounts, so the same intent does not start
          // the switch again on the next attach.
          activityIntent.putExtra("target_operation_type", -1);

          signInWithOtherAccount();
          return;
        }
      }
    }

    // Deferred outcomes are handled before normal routing; the page tracking event is sent only in
    // the final branch.
    if (shouldFinish) {
      getView().finish();
    } else if (pendingError != null) {
      getView().showError(pendingError);
      pendingError = null;
      routeToNextStep();
    } else if (isSigningIn) {
      getView().showProgress(true);
    } else {
      trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "Sign in page"));
      routeToNextStep();
    }
  }

  /**
   * Marks a flow in progress and calls showProgress with false, where the other sign-in actions
   * pass true. It then subscribes to the repository's signInWithFacebook call. On failure the
   * error is shown and routing reruns, or the error is kept in pendingError if no view is
   * attached. On completion the screen finishes, or shouldFinish is set.
   */
  public void signInWithSevenPass() {

    if (getView() == null) return;

    isSigningIn = true;
    getView().showProgress(false);

    userAccountRepository.signInWithFacebook((Activity) getView())
        .subscribe(new Subscriber<Void>() {
          @Override
          public void onNext(Void aVoid) {

          }

          @Override
          public void onError(Throwable e) {

            isSigningIn = false;

            if (getView() != null) {
              getView().showError(e);
              routeToNextStep();
            } else {
              pendingError = e;
            }
          }

          @Override
          public void onCompleted() {

            isSigningIn = false;

            if (getView() != null) {
              getView().finish();
            } else {
              shouldFinish = true;
            }
          }
        });
  }

  /**
   * Same deferred-result handling as signInWithSevenPass, but it shows progress with true and
   * subscribes to the repository's signInWithGoogle call.
   */
  public void signUpWithSevenPass() {

    if (getView() == null) return;

    isSigningIn = true;
    getView().showProgress(true);

    userAccountRepository.signInWithGoogle((Activity) getView())
        .subscribe(new Subscriber<Void>() {
          @Override
          public void onNext(Void aVoid) {

          }

          @Override
          public void onError(Throwable e) {

            isSigningIn = false;

            if (getView() != null) {
              getView().showError(e);
              routeToNextStep();
            } else {
              pendingError = e;
            }
          }

          @Override
          public void onCompleted() {

            isSigningIn = false;

            if (getView() != null) {
              getView().finish();
            } else {
              shouldFinish = true;
            }
          }
        });
  }

  /**
   * Subscribes to the repository's signInWithSevenPass call. On completion it rechecks the sign-in
   * state, and for state 5 opens the next step before finishing, as routeToNextStep does.
   */
  public void signInWithSocialAccount() {

    if (getView() == null) return;

    isSigningIn = true;
    getView().showProgress(true);

    userAccountRepository.signInWithSevenPass((Activity) getView())
        .subscribe(new Subscriber<Void>() {
          @Override
          public void onNext(Void aVoid) {

          }

          @Override
          public void onError(Throwable e) {

            isSigningIn = false;

            if (getView() != null) {
              getView().showError(e);
              routeToNextStep();
            } else {
              pendingError = e;
            }
          }

          @Override
          public void onCompleted() {

            isSigningIn = false;

            if (getView() != null) {
              if (userAccountRepository.getSignInState() == 5) {
                navigationManager.openNextStep(getView());
                getView().finish();
              } else {
                getView().finish();
              }
            } else {
              shouldFinish = true;
            }
          }
        });
  }

  /**
   * Switches accounts by signing out, with the same deferred-result handling; on completion the
   * screen finishes.
   */
  public void signInWithOtherAccount() {

    if (getView() == null) return;

    isSigningIn = true;
    getView().showProgress(true);

    userAccountRepository.signOut((Activity) getView())
        .subscribe(new Subscriber<Void>() {
          @Override
          public void onNext(Void aVoid) {

          }

          @Override
          public void onError(Throwable e) {

            isSigningIn = false;

            if (getView() != null) {
              getView().showError(e);
              routeToNextStep();
            } else {
              pendingError = e;
            }
          }

          @Override
          public void onCompleted() {

            isSigningIn = false;

            if (getView() != null) {
              getView().finish();
            } else {
              shouldFinish = true;
            }
          }
        });
  }

  /**
   * Clears the 7pass session without touching isSigningIn; the callbacks do not use the view.
   */
  public void signOutOfSevenPass() {

    if (getView() == null) return;

    userAccountRepository.clearSevenPassSession((Activity) getView())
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
  }

  /**
   * Hands the view the API client's Picasso instance.
   */
  public Picasso getPicasso() {

    return apiClient.getPicasso();
  }

  /**
   * Opens a screen for result with request code 102; openLoginScreen uses 100, so the two results
   * can be told apart.
   */
  public void openAccountChooser() {

    if (getView() == null) return;

    navigationManager.openForResult(getView(), 102);
  }

  public void openLoginScreen() {

    if (getView() == null) return;

    navigationManager.openForResult(getView(), 100);
  }

  /**
   * Opens the store listing by URL, and does nothing without a view; openPlayServicesInStore works
   * the same way.
   */
  public void openChromeInStore() {
    if (getView() == null) { return; }

    navigationManager.openUrl(getView(),"https://play.google.com/store/apps/details?id=com.android.chrome");
  }

  public void openPlayServicesInStore() {
    if (getView() == null) { return; }

    navigationManager.openUrl(getView(),"https://play.google.com/store/apps/details?id=com.google.android.gms");
  }
}
