// Stands for FirebaseApp as Firebase installations use it (the real one is on the class path, but these members are its private ones): context and persistence key.
package appcore;

public class AppInstance {
    private final android.content.Context applicationContext;
    public final String name;
    public AppInstance(android.content.Context context, String name) { this.applicationContext = context; this.name = name; }
    public void checkNotDeleted() { }
    public android.content.Context getApplicationContext() { return applicationContext; }
    public String persistenceKey() { return name; }
}
