// Stands for Crashlytics' file helpers and an account's texts as the release build merged them (Crashlytics is not served).
package storage;

public class StorageRecord {
    public Object primaryText;
    public Object secondaryText;
    public static java.util.List<java.io.File> filesOf(java.io.File[] files) {
        return files == null ? java.util.Collections.<java.io.File>emptyList() : java.util.Arrays.asList(files);
    }
}
