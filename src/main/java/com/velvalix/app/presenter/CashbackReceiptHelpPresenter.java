/*
 * On attach, logs a page view for the camera onboarding screen and has the view show its tutorial
 * images using the API client's image loader; close finishes the view only if one is attached.
 */
package com.velvalix.app.presenter;

import com.velvalix.app.presenter.base.PresenterBase;
import app.shopping.TrackingRepository;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.CashbackReceiptHelpBase;

public class CashbackReceiptHelpPresenter extends PresenterBase<CashbackReceiptHelpBase> {
  TrackingRepository trackingRepository;

  @Override
  protected void onTakeView(CashbackReceiptHelpBase view) {
    super.onTakeView(view);
    if (getView() == null) return;
    trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "Camera onboarding page"));
    getView().showTutorialImages(apiClient.getPicasso());
  }

  public void close() {
    if (getView() != null) getView().finish();
  }
}
