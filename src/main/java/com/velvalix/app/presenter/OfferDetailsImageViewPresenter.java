/*
 * Shows an offer's large front image, reading the offer from the intent on view attach and loading
 * the image through Picasso into a target that forwards success or failure to the view.
 */
package com.velvalix.app.presenter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.velvalix.app.model.Offer;
import com.velvalix.app.presenter.base.LCEPresenterBase;
import com.velvalix.app.ui.OfferDetailsImageViewBase;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class OfferDetailsImageViewPresenter extends LCEPresenterBase<OfferDetailsImageViewBase> {
    private Offer offer;

    /**
     * Kept in a field because Picasso holds targets only weakly; a local one could be collected
     * before the image arrives.
     */
    private Target imageTarget = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
            if (getView() != null) {
                getView().showImage(bitmap);
            }
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            if (getView() != null) {
                getView().setStateError("Unknown problem");
            }
        }

        @Override
        public void onPrepareLoad(Drawable drawable) {

        }
    };

    private void loadImage() {
        if (getView() == null) return;
        getView().showLoading();
        apiClient.getPicasso().load(offer.getFrontImageURL().getUrl("large"))
                .into(imageTarget);
    }

    @Override
    protected void onTakeView(OfferDetailsImageViewBase offerDetailsImageViewBase) {
        super.onTakeView(offerDetailsImageViewBase);
        if (getView() == null) return;

        // The offer is replaced only when the extra is present, so a presenter taken again without
        // it keeps the earlier offer.
        Bundle extras = getView().getIntent().getExtras();
        if (extras != null && extras.containsKey("target_offer")) {
            offer = (Offer) extras.getParcelable("target_offer");
        }

        // A view that already has the image is only switched to content, with no reload.
        if (getView().hasData()) {
            getView().showContent();
            return;
        }

        if (offer != null) loadImage();
    }

    @Override
    public void loadData() {
        loadImage();
    }

    /**
     * Here this finishes the view rather than loading more.
     */
    public void getLoading() {
        if (getView() != null) {
            getView().finish();
        }
    }
}
