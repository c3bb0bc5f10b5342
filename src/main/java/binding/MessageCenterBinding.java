package binding;

import android.widget.LinearLayout;

/** The message center layout: its root LinearLayout. */
public final class MessageCenterBinding {
    public final LinearLayout root;

    public MessageCenterBinding(LinearLayout root) {
        this.root = root;
    }
}
