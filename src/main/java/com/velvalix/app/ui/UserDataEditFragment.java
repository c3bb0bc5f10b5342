/*
 * Inflates a card layout that holds a user data container, binds it, and registers a fragment
 * result listener for the "requestKey" key on the hosting activity's fragment manager. The binding
 * lives from createContentView until onDestroyView, which drops it.
 */
package com.velvalix.app.ui;

import annotations.ViewModelBinding;

import app.presenter2.UserDataPresenter;

import app.ui.UserDataEditListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import presentation.BaseGridFragment;
import presentation.StatefulView;

import com.velvalix.app.R;
import com.velvalix.app.model.UserProfile;

import androidx.viewbinding.ViewBindings;

import pairs.Pair2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment for editing user data.
 */
@ViewModelBinding(UserDataPresenter.class)
public final class UserDataEditFragment extends BaseGridFragment<UserDataPresenter> implements StatefulView {

    // UI Components
    public Pair2 binding;
    
    // Data
    public UserProfile userProfile;
    public double amount;

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(container, "container");
        // Inflate the layout
        View inflate = inflater.inflate(2131558597, container, false);
        container.addView(inflate);
        
        // Initialize view binding
        LinearLayout userDataContainer = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.userDataContainer);
        // Throws with the container's resource name if the layout lacks it. The root view must
        // also be a CardView for the cast below.
        if (userDataContainer == null) {
            String resourceName = inflate.getResources().getResourceName(R.id.userDataContainer);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new Pair2((CardView) inflate, 9, userDataContainer);

        FragmentActivity activity=getActivity();
        FragmentManager supportFragmentManager=null;
        // With no activity attached the listener is not registered, and the view is still
        // returned.
        if(activity!=null){
            supportFragmentManager=activity.getSupportFragmentManager();
        }
        if(supportFragmentManager!=null){
            UserDataEditListener fragmentResultListener = new UserDataEditListener(this,0);
            // Passing this fragment as the lifecycle owner ties the listener to the fragment's
            // lifecycle. Results arrive only while the fragment is at least started, and the
            // listener is removed once the fragment is destroyed.
            supportFragmentManager.setFragmentResultListener("requestKey", this, fragmentResultListener);
        }
        Pair2 binding = this.binding;
        Intrinsics.checkNotNull(binding);
        CardView root = (CardView) binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;


    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy after the view is destroyed. createContentView builds a
        // new binding next time.
        binding = null;
    }

}
