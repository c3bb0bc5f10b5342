// Stands for Firebase datatransport's TransportContext (R8 short name r3.i_2; datatransport internals are not served):
// the backend, extras and priority that events are sent under.
package r3;

public class i_2 {
    /** The priority; b gives a copy under another priority (withPriority). */
    public app.priority.Priority c = app.priority.Priority.DEFAULT;

    public i_2 b(app.priority.Priority priority) {
        i_2 copy = new i_2();
        copy.c = priority;
        return copy;
    }
}
