/*
 * Reacts to a finished Play Services task by reading a numeric limit from the owning
 * RemoteConfigManager's remote config. If isWithinLimit passes, it posts a NavigationEvent on the
 * default EventBus, and otherwise a MaintenanceCheckEvent. The branch fixed at construction
 * decides whether the task's success is checked before the config is read.
 */
package app.shopping;

import app.cache.delegate.DelegatingHolder;
import app.navigation.MaintenanceCheckEvent;
import app.navigation.NavigationEvent;
import org.greenrobot.eventbus.EventBus;
import remoteconfig.RemoteConfigReader;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class InAppReviewListener implements OnCompleteListener<Boolean> {
    /**
     * Chooses the behaviour of onComplete: 0 checks task success first, while any other value
     * skips that check.
     */
    public final int branch;
    public final RemoteConfigManager owner;

    public InAppReviewListener(RemoteConfigManager manager, int branch) {
        this.branch = branch;
        this.owner = manager;
    }

    @Override // tasks.OnCompleteListener
    public final void onComplete(Task task) {
        switch (this.branch) {
            case 0: { // checks the task result before reading the config
                RemoteConfigManager remoteConfigManager = this.owner;
                // On failure no config is read, and a MaintenanceCheckEvent is still posted, so
                // subscribers always get one of the two events.
                if (task.isSuccessful()) {
                    double limit = RemoteConfigReader.read(remoteConfigManager.remoteConfig).value();
                    boolean isWithinLimit = remoteConfigManager.isWithinLimit(limit);
                    EventBus.getDefault().post(isWithinLimit ? new NavigationEvent() : new MaintenanceCheckEvent());
                    DelegatingHolder.logDebug(new Object[0]);
                } else {
                    DelegatingHolder.logTrace(new Object[0]);
                    EventBus.getDefault().post(new MaintenanceCheckEvent());
                }
                return;
            }
            // Ignores whether the task succeeded and reads the config regardless.
            default: {
                RemoteConfigManager remoteConfigManager = this.owner;
                double limit = RemoteConfigReader.read(remoteConfigManager.remoteConfig).value();
                boolean isWithinLimit = remoteConfigManager.isWithinLimit(limit);
                EventBus.getDefault().post(isWithinLimit ? new NavigationEvent() : new MaintenanceCheckEvent());
                return;
            }
        }
    }
}
