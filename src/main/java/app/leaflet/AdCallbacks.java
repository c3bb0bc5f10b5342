/*
 * Routes callbacks from ad and leaflet views to the handlers held by an AdsViewController. One
 * object serves several callback interfaces. The kind number given at construction picks the
 * branch only in onSelectionChanged: kind 2 passes an AdCollection to tertiaryHandler's
 * onItemShown, and any other kind stores an Integer as the owner's selectedIndex. Leaflet
 * selections go to primaryHandler and teaser clicks go to secondaryHandler, and each call is
 * skipped when that handler is null. The fa interfaces forward to the matching callbacks methods,
 * so both sets behave alike.
 */
package app.leaflet;

import app.ui.LeafletListByIndustryCallbacks;
import leaflet.AdsViewController;

import callbacks.ClickListener;
import callbacks.Consumer;
import callbacks.PairCallback;

import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.LeafletRepresentation;

import kotlin.jvm.internal.Intrinsics;

public final class AdCallbacks implements PairCallback, Consumer, ClickListener, fa.Consumer, fa.ClickListener {
    /**
     * Read only by onSelectionChanged, where the value 2 takes the ad-collection branch and every
     * other value takes the position branch.
     */
    public final int kind;
    public final AdsViewController owner;

    public AdCallbacks(AdsViewController adsViewController, int i) {
        this.kind = i;
        this.owner = adsViewController;
    }

    @Override // callbacks.PairCallback
    public void onLeafletSelected(Object obj, Object obj2) {
        LeafletRepresentation leafletRepresentation = (LeafletRepresentation) obj;
        Integer num = (Integer) obj2;
        AdsViewController adsViewController = this.owner;
        Intrinsics.checkNotNullParameter(adsViewController, "this$0");
        // When primaryHandler is null the selection is dropped without error.
        LeafletListByIndustryCallbacks leafletListByIndustryCallbacks = adsViewController.primaryHandler;
        if (leafletListByIndustryCallbacks != null) {
            leafletListByIndustryCallbacks.accept(leafletRepresentation);
        }
    }

    @Override // callbacks.ClickListener
    public void onSelectionChanged(Object obj) {
        switch (this.kind) {
            case 2:
                AdCollection adCollection = (AdCollection) obj;
                AdsViewController adsViewController2 = this.owner;
                Intrinsics.checkNotNullParameter(adsViewController2, "this$0");
                LeafletListByIndustryCallbacks leafletListByIndustryCallbacks = adsViewController2.tertiaryHandler;
                if (leafletListByIndustryCallbacks != null) {
                    leafletListByIndustryCallbacks.onItemShown(adCollection);
                }
                return;
            default:
                // Any kind other than 2 expects an Integer page position, and checkNotNull throws
                // on null before it is unboxed into selectedIndex.
                Integer num = (Integer) obj;
                AdsViewController adsViewController = this.owner;
                Intrinsics.checkNotNullParameter(adsViewController, "this$0");
                Intrinsics.checkNotNull(num);
                adsViewController.selectedIndex = num.intValue();
                return;
        }
    }

    @Override // callbacks.Consumer
    public void onTeaserClick(Object obj) {
        AdCollection adCollection = (AdCollection) obj;
        AdsViewController adsViewController = this.owner;
        Intrinsics.checkNotNullParameter(adsViewController, "this$0");
        LeafletListByIndustryCallbacks leafletListByIndustryCallbacks = adsViewController.secondaryHandler;
        if (leafletListByIndustryCallbacks != null) {
            // The handler gets a fixed source label and the value 0 along with the collection.
            leafletListByIndustryCallbacks.onClick(adCollection, "All leaflets by industry teaser area", 0);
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
        // Use this only on instances whose kind is not 2. The position is boxed to an Integer, and
        // kind 2 would cast it to AdCollection.
        onSelectionChanged(position);
    }
}
