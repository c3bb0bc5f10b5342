// Stands for the consent SDK's background task queue (the SDK is not served): submit runs the job at once and returns its outcome.
package async;

import kotlin.jvm.functions.Function0;

public class TaskQueue {
    public Task submit(Function0 job) {
        try {
            return Task.succeeded(job.invoke());
        } catch (Throwable error) {
            return Task.failed(error);
        }
    }
}
