package viewsupport;

import android.view.View;
import w0.E0_2;

/** Listens for window insets applied to a view (the role of androidx.core's OnApplyWindowInsetsListener); returns the insets to pass on. */
public interface FlightLongClickHandler {
    E0_2 onApplyInsets(View v, E0_2 insets);
}
