// Stands for a provider of the dispatcher that work runs on.
package dispatch;

public interface DispatcherProvider {
    Object getDispatcher();
}
