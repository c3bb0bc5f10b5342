// Stands for the Airship SDK's analytics internals (the push SDK is not served: nothing is stored or sent).
package app.database;

import android.content.Context;

public final class DatabaseFactory {
    private DatabaseFactory() {
    }

    public static app.persistence.DatabaseBuilder databaseBuilder(Context context, Class databaseClass, String path) {
        return new app.persistence.DatabaseBuilder(databaseClass);
    }
}
