// Stand-in for the Genius Scan SDK (com.geniusscansdk.ui.MagnifierView; the SDK is not served): shows the image under the finger.
package com.geniusscansdk.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MagnifierView extends ImageView {
    public MagnifierView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }
}
