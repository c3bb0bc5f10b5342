/*
 * Adds a store marker to the fragment's map once its bitmap has loaded. It picks a frame drawable
 * from the store's date and highlight state, then composes that drawable with the loaded bitmap
 * into bitmapHolder. Next it adds the marker and records the coordinates in seenLocations. Last,
 * it tags the marker and sets the composed icon. Load start does nothing, and a failed load only
 * calls d2.d_2.v.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentActivity;

import app.imaging.BitmapLoadCallback;
import app.support.WatermarkBitmaps;

import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.model.BitmapDescriptorFactory;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;
import com.velvalix.app.ui.StoresOverviewHmsFragment;

import java.util.Date;
import java.util.Objects;

public final class StoreMarkerCallback implements BitmapLoadCallback {
    public final StoresOverviewHmsFragment fragment;
    public final Date date;
    public final Boolean highlighted;
    /**
     * Its field a receives the composed bitmap, which is then read back as the marker icon.
     */
    public final zf.u_2 bitmapHolder;
    public final MarkerOptions markerOptions;
    public final double latitude;
    public final double longitude;
    public final int markerTag;

    public StoreMarkerCallback(StoresOverviewHmsFragment fragment, Date date, Boolean highlighted, zf.u_2 bitmapHolder,
            MarkerOptions markerOptions, double latitude, double longitude, int markerTag) {
        this.fragment = fragment;
        this.date = date;
        this.highlighted = highlighted;
        this.bitmapHolder = bitmapHolder;
        this.markerOptions = markerOptions;
        this.latitude = latitude;
        this.longitude = longitude;
        this.markerTag = markerTag;
    }

    @Override
    public void onLoadStarted() {
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, int origin) {
        StoresOverviewHmsFragment fragment = this.fragment;
        // A fragment with no activity gives no context for loading drawables, so the loaded bitmap
        // is dropped.
        if (fragment.getActivity() == null) {
            return;
        }
        Drawable drawable;
        // A non-null date takes priority over highlighted. Only highlighted equal to FALSE picks
        // the second drawable, so a null highlighted falls through to the third drawable, the same
        // as TRUE.
        if (this.date != null) {
            FragmentActivity activity = fragment.getActivity();
            drawable = androidx.core.content.ContextCompat.getDrawable(activity, 2131231456);
        } else {
            Boolean bool = Boolean.FALSE;
            if (Objects.equals(this.highlighted, bool)) {
                FragmentActivity activity2 = fragment.getActivity();
                drawable = androidx.core.content.ContextCompat.getDrawable(activity2, 2131231454);
            } else {
                FragmentActivity activity3 = fragment.getActivity();
                drawable = androidx.core.content.ContextCompat.getDrawable(activity3, 2131231457);
            }
        }
        FragmentActivity activity4 = fragment.getActivity();
        // The frame drawable goes in with its intrinsic width and height, together with the loaded
        // bitmap.
        this.bitmapHolder.a = WatermarkBitmaps.composeDarkenOverlay(activity4, drawable, bitmap, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        HuaweiMap huaweiMap = fragment.map;
        Marker addedMarker = huaweiMap != null ? huaweiMap.addMarker(this.markerOptions) : null;
        // The coordinates are recorded even when the map is null and no marker was added.
        fragment.seenLocations.add(new kotlin.Pair(Double.valueOf(this.latitude), Double.valueOf(this.longitude)));
        if (addedMarker != null) {
            addedMarker.setTag(this.markerTag);
        }
        // The tag and icon are set only on a marker the map actually returned.
        if (addedMarker != null) {
            addedMarker.setIcon(BitmapDescriptorFactory.fromBitmap((Bitmap) this.bitmapHolder.a));
        }
    }

    @Override
    public void onLoadFailed(Exception it) {
        ch.a_2.a.getClass();
        d2.d_2.v(new Object[0]);
    }
}
