/*
 * Dispatches two callbacks on the kind fixed at construction, and target is cast to a type that
 * depends on that kind. With kind 0, onPrepare reacts to changed config keys and onComplete posts
 * a MaintenanceCheckEvent. With any other kind, onComplete marks an m6.k client and forwards the
 * exception to it, and onPrepare does nothing.
 */
package app.shopping;

import app.dispatch2.TaskDispatcher;
import app.navigation.MaintenanceCheckEvent;
import org.greenrobot.eventbus.EventBus;

public final class ActionRunner {
    public final int kind;
    public final Object target;

    public ActionRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void ignoreResult(l6.a_2 configValues) {
    }

    public final void onComplete(l6.e_2 exception) {
        switch (this.kind) {
            case 0:
                EventBus.getDefault().post(new MaintenanceCheckEvent());
                d2.d_2.s(new Object[0]);
                return;
            default:
                m6.k client = (m6.k) this.target;
                // d is set while the client's lock is held, and g runs only after the lock is
                // released, so any code that locks the client already sees d as true.
                synchronized (client) {
                    client.d = true;
                }
                ((m6.k) this.target).g(exception);
                return;
        }
    }

    public final void onPrepare(l6.a_2 configValues) {
        switch (this.kind) {
            case 0:
                d2.d_2.c(new Object[0]);
                // Work starts only when the changed keys include mm_percentage. The remote
                // config's d and e values become two tasks that r9.a_2.g combines. h then chains a
                // TaskDispatcher on remoteConfig.c, and InAppReviewListener kind 1 is attached to
                // that result.
                if (configValues.a.contains("mm_percentage")) {
                    z4.n_2[] tasks = new z4.n_2[2];
                    RemoteConfigManager manager = (RemoteConfigManager) this.target;
                    l6.c_2 remoteConfig = manager.remoteConfig;
                    z4.n_2 fetchedTask = tasks[0] = new z4.n_2(remoteConfig.d.get());
                    z4.n_2 activatedTask = tasks[1] = new z4.n_2(remoteConfig.e.get());
                    z4.n_2 allTasks = r9.a_2.g(tasks);
                    TaskDispatcher taskDispatcher = new TaskDispatcher(remoteConfig, fetchedTask, activatedTask, 12);
                    allTasks.h(remoteConfig.c, taskDispatcher).c(new InAppReviewListener(manager, 1));
                }
                return;
            default:
                return;
        }
    }
}
