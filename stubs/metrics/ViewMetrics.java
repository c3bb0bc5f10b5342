// Stands for RecyclerView's ViewBoundsCheck.Callback as the release build named it: child views and the edges of the parent.
package metrics;

public interface ViewMetrics {
    android.view.View getChildViewAt(int index);
    int getViewLeft(android.view.View view);
    int getViewRight(android.view.View view);
    int getPaddingStart();
    int getAvailableWidth();
}
