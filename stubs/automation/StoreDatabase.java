// Stands for the database of Airship's automation store as the release build left it (R8 merged it into
// com.google.android.gms.internal.measurement.H1_2, whose view-binding part lives in src/main/java; kind 22 is the store's
// database). The SDK is not served: t runs no transaction and finds nothing.
package automation;

public class StoreDatabase {
    public final int kind;

    public StoreDatabase(int kind) {
        this.kind = kind;
    }

    /** Runs a store block in a transaction: nothing is stored here, so the answer is empty. */
    public Object t(Object block, Object continuation) {
        return null;
    }
}
