// Stands for Play services' DynamiteModule (the release build's name app.loader.ModuleLoader); Play services are not installed here, so no module has a local or remote version (0).
package app.loader;

import android.content.Context;

public final class ModuleLoader {
    private ModuleLoader() {}

    public static int localVersion(Context context, String moduleId) {
        return 0;
    }

    public static int remoteVersion(Context context, String moduleId, boolean forceStaging) {
        return 0;
    }
}
