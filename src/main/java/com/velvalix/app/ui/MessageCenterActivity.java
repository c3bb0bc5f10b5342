/*
 * Builds the message center screen. It inflates the layout, requires the community container child
 * to exist, wraps the root in a binding kept in vb, and sets up a toolbar titled "Message Center".
 * The root view returned from createContentView becomes the screen's content.
 */
package com.velvalix.app.ui;

import binding.MessageCenterBinding;

import annotations.ViewModelBinding;

import app.presenter2.ViewStatePresenter;

import app.ui.MarkerInterface;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import presentation.StatefulActivity;

import com.velvalix.app.R;

import app.support.ToolbarSupport;

import helpers.ViewFinder;

import inflation.ViewInflater;

import kotlin.jvm.internal.Intrinsics;

@ViewModelBinding(value = {ViewStatePresenter.class})
public final class MessageCenterActivity extends StatefulActivity implements MarkerInterface {
    public MessageCenterBinding vb;

    @Override
    public final View createContentView(LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to parent. Its root must be a LinearLayout,
        // because it is cast to one when the binding is built.
        View inflate = ViewInflater.inflate(layoutInflater, "inflater", R.layout.message_center, parent, false);
        FragmentContainerView communityContainer = (FragmentContainerView) ViewFinder.findChildViewById(inflate, R.id.community_container);
        // A missing container fails here, and the exception carries the resource name of the
        // absent view.
        if (communityContainer == null) {
            String resourceName = inflate.getResources().getResourceName(R.id.community_container);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        this.vb = new MessageCenterBinding((LinearLayout) inflate);
        ToolbarSupport.setUpToolbar(this, "Message Center", false);
        MessageCenterBinding messageCenterBinding = this.vb;
        // vb was assigned just above, so this branch is the one taken. The throw below only
        // mirrors a Kotlin lateinit check.
        if (messageCenterBinding != null) {
            LinearLayout root = messageCenterBinding.root;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vb");
        throw null;
    }
}
