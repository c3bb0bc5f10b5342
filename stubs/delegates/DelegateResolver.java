// Stands for a library's delegate resolver (the library is not identified): resolveDelegate gives the delegate for a kind.
package delegates;

public interface DelegateResolver {
    Delegate resolveDelegate(int kind);
}
