// Stands for Glide's LifecycleLifecycle (stood in): listeners of a host lifecycle.
package glidesupport;

public class LifecycleAdapter {
    public final lifecycles.HostLifecycle lifecycle;
    public final java.util.Set<Object> listeners = new java.util.HashSet<>();
    public LifecycleAdapter(lifecycles.HostLifecycle lifecycle) { this.lifecycle = lifecycle; }
    public void addListener(Object listener) { listeners.add(listener); }
}
