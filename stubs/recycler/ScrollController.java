// Stands for a list adapter that is told of inserted and removed items.
package recycler;

public class ScrollController {
    public final Observable observable = new Observable();
    /** The adapter's observers, told of removed items. */
    public static class Observable {
        public void notifyRemoved(int start, int count) { }
    }
    public void notifyInserted(int start, int count) { }
}
