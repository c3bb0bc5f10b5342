// Stand-in for Play services' module install client: no Play services here, so the service is a local binder that handles no call.
package moduleinstall;

import android.os.Binder;
import clients.ServiceClient;

public final class ModuleInstallClient implements ServiceClient {
    private final ModuleInstallService service = new ModuleInstallService(new Binder());

    @Override
    public Object getService() {
        return service;
    }
}
