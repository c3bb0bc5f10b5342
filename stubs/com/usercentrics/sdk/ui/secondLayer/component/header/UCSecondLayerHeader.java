// Stand-in for the Usercentrics consent SDK (UCSecondLayerHeader; the SDK is not served): an empty layout (no consent banner is shown).
package com.usercentrics.sdk.ui.secondLayer.component.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class UCSecondLayerHeader extends LinearLayout {
    public secondlayer.SecondLayerViewModel viewModel;

    public UCSecondLayerHeader(Context context) {
        super(context);
    }

    public UCSecondLayerHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The search text typed into the header; nothing is listed here, so there is nothing to filter. */
    public static void m(UCSecondLayerHeader header, String query) {
    }

    /** A language picked in the header's language popup; no consent layer is shown here, so nothing changes. */
    public void onLanguageSelected(String language) {
    }
}
