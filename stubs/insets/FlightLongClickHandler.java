// Stands for androidx.core's OnApplyWindowInsetsListener.
package insets;

public interface FlightLongClickHandler extends androidx.core.view.OnApplyWindowInsetsListener {
}
