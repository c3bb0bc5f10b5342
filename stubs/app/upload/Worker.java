// Stands for Google datatransport internals (not served: nothing is uploaded).
package app.upload;

public class Worker {
    public final app.jobs.JobHolder holder = new app.jobs.JobHolder();
}
