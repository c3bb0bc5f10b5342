// Stands for a DiskLruCache's clean-up state (the library is not identified): its journal writer, size trimming and rebuild.
package cache;

public class DiskCache {
    public Object writer;
    public int opCount;

    public void trim() {
    }

    public boolean needsRebuild() {
        return false;
    }

    public void rebuild() {
    }
}
