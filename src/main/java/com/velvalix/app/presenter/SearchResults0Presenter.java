/*
 * Presenter for the no-results page of a search: onTakeView reads target_readonly from the request
 * bundle (default false), shows the retry control only when it is true, and shows the content.
 * loadData posts the reset event that SearchPresenter handles.
 */
package com.velvalix.app.presenter;

import android.os.Bundle;

import com.velvalix.app.presenter.base.LCEPresenterBase;
import com.velvalix.app.ui.SearchResults0Base;

import org.greenrobot.eventbus.EventBus;

public class SearchResults0Presenter extends LCEPresenterBase<SearchResults0Base> {

    private boolean readOnly = false;

    @Override
    protected void onTakeView(SearchResults0Base base) {
        super.onTakeView(base);

        if (getView() == null) return;

        Bundle args = getView().getRequestBundle();

        if ((args != null) && args.containsKey("target_readonly")) {
            readOnly = args.getBoolean("target_readonly");
        }

        getView().setRetryVisible(readOnly);
        getView().showContent();
    }

    // Asks the SearchPresenter to reset the search
    @Override
    public void loadData() {
        EventBus.getDefault().post(new SearchPresenter.NoResultsResetSearchEvent());
    }
}
