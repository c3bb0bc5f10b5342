// Stands for the binder that carries a Play services remote listener (unserved part).
package remoteapi;

public class ListenerBinder extends android.os.Binder {
    public final RemoteListener listener;
    public ListenerBinder(RemoteListener listener) { this.listener = listener; }
}
