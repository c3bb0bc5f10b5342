// Stands for Play services' module install service proxy (IModuleInstallService).
package moduleinstall;

import android.os.IBinder;
import binder.BinderProxy;

public final class ModuleInstallService extends BinderProxy {
    public ModuleInstallService(IBinder remote) {
        super(remote, "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService");
    }
}
