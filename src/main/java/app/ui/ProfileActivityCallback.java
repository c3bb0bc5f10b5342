/*
 * Routes profile screen events to the activity's ProfilePresenter, and kind selects the behaviour.
 * As a result callback, kind 0 receives a Boolean permission result and switches to automatic
 * location when it is true. Every other kind treats the value as a menu item id and opens the
 * matching screen or dialog, or runs the matching action. As an Action, kinds 2 to 7 serve as the
 * buttons of the two location dialogs that this class itself builds, so one class both shows a
 * dialog and handles its buttons. Each call fetches the presenter from the activity's holder at
 * the moment it runs.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.model.UserProfile;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.DebugMainActivity;
import com.velvalix.app.ui.LegalInfoActivity;
import com.velvalix.app.ui.NewsletterActivity;
import com.velvalix.app.ui.PreferencesActivity;
import com.velvalix.app.ui.ProfileActivity;
import com.velvalix.app.ui.UserDataOverviewActivity;
import com.velvalix.app.ui.UserSignInActivity;

import java.util.Arrays;
import java.util.Locale;

import presentation.StatefulActivity;
import util.ActivityNavigator;
import callbacks.Action;
import callbacks.ValueCallback;
import checks.NullChecks;
import app.map.ActionDelegate;
import helpers.ClipboardHelper;
import mvp.PresenterHolder;
import androidx.activity.result.ActivityResultLauncher;
import app.navigation.Navigator;
import app.presenter2.ConsumerAdapter;
import app.presenter2.ProfileCallback;
import app.presenter2.ProfilePresenter;
import app.shopping.LocationRepository;
import android.app.Dialog;
import app.presenter.AppUtilsKt;

public final class ProfileActivityCallback implements ValueCallback, Action,
        androidx.activity.result.ActivityResultCallback<Boolean> {
    // selects which profile screen action this instance performs
    public final int kind;
    /**
     * Source of the presenter holder, the dialog fields and the permission launcher, all read at
     * call time; every callback this class creates is given this same activity.
     */
    public final ProfileActivity activity;

    public ProfileActivityCallback(ProfileActivity profileActivity, int i) {
        this.kind = i;
        this.activity = profileActivity;
    }

    @Override
    public void onAction() {
        // Kinds 2, 3 and 4 are the trouble dialog's buttons, and kinds 5, 6 and 7 (7 reaches the
        // default branch) are the permission dialog's buttons, as wired where onResult builds both
        // dialogs.
        StatefulActivity host = this.activity;
        switch (this.kind) {
            // Opens the system location source settings only when the presenter's view resolves to
            // a Context. It then logs a tracking event with type "trouble" and point "ad2", and
            // the event is sent even if nothing was opened.
            case 2: {
                int i = ProfileActivity.DEFAULT_ID;
                NullChecks.checkParameter(host, "this$0");
                ProfilePresenter profilePresenter = (ProfilePresenter) host.presenterHolder.get();
                Navigator navigationManager = profilePresenter.navigator;
                Object obj = profilePresenter.view;
                navigationManager.getClass();
                Context resolveContext = Navigator.resolveContext(obj);
                if (resolveContext != null) {
                    resolveContext.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                }
                // Duration is the whole number of seconds reported by the in-content prompt
                // repository's getTotalSecondsSinceStart, so every tracking event built in this
                // class records that count at the moment the user acts.
                profilePresenter.getTrackingRepository().dispatchTrackingEvent(new AppTrackingEvent(1300).withParam("Duration", Integer.valueOf(profilePresenter.getInContentPromptRepository().getTotalSecondsSinceStart()))
                        .withParam("Type", "trouble").withParam("Point", "ad2"));
                return;
            }
            // Cases 3 and 6 differ only in the flag passed to trackAndOpenPermissionScreen, and
            // cases 4 and default differ only in the flag passed to postponeLocationInit; the
            // presenter gives each flag its meaning.
            case 3: {
                int i = ProfileActivity.DEFAULT_ID;
                NullChecks.checkParameter(host, "this$0");
                ((ProfilePresenter) host.presenterHolder.get()).trackAndOpenPermissionScreen(false);
                return;
            }
            case 4: {
                int i = ProfileActivity.DEFAULT_ID;
                NullChecks.checkParameter(host, "this$0");
                ((ProfilePresenter) host.presenterHolder.get()).postponeLocationInit(false);
                return;
            }
            // The tracking event with type "permission" and point "pd2" is logged first, and only
            // then is the permission requested through the activity's launcher. With a null view
            // only the event is logged, and a null launcher fails checkNotNull.
            case 5: {
                int i = ProfileActivity.DEFAULT_ID;
                NullChecks.checkParameter(host, "this$0");
                ProfilePresenter profilePresenter = (ProfilePresenter) host.presenterHolder.get();
                profilePresenter.getTrackingRepository().dispatchTrackingEvent(new AppTrackingEvent(1300).withParam("Duration", Integer.valueOf(profilePresenter.getInContentPromptRepository().getTotalSecondsSinceStart()))
                        .withParam("Type", "permission").withParam("Point", "pd2"));
                // The presenter's view is cast to ProfileHost and then to ProfileActivity, so this
                // path needs the view to be that activity.
                ProfileHost profileHost = (ProfileHost) profilePresenter.view;
                if (profileHost != null) {
                    ActivityResultLauncher launcher = ((ProfileActivity) profileHost).activityPermissionResultLauncher;
                    NullChecks.checkNotNull(launcher);
                    AppUtilsKt.requestLocationPermission(launcher);
                }
                return;
            }
            case 6: {
                int i = ProfileActivity.DEFAULT_ID;
                NullChecks.checkParameter(host, "this$0");
                ((ProfilePresenter) host.presenterHolder.get()).trackAndOpenPermissionScreen(true);
                return;
            }
            default: {
                int i = ProfileActivity.DEFAULT_ID;
                NullChecks.checkParameter(host, "this$0");
                ((ProfilePresenter) host.presenterHolder.get()).postponeLocationInit(true);
                return;
            }
        }
    }

    // The permission result is handled as a value.
    @Override
    public void onActivityResult(Boolean granted) {
        // Only a kind 0 instance reads this value as a Boolean; for every other kind, onResult
        // casts the value to Integer.
        onResult(granted);
    }

    @Override
    public void onResult(Object object) {
        int i = this.kind;
        ProfileActivity profileActivity = this.activity;
        switch (i) {
            // With kind 0, a null result fails checkNotNull and false leaves the location setting
            // unchanged. True makes the location repository use automatic location, and
            // throwUninitialized is called if the repository was never set.
            case 0:
                Boolean bool = (Boolean) object;
                int i2 = ProfileActivity.DEFAULT_ID;
                NullChecks.checkParameter(profileActivity, "this$0");
                NullChecks.checkNotNull(bool);
                if (!bool.booleanValue()) {
                    return;
                }
                ProfilePresenter profilePresenter = (ProfilePresenter) profileActivity.presenterHolder.get();
                LocationRepository locationRepository = profilePresenter.locationRepository;
                if (locationRepository != null) {
                    locationRepository.useAutomaticLocation();
                    return;
                } else {
                    NullChecks.throwUninitialized("mLocationRepository");
                    throw null;
                }
            default:
                // Every other kind treats the value as a menu item id. The ids are compared one at
                // a time below, and a null or unmatched id returns without doing anything.
                Integer num = (Integer) object;
                int i3 = ProfileActivity.DEFAULT_ID;
                NullChecks.checkParameter(profileActivity, "this$0");
                PresenterHolder searchStateHolder = profileActivity.presenterHolder;
                // Id 100 chooses a dialog by permission state. Without location permission it
                // shows the permission dialog (type "permission", point "pd1"); with permission it
                // shows the location trouble dialog (type "trouble", point "ad1"). Nothing happens
                // when the view is null.
                if (num != null && num.intValue() == 100) {
                    ProfilePresenter profilePresenter1 = (ProfilePresenter) searchStateHolder.get();
                    ProfileHost profileHost = (ProfileHost) profilePresenter1.view;
                    if (profileHost != null) {
                        String type;
                        String point;
                        if (!AppUtilsKt.hasLocationPermission((Context) profileHost)) {
                            ProfileHost profileHost2 = (ProfileHost) profilePresenter1.view;
                            if (profileHost2 != null) {
                                NullChecks.checkExpression(LocalConfig.LOCATION_DEFAULT_PLACE, "LOCATION_DEFAULT_PLACE");
                                NullChecks.checkExpression(LocalConfig.LOCATION_DEFAULT_ZIP, "LOCATION_DEFAULT_ZIP");
                                ProfileActivity hostActivity = (ProfileActivity) profileHost2;
                                ActionDelegate permissionDialog = hostActivity.permissionDialog;
                                // A dialog is built again only if none exists or the previous one
                                // is no longer showing, so repeated taps while a dialog is open
                                // never stack a second copy. The new instance replaces the field
                                // before show is called on it.
                                if (permissionDialog == null || !((Dialog) permissionDialog.target).isShowing()) {
                                    // The place text is the configured zip, a comma and a space,
                                    // then the configured place name; zip "12345" with place
                                    // "Springfield" gives "12345, Springfield". This dialog's
                                    // three buttons are kinds 5, 6 and 7.
                                    String defaultPlace = LocalConfig.LOCATION_DEFAULT_ZIP + ", "
                                            + LocalConfig.LOCATION_DEFAULT_PLACE;
                                    (hostActivity.permissionDialog = new ActionDelegate(hostActivity, defaultPlace, new ProfileActivityCallback(hostActivity, 5),
                                            new ProfileActivityCallback(hostActivity, 6), new ProfileActivityCallback(hostActivity, 7))).show();
                                }
                            }
                            type = "permission";
                            point = "pd1";
                        } else {
                            ProfileHost profileHost2 = (ProfileHost) profilePresenter1.view;
                            if (profileHost2 != null) {
                                ProfileActivity hostActivity = (ProfileActivity) profileHost2;
                                ActionDelegate troubleDialog = hostActivity.locationTroubleDialog;
                                // The trouble dialog gets no place text, and kinds 2, 3 and 4
                                // handle its three buttons.
                                if (troubleDialog == null || !((Dialog) troubleDialog.target).isShowing()) {
                                    (hostActivity.locationTroubleDialog = new ActionDelegate(hostActivity, null, new ProfileActivityCallback(hostActivity, 2),
                                            new ProfileActivityCallback(hostActivity, 3), new ProfileActivityCallback(hostActivity, 4))).show();
                                }
                            }
                            type = "trouble";
                            point = "ad1";
                        }
                        // The event is built after the branch, so its type and point match the
                        // dialog that was chosen, even when the view is null at that point and no
                        // dialog was shown.
                        profilePresenter1.getTrackingRepository().dispatchTrackingEvent(new AppTrackingEvent(1300).withParam("Duration", Integer.valueOf(profilePresenter1.getInContentPromptRepository().getTotalSecondsSinceStart()))
                                .withParam("Type", type).withParam("Point", point));
                    }
                    return;
                }
                // Id 101 checks that the navigator field is set, then calls
                // openLocationSetZipDefault with the view and the flag false.
                if (num != null && num.intValue() == 101) {
                    ProfilePresenter profilePresenter2 = (ProfilePresenter) searchStateHolder.get();
                    Navigator navigationManager = profilePresenter2.navigator;
                    NullChecks.checkExpression(navigationManager, "mNavigationManager");
                    Navigator.openLocationSetZipDefault(navigationManager, profilePresenter2.view, false);
                    return;
                }
                // Ids 106, 109, 105, 104, 110 and 111 pass the presenter's view straight to a
                // Navigator helper, and "Home page" is given as the source wherever the helper
                // takes one.
                if (num != null && num.intValue() == 106) {
                    ProfilePresenter profilePresenter3 = (ProfilePresenter) searchStateHolder.get();
                    Navigator navigationManager2 = profilePresenter3.navigator;
                    Object obj = profilePresenter3.view;
                    navigationManager2.getClass();
                    Navigator.openFeedbackSelection(obj, "Home page");
                    return;
                }
                // Ids 108, 102, 107 and 200 each start one fixed activity class. Each first
                // resolves a Context from the view and returns without effect if none is found.
                if (num != null && num.intValue() == 108) {
                    ProfilePresenter profilePresenter4 = (ProfilePresenter) searchStateHolder.get();
                    Navigator navigationManager3 = profilePresenter4.navigator;
                    Object obj2 = profilePresenter4.view;
                    navigationManager3.getClass();
                    Context resolveContext = Navigator.resolveContext(obj2);
                    if (resolveContext == null) {
                        return;
                    }
                    ActivityNavigator.startActivity(resolveContext, DebugMainActivity.class);
                    return;
                }
                if (num != null && num.intValue() == 102) {
                    ProfilePresenter profilePresenter5 = (ProfilePresenter) searchStateHolder.get();
                    Navigator navigationManager4 = profilePresenter5.navigator;
                    Object obj3 = profilePresenter5.view;
                    navigationManager4.getClass();
                    Context resolveContext2 = Navigator.resolveContext(obj3);
                    if (resolveContext2 == null) {
                        return;
                    }
                    ActivityNavigator.startActivity(resolveContext2, PreferencesActivity.class);
                    return;
                }
                // Id 103 checks that the navigator field is set, then calls
                // openNotificationSettings with false and the view.
                if (num != null && num.intValue() == 103) {
                    ProfilePresenter profilePresenter6 = (ProfilePresenter) searchStateHolder.get();
                    Navigator navigationManager5 = profilePresenter6.navigator;
                    NullChecks.checkExpression(navigationManager5, "mNavigationManager");
                    Navigator.openNotificationSettings(false, profilePresenter6.view);
                    return;
                }
                if (num != null && num.intValue() == 107) {
                    ProfilePresenter profilePresenter7 = (ProfilePresenter) searchStateHolder.get();
                    Navigator navigationManager6 = profilePresenter7.navigator;
                    Object obj4 = profilePresenter7.view;
                    navigationManager6.getClass();
                    Context resolveContext3 = Navigator.resolveContext(obj4);
                    if (resolveContext3 == null) {
                        return;
                    }
                    ActivityNavigator.startActivity(resolveContext3, LegalInfoActivity.class);
                    return;
                }
                // Id 201 opens the sign-in intro when the account repository reports login state 0
                // or 5. For any other state it refreshes the user and subscribes a success
                // consumer and an error consumer to that refresh, built from ProfileCallback kinds
                // 6 and 7 on the same presenter.
                if (num != null && num.intValue() == 201) {
                    ProfilePresenter profilePresenter8 = (ProfilePresenter) searchStateHolder.get();
                    if (profilePresenter8.getUserAccountRepository().getLoginState() == 0) {
                        Navigator navigationManager7 = profilePresenter8.navigator;
                        Object obj5 = profilePresenter8.view;
                        navigationManager7.getClass();
                        Navigator.openSignInIntro(obj5, "Home page");
                        return;
                    }
                    if (profilePresenter8.getUserAccountRepository().getLoginState() == 5) {
                        Navigator navigationManager8 = profilePresenter8.navigator;
                        Object obj6 = profilePresenter8.view;
                        navigationManager8.getClass();
                        Navigator.openSignInIntro(obj6, "Home page");
                        return;
                    }
                    Le.d_2 subscribed = profilePresenter8.getUserAccountRepository().refreshUser(true).g(if_.f_2.b);
                    ze.d_2 mainScheduler = ze.b_2.a();
                    xe.r_2 source = new Le.d_2(subscribed, 2, mainScheduler);
                    // Each ProfileCallback is wrapped in a ConsumerAdapter, kind 9 for success and
                    // kind 10 for error, and both are passed together in one subscriber object.
                    ProfileCallback successCallback = new ProfileCallback(profilePresenter8, 6);
                    ConsumerAdapter successConsumer = new ConsumerAdapter(successCallback, 9);
                    ProfileCallback errorCallback = new ProfileCallback(profilePresenter8, 7);
                    ConsumerAdapter errorConsumer = new ConsumerAdapter(errorCallback, 10);
                    source.e(new Ge.b_2(successConsumer, 1, errorConsumer));
                    return;
                }
                // Id 202 opens the sign-in screen directly with target_operation_type 200, instead
                // of the intro that id 201 uses.
                if (num != null && num.intValue() == 202) {
                    ProfilePresenter profilePresenter9 = (ProfilePresenter) searchStateHolder.get();
                    Navigator navigationManager9 = profilePresenter9.navigator;
                    Object obj7 = profilePresenter9.view;
                    navigationManager9.getClass();
                    Context resolveContext4 = Navigator.resolveContext(obj7);
                    if (resolveContext4 == null) {
                        return;
                    }
                    Intent intent = new Intent(resolveContext4, (Class<?>) UserSignInActivity.class);
                    intent.putExtra("target_operation_type", 200);
                    resolveContext4.startActivity(intent);
                    return;
                }
                if (num != null && num.intValue() == 109) {
                    ProfilePresenter profilePresenter10 = (ProfilePresenter) searchStateHolder.get();
                    Navigator navigationManager10 = profilePresenter10.navigator;
                    Object obj8 = profilePresenter10.view;
                    navigationManager10.getClass();
                    Navigator.openUserHistory(obj8);
                    return;
                }
                if (num != null && num.intValue() == 105) {
                    ProfilePresenter profilePresenter11 = (ProfilePresenter) searchStateHolder.get();
                    Navigator navigationManager11 = profilePresenter11.navigator;
                    Object obj9 = profilePresenter11.view;
                    navigationManager11.getClass();
                    Navigator.openPromoCodeRedeem(obj9, null, null, "Home page");
                    return;
                }
                if (num != null && num.intValue() == 104) {
                    ProfilePresenter profilePresenter12 = (ProfilePresenter) searchStateHolder.get();
                    Navigator navigationManager12 = profilePresenter12.navigator;
                    Object obj10 = profilePresenter12.view;
                    navigationManager12.getClass();
                    Navigator.openInviteFriends(obj10, "Home page");
                    return;
                }
                if (num != null && num.intValue() == 110) {
                    ProfilePresenter profilePresenter13 = (ProfilePresenter) searchStateHolder.get();
                    Navigator navigationManager13 = profilePresenter13.navigator;
                    Object obj11 = profilePresenter13.view;
                    navigationManager13.getClass();
                    Navigator.openUserPayout(obj11);
                    return;
                }
                if (num != null && num.intValue() == 200) {
                    ProfilePresenter profilePresenter14 = (ProfilePresenter) searchStateHolder.get();
                    Navigator navigationManager14 = profilePresenter14.navigator;
                    Object obj12 = profilePresenter14.view;
                    navigationManager14.getClass();
                    Context resolveContext5 = Navigator.resolveContext(obj12);
                    if (resolveContext5 == null) {
                        return;
                    }
                    ActivityNavigator.startActivity(resolveContext5, UserDataOverviewActivity.class);
                    return;
                }
                if (num != null && num.intValue() == 111) {
                    ProfilePresenter profilePresenter15 = (ProfilePresenter) searchStateHolder.get();
                    Navigator navigationManager15 = profilePresenter15.navigator;
                    Object obj13 = profilePresenter15.view;
                    navigationManager15.getClass();
                    // Id 111 passes the fixed value 102 to openLegalContent together with the
                    // view.
                    Navigator.openLegalContent(102, obj13);
                    return;
                }
                // Id 203 opens the newsletter screen with common_source set to "Profile page". The
                // isEmpty check is made on a fixed non-empty literal, so it always passes and the
                // extra is always set.
                if (num != null && num.intValue() == 203) {
                    ProfilePresenter profilePresenter16 = (ProfilePresenter) searchStateHolder.get();
                    Navigator navigationManager16 = profilePresenter16.navigator;
                    Object obj14 = profilePresenter16.view;
                    navigationManager16.getClass();
                    Context resolveContext6 = Navigator.resolveContext(obj14);
                    if (resolveContext6 == null) {
                        return;
                    }
                    Intent intent3 = new Intent(resolveContext6, (Class<?>) NewsletterActivity.class);
                    if (!TextUtils.isEmpty("Profile page")) {
                        intent3.putExtra("common_source", "Profile page");
                    }
                    resolveContext6.startActivity(intent3);
                    return;
                }
                // Id 204 builds text for the clipboard, copies it and confirms with a toast. When
                // the profile has loaded, the first line is a string resource formatted with the
                // cached profile's customer support key, or null if no profile is cached; a second
                // resource formatted with a fixed literal is then appended.
                if (num != null && num.intValue() == 204) {
                    StringBuilder sb2 = new StringBuilder();
                    // Without a loaded profile only the second line is copied, so the text never
                    // begins with an empty support-key line.
                    if (profileActivity.profileLoaded) {
                        String string = profileActivity.getString(2132017985);
                        NullChecks.checkExpression(string, "getString(...)");
                        Locale locale = LocalConfig.DEFAULT_LOCALE;
                        UserProfile userProfile = ((ProfilePresenter) searchStateHolder.get()).getUserAccountRepository().getCachedProfile();
                        com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0.v(new Object[]{userProfile
                                != null ? userProfile.getCustomerSupportKey() : null},
                                1, locale, string, sb2);
                        sb2.append("\n");
                    }
                    String string2 = profileActivity.getString(2132017981);
                    NullChecks.checkExpression(string2, "getString(...)");
                    // Formatting uses LocalConfig.DEFAULT_LOCALE, so the result does not depend on
                    // the device locale.
                    String string3 = sb2.append(String.format(LocalConfig.DEFAULT_LOCALE, string2, Arrays.copyOf(new Object[]{"2024.12.676"}, 1))).toString();
                    NullChecks.checkExpression(string3, "toString(...)");
                    ClipboardHelper.copyText(profileActivity, null, string3);
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(profileActivity, profileActivity.getString(2132017640), 0).show();
                    return;
                }
                return;
        }
    }
}
