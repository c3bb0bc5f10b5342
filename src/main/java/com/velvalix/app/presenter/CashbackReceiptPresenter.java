/*
 * Drives the receipt claim screen for one cashback. It loads the user profile, then the cashback,
 * lets the user choose how many claims to make within the cashback's redeem limit, and uploads a
 * receipt photo for that count. Loading is chained: each profile emission starts a cashback fetch.
 * An upload result that arrives while no view is attached is held in uploadTaskState and applied
 * on the next attach. getLoading, trackImageCapturePage and trackUploadPage only send page-view
 * events.
 */
package com.velvalix.app.presenter;

import android.os.Bundle;

import com.velvalix.app.model.Cashback;
import com.velvalix.app.model.UserProfile;
import com.velvalix.app.presenter.base.LCEPresenterBase;
import app.shopping.TrackingRepository;
import app.shopping.SignInPresenter;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.AppTrackingState;
import com.velvalix.app.ui.CashbackReceiptBase;

import rx.Subscriber;

import timber.log.Timber;

public class CashbackReceiptPresenter extends LCEPresenterBase<CashbackReceiptBase> {
  TrackingRepository trackingRepository;
  SignInPresenter userAccountRepository;
  /**
   * Starts at 0 until a step method changes it. Decrement never leaves it below 1, and increment
   * never leaves it above the redeem limit.
   */
  private int claimCount = 0;
  private UserProfile userProfile;
  private Cashback cashback;
  private int cashbackId;
  private String commonSource;

  /**
   * Holds an upload outcome that arrived with no view attached. onTakeView applies it once and
   * then clears it.
   */
  private CashbackReceiptUploadTaskState uploadTaskState = null;

  private void loadUserProfile() {
    userAccountRepository.observeUserProfile(true)
            .compose(userAccountRepository.applySchedulers())
            .subscribe(new Subscriber<UserProfile>() {
              @Override
              public void onNext(UserProfile userProfile) {
                // Kept for its payout-message flag, which is read after a successful upload.
                CashbackReceiptPresenter.this.userProfile = userProfile;
                // The cashback fetch starts only after a profile arrives, so the two requests
                // never run in parallel.
                loadCashback();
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

  private void loadCashback() {
    apiClient.fetchCashback(cashbackId).compose(apiClient.applySchedulers()).subscribe(new Subscriber<Cashback>() {
      @Override
      public void onNext(Cashback cashback) {
        if (getView() == null) return;
        CashbackReceiptPresenter.this.cashback = cashback;
        // Before any count is chosen, the full redeem limit is shown as the available quantity.
        getView().setQuantity(CashbackReceiptPresenter.this.cashback.getUserRedeemLimit());

        getView().showContent();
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

  @Override
  protected void onCreate(Bundle savedState) {
    super.onCreate(savedState);
    setLoading(false);
  }

  @Override
  protected void onTakeView(CashbackReceiptBase view) {
    super.onTakeView(view);

    if (getView() != null) {
      Bundle extras = getView().getIntent().getExtras();
      if (extras != null) {
        if (extras.containsKey("common_source")) {
          commonSource = extras.getString("common_source", null);
        }
        if (extras.containsKey("cashback_id")) {
          cashbackId = extras.getInt("cashback_id");
        }
      }
    }

    // When the view already has data, no reload happens and only a held upload result is applied.
    // With no view or no data, the profile and then the cashback are loaded.
    if (getView() != null && getView().hasData()) {
      if (uploadTaskState != null) {
        if (uploadTaskState.success) {
          getView().setSubmitEnabled(userProfile.getShowPayoutMessage());
        } else {
          getView().showError(uploadTaskState.error);
        }
        // Cleared so the same result is not applied again on a later attach.
        uploadTaskState = null;
      }
    } else loadUserProfile();
  }

  public void uploadReceipt(final byte[] receiptPhoto) {
    if (getView() == null) return;
    // With no count chosen yet, the preview is shown instead of uploading.
    if (claimCount == 0) {
      getView().showPreview();
      return;
    }

    getView().showCamera();

    apiClient.uploadImage(cashbackId, claimCount, receiptPhoto)
            .compose(apiClient.applySchedulers())
            .subscribe(new Subscriber<Void>() {
              @Override
              public void onError(Throwable e) {
                Timber.a(e);

                // If the view is gone, the error is held for onTakeView; otherwise it is shown at
                // once.
                if (getView() == null) uploadTaskState = new CashbackReceiptUploadTaskState(
                        false,
                        e);
                else getView().showError(e);
              }

              @Override
              public void onNext(Void aVoid) {
                Timber.b("Upload receipt done.");

                // Reads fields of cashback, so the cashback must have loaded before an upload
                // succeeds.
                trackingRepository.trackEvent(new AppTrackingEvent(1152).withParam(
                        "Name",
                        cashback.getInternalName())
                        .withParam("Cashback ID", cashbackId)
                        .withParam("User redeem limit", cashback.getUserRedeemLimit())
                        .withParam("Claim count", claimCount)
                        .withParam("Advertiser name", cashback.getAdvertiserName())
                        .withSource(commonSource));
                trackingRepository.updateTrackingState(new AppTrackingState(
                        "Total cashback claims").build());

                // A success with no view attached is held, and onTakeView later enables submit
                // using the profile's payout flag.
                if (getView() == null) {
                  uploadTaskState = new CashbackReceiptUploadTaskState(true);
                } else getView().setSubmitEnabled(userProfile.getShowPayoutMessage());
              }

              @Override
              public void onCompleted() {

              }
            });
  }

  @Override
  public void loadData() {
    loadUserProfile();
  }

  public void getLoading() {
    trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300,
            "Cashback image capture permission page"));
  }

  public void trackImageCapturePage() {
    trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300,
            "Cashback image capture page"));
  }

  public void trackUploadPage() {
    trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300,
            "Cashback receipt upload page"));
  }

  public void openCamera() {
    if (getView() == null) return;
    navigationManager.openCashbackReceiptHelp(getView());
  }

  public void decrementClaimCount() {
    // Ignored until the cashback has loaded, because its redeem limit bounds the count.
    if (cashback != null) {
      if (getView() == null) return;
      claimCount--;
      // E.g. from the initial 0, the decrement gives -1, which is raised to 1.
      if (claimCount < 1) claimCount = 1;
      getView().setSelectedQuantity(claimCount);
      // The remaining quantity is the limit minus the chosen count, e.g. limit 5 and count 2 show
      // 3.
      getView().setQuantity(cashback.getUserRedeemLimit() - claimCount);
    }
  }

  public void incrementClaimCount() {
    if (cashback != null) {
      if (getView() == null) return;
      claimCount++;
      // E.g. with limit 3 and count 3, the increment gives 4, which is lowered back to 3.
      if (claimCount > cashback.getUserRedeemLimit()) claimCount = cashback.getUserRedeemLimit();
      getView().setSelectedQuantity(claimCount);
      getView().setQuantity(cashback.getUserRedeemLimit() - claimCount);
    }
  }

  public void openTerms() {
    if (getView() == null) return;
    navigationManager.openPayout(getView());
  }

  /**
   * Records whether an upload succeeded and, on failure, its error; the one-argument constructor
   * leaves error null.
   */
  private class CashbackReceiptUploadTaskState {
    Boolean success;
    Throwable error;

    private CashbackReceiptUploadTaskState(Boolean success) {
      this.success = success;
      this.error = null;
    }

    private CashbackReceiptUploadTaskState(Boolean success, Throwable throwable) {
      this.error = throwable;
      this.success = success;
    }
  }
}
