/*
 * Presents one Offer taken from the view's intent extras under the key target_offer, and loads its
 * front image through the APIClient's assetsImageLoader. attachView and showLoading both route
 * through bindView. bindView calls the parent showLoading, reads the offer, then either shows
 * content again when the StatefulActivity already hasData or starts loadFrontImage. bindView
 * registers with the EventBus and detachView unregisters. Because EventBus rejects registering the
 * same subscriber twice, each bind must be followed by a detach before the next one.
 */
package app.presenter2;

import android.os.Bundle;

import app.navigation.NavigationEvent;
import app.navigation.Navigator;
import app.presenter3.LoadingPresenter;
import app.ui.ScreenHost;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.OfferImageURL;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import presentation.StatefulActivity;
import presentation.StatefulView;

public final class OfferDetailPresenter extends LoadingPresenter {
    /**
     * Stays null until bindView finds target_offer; loadFrontImage needs it set and throws through
     * checkNotNull otherwise.
     */
    public Offer offer = null;

    /**
     * Created once and handed to every front-image request in loadFrontImage.
     */
    public final ImageLoadCallback2 frontImageCallback = new ImageLoadCallback2(this, 1);

    @Override
    public final void detachView() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void attachView(Object view) {
        bindView((ScreenHost) view);
    }

    @Override
    public final void showLoading(StatefulView statefulView) {
        bindView((ScreenHost) statefulView);
    }

    @Override
    public final void loadData() {
        loadFrontImage();
    }

    public final void loadFrontImage() {
        // Nothing happens without an attached view or when the offer has no front image URL.
        if (this.view != null) {
            Offer offer = this.offer;
            Intrinsics.checkNotNull(offer);
            if (offer.getFrontImageURL() != null) {
                ScreenHost offerDetailView = (ScreenHost) this.view;
                // The view is switched to its loading state before the image request is made.
                if (offerDetailView != null) {
                    ((StatefulActivity) offerDetailView).setStateLoading();
                }
                ya.x_2 imageLoader = ((APIClient) this.apiClient).assetsImageLoader;
                Offer offer2 = this.offer;
                Intrinsics.checkNotNull(offer2);
                OfferImageURL frontImageURL = offer2.getFrontImageURL();
                Intrinsics.checkNotNull(frontImageURL);
                imageLoader.d(frontImageURL.getUrl("qlarge")).e(this.frontImageCallback);
            }
        }
    }

    public final void bindView(ScreenHost view) {
        // The parent's showLoading runs first; everything after depends on this.view, so binding
        // stops if it is still null.
        super.showLoading((StatefulView) view);
        if (this.view == null) {
            return;
        }
        Bundle extras = ((ScreenHost) this.view).getIntent().getExtras();
        // A missing extra keeps whatever offer was set before.
        if (extras != null && extras.containsKey("target_offer")) {
            this.offer = (Offer) extras.getParcelable("target_offer");
        }
        ScreenHost offerDetailView = (ScreenHost) this.view;
        Intrinsics.checkNotNull(offerDetailView);
        // An activity that already holds data shows content again without another image request.
        if (((StatefulActivity) offerDetailView).hasData) {
            ScreenHost offerDetailView2 = (ScreenHost) this.view;
            Intrinsics.checkNotNull(offerDetailView2);
            ((StatefulActivity) offerDetailView2).setStateContent();
        } else if (this.offer != null) {
            loadFrontImage();
        }
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public final void onEvent(NavigationEvent event) {
        // Any NavigationEvent opens maintenance mode over the attached view.
        Navigator.openMaintenanceMode(this.view);
    }
}
