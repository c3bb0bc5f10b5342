// Stands for Firebase datatransport's SQLiteEventStore.Function (R8 short name y3.g_2): apply_2 maps its input (a database, a cursor) to a result.
package y3;

public interface g_2<T, U> {
    U apply_2(T input);
}
