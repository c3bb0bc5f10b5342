/*
 * Routes callbacks from leaflet carousel views to a LeafletSushiController, with the kind number
 * chosen at construction picking the branch. For pair callbacks, kind 0 passes a
 * LeafletRepresentation and its Integer to primaryHandler. Any other kind passes a StackedFlight's
 * advertiserId and the Integer to secondaryHandler. For selection changes, kind 3 only checks the
 * owner, and any other kind stores an Integer in the controller's selectedIndex. Teaser clicks
 * only check the owner, and each handler call is skipped when that handler is null.
 */
package app.leaflet;

import app.ui.LeafletClickHandler;
import leaflet.LeafletSushiController;

import callbacks.ClickListener;
import callbacks.Consumer;
import app.listener.PairCallback;

import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.ui.LeafletStackedSushiPartView;

import kotlin.jvm.internal.Intrinsics;

public final class LeafletSushiListener implements PairCallback, Consumer, ClickListener, fa.Consumer, fa.ClickListener {
    public final int kind;
    public final LeafletSushiController owner;

    public LeafletSushiListener(LeafletSushiController leafletSushiController, int i) {
        this.kind = i;
        this.owner = leafletSushiController;
    }

    @Override // callbacks.PairCallback
    public void onLeafletSelected(Object obj, Object obj2) {
        LeafletStackedSushiPartView.StackedFlight stackedFlight;
        LeafletRepresentation leafletRepresentation;
        switch (this.kind) {
            // Kind 0 expects a LeafletRepresentation first; the Integer is passed through
            // unchanged.
            case 0:
                leafletRepresentation = (LeafletRepresentation) obj;
                Integer num = (Integer) obj2;
                LeafletSushiController leafletSushiController = this.owner;
                Intrinsics.checkNotNullParameter(leafletSushiController, "this$0");
                LeafletClickHandler leafletClickHandler = leafletSushiController.primaryHandler;
                if (leafletClickHandler != null) {
                    leafletClickHandler.onLeafletSelected(leafletRepresentation, num);
                    return;
                }
                return;
            default:
                // Every nonzero kind expects a StackedFlight here, and the handler receives its
                // advertiserId in place of the flight.
                stackedFlight = (LeafletStackedSushiPartView.StackedFlight) obj;
                Integer num2 = (Integer) obj2;
                LeafletSushiController leafletSushiController2 = this.owner;
                Intrinsics.checkNotNullParameter(leafletSushiController2, "this$0");
                LeafletClickHandler leafletClickHandler2 = leafletSushiController2.secondaryHandler;
                if (leafletClickHandler2 != null) {
                    leafletClickHandler2.onLeafletSelected(stackedFlight.advertiserId, num2);
                    return;
                }
                return;
        }
    }

    @Override // callbacks.Consumer
    public void onTeaserClick(Object obj) {
        AdCollection adCollection = (AdCollection) obj;
        // Only the owner null check runs here; a null owner throws.
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
    }

    @Override // callbacks.ClickListener
    public void onSelectionChanged(Object obj) {
        switch (this.kind) {
            case 3:
                AdCollection adCollection = (AdCollection) obj;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                return;
            default:
                // Kinds other than 3 expect an Integer, and checkNotNull throws on null before it
                // is unboxed.
                Integer num = (Integer) obj;
                LeafletSushiController leafletSushiController = this.owner;
                Intrinsics.checkNotNullParameter(leafletSushiController, "this$0");
                Intrinsics.checkNotNull(num);
                leafletSushiController.selectedIndex = num.intValue();
                return;
        }
    }

    /** A teaser part view's item callback: the same as onTeaserClick. */
    @Override // fa.Consumer
    public void accept(Object obj) {
        onTeaserClick(obj);
    }

    /** A teaser part view's page callback: the same as onSelectionChanged with the position. */
    @Override // fa.ClickListener
    public void onPageSelected(int position) {
        // Use this only on instances whose kind is not 3. The position is boxed, and kind 3 would
        // cast it to AdCollection.
        onSelectionChanged(position);
    }
}
