// Stands for androidx.concurrent.futures.CallbackToFutureAdapter.Completer (R8 short name W.h_2): a sets the value; hands on to the real Completer.
package W;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class h_2<T> {
    public final CallbackToFutureAdapter.Completer<T> completer;

    public h_2(CallbackToFutureAdapter.Completer<T> completer) {
        this.completer = completer;
    }

    public boolean a(T value) {
        return completer.set(value);
    }
}
