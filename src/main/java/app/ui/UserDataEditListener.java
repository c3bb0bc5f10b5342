/*
 * Connects a user-data edit fragment to its presenter. A fragment result reloads the profile when
 * a removal was cancelled, and run opens an external profile page through the navigator. onValue
 * saves one edited field, chosen by kind: first name, last name or phone number. Only onValue
 * depends on kind.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.velvalix.app.model.UserProfile;
import com.velvalix.app.ui.UserDataEditFragment;

import kotlin.jvm.internal.Intrinsics;

import listeners.Action;
import listeners.ClickListener;
import app.navigation.Navigator;
import app.presenter2.UserDataPresenter;

public final class UserDataEditListener implements FragmentResultListener, ClickListener, Action {
    public final int kind;
    public final UserDataEditFragment fragment;

    public UserDataEditListener(UserDataEditFragment userDataEditFragment, int i) {
        this.kind = i;
        this.fragment = userDataEditFragment;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        UserDataEditFragment userDataEditFragment = this.fragment;
        Intrinsics.checkNotNullParameter(userDataEditFragment, "this$0");
        // Bundle.getBoolean returns false for a missing key, so a result without the flag never
        // reloads.
        if (bundle.getBoolean("removal_canceled")) {
            ((UserDataPresenter) userDataEditFragment.presenterHolder.getPresenter()).loadUserProfile();
        }
    }

    @Override
    public final void run() {
        UserDataEditFragment userDataEditFragment = this.fragment;
        Intrinsics.checkNotNullParameter(userDataEditFragment, "this$0");
        UserDataPresenter userDataPresenter = (UserDataPresenter) userDataEditFragment.presenterHolder.getPresenter();
        Navigator navigator = userDataPresenter.navigator;
        Object view = userDataPresenter.view;
        navigator.getClass();
        // The presenter's view is passed as the context for opening the page; it is read at click
        // time.
        Navigator.openExternalUrl(view, "https://profile.7pass.de");
    }

    @Override
    public final void onValue(Object obj) {
        UserDataEditFragment userDataEditFragment = this.fragment;
        String input = (String) obj;
        // Kind 1 edits the first name, kind 2 the last name, and any other value, including 0, the
        // phone number.
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(userDataEditFragment, "this$0");
                UserDataPresenter userDataPresenter = (UserDataPresenter) userDataEditFragment.presenterHolder.getPresenter();
                input = input.toString();
                userDataPresenter.getClass();
                Intrinsics.checkNotNullParameter(input, "input");
                UserProfile userProfile = userDataPresenter.userProfile;
                // The profile must already be loaded; otherwise this throws before any save.
                Intrinsics.checkNotNull(userProfile);
                // The comparison is exact and case-sensitive. Input "abc" against a stored "abc"
                // saves nothing, while "Abc" triggers a save.
                if (input.equals(userProfile.getFirstName())) {
                    return;
                }
                // The update starts from the presenter's current profile data, with only this one
                // field replaced.
                userDataPresenter.saveProfile(userDataPresenter.buildProfileUpdate().withFirstName(input));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(userDataEditFragment, "this$0");
                UserDataPresenter userDataPresenter2 = (UserDataPresenter) userDataEditFragment.presenterHolder.getPresenter();
                input = input.toString();
                userDataPresenter2.getClass();
                Intrinsics.checkNotNullParameter(input, "input");
                UserProfile userProfile2 = userDataPresenter2.userProfile;
                Intrinsics.checkNotNull(userProfile2);
                if (input.equals(userProfile2.getLastName())) {
                    return;
                }
                userDataPresenter2.saveProfile(userDataPresenter2.buildProfileUpdate().withLastName(input));
                return;
            default:
                Intrinsics.checkNotNullParameter(userDataEditFragment, "this$0");
                UserDataPresenter userDataPresenter3 = (UserDataPresenter) userDataEditFragment.presenterHolder.getPresenter();
                input = input.toString();
                userDataPresenter3.getClass();
                Intrinsics.checkNotNullParameter(input, "input");
                UserProfile userProfile3 = userDataPresenter3.userProfile;
                Intrinsics.checkNotNull(userProfile3);
                if (input.equals(userProfile3.getPhoneNumber())) {
                    return;
                }
                // A null stored phone number never equals the input, so any entry is saved.
                userDataPresenter3.saveProfile(userDataPresenter3.buildProfileUpdate().withPhoneNumber(input));
                return;
        }
    }
}
