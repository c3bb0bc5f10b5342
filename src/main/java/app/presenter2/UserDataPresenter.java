/*
 * Runs the user data edit screen: it loads the signed-in user's profile, turns the stored
 * userProfile into a UserProfileUpdate, and saves updates. Attaching runs loadUserDataView, which
 * tracks the page view and starts a request through AuthFlowCallback kind 1 whose results go to
 * UserDataEditLambda kinds 0 and 1. It then calls loadUserProfile if the view has no data yet.
 * loadData also calls loadUserProfile, whose results go to kinds 2 and 3. saveProfile puts the
 * view into loading and sends an update, finishing through ActionRunnable 7 or UserDataEditLambda
 * kind 4.
 */
package app.presenter2;

import app.presenter.ActionRunnable;
import app.presenter3.LoadingPresenter;
import app.shopping.TrackingRepository;
import app.shopping.AuthFlowCallback;
import app.shopping.SignInPresenter;
import presentation.BaseGridFragment;
import presentation.StatefulView;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiCallTask;
import com.velvalix.app.model.UserProfile;
import com.velvalix.app.model.UserProfileUpdate;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.UserDataEditFragment;

import java.util.Date;

public final class UserDataPresenter extends LoadingPresenter {

    public TrackingRepository profileTrackingRepository;
    public SignInPresenter userAccountRepository;

    /**
     * Read by buildProfileUpdate, so it must be set before that method is called, or the first
     * getter throws NullPointerException.
     */
    public UserProfile userProfile;

    @Override
    public final void attachView(Object obj) {
        loadUserDataView((UserDataEditFragment) obj);
    }

    @Override
    public final void showLoading(StatefulView statefulView) {
        loadUserDataView((UserDataEditFragment) statefulView);
    }

    @Override
    public final void loadData() {
        loadUserProfile();
    }

    /**
     * Copies the profile into an update, turning each null text field into an empty string: with a
     * null gender and phone number, the update sends "" for both. The birth date is applied only
     * when it is present.
     */
    public final UserProfileUpdate buildProfileUpdate() {
        UserProfileUpdate withGender;
        UserProfileUpdate userProfileUpdate = new UserProfileUpdate();
        String firstName = this.userProfile.getFirstName();
        if (firstName == null) {
            firstName = "";
        }
        UserProfileUpdate withFirstName = userProfileUpdate.withFirstName(firstName);
        String lastName = this.userProfile.getLastName();
        if (lastName == null) {
            lastName = "";
        }
        UserProfileUpdate withLastName = withFirstName.withLastName(lastName);
        String gender = this.userProfile.getGender();
        if (gender == null) {
            withGender = withLastName.withGender("");
        } else {
            withGender = withLastName.withGender(gender);
        }
        String phoneNumber = this.userProfile.getPhoneNumber();
        if (phoneNumber == null) {
            phoneNumber = "";
        }
        UserProfileUpdate withPhoneNumber = withGender.withPhoneNumber(phoneNumber);
        String profilePictureUrl = this.userProfile.getProfilePictureUrl();
        if (profilePictureUrl == null) {
            profilePictureUrl = "";
        }
        UserProfileUpdate withProfilePictureUrl = withPhoneNumber.withProfilePictureUrl(profilePictureUrl);
        if (this.userProfile.getBirthDate() != null) {
            Date birthDate = this.userProfile.getBirthDate();
            kotlin.jvm.internal.Intrinsics.checkNotNull(birthDate);
            withProfilePictureUrl.withBirthDate(birthDate);
        }
        return withProfilePictureUrl;
    }

