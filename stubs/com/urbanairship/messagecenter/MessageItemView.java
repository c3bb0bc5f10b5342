// Stand-in for the Airship SDK (MessageItemView; the SDK is not served): a message row (no messages here).
package com.urbanairship.messagecenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MessageItemView extends FrameLayout {
    public View.OnClickListener h;

    public MessageItemView(Context context) {
        super(context);
    }

    public MessageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
