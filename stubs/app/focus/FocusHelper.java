// Stands for the Facebook SDK's app-events internals (private in the served facebook-core, so stood in: nothing is queued or sent).
package app.focus;

import android.view.View;

public class FocusHelper {
    public void onEditTextFocused(View view) {
    }
}
