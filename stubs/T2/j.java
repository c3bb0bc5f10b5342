// Stands for the Facebook SDK's FileDownloadTask (R8 short name T2.j; the Facebook SDK is not served): nothing is downloaded here, so the callback is never called.
package T2;

import android.os.AsyncTask;

import java.io.File;

public class j extends AsyncTask<String, Void, Boolean> {
    public final String url;
    public final File destination;
    public final taskqueue.TaskListener callback;

    public j(String url, File destination, taskqueue.TaskListener callback) {
        this.url = url;
        this.destination = destination;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(String... args) {
        return Boolean.FALSE;
    }
}
