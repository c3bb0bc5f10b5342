// Stands for the Airship layout's helper that gives a view its border and background (R8 short name j4.e5_2). Airship
// never takes off here and its looks are only kept, so the view keeps its own look.
package j4;

import android.view.View;

public final class e5_2 {
    private e5_2() {
    }

    public static void a(View view, Object background, J5.o_2 border) {
    }
}
