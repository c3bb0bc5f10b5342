// Stands for Firebase Messaging's Rpc completion (not served).
package messagingcore;

public class RpcCall {
    public void finish() {
    }
}
