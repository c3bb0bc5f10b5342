// Stand-in for an Urban Airship preference center list row (R8 short name Vb.h_2; Airship is not served and never
// takes off): c is the row's position (-1 while unbound), x hands a position to the row's callback.
package Vb;

import android.view.View;
import kotlin.jvm.functions.Function1;

public class h_2 extends g1.j0_2 {
    public final Function1<Integer, ?> callback;

    public h_2(View itemView, Function1<Integer, ?> callback) {
        super(itemView);
        this.callback = callback;
    }

    public final void x(int position) {
        if (callback != null) {
            callback.invoke(position);
        }
    }
}
