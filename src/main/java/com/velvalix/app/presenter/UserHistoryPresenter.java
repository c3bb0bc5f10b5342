/*
 * Pages through the user's event history, 32 items per request, and tracks the index of the
 * current page. Attaching and loadData restart at page 0 and tell the view to replace its
 * contents, while getLoading asks for the following page to append. Clicking an item opens that
 * offer's details.
 */
package com.velvalix.app.presenter;

import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.UserHistoryItem;
import com.velvalix.app.presenter.base.LCEPresenterBase;
import app.shopping.TrackingRepository;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.UserHistoryBase;

import javax.inject.Inject;

import rx.Subscriber;

public class UserHistoryPresenter extends LCEPresenterBase<UserHistoryBase> {

    @Inject TrackingRepository trackingRepository;

    private final int pageSize = 32;
    /**
     * Zero-based index of the most recently requested page.
     */
    private int page;


    private void loadHistory(final boolean resetPage) {

        // The index advances before the request; a failed next-page request steps it back, so the
        // following load asks for the same page, and the error is shown on the view.
        page = resetPage ? 0 : page + 1;

        // The offset is pageSize times page, so page 2 starts at item 64.
        apiClient.fetchUserHistory(pageSize, pageSize * page)
            .compose(apiClient.applySchedulers())
            .subscribe(new Subscriber<ResultsContainer<UserHistoryItem>>() {
                @Override
                public void onCompleted() {

                }
                @Override
                public void onError(Throwable e) {
                    if (!resetPage) page--;
                    if (getView() == null) return;
                    getView().setStateError(e);
                }
                @Override
                public void onNext(ResultsContainer<UserHistoryItem> page) {
                    if (getView() == null) return;
                    // A page shorter than 32 items tells the view there is no more to load, so a
                    // total that is an exact multiple of 32 ends only after an empty page.
                    getView().showHistory(
                        page.getResults(),
                        pageSize,
                        page.getResults().size() < pageSize,
                        resetPage,
                        apiClient.getPicasso()
                    );
                }
            });
    }

//region ui actions

    public void onHistoryItemClicked(int offerId) {
        if (getView() == null) return;
        navigationManager.openOfferDetailsById(getView(), Integer.valueOf(offerId), "User event history page");
    }

//endregion

//region lifecycle

    @Override
    protected void onTakeView(UserHistoryBase view) {
        super.onTakeView(view);

        if (getView() == null) return;

        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "User event history page"));

        // Each attach reloads from the first page.
        loadHistory(true);
    }

//endregion

//region loading

    @Override
    public void loadData() {
        loadHistory(true);
    }

    public void getLoading() {
        loadHistory(false);
    }


//endregion
}
