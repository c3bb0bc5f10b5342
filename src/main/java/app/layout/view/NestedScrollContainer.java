/*
 * A plain NestedScrollView that keeps the two-argument constructor used when inflating from XML
 * attributes and adds no behaviour.
 */
package app.layout.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollContainer extends NestedScrollView {
    public NestedScrollContainer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
