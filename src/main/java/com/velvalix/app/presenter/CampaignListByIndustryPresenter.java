/*
 * Loads ad collections for the "leaflet" industry, optionally narrowed by a search term, and shows
 * them in the attached campaign list view. On attach it records a page-view event and reads the
 * search term and source from the launching intent's extras. It then either shows content already
 * held by the view or starts a fetch; loadData always fetches again. Clicking a collection is
 * tracked with the current source and forwarded to navigation with that same source.
 */
package com.velvalix.app.presenter;

import android.os.Bundle;

import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.manip.AdCollectionsForIndustry;
import com.velvalix.app.presenter.base.LCEPresenterBase;
import app.shopping.TrackingRepository;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.CampaignListByIndustryBase;

import java.util.List;

import rx.Subscriber;

public class CampaignListByIndustryPresenter extends LCEPresenterBase<CampaignListByIndustryBase> {
  TrackingRepository trackingRepository;
  /**
   * Stays null unless the intent carries "target_search_term". It is then passed as is to the
   * fetch.
   */
  private String searchTerm = null;
  /**
   * Default label, replaced by the "common_source" extra when present, and used for click tracking
   * and navigation.
   */
  private String source = "All campaigns page";

  private void getLoading() {
    // Each callback checks for a view because it may have been dropped while the request ran; a
    // result arriving then is discarded.
    apiClient.fetchAdCollectionsForIndustry("leaflet", searchTerm)
            .compose(apiClient.applySchedulers())
            .subscribe(new Subscriber<List<AdCollectionsForIndustry>>() {
              @Override
              public void onError(Throwable e) {
                if (getView() != null) getView().setStateError(e);
              }

              @Override
              public void onNext(List<AdCollectionsForIndustry> adCollections) {
                if (getView() != null) {
                  getView().showAdCollections(apiClient.getPicasso(), adCollections);
                  getView().showContent();
                }
              }

              @Override
              public void onCompleted() {
              }
            });
  }

  @Override
  protected void onTakeView(CampaignListByIndustryBase view) {
    super.onTakeView(view);

    // Tracking and extras parsing need an attached view, so nothing happens without one.
    if (getView() == null) return;

    trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "All campaigns page"));

    Bundle extras = getView().getIntent().getExtras();
    if (extras != null) {
      if (extras.containsKey("target_search_term")) {
        searchTerm = extras.getString("target_search_term");
      }
      if (extras.containsKey("common_source")) {
        source = extras.getString("common_source");
      }
    }

    // Skips the request when the view already holds data, e.g. when it is reattached after a
    // pause.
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

  public void onCollectionClick(AdCollection adCollection) {
    // Without a view there is nothing to navigate from, so the click is neither tracked nor
    // handled.
    if (getView() == null) return;
    trackingRepository.trackAdCollectionClick(adCollection, this.source);
    navigationManager.openAdCollection(getView(), adCollection, source);
  }
}
