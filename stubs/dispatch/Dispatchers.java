// Stands for the consent SDK's dispatchers (not served): DEFAULT is the one its work runs on.
package dispatch;

public final class Dispatchers {
    public static final Dispatcher DEFAULT = new Dispatcher();

    private Dispatchers() {}
}
