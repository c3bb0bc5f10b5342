/*
 * Loads ad collections of type "world" from the API and shows them with the client's Picasso
 * instance, switching to the error state on failure. A fetch starts on every attach and on each
 * loadData call. A tapped collection is tracked and opened under the same page label used for the
 * page event.
 */
package com.velvalix.app.presenter;

import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.presenter.base.LCEPresenterBase;
import app.shopping.TrackingRepository;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.WorldsOfListBase;

import javax.inject.Inject;

import rx.Subscriber;

public class WorldsOfListPresenter extends LCEPresenterBase<WorldsOfListBase> {

  @Inject
  TrackingRepository trackingRepository;

  /**
   * Results and errors are dropped if no view is attached when they arrive.
   */
  private void getLoading() {

    apiClient.fetchAdCollections(64, "world")
        .compose(apiClient.applySchedulers())
        .subscribe(new Subscriber<ResultsContainer<AdCollection>>() {
          @Override
          public void onNext(ResultsContainer<AdCollection> resultsContainer) {

            if (getView() != null) {
              getView().showAdCollections(apiClient.getPicasso(), resultsContainer.getResults());
              getView().showContent();
            }
          }

          @Override
          public void onError(Throwable e) {

            if (getView() != null) {
              getView().setStateError(e);
            }
          }

          @Override
          public void onCompleted() {

          }
        });
  }

  public void openCollection(AdCollection adCollection) {

    if (getView() == null) return;

    trackingRepository.trackAdCollectionClick(adCollection, "All theme worlds page");

    navigationManager.openAdCollection(getView(), adCollection, "All theme worlds page");
  }

  /**
   * Fetches again on every attach, whatever the view already shows.
   */
  @Override
  protected void onTakeView(WorldsOfListBase view) {

    super.onTakeView(view);
    trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "All theme worlds page"));
    getLoading();
  }

  @Override
  public void loadData() {

    getLoading();
  }
}
