// Stands for androidx.lifecycle.Lifecycle.State as a pager's max-lifecycle update names it (the release build's name LifecycleState): the states handed to setMaxLifecycle.
package lifecycle;

import androidx.lifecycle.Lifecycle;

public final class LifecycleState {
    public static final Lifecycle.State STARTED = Lifecycle.State.STARTED;
    public static final Lifecycle.State RESUMED = Lifecycle.State.RESUMED;

    private LifecycleState() {
    }
}
