/*
 * A footer view whose content view has three image buttons, each wired to a FooterClickListener
 * that gets this view and an index from 0 to 2. Three Action listeners, for leaflets, offers and
 * cashbacks, are stored through fluent with* setters that return the view so calls can be chained.
 * Inflation also checks that four text views and a relative layout exist, but only the root and
 * the buttons are kept in vb. The presenter is bound through the ViewModelBinding annotation.
 */
package com.velvalix.app.ui;

import annotations.ViewModelBinding;

import app.presenter2.StateContentPresenter2;

import inflation.ViewInflater;

import app.ui.ScannerHost;
import app.ui.FooterClickListener;

import app.callback.Action;

import helpers.ViewFinder;

import camera.processing.ActivityBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import checks.NullChecks;

@ViewModelBinding(StateContentPresenter2.class)
public final class ExtendedDataFooterPartView extends presentation.StatefulCustomView implements ScannerHost {

    /**
     * Holds the root LinearLayout and the three image buttons; assigned in onCreateContentView.
     */
    public ActivityBinding vb;

    /**
     * Null until withOnAllLeafletsClickListener is called.
     */
    public Action allLeafletsListener;

    /**
     * Null until withOnAllOffersClickListener is called.
     */
    public Action allOffersListener;

    /**
     * Null until withOnAllCashbacksClickListener is called.
     */
    public Action allCashbacksListener;
    public static final int STABLE = 0;

    /**
     * Constructor for creating the view in code.
     */
    public ExtendedDataFooterPartView(Context context) {
        super(context);
        NullChecks.checkNotNullParameter(context, "context");
    }

    /**
     * Constructor for XML inflation; attrs must not be null.
     */
    public ExtendedDataFooterPartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(attributeSet, "attrs");
    }

    /**
     * XML constructor with a default style attribute; attrs must not be null.
     */
    public ExtendedDataFooterPartView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(attributeSet, "attrs");
    }

    /**
     * Rejects a null listener and returns this, so calls chain, for example
     * view.withOnAllLeafletsClickListener(a).withOnAllOffersClickListener(b).
     */
    public final ExtendedDataFooterPartView withOnAllCashbacksClickListener(Action action) {
        NullChecks.checkNotNullParameter(action, "listener");
        this.allCashbacksListener = action;
        return this;
    }

    public final ExtendedDataFooterPartView withOnAllLeafletsClickListener(Action action) {
        NullChecks.checkNotNullParameter(action, "listener");
        this.allLeafletsListener = action;
        return this;
    }

    public final ExtendedDataFooterPartView withOnAllOffersClickListener(Action action) {
        NullChecks.checkNotNullParameter(action, "listener");
        this.allOffersListener = action;
        return this;
    }

    @Override // presentation.StatefulCustomView
    public View onCreateContentView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View viewInflate = ViewInflater.inflate(layoutInflater, "inflater", 2131558804, viewGroup, false);
        // i is updated before each lookup, so the exception at the end names the first missing
        // view in this order: four text views, three image buttons, then the relative layout. The
        // text views and the relative layout are only checked for presence.
        int i = 2131362096;
        if (((TextView) ViewFinder.findOptionalViewById(viewInflate, 2131362096)) != null) {
            i = 2131362451;
            if (((TextView) ViewFinder.findOptionalViewById(viewInflate, 2131362451)) != null) {
                i = 2131362679;
                if (((TextView) ViewFinder.findOptionalViewById(viewInflate, 2131362679)) != null) {
                    i = 2131363025;
                    if (((TextView) ViewFinder.findOptionalViewById(viewInflate, 2131363025)) != null) {
                        i = 2131363034;
                        ImageButton imageButton = (ImageButton) ViewFinder.findOptionalViewById(viewInflate, 2131363034);
                        if (imageButton != null) {
                            i = 2131363040;
                            ImageButton imageButton2 = (ImageButton) ViewFinder.findOptionalViewById(viewInflate, 2131363040);
                            if (imageButton2 != null) {
                                i = 2131363041;
                                ImageButton imageButton3 = (ImageButton) ViewFinder.findOptionalViewById(viewInflate, 2131363041);
                                if (imageButton3 != null) {
                                    i = 2131363042;
                                    if (((RelativeLayout) ViewFinder.findOptionalViewById(viewInflate, 2131363042)) != null) {
                                        // The binding keeps the root and the three buttons in the
                                        // order they were found.
                                        this.vb = new ActivityBinding((LinearLayout) viewInflate, imageButton, imageButton2, imageButton3);
                                        // Index 0 goes to the second button found; indices 1 and 2
                                        // are attached through the binding's third and first
                                        // fields.
                                        imageButton2.setOnClickListener(new FooterClickListener(this, 0));
                                        ActivityBinding activityBinding = this.vb;
                                        if (activityBinding == null) {
                                            NullChecks.throwUninitializedPropertyAccessException("vb");
                                            throw null;
                                        }
                                        ((ImageButton) activityBinding.third).setOnClickListener(new FooterClickListener(this, 1));
                                        ActivityBinding activityBinding2 = this.vb;
                                        if (activityBinding2 == null) {
                                            NullChecks.throwUninitializedPropertyAccessException("vb");
                                            throw null;
                                        }
                                        ((ImageButton) activityBinding2.first).setOnClickListener(new FooterClickListener(this, 2));
                                        ActivityBinding activityBinding3 = this.vb;
                                        if (activityBinding3 != null) {
                                            LinearLayout linearLayout = (LinearLayout) activityBinding3.root;
                                            NullChecks.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
                                            return linearLayout;
                                        }
                                        NullChecks.throwUninitializedPropertyAccessException("vb");
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; i still holds that view's ID.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
