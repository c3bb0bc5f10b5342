// Stands for the Airship SDK's analytics internals (the push SDK is not served: nothing is stored or sent).
package app.persistence;

public class DatabaseBuilder {
    public final Class databaseClass;
    public Object queryExecutor;
    public boolean allowMainThreadQueries;
    public boolean multiInstanceInvalidation;

    public DatabaseBuilder(Class databaseClass) {
        this.databaseClass = databaseClass;
    }

    public void addMigrations(Object first, Object second) {
    }

    /** The analytics database: it holds no events. */
    public Object build() {
        return new com.urbanairship.analytics.data.AnalyticsDatabase();
    }
}
