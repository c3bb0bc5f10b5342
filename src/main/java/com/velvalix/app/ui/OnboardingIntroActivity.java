/*
 * Full-screen onboarding screen that shows an array of fragment pages one at a time inside a
 * fragment container. onCreate binds the required views, colors the system bars, wires the close
 * button and listens for fragment results. Each showNextPage call swaps in the page at
 * currentIndex, then advances the index and updates the "n / total" counter and the title. pages
 * and pageCount must be set before the first call.
 */
package com.velvalix.app.ui;

import camera.processing.ActivityBinding;

import annotations.ViewModelBinding;

import app.presenter2.OnboardingIntroPresenter;

import base.AdFlightHolder;

import app.ui.IntentProvider;
import app.ui.ListenerDispatcher;
import app.ui.PageCompleteFragment;
import app.ui.SwitchingClickListener;
import app.ui.TitledPage;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import com.velvalix.app.R;

import helpers.ViewFinder;

import checks.NullChecks;

import compat.ColorResources;

@ViewModelBinding(OnboardingIntroPresenter.class)
public final class OnboardingIntroActivity extends AdFlightHolder implements IntentProvider {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Index of the next page to show; there is no bounds check, so it must stay below pages.length
     * when showNextPage is called.
     */
    public int currentIndex;
    public ActivityBinding binding;
    public Fragment[] pages;
    public int pageCount;
    public String currentTitle;

    /**
     * Does nothing while pages is null; a null slot still advances currentIndex but replaces
     * nothing.
     */
    public final void showNextPage() {
        if (this.pages != null) {
            Fragment fragment = this.pages[this.currentIndex];
            ActivityBinding activityBinding2 = this.binding;
            if (activityBinding2 == null) {
                NullChecks.throwUninitialized("vb");
                throw null;
            }
            ((TextView) activityBinding2.pageCounter).setVisibility(fragment instanceof PageCompleteFragment ? 8 : 0);
            // Incremented before the counter is written, so the first page reads "1 / 3" when
            // pageCount is 3.
            this.currentIndex++;
            if (fragment != null) {
                if (this.pages != null) {
                    ActivityBinding activityBinding3 = this.binding;
                    if (activityBinding3 == null) {
                        NullChecks.throwUninitialized("vb");
                        throw null;
                    }
                    ((TextView) activityBinding3.pageCounter).setText(this.currentIndex + " / " + this.pageCount);
                    // Only pages implementing TitledPage change the title; other pages keep the
                    // previous title.
                    if (fragment instanceof TitledPage) {
                        ActivityBinding activityBinding4 = this.binding;
                        if (activityBinding4 == null) {
                            NullChecks.throwUninitialized("vb");
                            throw null;
                        }
                        ((TextView) activityBinding4.titleView).setText(((TitledPage) fragment).getTitle());
                    }
                }
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                NullChecks.checkExpression(supportFragmentManager, "getSupportFragmentManager(...)");
                FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
                // Not added to the back stack, so the back button does not step back through
                // pages.
                backStackRecord.setReorderingAllowed(true);
                ActivityBinding activityBinding5 = this.binding;
                if (activityBinding5 == null) {
                    NullChecks.throwUninitialized("vb");
                    throw null;
                }
                backStackRecord.replace(((FragmentContainerView) activityBinding5.fragmentContainer).getId(), fragment, null);
                backStackRecord.commit();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Set before super.onCreate so the full-screen dialog theme is in place before any views
        // are created.
        setTheme(R.style.FullScreenDialog);
        super.onCreate(bundle);
        // Inflated with no parent; the root is cast to ConstraintLayout and used as the content
        // view.
        View viewInflate = getLayoutInflater().inflate(R.layout.onboarding_intro_activity, null, false);
        // i tracks the ID being looked up so the final exception can name the missing view.
        int i = R.id.closeButton;
        ImageView imageView = (ImageView) ViewFinder.findChildView(viewInflate, R.id.closeButton);
        if (imageView != null) {
            i = R.id.concentrate;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildView(viewInflate, R.id.concentrate);
            if (linearLayout != null) {
                i = R.id.content;
                TextView textView = (TextView) ViewFinder.findChildView(viewInflate, R.id.content);
                if (textView != null) {
                    i = R.id.footerView;
                    TextView textView2 = (TextView) ViewFinder.findChildView(viewInflate, R.id.footerView);
                    if (textView2 != null) {
                        i = R.id.fragmentContainer;
                        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewFinder.findChildView(viewInflate, R.id.fragmentContainer);
                        if (fragmentContainerView != null) {
                            i = R.id.layout_patreon;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildView(viewInflate, R.id.layout_patreon);
                            if (constraintLayout != null) {
                                // guidelines are optional in some layout variants
                                Guideline guideline = (Guideline) ViewFinder.findChildView(viewInflate, R.id.leftGuideline);
                                Guideline guideline2 = (Guideline) ViewFinder.findChildView(viewInflate, R.id.rightGuideline);
                                i = R.id.pageCounter;
                                TextView textView3 = (TextView) ViewFinder.findChildView(viewInflate, R.id.pageCounter);
                                if (textView3 != null) {
                                    i = R.id.titleView;
                                    TextView textView4 = (TextView) ViewFinder.findChildView(viewInflate, R.id.titleView);
                                    if (textView4 != null) {
                                        Guideline guideline3 = (Guideline) ViewFinder.findChildView(viewInflate, R.id.topGuideline);
                                        Guideline guideline4 = (Guideline) ViewFinder.findChildView(viewInflate, R.id.bottomGuideline);
                                        // The four guideline lookups are not checked or passed to
                                        // the binding.
                                        this.binding = new ActivityBinding((ConstraintLayout) viewInflate, imageView, linearLayout, textView, textView2, fragmentContainerView, constraintLayout, textView3, textView4);
                                        setContentView((ConstraintLayout) viewInflate);
                                        Window window = getWindow();
                                        // draw the system bar backgrounds in the app's color
                                        window.addFlags(Integer.MIN_VALUE);
                                        // The same color is applied to both the status bar and the
                                        // navigation bar.
                                        int color = ColorResources.getColor(window.getContext(), 2131100403);
                                        window.setStatusBarColor(color);
                                        window.setNavigationBarColor(color);
                                        ActivityBinding activityBinding = this.binding;
                                        if (activityBinding != null) {
                                            ((ImageView) activityBinding.closeButton).setOnClickListener(new SwitchingClickListener(3, this));
                                            // Fragment results under "requestKey" are handled by
                                            // ListenerDispatcher while this activity is started.
                                            getSupportFragmentManager().setFragmentResultListener("requestKey", this, new ListenerDispatcher(7, this));
                                            return;
                                        } else {
                                            NullChecks.throwUninitialized("vb");
                                            throw null;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup returned null; getResourceName turns the ID in i
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }
}
