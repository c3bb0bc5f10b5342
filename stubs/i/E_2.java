// Stands for appcompat's ToolbarActionBar (R8 short name i.E_2): b its window callback, appcompat's wrapper over the window's own callback a,
// to which menu items are handed.
package i;

import android.view.Window;

import androidx.appcompat.view.WindowCallbackWrapper;

public class E_2 {
    public WindowCallback b;

    public static class WindowCallback extends WindowCallbackWrapper {
        public final Window.Callback a;

        public WindowCallback(Window.Callback a) {
            super(a);
            this.a = a;
        }
    }
}
