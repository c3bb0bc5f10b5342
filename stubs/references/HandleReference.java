// Stands for an atomic slot of a cancellable handle.
package references;

public class HandleReference extends java.util.concurrent.atomic.AtomicReference<handles.CancelHandle> {
}
