// Stands for a pending CallbackToFutureAdapter request of a library's internals.
package app.work;

import java.util.function.Supplier;

public class PendingRequest {
    public static class Holder {
        public volatile Object value;
    }

    public final Holder holder = new Holder();
    public final Supplier supplier;

    public PendingRequest(Supplier supplier) {
        this.supplier = supplier;
    }
}
