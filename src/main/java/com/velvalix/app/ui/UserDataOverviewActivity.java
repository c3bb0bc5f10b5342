/*
 * Inflates the user data overview screen, checks that every required view exists and stores the
 * ones it keeps in binding, including a nested grid binding for the item_one block. Only after
 * every check passes does it set the toolbar title, lock phones to portrait and register a
 * fragment result listener for "requestKey". A missing view instead throws a NullPointerException
 * that names that view.
 */
package com.velvalix.app.ui;

import annotations.ViewModelBinding;

import app.presenter2.UserAccountPresenter;

import app.binding.GridBinding;

import app.ui.EmptyCallbackContract;
import app.ui.ListenerDispatcher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import presentation.StatefulActivity;

import com.velvalix.app.R;

import app.support.ToolbarSupport;

import androidx.viewbinding.ViewBindings;

import analytics.CashbackInfoBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Activity showing an overview of the user's data.
 */
@ViewModelBinding(UserAccountPresenter.class)
public final class UserDataOverviewActivity extends StatefulActivity implements EmptyCallbackContract {

    public static final int defaultFlags;

    /**
     * Set only in createContentView once all views are found; reading it before then throws
     * through the uninitialized-property check below.
     */
    public CashbackInfoBinding binding;

    static {
        defaultFlags = 0;
    }

    @Override
    public final View createContentView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(container, "container");

        // Inflate the layout
        View inflate = inflater.inflate(2131558488, container, false);
        container.addView(inflate);
        // i follows the top-level lookup in progress and gridId follows the lookup inside the grid
        // block, so each failure path can name its missing view.
        int i = R.id.customer_image_card;
        bindViews:
        {
            // Some views, like this one, are only checked for presence and are not kept in the
            // binding.
            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.customer_image_card)) != null) {
                i = R.id.description_text;
                TextView descriptionText = (TextView) ViewBindings.findChildViewById(inflate, R.id.description_text);
                if (descriptionText != null) {
                    i = R.id.item_one;
                    View gridArea = ViewBindings.findChildViewById(inflate, R.id.item_one);
                    if (gridArea != null) {
                        int gridId = 2131362542;
                        if (((ImageView) ViewBindings.findChildViewById(gridArea, 2131362542)) != null) {
                            // The grid block must itself be a ConstraintLayout, since it is passed
                            // as both the root and the first view of the grid binding.
                            ConstraintLayout gridLayout = (ConstraintLayout) gridArea;
                            gridId = 2131362633;
                            TextView gridFirstText = (TextView) ViewBindings.findChildViewById(gridArea, 2131362633);
                            if (gridFirstText != null) {
                                gridId = 2131363792;
                                TextView gridSecondText = (TextView) ViewBindings.findChildViewById(gridArea, 2131363792);
                                if (gridSecondText != null) {
                                    GridBinding gridBinding = new GridBinding(gridLayout, gridLayout, gridFirstText,
                                            gridSecondText, 6);
                                    // From here on, a failed check falls through to the labeled
                                    // break below. That skips the grid error path, so i is
                                    // reported instead of gridId.
                                    i = 2131362200;
                                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131362200)) != null) {
                                        i = 2131362201;
                                        TextView payDetailsText = (TextView) ViewBindings.findChildViewById(inflate, 2131362201);
                                        if (payDetailsText != null) {
                                            i = 2131362450;
                                            if (((TextView) ViewBindings.findChildViewById(inflate, 2131362450)) != null) {
                                                i = R.id.pay_icon;
                                                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.pay_icon)) != null) {
                                                    i = 2131363213;
                                                    // This view is checked with no cast, so a view of
                                                    // any type with that id passes.
                                                    if (ViewBindings.findChildViewById(inflate, 2131363213) != null) {
                                                        i = R.id.pay_text;
                                                        TextView payText = (TextView) ViewBindings.findChildViewById(inflate, R.id.pay_text);
                                                        if (payText != null) {
                                                            i = 2131363225;
                                                            if (((TextView) ViewBindings.findChildViewById(inflate, 2131363225)) != null) {
                                                                i = R.id.pay_total_text;
                                                                ConstraintLayout payTotalContainer = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.pay_total_text);
                                                                if (payTotalContainer != null) {
                                                                    i = R.id.title_text;
                                                                    if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.title_text)) != null) {
                                                                        // The root of the whole layout must be a ScrollView
                                                                        // for this cast.
                                                                        this.binding = new CashbackInfoBinding((ScrollView) inflate, descriptionText, gridBinding, payDetailsText, payText, payTotalContainer, 12);

                        // Setup toolbar
                        ToolbarSupport.setUpToolbarWithTitleRes(this, 2132018386);

                        // Setup orientation for non-tablet screens
                        if (!isTabletWidth()) {
                            setRequestedOrientation(1); // Portrait
                        }

                        // Listen for fragment results
                        getSupportFragmentManager().setFragmentResultListener("requestKey", this, new ListenerDispatcher(22, this));

                        // binding was just assigned above, so this check cannot fail on this path.
                        CashbackInfoBinding binding = this.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        ScrollView root = (ScrollView) binding.root;
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                        
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Exits the labeled block to the outer error path, with i
                                    // still holding the id whose lookup failed.
                                    break bindViews;
                                }
                            }
                        }
                        // Reached only when a lookup inside the grid block fails; the name is
                        // resolved from gridId using the grid view's resources.
                        String resourceName = gridArea.getResources().getResourceName(gridId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
            }
        }
        // Reached when a top-level lookup fails, either by falling out of the nested checks or
        // through the labeled break.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));


    }

}
