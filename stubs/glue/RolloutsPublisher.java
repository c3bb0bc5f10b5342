// Stands for Firebase Remote Config's RolloutsStateSubscriptionsHandler (not served).
package glue;

import java.util.concurrent.Executor;

public class RolloutsPublisher {
    public final Object converter = new RolloutsConverter();
    public final Object executor;

    public RolloutsPublisher(Executor executor) {
        this.executor = executor;
    }
}
