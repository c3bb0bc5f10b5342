// Stand-in for an Urban Airship preference center list row with a switch (R8 short name Vb.d_2; Airship is not
// served and never takes off): y is the row's switch, c the row's position (-1 while unbound).
package Vb;

import android.view.View;
import android.widget.CompoundButton;

public class d_2 extends g1.j0_2 {
    public final CompoundButton y;

    public d_2(View itemView, CompoundButton y) {
        super(itemView);
        this.y = y;
    }
}
