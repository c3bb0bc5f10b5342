/*
 * Handles result bundles for a LeafletPageFragment, with kind choosing between two behaviours.
 * Kind 0 reacts to a page-action flag by sending a PlaceholderHolder to Tg.d_2.b().e. Any other
 * kind treats the bundle as a scanned offer: it records the target leaflet's flight id, marks the
 * matching child as not scannable and drops its id from the presenter's scannable list. It then
 * passes the id on to the parent fragment manager and reloads the saved offer ids. Both paths go
 * through the fragment's presenter holder.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import androidx.core.os.BundleKt;
import mvp.PresenterHolder;
import presenter.LeafletPageFragmentPresenter;

import com.velvalix.app.model.Leaflet;
import com.velvalix.app.model.LeafletChild;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import presentation.BaseFragment2;

public final class LeafletResultListener implements androidx.fragment.app.i0_2 {
    public final int kind;
    public final LeafletPageFragment fragment;

    public LeafletResultListener(LeafletPageFragment leafletPageFragment, int i) {
        this.kind = i;
        this.fragment = leafletPageFragment;
    }

    @Override
    public final void f(Bundle bundle, String str) {
        switch (this.kind) {
            case 0: {
                BaseFragment2 baseFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                // Only a true pageActionItemAdded sends the PlaceholderHolder. The presenter is
                // fetched and its class read, which throws if the holder returns null.
                if (bundle.getBoolean("pageActionItemAdded")) {
                    ((LeafletPageFragmentPresenter) baseFragment.presenterHolder.get()).getClass();
                    Tg.d_2.b().e(new PlaceholderHolder());
                } else if (!bundle.getBoolean("pageActionItemRemoved") && !bundle.getBoolean("pageActionShowProgress")) {
                    bundle.getBoolean("pageActionError");
                }
                return;
            }
            default: {
                LeafletPageFragment leafletPageFragment = this.fragment;
                Intrinsics.checkNotNullParameter(leafletPageFragment, "this$0");
                // Bundle.getInt returns 0 for a missing key, so only an explicit -1 skips the
                // update; a bundle without the key is handled as offer id 0.
                int i2 = bundle.getInt("key_scanned_offer_id");
                if (i2 != -1) {
                    PresenterHolder presenterHolder = leafletPageFragment.presenterHolder;
                    LeafletPageFragmentPresenter leafletPageFragmentPresenter = (LeafletPageFragmentPresenter) presenterHolder.get();
                    Set set = leafletPageFragmentPresenter.leafletFlightIds;
                    Leaflet leaflet = leafletPageFragmentPresenter.targetLeaflet;
                    Object obj = null;
                    if (leaflet == null) {
                        // targetLeaflet must be set before a scan result arrives, or this throws.
                        // The set keeps one entry per flight id, so repeated scans of the same
                        // leaflet add nothing.
                        Intrinsics.throwUninitializedPropertyAccessException("mTargetLeaflet");
                        throw null;
                    }
                    set.add(String.valueOf(leaflet.getLeafletFlightId()));
                    ArrayList arrayList = leafletPageFragment.childEntries;
                    if (arrayList != null) {
                        // Linear search for the first child whose plain id equals the scanned id;
                        // for example, id 42 matches the entry whose getPlainId() is 42. No match
                        // leaves obj null and skips the update.
                        for (Object entry : arrayList) {
                            if (((LeafletChildHolder) entry).leaflet.getPlainId() == i2) {
                                obj = entry;
                                break;
                            }
                        }
                        LeafletChildHolder leafletChildHolder = (LeafletChildHolder) obj;
                        if (leafletChildHolder != null) {
                            LeafletChild leafletChild = leafletChildHolder.leaflet;
                            leafletChild.setScannable(false);
                            LeafletPageFragmentPresenter leafletPageFragmentPresenter2 = (LeafletPageFragmentPresenter) presenterHolder.get();
                            String id = leafletChild.getId();
                            Intrinsics.checkNotNullParameter(id, "scannedId");
                            ArrayList scannableIds = leafletPageFragmentPresenter2.scannableOfferIds;
                            // ArrayList.remove(Object) drops only the first equal string, and the
                            // view then holds the same list object as the presenter, not a copy.
                            scannableIds.remove(id);
                            LeafletPageFragment view = (LeafletPageFragment) leafletPageFragmentPresenter2.view;
                            if (view != null) {
                                view.scanIds = scannableIds;
                            }
                            LeafletPageFragment.setupPulsingDot(leafletChildHolder);
                        }
                    }
                    // Runs whether or not a child matched or childEntries was null. For example, a
                    // scan of 42 sends a bundle with key_scanned_offer_id 42 under
                    // requestKeyContentLoaded.
                    FragmentManager parentFragmentManager = leafletPageFragment.getParentFragmentManager();
                    Pair[] pairArr = new Pair[1];
                    pairArr[0] = new Pair("key_scanned_offer_id", Integer.valueOf(i2));
                    parentFragmentManager.setFragmentResult("requestKeyContentLoaded", BundleKt.bundleOf(pairArr));
                    leafletPageFragment.bookmarkedIds = ((LeafletPageFragmentPresenter) presenterHolder.get()).getSavedOfferIds();
                }
                return;
            }
        }
    }
}
