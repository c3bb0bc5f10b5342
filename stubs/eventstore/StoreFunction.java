// Stands for Google datatransport's SQLiteEventStore.Function (not served): work done inside a transaction.
package eventstore;

public interface StoreFunction {
    Object applyTo(Object input);
}
