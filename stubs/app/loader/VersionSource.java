// Stands for Play services' DynamiteModule version lookups (the release build's name app.loader.VersionSource): the local and the remote version of a module, and the policy code.
package app.loader;

import android.content.Context;

public interface VersionSource {
    int checkPermission(Context context, String moduleId);

    int checkPermissionAllowing(Context context, String moduleId, boolean forceStaging);

    int getCode();
}
