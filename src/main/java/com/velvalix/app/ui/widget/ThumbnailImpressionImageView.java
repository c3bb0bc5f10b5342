package com.velvalix.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image view that shows a leaflet, offer or store thumbnail in the feeds and lists.
 */
public class ThumbnailImpressionImageView extends AppCompatImageView {

    public ThumbnailImpressionImageView(Context context) {
        super(context);
    }

    public ThumbnailImpressionImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThumbnailImpressionImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
