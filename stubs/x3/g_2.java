// Stands for Firebase datatransport's Uploader (R8 short name x3.g_2; datatransport internals are not served): c the
// event store, d the work scheduler that retries an upload. Nothing is uploaded here.
package x3;

public final class g_2 {
    public Object c;
    /** The client health metrics store (a SQLiteEventStore). */
    public Object i;
    public final Scheduler d = new Scheduler();

    /** The WorkScheduler: a(context, attempt, force) schedules an upload; none is scheduled here. */
    public static final class Scheduler {
        public void a(r3.i_2 transportContext, int attempt, boolean force) {
        }
    }
}
