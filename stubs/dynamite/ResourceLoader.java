// Stands for Play services' DynamiteModule: loads a remote module; this device has none, so load fails.
package dynamite;

import android.content.Context;
import android.os.IBinder;

public final class ResourceLoader {
    public static final Object DEFAULT_STRATEGY = new Object();

    private ResourceLoader() {
    }

    public static Module load(Context context, Object strategy, String moduleId) throws LoadException {
        throw new LoadException("No acceptable module " + moduleId + " found.");
    }

    /** A loaded module: instantiates its classes as binders. */
    public static final class Module {
        public IBinder instantiate(String className) throws LoadException {
            throw new LoadException("Failed to instantiate module class: " + className);
        }
    }
}
