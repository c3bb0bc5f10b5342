// Stands for Firebase datatransport's PersistedEvent (R8 short name y3.b_2; not served): a the row id, b the
// transport context, c the event.
package y3;

import transportrt.EventRecord;

public final class b_2 {
    public final long a;
    public final r3.i_2 b;
    public final EventRecord c;

    public b_2(long id, r3.i_2 transportContext, EventRecord event) {
        this.a = id;
        this.b = transportContext;
        this.c = event;
    }
}
