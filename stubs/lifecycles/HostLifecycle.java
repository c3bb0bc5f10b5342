// Stands for Glide's Lifecycle (stood in): the host's lifecycle listeners.
package lifecycles;

public interface HostLifecycle {
}
