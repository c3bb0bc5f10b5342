/*
 * Builds the profile screen and fills it from its presenter. createContentView inflates the layout
 * and stores the binding, and every later read goes through it. onCreate, setFeatureAvailable and
 * onProfileLoaded each throw if the binding is still unset, so createContentView must have run
 * first. onCreate gives the profile view the presenter's image loader, an API label and the
 * debug-menu flag, then wires the view's listeners. When a profile arrives, onProfileLoaded fills
 * the view and switches to the content state, and setStateContent then asks the presenter's
 * repository for the newsletter feature flag.
 */
package com.velvalix.app.ui;

import mvp.PresenterHolder;

import Hf.k;

import app.presenter.AppUtilsKt;
import app.presenter.ContentPresenter;

import annotations.ViewModelBinding;

import app.presenter2.ConsumerAdapter;
import app.presenter2.ProfileCallback;
import app.presenter2.ProfilePresenter;

import app.binding.ConstraintBinding;

import app.presenter3.InjectablePresenter;

import app.presenter.FeatureFlag;
import app.shopping.RemoteConfigManager;
import app.shopping.AppPreferences;

import app.ui.ProfileActivityCallback;
import app.ui.ProfileHost;
import app.ui.SwitchingClickListener;

import app.map.ActionDelegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;

import presentation.StatefulActivity;

import com.velvalix.app.R;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.model.UserProfile;

import if_.f_2;

import app.support.ToolbarSupport;
import app.support.ScreenDelegate;

import androidx.viewbinding.ViewBindings;

import ya.x_2;

import kotlin.jvm.internal.Intrinsics;

import inflation.ViewInflater;

/**
 * Every presenter read in this class casts super.presenterDelegate.getPresenter() to the
 * ProfilePresenter type named here.
 */
