// Stands for Play services' listener registry of pending results (unserved part).
package app.holder;

public class ListenerRegistry {
    public final java.util.Map<Object, Object> listeners = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<Object, Object>());
}
