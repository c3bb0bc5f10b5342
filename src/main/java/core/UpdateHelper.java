package core;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

/**
 * In-app updates through Google Play: keeps the activity's update manager and, once a flexible
 * update has been downloaded, completes it. The owner unregisters it when it is destroyed.
 */
public final class UpdateHelper implements InstallStateUpdatedListener {
    /** Request code of the update flow; the activity's onActivityResult gets it back. */
    public static final int UPDATE_REQUEST_CODE = 500;

    public final Activity activity;
    public final AppUpdateManager appUpdateManager;

    public UpdateHelper(Activity activity) {
        this.activity = activity;
        this.appUpdateManager = AppUpdateManagerFactory.create(activity);
        appUpdateManager.registerListener(this);
    }

    @Override
    public void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            appUpdateManager.completeUpdate();
        }
    }
}
