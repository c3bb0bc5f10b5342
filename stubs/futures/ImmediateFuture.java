// Stands for CameraX's Futures.immediateFuture(null): an already completed future.
package futures;

public final class ImmediateFuture {
    public static final FutureChain NULL = new FutureChain();

    private ImmediateFuture() {
    }
}
