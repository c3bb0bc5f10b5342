// Stands for androidx.concurrent's CallbackToFutureAdapter.Resolver: given the completer of a new future, starts the work.
package completer;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public interface CompleterResolver {
    Object resolve(CallbackToFutureAdapter.Completer completer);
}
