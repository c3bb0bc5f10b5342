/*
 * Pager adapter that shows one ScanOfferDialogFragment per offer in the activity's list. The page
 * count is the list size, so an empty list gives no pages. Each page is created on demand with the
 * offer and the activity's current title as arguments, and with the leaflet-scanning options
 * switched off.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velvalix.app.model.Offer;
import com.velvalix.app.ui.OfferDetailsPageViewActivity;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class OfferPagerAdapter extends FragmentStatePagerAdapter {
    public final OfferDetailsPageViewActivity activity;
    public final ArrayList mOffer;

    public OfferPagerAdapter(OfferDetailsPageViewActivity offerDetailsPageViewActivity, FragmentManager fragmentManager, ArrayList arrayList) {
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(arrayList, "mOffer");
        this.activity = offerDetailsPageViewActivity;
        this.mOffer = arrayList;
    }

    @Override
    public final int getCount() {
        return this.mOffer.size();
    }

    @Override
    public final Parcelable saveState() {
        Bundle bundle = (Bundle) super.saveState();
        if (bundle != null) {
            bundle.putParcelableArray("states", null);
        }
        return bundle;
    }

    @Override
    public final Fragment getItem(int i) {
        Offer offer = (Offer) this.mOffer.get(i);
        // The title is read each time a page is created, so a later change to it reaches only
        // pages built afterwards.
        String str = this.activity.title;
        // A null title is passed on as an empty source string.
        if (str == null) {
            str = "";
        }
        Intrinsics.checkNotNullParameter(offer, "offer");
        ScanOfferDialogFragment scanOfferDialogFragment = new ScanOfferDialogFragment();
        scanOfferDialogFragment.setArguments(BundleKt.bundleOf(new Pair("target_offer", offer), new Pair("common_source", str), new Pair("target_leaflet_scanning_mode", Boolean.FALSE), new Pair("target_leaflet", null), new Pair("target_bcsp_from_leaflet", Boolean.FALSE)));
        return scanOfferDialogFragment;
    }
}
