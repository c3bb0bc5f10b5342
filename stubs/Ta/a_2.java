// Stands for the Airship layout's base checkable view (R8 short name Ta.a_2): a frame holding either a checkable shape
// button (a) or a switch (b), made by the subclass for the model's style. It is ToggleBase under its shipped name.
package Ta;

import android.content.Context;

import androidx.appcompat.widget.SwitchCompat;

import app.layout.style.StyleInfo;
import app.layout.style.StyleSpec;
import app.ui.adapter.CheckableBase;
import app.ui.adapter.ToggleBase;

public abstract class a_2 extends ToggleBase {
    public a_2(Context context, Object model) {
        super(context, model);
    }

    /** Makes the checkable shape button for a checkbox style. */
    public abstract w_2 a(Na.e_2 style);

    /** Makes the switch for a switch style. */
    public abstract SwitchCompat b(Na.P_2 style);

    @Override
    public CheckableBase createCheckableView(StyleInfo styleInfo) {
        return (CheckableBase) a((Na.e_2) styleInfo);
    }

    @Override
    public SwitchCompat createSwitchView(StyleSpec styleSpec) {
        return b((Na.P_2) styleSpec);
    }
}
