// Stands for CallbackToFutureAdapter.Completer as a SDK-internal future chain holds it (CameraX/WorkManager internals, stood in).
package completers;

public class Completer {
}
