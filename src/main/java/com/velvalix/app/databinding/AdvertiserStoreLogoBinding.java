/*
 * Wraps the partview_advertiser_store_logo layout, whose three ImageViews sit under a LinearLayout
 * root. inflate creates the view, adds it to the parent only on request, and then calls bind. bind
 * looks the three views up in a fixed order and builds the binding only when every one of them is
 * found.
 */
package com.velvalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velvalix.app.R;

/** View binding of layout partview_advertiser_store_logo (AdvertiserStoreLogoPartView). */
public final class AdvertiserStoreLogoBinding {
    public final LinearLayout rootView;
    public final ImageView logoImage;
    public final ImageView closedLabelLayout;
    public final ImageView openInfoLabelLayout;

    private AdvertiserStoreLogoBinding(LinearLayout rootView, ImageView logoImage, ImageView closedLabelLayout,
                                       ImageView openInfoLabelLayout) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.closedLabelLayout = closedLabelLayout;
        this.openInfoLabelLayout = openInfoLabelLayout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AdvertiserStoreLogoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps root as the layout itself rather than the parent. The
        // manual addView then attaches it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.partview_advertiser_store_logo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdvertiserStoreLogoBinding bind(View rootView) {
        // id always holds the id currently being looked up. When a lookup returns null, the nested
        // ifs fall through, and the exception at the end names that exact view. For example, a
        // missing closedLabelLayout leaves id at R.id.closedLabelLayout, so openInfoLabelLayout is
        // never searched.
        int id = R.id.logoImage;
        ImageView logoImage = rootView.findViewById(id);
        if (logoImage != null) {
            id = R.id.closedLabelLayout;
            ImageView closedLabelLayout = rootView.findViewById(id);
            if (closedLabelLayout != null) {
                id = R.id.openInfoLabelLayout;
                ImageView openInfoLabelLayout = rootView.findViewById(id);
                if (openInfoLabelLayout != null) {
                    return new AdvertiserStoreLogoBinding((LinearLayout) rootView, logoImage, closedLabelLayout,
                            openInfoLabelLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
