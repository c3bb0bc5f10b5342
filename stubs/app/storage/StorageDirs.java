// Stands for the Airship SDK's analytics internals (the push SDK is not served: nothing is stored or sent).
package app.storage;

import android.content.Context;

import java.io.File;

public final class StorageDirs {
    private StorageDirs() {
    }

    public static File getDirectory(Context context) {
        return context.getNoBackupFilesDir();
    }
}
