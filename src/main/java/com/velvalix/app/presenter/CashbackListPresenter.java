/*
 * Shows the list of available cashbacks. On attach it logs a feed page view. If the view already
 * holds data it shows that; otherwise it switches to loading and fetches the list. loadData always
 * fetches again. Tapping a cashback opens its details screen with the cashback's id and the fixed
 * source label "Cashback feed page".
 */
package com.velvalix.app.presenter;

import com.velvalix.app.model.Cashback;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.presenter.base.LCEPresenterBase;
import app.shopping.TrackingRepository;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.CashbackListBase;

import rx.Subscriber;

public class CashbackListPresenter extends LCEPresenterBase<CashbackListBase> {
  TrackingRepository trackingRepository;

  private void getLoading() {
    // Returns before showing the loading state when no view is attached, so no request is made at
    // all.
    if (getView() == null) return;

    getView().showLoading();
    apiClient.fetchCashbacks()
            .compose(apiClient.applySchedulers())
            .subscribe(new Subscriber<ResultsContainer<Cashback>>() {
              @Override
              public void onNext(ResultsContainer<Cashback> cashbackResultsContainer) {
                if (getView() == null) return;
                // Only the container's results list is passed on, together with the API client's
                // image loader.
                getView().showCashbacks(cashbackResultsContainer.getResults(),
                        apiClient.getPicasso());
              }

              @Override
              public void onError(Throwable e) {
                if (getView() == null) return;
                // Shows just the message text, which may be null.
                getView().setStateError(e.getMessage());
              }

              @Override
              public void onCompleted() {

              }
            });
  }

  public void onCashbackClick(Cashback cashback) {
    if (getView() == null) return;
    navigationManager.openCashbackDetails(getView(), cashback.getId(), "Cashback feed page");
  }

  @Override
  protected void onTakeView(CashbackListBase view) {
    super.onTakeView(view);

    if (getView() == null) return;

    trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "Cashback feed page"));

    // Reattaching while data is already present skips the request.
    if (getView().hasData()) {
      getView().showContent();
    } else {
      getLoading();
    }
  }

  @Override
  public void loadData() {
    getLoading();
  }
}
