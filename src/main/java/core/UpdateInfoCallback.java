/*
 * invoke takes the Play update info typed as Object, as Function1 passes it, and drives the
 * helper's AppUpdateManager with the helper's activity and request code. It always returns
 * Unit.INSTANCE, whichever branch runs.
 */
package core;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Acts on the update info Play returns: an update already downloaded is completed, and an
 * available update that may be installed flexibly starts the update flow.
 */
public final class UpdateInfoCallback implements Function1<Object, Unit> {
    public final UpdateHelper helper;
    public final int kind;

    public UpdateInfoCallback(UpdateHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object result) {
        // Any other kind of object passed in throws a ClassCastException here.
        AppUpdateInfo info = (AppUpdateInfo) result;
        // This check comes first, so a downloaded update is completed whatever the availability
        // says.
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            helper.appUpdateManager.completeUpdate();
        } else if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                // Only the FLEXIBLE type is ever started from here; the immediate type is not
                // tried.
                helper.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, helper.activity, UpdateHelper.UPDATE_REQUEST_CODE);
            } catch (android.content.IntentSender.SendIntentException e) {
                // If the flow can't be launched, the error is only logged and invoke still returns
                // normally.
                logging.AppLog.failure();
            }
        }
        return Unit.INSTANCE;
    }
}
