// Stands for material's CollapsingTextHelper (R8 short name U4.b_2), over the real one: o sets the collapsed typeface (true when it changed), i recalculates.
package U4;

import android.graphics.Typeface;
import android.view.View;

import com.google.android.material.internal.CollapsingTextHelper;

public class b_2 {
    public final CollapsingTextHelper helper;

    public b_2(View view) {
        this.helper = new CollapsingTextHelper(view);
    }

    public boolean o(Typeface typeface) {
        if (typeface == helper.getCollapsedTypeface()) {
            return false;
        }
        helper.setCollapsedTypeface(typeface);
        return true;
    }

    public void i(boolean forceRecalculate) {
        helper.recalculate(forceRecalculate);
    }
}
