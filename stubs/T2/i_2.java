// Stands for the Facebook SDK's FileDownloadTask.Callback (R8 short name T2.i_2; the Facebook SDK is not served): c is given the downloaded file. The same listener as taskqueue.TaskListener, under its short name; implementers of either name reach the other.
package T2;

import java.io.File;

public interface i_2 extends taskqueue.TaskListener {
    @Override
    void c(File file);

    @Override
    default void onFileReady(File file) {
        c(file);
    }
}
