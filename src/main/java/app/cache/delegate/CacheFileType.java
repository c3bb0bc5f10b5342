package app.cache.delegate;

/**
 * The kind of a cached animation file and the suffix its cache file name ends with.
 */
public enum CacheFileType {
    JSON(".json"),
    ZIP(".zip");

    public final String suffix;

    CacheFileType(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public String toString() {
        return suffix;
    }
}
