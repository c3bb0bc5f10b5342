/*
 * Keeps a cancellation flag and a list of registrations behind one lock, and close() ends the
 * token's life. isCancellationRequested and toString both read the flag under that lock and throw
 * IllegalStateException once the token is closed, so callers must read it before closing. Each
 * instance also takes the shared scheduler from ExecutorHolder.INSTANCE when it is constructed.
 */
package app.tasks3;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;

public final class CancellationToken implements Closeable {

    public final ArrayList closeables;
    public boolean cancellationRequested;
    public boolean closed;

    /**
     * Guards cancellationRequested, closed and closeables; every read and write of them in this
     * class synchronizes on it.
     */
    public final Object lock = new Object();
    public final ScheduledExecutorService executor = ExecutorHolder.INSTANCE.scheduler;

    public CancellationToken() {
        closeables = new ArrayList();
    }

    public boolean isCancellationRequested() {
        synchronized (lock) {
            if (closed) {
                throw new IllegalStateException("Object already closed");
            }
            return cancellationRequested;
        }
    }

    @Override
    public final void close() {
        synchronized (lock) {
            if (!closed) {
                Iterator it = closeables.iterator();
                while (it.hasNext()) {
                    Object registration = it.next();
                    if (registration == null) {
                        throw null;
                    }
                    throw new ClassCastException();
                }
                closeables.clear();
                // Set only after the list is emptied, so a later close() sees it and returns
                // without doing any work.
                closed = true;
            }
        }
    }

    @Override
    public final String toString() {
        Locale locale = Locale.US;
        String className = CancellationToken.class.getName();
        int hash = hashCode();
        String hexHash = Integer.toHexString(hash);
        String reqStr = Boolean.toString(isCancellationRequested());
        String res = className + "@" + hexHash + "[cancellationRequested=" + reqStr + "]";
        return res;
    }
}
