// Stands for AppCompatSpinner as the release build named it, whose popup (f) and getInternalPopup() are not public in the served library.
package popup;

import android.content.Context;

import androidx.appcompat.widget.AppCompatSpinner;

public class SpinnerHost extends AppCompatSpinner {
    public SpinnerPopup f;

    public SpinnerHost(Context context) {
        super(context);
    }

    public SpinnerPopup getInternalPopup() {
        return f;
    }
}
