/*
 * Passes one LeafletRepresentation to a callback on the owning LeafletRepresentationAdapter when
 * the view is tapped: mode 0 goes to clickCallback, and any other mode goes to longClickCallback.
 * The callback field is read at tap time rather than at construction, so a callback assigned after
 * the listener was attached still receives the event. If the chosen field is null, the tap does
 * nothing.
 */
package app.leaflet;

import android.view.View;

import app.ui.RepresentationListener;

import com.velvalix.app.model.LeafletRepresentation;

import kotlin.jvm.internal.Intrinsics;

public final class RepresentationClickListener implements View.OnClickListener {
    /**
     * Only 0 is special, so for example mode 1 and mode 7 both reach longClickCallback.
     */
    public final int mode;
    public final LeafletRepresentationAdapter owner;
    public final LeafletRepresentation representation;

    public RepresentationClickListener(LeafletRepresentationAdapter leafletRepresentationAdapter, LeafletRepresentation leafletRepresentation, int i) {
        this.mode = i;
        this.owner = leafletRepresentationAdapter;
        this.representation = leafletRepresentation;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                LeafletRepresentationAdapter leafletRepresentationAdapter = this.owner;
                Intrinsics.checkNotNullParameter(leafletRepresentationAdapter, "this$0");
                LeafletRepresentation leafletRepresentation = this.representation;
                RepresentationListener clickListener = leafletRepresentationAdapter.clickCallback;
                if (clickListener != null) {
                    clickListener.accept(leafletRepresentation);
                    break;
                }
                break;
            default:
                LeafletRepresentationAdapter leafletRepresentationAdapter2 = this.owner;
                Intrinsics.checkNotNullParameter(leafletRepresentationAdapter2, "this$0");
                LeafletRepresentation leafletRepresentation2 = this.representation;
                RepresentationListener representationListener = leafletRepresentationAdapter2.longClickCallback;
                if (representationListener != null) {
                    representationListener.accept(leafletRepresentation2);
                    break;
                }
                break;
        }
    }
}
