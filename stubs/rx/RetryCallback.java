// Stands for AndroidX concurrent-futures' CallbackToFutureAdapter.Resolver: attaches a completer and returns a label for the future.
package rx;

import completers.Completer;

public interface RetryCallback {
    Object attachCompleter(Completer completer) throws Exception;
}
