// Stands for Glide's listener that drops a request manager when its lifecycle ends (stood in).
package glidesupport;

public class RemovalListener {
    public final Object owner;
    public final lifecycles.HostLifecycle lifecycle;
    public RemovalListener(Object owner, lifecycles.HostLifecycle lifecycle) { this.owner = owner; this.lifecycle = lifecycle; }
}