    /**
     * Fetches the profile with createStatusObservable(true). Success goes to UserDataEditLambda kind 2
     * and errors to kind 3.
     */
    public final void loadUserProfile() {
        SignInPresenter userAccountRepository = this.userAccountRepository;
        // When the repository is null, this throws UninitializedPropertyAccessException naming
        // mUserAccountRepository.
        if (userAccountRepository != null) {
            Le.d_2 profileSource = userAccountRepository.createStatusObservable(true).g(if_.f_2.b);
            ze.d_2 uiScheduler = ze.b_2.a();
            xe.r_2 profileRequest = new Le.d_2(profileSource, 2, uiScheduler);
            UserDataEditLambda onSuccess = new UserDataEditLambda(this, 2);
            SwitchingCallback successCallback = new SwitchingCallback(1, onSuccess);
            UserDataEditLambda onError = new UserDataEditLambda(this, 3);
            profileRequest.d(successCallback, new SwitchingCallback(2, onError));
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mUserAccountRepository");
        throw null;
    }

    public final void loadUserDataView(UserDataEditFragment userDataEditFragment) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userDataEditFragment, "view");

        // The superclass call comes first, so the page-view event below is sent before the check
        // for an attached view.
        super.showLoading(userDataEditFragment);

        TrackingRepository profileTrackingRepository2 = this.profileTrackingRepository;
        if (profileTrackingRepository2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
            throw null;
        }
        // Unlike the account request, this event is dispatched even when no view ends up attached.
        profileTrackingRepository2.dispatchTrackingEvent(new AppTrackingEvent(9300, "User data page", userDataEditFragment.getClass().getSimpleName()));
        if (this.view == null) {
            return;
        }
        SignInPresenter userAccountRepository = this.userAccountRepository;
        if (userAccountRepository == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mUserAccountRepository");
            throw null;
        }
        // This request always runs on attach, while the profile load at the end is skipped when
        // the view already has data.
        AuthFlowCallback profileCall = new AuthFlowCallback(userAccountRepository, 1);
        Le.d_2 profileSource = new Le.b_2(0, profileCall).g(if_.f_2.b);
        ze.d_2 uiScheduler = ze.b_2.a();
        xe.r_2 profileRequest = new Le.d_2(profileSource, 2, uiScheduler);
        UserDataEditLambda onSuccess = new UserDataEditLambda(this, 0);
        ActionWrapper successCallback = new ActionWrapper(29, onSuccess);
        UserDataEditLambda onError = new UserDataEditLambda(this, 1);
        SwitchingCallback errorCallback = new SwitchingCallback(0, onError);
        profileRequest.e(new Ge.b_2(successCallback, 1, errorCallback));
        Object view = this.view;
        kotlin.jvm.internal.Intrinsics.checkNotNull(view);
        // The attached view is cast through UserDataEditFragment to BaseGridFragment to read
        // hasData.
        if (!((BaseGridFragment) (UserDataEditFragment) view).hasData) {
            loadUserProfile();
        }
    }

    public final void saveProfile(UserProfileUpdate userProfileUpdate) {
        UserDataEditFragment view = (UserDataEditFragment) this.view;
        // With no view attached, the save still runs without showing a loading state.
        if (view != null) {
            ((BaseGridFragment) view).setStateLoading();
        }
        APIClient apiClient = (APIClient) this.apiClient;
        apiClient.getClass();
        // The update must be non-null: a null argument throws here, after the loading state has
        // already been set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userProfileUpdate, "userProfileUpdate");
        He.f_2 request = apiClient.newSingleRequest(2, false, new ApiCallTask(apiClient, 5, userProfileUpdate)).g(if_.f_2.b);
        ze.d_2 uiScheduler = ze.b_2.a();
        xe.a_2 saveRequest = new He.f_2(request, uiScheduler, 1);
        ActionRunnable onComplete = new ActionRunnable(7, this);
        UserDataEditLambda onError = new UserDataEditLambda(this, 4);
        SwitchingCallback errorCallback = new SwitchingCallback(4, onError);
        // Here the SwitchingCallback for errors comes first and the ActionRunnable last, the
        // reverse of the success-then-error order used in loadUserDataView.
        saveRequest.e(new Ge.b_2(errorCallback, 0, onComplete));
    }
}
