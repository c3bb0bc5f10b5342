package app.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.filippudak.ProgressPieView.ProgressPieView;
import com.velvalix.app.ui.widget.TouchImageView;

/**
 * The binding of a leaflet page (fragment_leaflet_content): the page image, the overlay of its
 * hot spots and the loading pie.
 */
public final class LeafletPageBinding implements ViewBinding {
    public final RelativeLayout root;
    public final RelativeLayout rootLayout;
    public final TouchImageView imageView;
    public final RelativeLayout overlayLayout;
    public final ProgressPieView pieView;

    public LeafletPageBinding(RelativeLayout root, RelativeLayout rootLayout, TouchImageView imageView,
            RelativeLayout overlayLayout, ProgressPieView pieView) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.overlayLayout = overlayLayout;
        this.pieView = pieView;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
