// Stands for CallbackToFutureAdapter.Resolver in the CameraX internals (no CameraX version is served; a device without a camera): starts the work given the completer.
package futurecompleter;

public interface CompleterResolver {
    Object attachCompleter(Completer completer);
}
