// Stands for androidx.concurrent.futures.CallbackToFutureAdapter.Resolver (R8 short name W.i_2): p attaches the completer and returns a debug tag.
package W;

public interface i_2<T> {
    Object p(h_2<T> completer) throws Exception;
}
