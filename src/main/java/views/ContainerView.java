package views;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view that holds a message layout's content and sizes it within its constraints.
 */
public class ContainerView extends FrameLayout {
    public ContainerView(Context context) {
        super(context);
    }
}