@ViewModelBinding(ProfilePresenter.class)
public final class ProfileActivity extends StatefulActivity implements ProfileHost {
    public static final int DEFAULT_ID = 0;
    /**
     * Registered in onCreate, with ProfileActivityCallback variant 0 receiving the results.
     */
    public androidx.activity.result.ActivityResultLauncher activityPermissionResultLauncher;
    public int retryCount;
    /**
     * Set to true once onProfileLoaded has put a profile into the view; nothing in this class
     * resets it.
     */
    public boolean profileLoaded;
    /**
     * Holds the root view and the ProfilePartView as its content. It is null until
     * createContentView runs, and every read checks it and throws under the name "vb" while it is
     * unset.
     */
    public ConstraintBinding binding;
    public Toast toast;
    public ActionDelegate permissionDialog;
    public ActionDelegate locationTroubleDialog;
    public ContentPresenter screenConfig;

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is not attached to container here; the returned root is handed back to the
        // caller instead.
        View view = ViewInflater.inflate(inflater, "inflater", R.layout.activity_profile, container, false);
        Guideline guideline_01 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_01);
        Guideline guideline_02 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_02);
        // The profile view is the only child whose absence is an error; the four guideline lookups
        // may return null without effect.
        ProfilePartView profilePartView = (ProfilePartView) ViewBindings.findChildViewById(view, R.id.profile_view);
        if (profilePartView == null) {
            String resourceName = view.getResources().getResourceName(R.id.profile_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        Guideline guideline_03 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_03);
        Guideline guideline_04 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_04);
        // Later methods cast the binding's content back to ProfilePartView to reach the profile
        // view.
        this.binding = new ConstraintBinding(view, profilePartView, view, 4, false);
        ToolbarSupport.setUpToolbarWithTitleRes(this, R.string.screen_title_profile);
        ((Toolbar) findViewById(R.id.toolbar)).setOnClickListener(new SwitchingClickListener(8, this));
        ConstraintBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        View root = (View) binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Only two feature ids reach the view: 1010 toggles invite-friends and 1020 toggles newsletter
     * subscription, and any other id returns without change. For example,
     * setFeatureAvailable(1020, false) calls setNewsletterSubscriptionAvailable(false). Either
     * known id throws if the binding is unset.
     */
    public final void setFeatureAvailable(int featureId, boolean isAvailable) {
        ConstraintBinding binding;

        switch (featureId) {
            case 1010:
                binding = this.binding;
                if (binding != null) {
                    ((ProfilePartView) binding.content).setInviteFriendsAvailable(isAvailable);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                return;

            case 1020:
                binding = this.binding;
                if (binding != null) {
                    ((ProfilePartView) binding.content).setNewsletterSubscriptionAvailable(isAvailable);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                return;
            default:
                return;
        }
    }

    /**
     * A null profile throws at the parameter check. The view is filled and profileLoaded is set
     * before setStateContent, so the content state and the flag request only start once the view
     * shows the profile.
     */
    public final void onProfileLoaded(UserProfile userProfile) {
        Intrinsics.checkNotNullParameter(userProfile, "userProfile");
        ConstraintBinding binding = this.binding;
        if (binding != null) {
            ((ProfilePartView) binding.content).setStateSignedIn(userProfile);
            this.profileLoaded = true;
            setStateContent();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
    }

    public final void hideProgress() {
        ScreenDelegate.hideProgress(this);
    }

    @Override
    public final void showErrorView() {
        ScreenDelegate.showError(this);
    }

    public final void hideError() {
        ScreenDelegate.hideError(this);
    }

    public final void showProgress() {
        ScreenDelegate.showProgress(this);
    }

    @Override
    public final void setProgressVisible(boolean loading) {
        ScreenDelegate.setLoading(this, loading);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ConstraintBinding constraintBinding = null;
        super.onCreate(bundle);
        // 1 is the portrait orientation constant, so screens narrower than tablet width are locked
        // to portrait and tablet widths keep the default.
        if (!isTabletWidth()) {
            setRequestedOrientation(1);
        }
        // ProfileActivityCallback variant 0 handles the permission results, and the launcher is
        // kept in the field for later launches.
        this.activityPermissionResultLauncher = AppUtilsKt.registerActivityPermissionLauncher(this, new ProfileActivityCallback(this, 0));
        ConstraintBinding constraintBinding2 = this.binding;
        // The binding must already be set when super.onCreate returns, so createContentView has to
        // run during the base class's onCreate; otherwise this throws.
        if (constraintBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        PresenterHolder presenterHolder = super.presenterDelegate;
        // The image loader comes from the presenter's APIClient. A null loader throws at the check
        // below, before the profile view is given it.
        x_2 picasso = ((APIClient) ((ProfilePresenter) presenterHolder.getPresenter()).apiClient).assetsImageLoader;
        ProfilePartView profilePartView = (ProfilePartView) constraintBinding2.content;
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        profilePartView.imageRequestManager = picasso;
        InjectablePresenter profilePresenter = (ProfilePresenter) presenterHolder.getPresenter();
        // Beta builds show which API environment is selected
        String apiVersion = "API: production";
        // Outside this branch the label stays "API: production". Inside it, the stored index picks
        // the label: 0 gives integration, 1 gives testing (also the default when nothing is
        // stored), 2 gives production, and any other value gives an empty label. For example, a
        // stored 5 sets versionSuffix to "".
        if (k.q("2024.12.676", "beta", true)) {
            int value = ((APIClient) profilePresenter.apiClient).getPrefsHelper().getInt("client_profile_index", 1);
            apiVersion = value != 0 ? value != 1 ? value != 2 ? "" : "API: production" : "API: testing" : "API: integration";
        }
        profilePartView.versionSuffix = apiVersion;
        ConstraintBinding constraintBinding3 = this.binding;
        if (constraintBinding3 != null) {
            ProfilePresenter profilePresenter2 = (ProfilePresenter) presenterHolder.getPresenter();
            AppPreferences appPreferences = profilePresenter2.globalPrefs;
            // globalPrefs must be set on the presenter before onCreate, or this throws. Without a
            // stored "debug_unlocked" value the debug option stays locked.
            if (appPreferences != null) {
                boolean isDebugMenuUnlocked = appPreferences.prefs.getBoolean("debug_unlocked", false);
                ((ProfilePartView) constraintBinding3.content).setDebugOptionUnlocked(isDebugMenuUnlocked);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("globalPrefs");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ConstraintBinding constraintBinding4 = this.binding;
        if(constraintBinding4 != null) {
            constraintBinding = constraintBinding4;

            // Variant 1 of the same callback class receives user actions from the profile view,
            // separate from variant 0 for permission results.
            final ProfileActivityCallback userActionCallback =
                    new ProfileActivityCallback(this, 1);
            ((ProfilePartView) constraintBinding.content).setUserActionListener(userActionCallback);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }

    }


    @Override
    public final void setStateContent() {
        // The base class switches state first, and only then does the flag request start.
        super.setStateContent();
        ProfilePresenter profilePresenter = (ProfilePresenter) super.presenterDelegate.getPresenter();
        RemoteConfigManager remoteConfigManager = profilePresenter.profileRepository;
        // The presenter must already hold profileRepository. A null repository never gets
        // past this branch.
        if (remoteConfigManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profileRepository");
            throw null;
        }
        // The newsletter flag request is built anew on every call, so each switch to content,
        // including each onProfileLoaded, starts another request.
        Le.d_2 subscribed = remoteConfigManager.createSingle(FeatureFlag.REF_REMOTE_FEATURE_FLAG_NEWSLETTER).g(f_2.b);
        ze.d_2 scheduler = ze.b_2.a();
        xe.r_2 observed = new Le.d_2(subscribed, 2, scheduler);

        // The two handlers passed to d are ProfileCallback variants 2 and 3, each wrapped in a
        // ConsumerAdapter and both bound to the presenter rather than to this activity.
        ProfileCallback callback = new ProfileCallback(profilePresenter, 2);
        ConsumerAdapter consumer = new ConsumerAdapter(callback, 7);
        ProfileCallback callback1 = new ProfileCallback(profilePresenter, 3);
        ConsumerAdapter consumer1 = new ConsumerAdapter(callback1, 8);
        observed.d(consumer, consumer1);
    }

    public final ContentPresenter getScreenConfig() {
        return screenConfig;
    }

}
