// Stand-in for the Usercentrics consent SDK (UCImageView; the SDK is not served): a plain view.
package com.usercentrics.sdk.ui.components;

import android.content.Context;
import android.util.AttributeSet;

public class UCImageView extends androidx.appcompat.widget.AppCompatImageView {
    /** The job loading the image, cancelled when the banner is torn down (none is started here). */
    public flow.SafeFlowCollector c;

    public UCImageView(Context context) {
        super(context);
    }

    public UCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
