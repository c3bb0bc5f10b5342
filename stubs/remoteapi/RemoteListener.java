// Stands for a Play services remote listener (unserved part).
package remoteapi;

public interface RemoteListener {
}
