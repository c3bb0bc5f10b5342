// Stand-in for the Genius Scan SDK (com.geniusscansdk.camera.DefaultFocusIndicator; the SDK is not served).
package com.geniusscansdk.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DefaultFocusIndicator extends View {
    public DefaultFocusIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
