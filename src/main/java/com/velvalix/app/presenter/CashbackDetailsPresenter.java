/*
 * Fetches one cashback offer by id, shows it in the details view and records tracking events and
 * tracking-state counters. On attach it logs a page view, reads the source and cashback id from
 * the intent extras and starts a fetch. The fetch's subscription is kept so dropping the view can
 * cancel it. Link clicks try the in-app URI route first and fall back to opening the URL.
 * getLoading sends signed-in users to the receipt screen and others to sign-in.
 */
package com.velvalix.app.presenter;

import android.net.Uri;
import android.os.Bundle;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.presenter.base.LCEPresenterBase;
import app.shopping.TrackingRepository;
import app.shopping.SignInPresenter;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.AppTrackingState;
import com.velvalix.app.ui.CashbackDetailsBase;

import rx.Subscriber;
import rx.Subscription;

public class CashbackDetailsPresenter extends LCEPresenterBase<CashbackDetailsBase> {
  SignInPresenter userAccountRepository;
  TrackingRepository trackingRepository;
  /**
   * Assigned only by loadCashback and read in onDropView2, so a load must have started, which
   * every attach does, before the view is dropped.
   */
  private Subscription subscription;
  /**
   * Stays null unless the intent carries "cashback_id", and is passed unchanged to the fetch and
   * the receipt screen.
   */
  private Integer cashbackId;
  private String commonSource;

  /**
   * fetched decides whether the 1150 detail event and the two state updates are recorded. The 1151
   * event is sent on every result either way.
   */
  private void loadCashback(final boolean fetched) {
    subscription = apiClient.getCashback(cashbackId)
            .compose(apiClient.applySchedulers())
            .subscribe(new Subscriber<Cashback>() {
              @Override
              public void onNext(final Cashback cashback) {
                if (getView() == null) return;

                getView().showCashback(cashback, apiClient.getPicasso());

                if (fetched) {
                  trackingRepository.trackEvent(new AppTrackingEvent(1150).put(
                          "Name",
                          cashback.getInternalName())
                          .put("Cashback ID", cashbackId)
                          .put("User redeem limit", cashback.getUserRedeemLimit())
                          .put("Advertiser name", cashback.getAdvertiserName())
                          .setUrl(cashback.getExternalTrackingUrl())
                          .setSource(commonSource));

                  trackingRepository.updateTrackingState(new AppTrackingState(
                          "Total cashback details viewed").build());
                  trackingRepository.updateTrackingState(new AppTrackingState(
                          "Last cashback campaigns viewed").withName(cashback.getInternalName())
                          .build());
                }

                // Formats with the LocalConfig locale rather than the device default. E.g.
                // advertiser "Shop" with id 42 gives "Cashback: IN: Shop, CID: 42;".
                String track = String.format(
                        LocalConfig.LOCALE,
                        "Cashback: IN: %s, CID: %d;",
                        cashback.getAdvertiserName(),
                        cashback.getId());
                trackingRepository.trackEvent(new AppTrackingEvent(1151).setSource(
                        track));
              }

              @Override
              public void onError(Throwable e) {
                if (getView() == null) return;
                // Passes only the message text, which can be null for exceptions created without
                // one.
                getView().setStateError(e.getMessage());
              }

              @Override
              public void onCompleted() {
              }
            });
  }

  @Override
  protected void onTakeView(CashbackDetailsBase view) {
    super.onTakeView(view);

    if (getView() == null) return;

    trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "Cashback details page"));

    Bundle extras = getView().getIntent().getExtras();
    if (extras != null) {
      if (extras.containsKey("common_source")) {
        commonSource = extras.getString("common_source", null);
      }
      if (extras.containsKey("cashback_id")) {
        cashbackId = extras.getInt("cashback_id");
      }
    }

    // track the detail view only when no content is shown yet
    loadCashback(!getView().hasData());
  }

  public void onLinkClick(String uri) {
    if (getView() == null) return;
    boolean openUri = navigationManager.openUri(getView(),
            Uri.parse(uri),
            "Cashback details page");
    // When openUri reports false, the raw string is opened as a plain URL instead.
    if (!openUri) navigationManager.openUrl(getView(), uri);
  }

  @Override
  protected void onDropView2() {
    // Cancels a request still in flight so its callbacks do not outlive the view.
    if (!subscription.isUnsubscribed()) subscription.unsubscribe();
    super.onDropView2();
  }

  @Override
  public void loadData() {
    // An explicit reload always counts as a new detail view for tracking.
    loadCashback(true);
  }

  public void getLoading() {
    if (getView() == null) return;
    if (userAccountRepository.isSignedIn()) {
      navigationManager.openCashbackReceipt(getView(), cashbackId, commonSource);
    } else {
      navigationManager.openSignIn(getView());
    }
  }
}
