// Stands for Play services' module install status callback (IStatusCallback stub): the task source that the answer completes.
package moduleinstall;

import android.os.Binder;
import tasks.TaskSource;

public final class ModuleInstallCallback extends Binder {
    public final TaskSource source;
    public final int kind;

    public ModuleInstallCallback(TaskSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
