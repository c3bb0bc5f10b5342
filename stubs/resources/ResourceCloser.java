// Stands for a closeable resource of a future's listener (SDK internal).
package resources;

public interface ResourceCloser {
    void close();
}
