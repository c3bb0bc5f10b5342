/*
 * Builds a styleguide demo screen: it inflates the styleguide layout and confirms that every
 * listed view id is present in it. It then wraps the ScrollView root in a DelegatingHolder and
 * sets up the toolbar before returning that root as the content view.
 */
package com.velvalix.app.ui;

import annotations.ViewModelBinding;

import app.presenter2.DebugMenuBase;

import inflation.ViewInflater;

import presentation.ContentActivity;

import app.cache.delegate.DelegatingHolder;

import app.support.ToolbarSupport;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.velvalix.app.R;

@ViewModelBinding(value = DebugMenuBase.class)
public final class GeneralStyleguideActivity extends ContentActivity
{
    /**
     * Set in createContentView and read back straight after; null before that call.
     */
    public DelegatingHolder vb;

    @Override
    public final View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        // Inflated without attaching, and unlike the other activities nothing here adds it to
        // viewGroup.
        View layoutView = ViewInflater.inflate(layoutInflater, "inflater", R.layout.activity_styleguide, viewGroup, false);
        // Every text view of the styleguide layout must be present
        int[] requiredViewIds = {
                2131362631, 2131362632,
                2131362743, 2131362744, 2131362745, 2131362746, 2131362747, 2131362748, 2131362749,
                2131362750, 2131362751, 2131362752, 2131362753, 2131362754, 2131362755, 2131362756,
                2131362757, 2131362758, 2131362759, 2131362760, 2131362761, 2131362762, 2131362763,
                2131362764, 2131362765, 2131362766, 2131362767, 2131362768,
                2131362933, 2131362934, 2131362935, 2131362936, 2131362937,
                2131363293, 2131363294, 2131363295, 2131363296, 2131363297, 2131363298, 2131363299,
                2131363300
        };
        // Stops at the first id not found and throws with that id's resource name, so one run
        // reports one missing view; the ids are only checked, not kept.
        for (int id : requiredViewIds) {
            if (ViewBindings.findChildViewById(layoutView, id) == null) {
                String resourceName = layoutView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // The layout root must be a ScrollView or the cast fails; 7 is passed to DelegatingHolder
        // as it stands.
        vb = new DelegatingHolder(7, (ScrollView) layoutView);
        // The toolbar is set up inside createContentView, with the fixed title Styleguide demo.
        ToolbarSupport.setUpToolbar(this, "Styleguide demo", false);
        DelegatingHolder contentActivityStyleguideBinding2 = vb;
        if (contentActivityStyleguideBinding2 != null) {
            ScrollView root = (ScrollView) contentActivityStyleguideBinding2.delegate;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return (View) root;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
    }
}
