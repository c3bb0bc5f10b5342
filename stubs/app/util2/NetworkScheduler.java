// Stands for GCM's network task scheduler (GcmNetworkManager's scheduler).
package app.util2;

public abstract class NetworkScheduler {
}
