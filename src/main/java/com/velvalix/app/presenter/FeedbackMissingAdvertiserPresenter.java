/*
 * Builds a list of advertisers the user reports as missing, fills it from the add-advertiser
 * screen and submits it as feedback plus favorites. Entries arrive as sticky EventBus events,
 * either a known advertiser or a typed name, and are appended to the in-memory list unless an
 * equal entry is already there. onTakeView pushes the list to the view on each attach, and
 * removeAdvertiser pushes it after a removal. submitAdvertisers logs every entry, sends the ids of
 * known entries to addFavorites and shows a code that says which kinds were sent.
 */
package com.velvalix.app.presenter;

import android.os.Bundle;

import com.velvalix.app.model.manip.FeedbackMissingAdvertiser;
import com.velvalix.app.presenter.base.LCEPresenterBase;
import com.velvalix.app.repository.FavoritesRepository;
import app.shopping.TrackingRepository;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.FeedbackAddAdvertiserEvents;
import com.velvalix.app.ui.FeedbackMissingAdvertiserBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class FeedbackMissingAdvertiserPresenter extends LCEPresenterBase<FeedbackMissingAdvertiserBase> {
    TrackingRepository trackingRepository;
    FavoritesRepository favoritesRepository;

    private List<FeedbackMissingAdvertiser> advertisers = new ArrayList<>();

    private String source;

    /**
     * A linear scan with equals. On an empty list it returns false, so the first entry is always
     * added.
     */
    private boolean containsAdvertiser(FeedbackMissingAdvertiser value) {
        for (FeedbackMissingAdvertiser advertiser : advertisers) {
            if (advertiser.equals(value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On registering, EventBus replays any stored sticky AdvertiserSelected or
        // CustomAdvertiserEntered event to the onEvent handlers. A choice posted while this
        // presenter was not registered is therefore still collected.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy2() {
        // Unregistering here stops the bus from calling this presenter's handlers after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy2();
    }

    public void removeAdvertiser(FeedbackMissingAdvertiser advertiser) {
        if (getView() == null) return;

        // Removing through the iterator avoids ConcurrentModificationException. Only the first
        // equal entry is removed, and the view is refreshed only when something was removed.
        Iterator<FeedbackMissingAdvertiser> iterator = advertisers.iterator();
        while (iterator.hasNext()) {
            FeedbackMissingAdvertiser item = iterator.next();
            if (item.equals(advertiser)) {
                iterator.remove();

                getView().setAdvertisers(advertisers);
                break;
            }
        }
    }

    @Override
    protected void onTakeView(FeedbackMissingAdvertiserBase view) {
        super.onTakeView(view);
        if (getView() == null) return;
        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "Feedback retailer page"));
        Bundle extras = getView().getIntent().getExtras();
        if (extras != null && extras.containsKey("common_source")) {
            source = extras.getString("common_source");
        }
        getView().setAdvertisers(advertisers);
        getView().onSendStart();
    }

    @Override
    public void loadData() {

    }

    public void submitAdvertisers(List<FeedbackMissingAdvertiser> list, long time) {
        if (getView() == null) return;
        getView().showLoading();

        // Every entry, known or typed, contributes its display name to the Retailers param of a
        // single feedback event.
        List<String> advertiserNames = new ArrayList<>();
        for (FeedbackMissingAdvertiser item : list) {
            advertiserNames.add(item.getDisplayName());
        }

        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(3001)
                .withParam("Type", "FNR")
                .withParam("Source", source)
                .withParam("Duration", time)
                .withParam("Retailers", advertiserNames)
                .withParam("ClientKey", apiClient.getClientKey())
        );

        // to add to favorites we must supply api id

        List<String> ids = new ArrayList<>();
        final int resultCode;
        boolean customExist = false;
        // An entry counts as custom if it is flagged so or wraps no advertiser. Only the other
        // entries add an id.
        for (FeedbackMissingAdvertiser item : list) {
            if (item.isCustom() || item.getAdvertiser() == null) {
                customExist = true;
            } else {
                ids.add(item.getAdvertiser().getId());
            }
        }
        // 1: only known advertisers, 2: known and custom ones, 3: only custom ones
        if (ids.size() > 0 && !customExist) {
            resultCode = 1;
        } else if (ids.size() > 0 && customExist) {
            resultCode = 2;
        } else if (ids.size() == 0 && customExist) {
            resultCode = 3;
        } else {
            resultCode = 1;
        }

        // With no ids nothing is sent to favorites, and the view gets a false result with the
        // computed code, for example 3 for a list of typed names only.
        if (ids.size() > 0) {
            favoritesRepository.addFavorites(ids)
                    .compose(favoritesRepository.applySchedulers())
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                getView().showResult(false, resultCode);
                            }
                        }

                        @Override
                        public void onNext(Boolean isUpdated) {
                            // The Boolean value is not inspected, so any emitted value counts as
                            // success.
                            if (getView() != null) {
                                getView().showResult(true, resultCode);
                            }

                            // send added advertisers tracking event
                            for (FeedbackMissingAdvertiser item : list) {
                                if (item.isCustom() || item.getAdvertiser() == null) {
                                    continue;
                                }

                                trackingRepository.dispatchTrackingEvent(
                                        new AppTrackingEvent(1700)
                                                .withParam("Action", "added")
                                                .withParam("Advertiser name", item.getAdvertiser().getName())
                                                .withParam("Advertorial type", "feedback")
                                                .withPageName("Feedback retailer page"));
                            }
                        }
                    });
        } else {
            if (getView() != null) {
                getView().showResult(false, resultCode);
            }
        }
    }

    public void getLoading() {
        if (getView() == null) return;
        // Opens the add-advertiser screen, whose choice comes back through the sticky events
        // handled below.
        navigationManager.openFeedbackAddAdvertiser(getView().getContext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(FeedbackAddAdvertiserEvents.AdvertiserSelected event) {
        // Delivered on the main thread. Removing the sticky event after handling stops a later
        // registration from adding it again. The list reaches the view on the next onTakeView.
        FeedbackMissingAdvertiser wrapped = new FeedbackMissingAdvertiser().withAdvertiser(event.getAdvertiser());
        if (!containsAdvertiser(wrapped)) {
            advertisers.add(wrapped);
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(FeedbackAddAdvertiserEvents.CustomAdvertiserEntered event) {
        // Same flow for a typed name: an entry equal to one already in the list is not added
        // again.
        FeedbackMissingAdvertiser wrapped = new FeedbackMissingAdvertiser().withCustomName(event.getName());
        if (!containsAdvertiser(wrapped)) {
            advertisers.add(wrapped);
        }
        EventBus.getDefault().removeStickyEvent(event);
    }
}
