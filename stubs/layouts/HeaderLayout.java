// Stands for the consent SDK's banner header view (not served; no banner is shown).
package layouts;

import android.content.Context;

import widgets.CompatLayout;

public class HeaderLayout extends CompatLayout {
    public HeaderLayout(Context context) {
        super(context);
    }
}
