// Stands for a library's shared no-op delegate (the library is not identified).
package delegates;

public final class NoOpDelegate implements Delegate {
    public static final NoOpDelegate INSTANCE = new NoOpDelegate();

    private NoOpDelegate() {}
}
