// Stands for Firebase datatransport's SQLiteEventStore.Metadata (R8 short name y3.h_2; not served): one
// name/value metadata row of an event.
package y3;

public final class h_2 {
    public final String a;
    public final String b;

    public h_2(String name, String value) {
        this.a = name;
        this.b = value;
    }
}
