/*
 * Shows the loyalty campaigns screen bound to CashbackLoyaltyListHandler. createContentView
 * inflates the content layout, adds it to the given container and checks that five child views are
 * present. It keeps four of them, with the ScrollView root, in a BindingHolder. onCreate then
 * locks non-tablet widths to portrait and sets the toolbar title from a string resource.
 */
package com.velvalix.app.ui;

import annotations.ViewModelBinding;

import app.presenter2.CashbackLoyaltyListHandler;

import app.ui.IntentHost;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import presentation.StatefulActivity;

import com.velvalix.app.R;
import com.velvalix.app.model.Cashback;

import app.holders.BindingHolder;

import app.support.ToolbarSupport;

import kotlin.jvm.internal.Intrinsics;

@ViewModelBinding(CashbackLoyaltyListHandler.class)
public final class LoyaltyCampaignsActivity extends StatefulActivity implements IntentHost {
    public static final int INITIAL_VALUE;
    /**
     * Set in createContentView once all five lookups succeed; it stays null if any is missing,
     * because the method throws first.
     */
    public BindingHolder binding;
    public Cashback cashback;
    public boolean loaded;

    static {
        INITIAL_VALUE = 0;
    }

    @Override // presentation.StatefulActivity
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(container, "container");
        // The layout is inflated with attachToRoot false and then added to container explicitly,
        // so it is added once, and the same view is returned.
        View inflate = inflater.inflate(2131558463, container, false);
        container.addView(inflate);
        // id tracks the current lookup, so the exception at the end names the first view that was
        // missing.
        int id = R.id.campaigns_done;
        TextView campaigns_done = (TextView) ViewBindings.findChildViewById(inflate, R.id.campaigns_done);
        if (campaigns_done != null) {
            id = R.id.campaigns_list;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.campaigns_list);
            if (linearLayout != null) {
                // The cast requires the inflated root to be a ScrollView; that root is also what
                // the method returns.
                ScrollView scrollView = (ScrollView) inflate;
                id = R.id.icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.icon);
                if (imageView != null) {
                    id = R.id.want_more_purchases_label;
                    TextView want_more_purchases_label = (TextView) ViewBindings.findChildViewById(inflate, R.id.want_more_purchases_label);
                    if (want_more_purchases_label != null) {
                        id = R.id.why_title;
                        TextView why_title = (TextView) ViewBindings.findChildViewById(inflate, R.id.why_title);
                        if (why_title != null) {
                            this.binding = new BindingHolder(scrollView, campaigns_done, linearLayout, imageView, want_more_purchases_label, 5);
                            Intrinsics.checkNotNullExpressionValue(scrollView, "getRoot(...)");
                            return scrollView;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Orientation 1 is portrait; widths that isTabletWidth counts as tablet keep the default
        // orientation.
        if (!isTabletWidth())
        {
            setRequestedOrientation(1);
        }
        ToolbarSupport.setUpToolbar(this, getString(2132017315), false);
    }
}
