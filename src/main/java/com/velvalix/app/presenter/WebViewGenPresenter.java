/*
 * Presenter for an internal web view. On attach it sends a tracking event and either shows the
 * existing content or asks the view to load it. Links are handed to the navigation manager under
 * the same page label.
 */
package com.velvalix.app.presenter;

import android.net.Uri;

import com.velvalix.app.presenter.base.LCEPresenterBase;
import app.shopping.TrackingRepository;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.WebViewGenBase;

import javax.inject.Inject;

public class WebViewGenPresenter extends LCEPresenterBase<WebViewGenBase> {

  @Inject
  TrackingRepository trackingRepository;

  @Override
  protected void onTakeView(WebViewGenBase view) {

    super.onTakeView(view);

    if (getView() == null) return;

    this.trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "Internal web view"));

    if (getView().hasData()) {
      getLoading();
    } else {
      getView().loadContent();
    }
  }

  public void openUrl(String url) {

    navigationManager.handleUri(getView(), Uri.parse(url), "Internal web view");
  }

  @Override
  public void loadData() {

    if (getView() == null) return;

    getView().loadContent();
  }

  /**
   * Only switches the view to its content state; nothing is loaded here.
   */
  public void getLoading() {

    if (getView() == null) return;

    getView().showContent();
  }
}
