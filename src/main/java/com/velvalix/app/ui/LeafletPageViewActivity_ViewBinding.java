/*
 * Binds the leaflet page viewer's views by id into its fields and wires two click handlers. The
 * favorite button is stored in a field and also forwards clicks to onFavoriteAdvertiserClick. The
 * advertiser info view only forwards clicks to onAdvertiserInfoClick. unbind reverses all of this,
 * clearing the fields and removing both listeners.
 */
package com.velvalix.app.ui;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class LeafletPageViewActivity_ViewBinding implements Unbinder {
    private LeafletPageViewActivity target;
    /**
     * Kept apart from the target's fields so unbind can still reach the clickable views and detach
     * their listeners after the fields are nulled.
     */
    private View favoriteAdvertiserView;
    private View advertiserInfoView;

    /**
     * Each required lookup throws if the id is absent from the layout or the view has another
     * type, so the layout and the fields must stay in step.
     */
    public LeafletPageViewActivity_ViewBinding(final LeafletPageViewActivity target, View source) {
        this.target = target;
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
        target.mToolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'mToolbarMain'", Toolbar.class);
        target.mToolbarBottom = Utils.findRequiredViewAsType(source, R.id.toolbar_bottom, "field 'mToolbarBottom'", Toolbar.class);
        target.mAdvertiserInfoNote = Utils.findRequiredViewAsType(source, R.id.advertiser_info_note, "field 'mAdvertiserInfoNote'", TextView.class);
        target.mAdvertiserName = Utils.findRequiredViewAsType(source, R.id.advertiser_name, "field 'mAdvertiserName'", TextView.class);
        target.mLeafletValidity = Utils.findRequiredViewAsType(source, R.id.leaflet_validity, "field 'mLeafletValidity'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.favorite_advertiser, "field 'mFavoriteAdvertiser' and method 'onFavoriteAdvertiserClick'");
        target.mFavoriteAdvertiser = Utils.castView(view, R.id.favorite_advertiser, "field 'mFavoriteAdvertiser'", ImageButton.class);
        this.favoriteAdvertiserView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a fast double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFavoriteAdvertiserClick();
            }
        });
        target.mLceErrorLayout = Utils.findRequiredViewAsType(source, R.id.lce_error, "field 'mLceErrorLayout'", LinearLayout.class);
        target.mLceErrorUfDescription = Utils.findRequiredViewAsType(source, R.id.lce_error_uf_description, "field 'mLceErrorUfDescription'", TextView.class);
        target.mPageNumberText = Utils.findRequiredViewAsType(source, R.id.page_number, "field 'mPageNumberText'", TextView.class);
        // Looked up only for its click; the advertiser info view is not stored in any target
        // field.
        view = Utils.findRequiredView(source, R.id.advertiser_info, "method 'onAdvertiserInfoClick'");
        this.advertiserInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAdvertiserInfoClick();
            }
        });
    }

    @Override
    public void unbind() {
        LeafletPageViewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mPager = null;
        target.mToolbarMain = null;
        target.mToolbarBottom = null;
        target.mAdvertiserInfoNote = null;
        target.mAdvertiserName = null;
        target.mLeafletValidity = null;
        target.mFavoriteAdvertiser = null;
        target.mLceErrorLayout = null;
        target.mLceErrorUfDescription = null;
        target.mPageNumberText = null;
        // The listeners capture target, so clearing them stops these views from calling into the
        // activity after unbind.
        favoriteAdvertiserView.setOnClickListener(null);
        favoriteAdvertiserView = null;
        advertiserInfoView.setOnClickListener(null);
        advertiserInfoView = null;
    }
}
