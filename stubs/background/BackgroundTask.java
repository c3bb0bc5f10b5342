// Stands for androidx ModernAsyncTask as a loader runs it (its state and steps).
package background;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BackgroundTask {
    public final AtomicBoolean invoked = new AtomicBoolean();
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public Object result;

    public abstract Object doInBackground();

    public void postResult(Object result) {
        this.result = result;
    }
}
