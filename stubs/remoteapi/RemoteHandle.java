// Stands for a Play services remote handle (a binder interface of an unserved Play services part).
package remoteapi;

public interface RemoteHandle {
}
