// Stands for a future that one completer completes (CameraX/WorkManager internals, stood in).
package futures;

public class FutureChain {
    public completers.Completer completer;
}
