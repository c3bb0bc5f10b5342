package app.binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of a titled image item (kind 6: a retailer feed category header).
 */
public final class ConstraintBinding {
    public final ConstraintLayout root;
    public final ImageView image;
    public final TextView title;
    public final int kind;
    public final boolean flag;

    public ConstraintBinding(ConstraintLayout root, ImageView image, TextView title, int kind, boolean flag) {
        this.root = root;
        this.image = image;
        this.title = title;
        this.kind = kind;
        this.flag = flag;
    }
}
