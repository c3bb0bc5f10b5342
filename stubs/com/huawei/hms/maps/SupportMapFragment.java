// Stand-in for Huawei Mobile Services maps (com.huawei.hms.maps.SupportMapFragment; the HMS SDK is not served). Map rendering is not rebuilt: this is a device
// without HMS Core, so the map is never ready and onMapReady is never called.
package com.huawei.hms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private HuaweiMapOptions options;

    public static SupportMapFragment newInstance(HuaweiMapOptions options) {
        SupportMapFragment fragment = new SupportMapFragment();
        fragment.options = options;
        return fragment;
    }

    public static SupportMapFragment newInstance() {
        return newInstance(new HuaweiMapOptions());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        // no HMS Core: the map never becomes ready
    }
}
