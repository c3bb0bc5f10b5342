// Stands for the Airship SDK's analytics internals (the push SDK is not served: nothing is stored or sent).
package app.database;

public final class QueryExecutor {
    public final int kind;
    public final Object factory;

    public QueryExecutor(int kind, Object factory) {
        this.kind = kind;
        this.factory = factory;
    }
}
