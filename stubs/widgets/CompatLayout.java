// Stands for the consent SDK's base layout of its banner views (not served; no banner is shown).
package widgets;

import android.content.Context;
import android.widget.LinearLayout;

public class CompatLayout extends LinearLayout {
    public CompatLayout(Context context) {
        super(context);
    }
}
