/*
 * Wraps the partview_advertiser_logo layout. inflate builds the view and optionally attaches it to
 * a parent, then hands the view to bind. bind looks up the one required ImageView and pairs it
 * with the LinearLayout root, failing with the missing id's resource name if the view is absent.
 */
package com.velvalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velvalix.app.R;

/** View binding of layout partview_advertiser_logo (AdvertiserLogoPartView). */
public final class AdvertiserLogoBinding {
    public final LinearLayout rootView;
    public final ImageView logoImage;

    private AdvertiserLogoBinding(LinearLayout rootView, ImageView logoImage) {
        this.rootView = rootView;
        this.logoImage = logoImage;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AdvertiserLogoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // This inflates with attach set to false and adds the view afterwards, so root is always
        // the inflated layout and not the parent that inflate returns when attaching. parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.partview_advertiser_logo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdvertiserLogoBinding bind(View rootView) {
        ImageView logoImage = rootView.findViewById(R.id.logoImage);
        if (logoImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.logoImage));
        }
        // The cast needs the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new AdvertiserLogoBinding((LinearLayout) rootView, logoImage);
    }
}
