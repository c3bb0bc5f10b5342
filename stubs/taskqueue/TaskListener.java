// Stands for the Facebook SDK's file download listener (FileLruCache / the model manager's task queue): told when a file is ready.
package taskqueue;

import java.io.File;

public interface TaskListener {
    void onFileReady(File file);

    /** c: the name the release build shipped for onFileReady. */
    default void c(File file) {
        onFileReady(file);
    }
}
