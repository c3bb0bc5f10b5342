/*
 * The permission launcher is registered once in onCreate. checkNotificationPermission then chooses
 * among opening channel settings, showing one of two dialogs, or doing nothing. Each dialog gets
 * three NotificationPermissionRouter instances with distinct codes, and the launcher gets code 0.
 * A grant result goes through trackPermissionResult, which stores the tracking state before
 * calling the onPermissionResult hook. Content building is a chain of overridable levels that ends
 * in inflateContent, which returns null by default.
 */
package presentation;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.navigation.Navigator;
import app.presenter.AppUtilsKt;
import app.presenter.NotificationPermissionChecker;
import app.presenter3.TrackedPresenter;
import app.shopping.NotificationPromptHelper;
import app.shopping.TrackingRepository;
import app.ui.ConfirmDialog;
import app.ui.CustomDialog;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import kotlin.jvm.internal.Intrinsics;

import com.velvalix.app.repository.model.AppTrackingState;

/**
 * The stateful fragment of a tracked presenter that can ask for notification permission; dialog
 * answers and the launcher's result go through NotificationPermissionRouter and the hooks below.
 * Subclasses build their content under one of the content-view names; each hands on to the next.
 */
public abstract class AdvertiserListView<PresenterType extends TrackedPresenter> extends StatefulFragment<PresenterType> {
    /**
     * Created lazily on the first checkNotificationPermission call, because it needs
     * requireContext.
     */
    public NotificationPermissionChecker permissionHelper;
    /**
     * Stays null until onCreate runs, so showSystemSettings should only be called after creation.
     */
    public ActivityResultLauncher<String> launcher = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered with code 0, so launcher results arrive in the router's onResult.
        this.launcher = AppUtilsKt.registerFragmentPermissionLauncher(this, new NotificationPermissionRouter(this, 0));
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = onCreateContentView(layoutInflater, viewGroup, bundle);
        // Content inflated without attaching is placed into the state container here; content
        // that a subclass already added stays where it is.
        if (view != null && view.getParent() == null) {
            viewGroup.addView(view);
        }
        return view;
    }

    public View onCreateContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return createView(layoutInflater, viewGroup, bundle);
    }

    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return inflateContent(layoutInflater, viewGroup, bundle);
    }

    /**
     * Returning null here means createContentView adds nothing to the container unless a subclass
     * overrides some level of the chain.
     */
    public View inflateContent(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return null;
    }

    public void onPermissionDenied() {
    }

    public void onPermissionGranted() {
    }

    /**
     * Returns true when it opened settings or showed a dialog, and false when it did nothing; it
     * never returns null. Below API 33 there is no runtime notification permission, so it always
     * opens channel settings.
     */
    public final Boolean checkNotificationPermission() {
        if (this.permissionHelper == null) {
            this.permissionHelper = new NotificationPermissionChecker(requireContext());
        }
        if (Build.VERSION.SDK_INT < 33) {
            requestNotifications();
            return true;
        }
        TrackedPresenter presenter = (TrackedPresenter) presenterHolder.getPresenter();
        // Order matters: a favourite presenter is settled here without looking at the permission.
        // If enabled it opens settings; otherwise it returns false.
        if (presenter.isFavorite() && presenter.enabled) {
            requestNotifications();
            return true;
        } else if (presenter.isFavorite()) {
            return false;
        } else if (!this.permissionHelper.isGranted()) {
            presenter.trackOpen();
            new ConfirmDialog(requireContext(), new NotificationPermissionRouter(this, 4), new NotificationPermissionRouter(this, 5), new NotificationPermissionRouter(this, 3)).dialog.show();
            presenter.removeFavorite();
            return true;
        } else if (!this.permissionHelper.shouldShowRationale(presenter.referrer)) {
            presenter.trackOpen();
            new CustomDialog(requireContext(), new NotificationPermissionRouter(this, 1), new NotificationPermissionRouter(this, 2), new NotificationPermissionRouter(this, 3)).dialog.show();
            presenter.removeFavorite();
            return true;
        } else if (presenter.enabled) {
            requestNotifications();
            return true;
        } else {
            return false;
        }
    }

    public final void requestNotifications() {
        TrackedPresenter trackedPresenter = (TrackedPresenter) this.presenterHolder.getPresenter();
        Navigator.openChannelNotificationSettings(this, trackedPresenter.referrer);
    }

    /** Records the launcher's grant result; a missing trackingRepository throws. */
    public final void trackPermissionResult(Boolean isGranted) {
        // This is a Kotlin lateinit-style check. throwUninitializedPropertyAccessException always
        // throws, so the following throw null is never reached.
        NotificationPromptHelper promptHelper = ((TrackedPresenter) presenterHolder.getPresenter()).tracker;
        TrackingRepository trackingRepository = promptHelper.trackingRepository;
        if (trackingRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trackingRepository");
            throw null;
        }
        trackingRepository.updateTrackingState(new AppTrackingState("Push notifications").withBooleanValue(isGranted));
        trackingRepository.initAirship();
        // A denial for which Android reports no rationale resets the system-dialog-shown flag to
        // false.
        if (!isGranted.booleanValue() && !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), "android.permission.POST_NOTIFICATIONS")) {
            promptHelper.setSystemDialogShown(false);
        }
        // Runs last, so an overriding subclass sees the tracking state already updated.
        onPermissionResult(isGranted);
    }

    /** Hook after the launcher's grant result was recorded; empty by default. */
    public void onPermissionResult(Boolean isGranted) {
    }

    public void showSystemSettings() {
        AppUtilsKt.requestNotificationPermission(this.launcher);
    }
}
