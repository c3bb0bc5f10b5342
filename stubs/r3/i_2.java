// Stands for Firebase datatransport's TransportContext (R8 short name r3.i_2; datatransport internals are not served):
// the backend, extras and priority that events are sent under.
package r3;

public class i_2 {
}
