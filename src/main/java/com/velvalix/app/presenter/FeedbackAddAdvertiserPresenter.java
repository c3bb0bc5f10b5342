/*
 * Drives a screen where the user picks an advertiser from a fetched list or types a name that is
 * not in it. The choice goes back to the caller as a sticky EventBus event, then the screen
 * closes. On each view attach it logs a page event and then either fetches the list through
 * apiClient or shows the content the view already holds. loadData reruns the same fetch.
 */
package com.velvalix.app.presenter;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.presenter.base.LCEPresenterBase;
import com.velvalix.app.repository.FavoritesRepository;
import app.shopping.TrackingRepository;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.FeedbackAddAdvertiserBase;
import com.velvalix.app.ui.FeedbackAddAdvertiserEvents;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class FeedbackAddAdvertiserPresenter extends LCEPresenterBase<FeedbackAddAdvertiserBase> {
    FavoritesRepository favoritesRepository;
    TrackingRepository trackingRepository;

    @Override
    protected void onTakeView(FeedbackAddAdvertiserBase view) {
        super.onTakeView(view);
        // super.onTakeView may leave no view attached, and every later step dereferences
        // getView(), so it stops here.
        if (getView() == null) return;
        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "Add favorite page"));
        if (!getView().hasData()) {
            getLoading();
        } else {
            getView().showContent();
        }
    }

    private void getLoading() {
        // The true flag is passed straight to fetchAdvertiserList, and apiClient.applySchedulers
        // sets the threads. An error puts the view into its error state, and each emitted list
        // replaces the view's advertisers only while a view is attached.
        apiClient.fetchAdvertiserList(true).compose(apiClient.applySchedulers())
                .subscribe(new Subscriber<List<Advertiser>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) getView().setStateError(e);
                    }

                    @Override
                    public void onNext(List<Advertiser> advertisers) {
                        if (getView() != null) {
                            getView().setAdvertisers(advertisers, apiClient.getPicasso());
                        }
                    }
                });
    }

    public void selectAdvertiser(Advertiser advertiser) {
        if (getView() == null) return;
        // A sticky post keeps the event stored after this screen finishes, so a subscriber
        // registered with sticky=true still receives it. FeedbackMissingAdvertiserPresenter's
        // handler then removes it.
        EventBus.getDefault().postSticky(new FeedbackAddAdvertiserEvents.AdvertiserSelected(advertiser));
        getView().finish();
    }

    /**
     * користувача ввіва неіснуючий адвертайзер
     */
    public void selectCustomAdvertiser(String name) {
        if (getView() == null) return;
        EventBus.getDefault().postSticky(new FeedbackAddAdvertiserEvents.CustomAdvertiserEntered(name));
        getView().finish();
    }

    @Override
    public void loadData() {
        getLoading();
    }
}
