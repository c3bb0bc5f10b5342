/*
 * Binds the fragment_favorites layout to typed fields. bind finds the button, the content and
 * empty layouts and the recycler view under the root LinearLayout. The constructor also looks up
 * coordinator_layout by itself. getRoot returns that root, as the ViewBinding contract requires.
 */
package com.velvalix.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvalix.app.R;

/**
 * The views of fragment_favorites, found once when the fragment's view is made.
 */
public final class FragmentFavoritesBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button button;
    public final LinearLayout contentLayout;
    public final LinearLayout emptyLayout;
    public final RecyclerView recyclerView;
    /**
     * Unlike the other fields, this one is filled by a plain findViewById in the constructor and
     * is never checked in bind. It is therefore null when the layout has no coordinator_layout, so
     * callers must check it before use.
     */
    public final View coordinatorLayout;

    private FragmentFavoritesBinding(LinearLayout root, Button button, LinearLayout contentLayout, LinearLayout emptyLayout, RecyclerView recyclerView) {
        this.root = root;
        this.button = button;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.coordinatorLayout = root.findViewById(R.id.coordinator_layout);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Fails at once, naming the id, when the layout lacks one of the views.
     */
    public static FragmentFavoritesBinding bind(View rootView) {
        // Each step sets id before its search, so the first null falls through to the exception
        // with that view's resource name. ViewBindings.findChildViewById searches the root's
        // children, not the root view itself.
        int id = R.id.button;
        Button button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = R.id.empty_layout;
                LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
                if (emptyLayout != null) {
                    id = R.id.recycler_view;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        return new FragmentFavoritesBinding((LinearLayout) rootView, button, contentLayout, emptyLayout, recyclerView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
