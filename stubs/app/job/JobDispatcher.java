// Stands for the Airship SDK's analytics internals (the push SDK is not served: nothing is stored or sent).
package app.job;

import android.content.Context;

public class JobDispatcher {
    private static final JobDispatcher INSTANCE = new JobDispatcher();

    public static JobDispatcher getInstance(Context context) {
        return INSTANCE;
    }

    /** No job runs here. */
    public void schedule(JobInfo jobInfo) {
    }
}
