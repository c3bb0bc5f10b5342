// Stands for the Facebook SDK's deferred start-up step (R8-merged): run once the SDK is initialised.
package startup;

public interface PendingInitializer {
    void scheduleInitialization();
}
