/*
 * Supplies the outline of a ShapeableImageView. When the view's i is set, it builds the view's
 * ShapeDrawable on first use, sizes it to the rounded bounds and copies that drawable's outline.
 */
package ui.shape;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

import drawable.ShapeDrawable;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final ShapeableImageView shapeView;
    public final Rect outlineRect = new Rect();

    public ShapeOutlineProvider(ShapeableImageView view) {
        super();
        this.shapeView = view;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        ShapeableImageView shapeableImageView = this.shapeView;
        if (shapeableImageView.i == null) {
            return;
        }
        // The outline drawable is created lazily from the view's shape.
        if (shapeableImageView.h == null) {
            shapeableImageView.h = new ShapeDrawable(shapeableImageView.i);
        }
        // Bounds must be set before the outline is requested, or the drawable would report an
        // outline for its previous size.
        shapeableImageView.b.round(this.outlineRect);
        shapeableImageView.h.setBounds(this.outlineRect);
        shapeableImageView.h.getOutline(outline);
    }
}
