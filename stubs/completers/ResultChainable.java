// Stands for CallbackToFutureAdapter.Resolver as the release build named it: attaches a completer and names the future.
package completers;

public interface ResultChainable {
    Object chainResult(Completer completer);
}
