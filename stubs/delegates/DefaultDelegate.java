// Stands for a library's default delegate (the library is not identified): does nothing of its own.
package delegates;

public final class DefaultDelegate implements Delegate {
}
