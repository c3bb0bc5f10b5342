// Stands for the Huawei location router's result callback (HMS is stood in): completes and dispatches router responses.
package futures;

public interface ResultChain {
    void onComplete2();
    void dispatchResponse(com.huawei.location.router.RouterResponse response);
}
