/*
 * Fetches the user's profile each time a view is attached or loadData is called, and passes each
 * emitted profile to the view; a failure puts the view into its error state. Nothing is cached, so
 * every attach issues a new request.
 */
package com.velvalix.app.presenter;

import com.velvalix.app.model.UserProfile;
import com.velvalix.app.presenter.base.LCEPresenterBase;
import app.shopping.SignInPresenter;
import com.velvalix.app.ui.UserDataOverviewBase;

import javax.inject.Inject;

import rx.Subscriber;

public class UserDataOverviewPresenter extends LCEPresenterBase<UserDataOverviewBase> {

    @Inject SignInPresenter userAccountRepository;

    /**
     * Unlike the edit presenter, the profile is only displayed and not kept.
     */
    private void getLoading() {
        userAccountRepository.observeUserProfile(true)
            .compose(userAccountRepository.applySchedulers())
            .subscribe(new Subscriber<UserProfile>() {
                @Override
                public void onCompleted() {

                }
                @Override
                public void onError(Throwable e) {
                    if (getView() != null) {
                        getView().setStateError(e);
                    }
                }
                @Override
                public void onNext(UserProfile userProfile) {
                    if (getView() != null) {
                        getView().showUserProfile(userProfile);
                    }
                }
            });
    }

    @Override
    protected void onTakeView(UserDataOverviewBase view) {
        super.onTakeView(view);
        if (getView() != null) {
            getLoading();
        }
    }

    @Override
    public void loadData() {
        getLoading();
    }
}
