/*
 * Loads the signed-in user's profile, keeps it in profile, and saves single-field edits. Each edit
 * copies all current fields into a UserProfileUpdate and overrides the changed one. A save shows
 * the loading state, sends the update through apiClient, and on completion fetches the profile
 * again so that the view and the cached copy match the stored values. The update methods depend on
 * profile having been loaded first.
 */
package com.velvalix.app.presenter;

import com.velvalix.app.model.UserProfile;
import com.velvalix.app.model.UserProfileUpdate;
import com.velvalix.app.presenter.base.LCEPresenterBase;
import app.shopping.TrackingRepository;
import app.shopping.SignInPresenter;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.UserDataEditBase;

import java.util.Date;

import javax.inject.Inject;

import rx.Subscriber;

public class UserDataEditPresenter extends LCEPresenterBase<UserDataEditBase> {

    @Inject SignInPresenter userAccountRepository;
    @Inject TrackingRepository trackingRepository;

    /**
     * The last profile received; it is the source for buildProfileUpdate and for the change
     * checks.
     */
    private UserProfile profile;


    /**
     * Passes true to observeUserProfile. Each emission replaces profile and is shown, and errors
     * set the error state.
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
                    profile = userProfile;
                    if (getView() != null) {
                        getView().showUserProfile(userProfile);
                    }
                }
            });
    }

    /**
     * Only onCompleted triggers the reload, since the update emits no useful value.
     */
    private void saveProfile(UserProfileUpdate update) {
        if (getView() != null) {
            getView().showLoading();
        }
        apiClient.updateUserProfile(update)
            .compose(apiClient.applySchedulers())
            .subscribe(new Subscriber<Void>() {
                @Override
                public void onError(Throwable e) {
                    if (getView() != null) {
                        getView().setStateError(e);
                    }
                }
                @Override public void onNext(Void o) {}
                @Override
                public void onCompleted() {
                    // Reloads only while a view is attached; otherwise the next attach loads if
                    // the view reports no data.
                    if (getView() != null) {
                        getLoading();
                    }
                }
            });
    }

    /**
     * Copies every field the update carries, so changing one field resends the others as they are.
     */
    private UserProfileUpdate buildProfileUpdate() {
        return new UserProfileUpdate()
            .withFirstName(profile.getFirstName())
            .withLastName(profile.getLastName())
            .withBirthDate(profile.getBirthDate())
            .withGender(profile.getGender())
            .withPhoneNumber(profile.getPhoneNumber())
            .withProfilePictureUrl(profile.getProfilePictureUrl())
            ;
    }

//region lifecycle


    @Override
    protected void onTakeView(UserDataEditBase view) {
        super.onTakeView(view);
        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "User data page"));

        // Skips the request when the view still holds data from an earlier attach.
        if (getView() != null && !getView().hasData()) {
            getLoading();
        }
    }

    @Override
    public void loadData() {
        getLoading();
    }

//endregion

//region ui components

    public void updateFirstName(String firstName) {
        // An unchanged value is not saved; equals is called on the argument, so it must not be
        // null.
        if (!firstName.equals(profile.getFirstName())) {
            saveProfile(buildProfileUpdate().withFirstName(firstName));
        }
    }

    public void updateLastName(String lastName) {
        if (!lastName.equals(profile.getLastName())) {
            saveProfile(buildProfileUpdate().withLastName(lastName));
        }
    }

    public void updateBirthDate(Date birthDate) {
        // The birth date is saved without a change check, so every call sends an update.
        saveProfile(buildProfileUpdate().withBirthDate(birthDate));
    }

    public void updatePhoneNumber(String phoneNumber) {
        if (!phoneNumber.equals(profile.getPhoneNumber())) {
            saveProfile(buildProfileUpdate().withPhoneNumber(phoneNumber));
        }
    }

//endregion

}
