/*
 * One long-click listener shared by many adapters and view holders, with the kind number choosing
 * which owner and payload types are expected. Each branch casts owner and payload to its types and
 * checks them for null, so a mismatched type or a null value throws instead of returning. The
 * return value tells Android whether the long click was consumed. Kinds 1 to 6 return true, and
 * every other kind returns false, letting the event continue as usual.
 */
package app.leaflet;

import android.view.View;

import com.velvalix.app.model.Cashback;
import com.velvalix.app.model.Leaflet;
import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.model.RetailerFeedOffer;
import com.velvalix.app.model.StackedFlightNew;
import com.velvalix.app.ui.LeafletStackedSushiPartView;

import kotlin.jvm.internal.Intrinsics;

public final class LongClickListener implements View.OnLongClickListener {
    public final int kind;
    /**
     * Both references are held as Object and cast per branch, so they must match the kind given at
     * construction.
     */
    public final Object owner;
    public final Object payload;

    public LongClickListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((CashbackListAdapter) this.owner, "this$0");
                Intrinsics.checkNotNullParameter((Cashback) this.payload, "$cashback");
                return false;
            case 1:
                Intrinsics.checkNotNullParameter((LeafletViewHolder2) this.owner, "$holder");
                Intrinsics.checkNotNullParameter((LeafletRepresentation) this.payload, "$item");
                // Returning true consumes the long press, so the view does not also treat it as a
                // click.
                return true;
            case 2:
                Intrinsics.checkNotNullParameter((OfferViewHolder2) this.owner, "$holder");
                Intrinsics.checkNotNullParameter((StackedFlightNew) this.payload, "$flight");
                return true;
            case 3:
                // Kind 3 checks only the owner; the payload is never read and may be null.
                Intrinsics.checkNotNullParameter((OfferCardViewHolder) this.owner, "$holder");
                return true;
            case 4:
                Intrinsics.checkNotNullParameter((ProductViewHolder) this.owner, "$holder");
                Intrinsics.checkNotNullParameter((Leaflet) this.payload, "$item");
                return true;
            case 5:
                Intrinsics.checkNotNullParameter((StoreCardViewHolder) this.owner, "$holder");
                Intrinsics.checkNotNullParameter((LeafletStackedSushiPartView.StackedFlight) this.payload, "$group");
                return true;
            case 6:
                Intrinsics.checkNotNullParameter((LeafletViewHolder) this.owner, "$holder");
                Intrinsics.checkNotNullParameter((LeafletRepresentation) this.payload, "$item");
                return true;
            case 7:
                // In kind 7 the roles are swapped: the holder is the owner and the adapter is the
                // payload.
                LeafletViewHolder3 leafletViewHolder3 = (LeafletViewHolder3) this.owner;
                Intrinsics.checkNotNullParameter(leafletViewHolder3, "$holder");
                Intrinsics.checkNotNullParameter((OfferListAdapter) this.payload, "this$0");
                leafletViewHolder3.getAdapterPosition();
                return false;
            case 8:
                Intrinsics.checkNotNullParameter((RetailerFeedAdapter) this.owner, "this$0");
                Intrinsics.checkNotNullParameter((RetailerFeedOffer) this.payload, "$offer");
                return false;
            case 9:
                Intrinsics.checkNotNullParameter((CashbackAdapter) this.owner, "this$0");
                Intrinsics.checkNotNullParameter((CashbackViewHolder) this.payload, "this$1");
                return false;
            case 10:
                Intrinsics.checkNotNullParameter((AdCollectionAdapter) this.owner, "this$0");
                Intrinsics.checkNotNullParameter((AdCollectionViewHolder) this.payload, "this$1");
                return false;
            case 11:
                Intrinsics.checkNotNullParameter((AdCollectionAdapter2) this.owner, "this$0");
                Intrinsics.checkNotNullParameter((ThumbnailViewHolder) this.payload, "this$1");
                return false;
            // Kind 12 and any unexpected value land here. They cast to AdCollectionAdapter2 and
            // GenericViewHolder, so other types throw ClassCastException.
            default:
                Intrinsics.checkNotNullParameter((AdCollectionAdapter2) this.owner, "this$0");
                Intrinsics.checkNotNullParameter((GenericViewHolder) this.payload, "this$1");
                return false;
        }
    }
}
