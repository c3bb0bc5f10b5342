/*
 * A toggle built on the Ta.w_2 base with every argument passed through. Its toggle() does nothing,
 * so its checked state changes only through explicit setChecked calls.
 */
package app.layout.view;

import android.content.Context;

import java.util.ArrayList;

public final class ToggleView extends Ta.w_2 {
    @Override
    public final void toggle() {
    }

    public ToggleView(Context context, ArrayList arrayList, ArrayList arrayList2, Na.p_2 extra, Na.p_2 extra2, String str, H4.l_2 provider, H4.l_2 provider2) {
        super(context, arrayList, arrayList2, extra, extra2, str, provider, provider2);
    }
}
