// Stand-in for the Usercentrics consent SDK (UCSecondLayerFooter; the SDK is not served): an empty layout (no consent banner is shown).
package com.usercentrics.sdk.ui.secondLayer.component.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class UCSecondLayerFooter extends LinearLayout {
    /** Set when the footer is bound; never here. */
    public footer.FooterViewModel viewModel;

    public UCSecondLayerFooter(Context context) {
        super(context);
    }

    public UCSecondLayerFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
