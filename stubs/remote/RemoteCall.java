// Stands for Play services' RemoteCall, untyped: accept runs the call on the bound client and completes the task source.
package remote;

public interface RemoteCall {
    void accept(Object client, Object source);
}
