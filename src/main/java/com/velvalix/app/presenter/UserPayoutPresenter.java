/*
 * Drives the payout screen. When a view attaches without loaded content, it fetches the user
 * profile and keeps it. It then asks the API whether a payout is allowed and picks one of the
 * view's states from the answer. The kept profile is shared by later callbacks, so the eligibility
 * check, the payout error handler and getLoading pass null to the view until loadUserProfile has
 * delivered one. IBAN checks and payout requests normalize the IBAN text the same way before
 * calling the API. Each callback returns early if the view has been dropped.
 */
package com.velvalix.app.presenter;

import android.text.TextUtils;

import com.velvalix.app.api.exceptions.MgTransactionException;
import com.velvalix.app.api.exceptions.UnhandledHttpResponseCodeException;
import com.velvalix.app.model.UserIbanCheckResult;
import com.velvalix.app.model.UserPayoutCheckResult;
import com.velvalix.app.model.UserProfile;
import com.velvalix.app.presenter.base.LCEPresenterBase;
import app.shopping.TrackingRepository;
import app.shopping.SignInPresenter;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.UserPayoutBase;

import java.util.Locale;

import javax.inject.Inject;

import rx.Subscriber;

import timber.log.Timber;

public class UserPayoutPresenter extends LCEPresenterBase<UserPayoutBase> {

  @Inject
  SignInPresenter userAccountRepository;

  @Inject
  TrackingRepository trackingRepository;

  /**
   * Last profile delivered by loadUserProfile. It is null until the first onNext, and the
   * eligibility check, the payout error handler and getLoading all read it.
   */
  private UserProfile userProfile;


  /**
   * Passes true to observeUserProfile. Each emitted profile replaces the stored one and starts a
   * fresh eligibility check, so a stream that emits twice runs two checks. Errors go to the view's
   * error state.
   */
  private void loadUserProfile() {

    userAccountRepository.observeUserProfile(true)
        .compose(userAccountRepository.applySchedulers())
        .subscribe(new Subscriber<UserProfile>() {
          @Override
          public void onNext(UserProfile userProfile) {

            if (getView() == null) return;
            // Stored before the check because checkPayoutEligibility hands this profile to the
            // view.
            UserPayoutPresenter.this.userProfile = userProfile;
            checkPayoutEligibility();
          }

          @Override
          public void onError(Throwable e) {
            if (getView() == null) return;
            getView().setStateError(e);
          }

          @Override
          public void onCompleted() {

          }
        });
  }
    /**
     * Maps the API answer onto four view states, tested in order. A refusal whose reason matches
     * "userLimitNotReached", ignoring case, shows the profile payout state with true. Any other
     * refusal shows it with false. An allowed result with an incomplete profile shows the form,
     * and any other allowed result shows the profile.
     */
    private void checkPayoutEligibility() {

        apiClient.checkPayoutAllowed()
                .compose(apiClient.applySchedulers())
                .subscribe(new Subscriber<UserPayoutCheckResult>() {
                    @Override
                    public void onNext(UserPayoutCheckResult result) {
                        if (getView() == null) return;
                        // Example: isAllowed false with reason "USERLIMITNOTREACHED" takes this
                        // branch, while isAllowed false with any other reason falls through to the
                        // next one.
                        if (!result.getIsAllowed() && result.getNotAllowedReason().equalsIgnoreCase("userLimitNotReached")) {
                            getView().showProfilePayoutState(userProfile, true);
                        }
                        else if (!result.getIsAllowed()) {
                                getView().showProfilePayoutState(userProfile, false);
                        }
                        else if (result.getIsAllowed() && result.getIsProfileIncomplete()) {
                                getView().showPayoutForm();
                        }
                        else if (result.getIsAllowed() && !result.getIsProfileIncomplete()) {
                                getView().showProfile(userProfile);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        getView().setStateError(e);
                        Timber.a(e, "User payout check failed:");
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

  /**
   * The page tracking event is sent on every attach, but the profile is fetched only when the view
   * reports no loaded content, so a reattach with content already shown does not refetch.
   */
  @Override
  protected void onTakeView(UserPayoutBase view) {

    super.onTakeView(view);
    if (getView() == null) return;

    trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "Payout page"));

    if (!getView().isContentLoaded()) {
      loadUserProfile();
    }
  }

  /**
   * Normalizes the input before the API call. It is upper-cased with the root locale so the result
   * does not depend on the device language, trimmed, and then stripped of every space and hyphen,
   * so "ab12 34-56" becomes "AB123456". The view receives the validity flag and the error code
   * from the result.
   */
  public void checkIban(String ibanString) {

    ibanString = ibanString.toUpperCase(Locale.ROOT)
        .trim()
        .replace(" ", "")
        .replace("-", "");

    apiClient.checkIban(ibanString)
        .compose(apiClient.applySchedulers())
        .subscribe(new Subscriber<UserIbanCheckResult>() {
          @Override
          public void onNext(UserIbanCheckResult result) {
            if (getView() == null) return;
            getView().showPayoutError(result.isValid(), result.getErrorCode());
          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onCompleted() {

          }
        });
  }

  /**
   * Shows loading, normalizes the IBAN as checkIban does, trims the name, then submits. On success
   * the view gets showPayoutNotAllowed. On failure the stored profile is shown with a code chosen
   * by exception type: 2 for MgTransactionException, 0 for UnhandledHttpResponseCodeException and
   * 1 for anything else.
   */
  public void requestPayout(String ibanString, String fullName) {

    if (getView() == null) return;

    getView().showLoading();
    ibanString = ibanString.toUpperCase(Locale.ROOT)
        .trim()
        .replace(" ", "")
        .replace("-", "");
    fullName = fullName.trim();

    apiClient.requestPayout(ibanString, fullName)
        .compose(apiClient.applySchedulers())
        .subscribe(new Subscriber<Void>() {
          @Override
          public void onNext(Void aVoid) {
            Timber.a("User payout success");
            if (getView() != null) {
              getView().showPayoutNotAllowed();
            }
          }

          @Override
          public void onError(Throwable e) {
            Timber.a(e, "User payout request failed:");
              if (getView() == null) return;
              if (e instanceof MgTransactionException) {
                  getView().showProfileWithBalance(userProfile, 2);
              } else if (e instanceof UnhandledHttpResponseCodeException) {
                  getView().showProfileWithBalance(userProfile, 0);
              } else {
                  getView().showProfileWithBalance(userProfile, 1);
              }
          }

          @Override
          public void onCompleted() {

          }
        });
  }

  /**
   * Enables payout only when the trimmed name, split on single spaces, yields at least two parts
   * and the first two are non-empty. "Ann Lee" passes and "Ann" fails with one part. "Ann  Lee"
   * with two spaces splits into "Ann", "" and "Lee" and fails because the second part is empty. An
   * empty string gives one empty part and fails.
   */
  public void validateFullName(String fullNameString) {
    String[] fullNameSplit = fullNameString.trim().split(" ");
    if (getView() == null) return;
    getView().setPayoutAllowed(fullNameSplit.length >= 2
        && !TextUtils.isEmpty(fullNameSplit[0])
        && !TextUtils.isEmpty(fullNameSplit[1]));
  }

  /**
   * Reload entry point: restarts the profile fetch, which in turn reruns the eligibility check.
   */
  @Override
  public void loadData() {

    loadUserProfile();
  }

  /**
   * Shows the stored profile without fetching anything, and passes null if no profile has arrived
   * yet.
   */
  public void getLoading() {

    if (getView() == null) return;

    getView().showProfile(userProfile);
  }
}
