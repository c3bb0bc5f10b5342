// Stands for AndroidX DataStore's preferencesDataStore delegate (R8-renamed): the store's name.
package app.datastore;

public class PreferencesStoreDelegate {
    public final String name;

    public PreferencesStoreDelegate(String name) {
        this.name = name;
    }
}
