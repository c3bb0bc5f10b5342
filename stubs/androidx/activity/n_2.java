// Stands for androidx.activity's FullyDrawnReporter (R8 short name androidx.activity.n_2; newer than the served activity): a reports fully drawn once no reporter is pending.
package androidx.activity;

public class n_2 {
    public int reporterCount;
    public boolean reportedFullyDrawn;
    public Runnable onFullyDrawn;

    public static void a(n_2 reporter) {
        synchronized (reporter) {
            if (reporter.reporterCount == 0 && !reporter.reportedFullyDrawn) {
                reporter.reportedFullyDrawn = true;
                if (reporter.onFullyDrawn != null) {
                    reporter.onFullyDrawn.run();
                }
            }
        }
    }
}
