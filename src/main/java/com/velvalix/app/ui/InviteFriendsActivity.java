/*
 * Runs the invite-friends screen. createContentView inflates the layout, adds it to the container
 * and requires each listed view, throwing a NullPointerException that names the first one missing.
 * It then fills a CashbackReceiptBinding, sets the toolbar title, turns the caption into link text
 * and wires InviteFriendsClickListener instances indexed 0, 1 and 2 to the secondary button, the
 * primary button and the title. Progress, error and loading states are handed to ScreenDelegate
 * with this activity. setStateContent(double) switches to the content state and rewrites the
 * visible views around the given incentive amount, so it needs the binding built by
 * createContentView.
 */
package com.velvalix.app.ui;

import app.presenter.AppUtilsKt;
import app.presenter.ContentPresenter;

import annotations.ViewModelBinding;

import app.presenter2.InviteFriendsPresenter;

import app.ui.FinishableIntentView;
import app.ui.InviteFriendsClickListener;
import app.ui.MultiCallback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import presentation.StatefulActivity;

import app.support.ToolbarSupport;
import app.support.LinkTextSetter;
import app.support.ScreenDelegate;

import helpers.ViewFinder;

import databinding.CashbackReceiptBinding;

import kotlin.jvm.internal.Intrinsics;

@ViewModelBinding(InviteFriendsPresenter.class)
public final class InviteFriendsActivity extends StatefulActivity implements FinishableIntentView {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned near the end of createContentView. Every later read checks it and throws
     * UninitializedPropertyAccessException if it is still unset, so setStateContent must not run
     * before the content view exists.
     */
    public CashbackReceiptBinding binding;
    /**
     * Never assigned in this class; getContentPresenter returns whatever value it holds, which may
     * be null.
     */
    public ContentPresenter contentPresenter;

    /**
     * Loading and state handling is delegated to ScreenDelegate with this activity.
     */
    public final void showProgress() {
        ScreenDelegate.showProgress(this);
    }

    /**
     * Paired with showProgress; both forward to ScreenDelegate with this activity.
     */
    public final void hideProgress() {
        ScreenDelegate.hideProgress(this);
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "container");
        // Inflated with attachToRoot false and then added by hand, so the same view ends up in the
        // container and is also the value returned.
        View view = inflater.inflate(2131558454, (ViewGroup) parent, false);
        parent.addView(view);

        // Each lookup is required. missingViewId tracks the id being searched, so the exception
        // below names the first view that is not found, even for views that are not kept in the
        // binding.
        int missingViewId = 2131362143;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.find(view, 2131362143);
        if (linearLayout != null) {
            missingViewId = 2131362189;
            TextView textView = (TextView) ViewFinder.find(view, 2131362189);
            if (textView != null) {
                missingViewId = 2131362239;
                TextView textView2 = (TextView) ViewFinder.find(view, 2131362239);
                if (textView2 != null) {
                    missingViewId = 2131362590;
                    AppCompatButton appCompatButton = (AppCompatButton) ViewFinder.find(view, 2131362590);
                    if (appCompatButton != null) {
                        missingViewId = 2131362591;
                        TextView textView3 = (TextView) ViewFinder.find(view, 2131362591);
                        if (textView3 != null) {
                            missingViewId = 2131362692;
                            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.find(view, 2131362692);
                            if (linearLayout2 != null) {
                                missingViewId = 2131362693;
                                TextView textView4 = (TextView) ViewFinder.find(view, 2131362693);
                                if (textView4 != null) {
                                    missingViewId = 2131362695;
                                    TextView textView5 = (TextView) ViewFinder.find(view, 2131362695);
                                    if (textView5 != null) {
                                        missingViewId = 2131362696;
                                        TextView textView6 = (TextView) ViewFinder.find(view, 2131362696);
                                        if (textView6 != null) {
                                            missingViewId = 2131363400;
                                            AppCompatButton appCompatButton2 = (AppCompatButton) ViewFinder.find(view, 2131363400);
                                            if (appCompatButton2 != null) {
                                                missingViewId = 2131363498;
                                                TextView textView7 = (TextView) ViewFinder.find(view, 2131363498);
                                                if (textView7 != null) {
                                                    missingViewId = 2131363499;
                                                    TextView textView8 = (TextView) ViewFinder.find(view, 2131363499);
                                                    if (textView8 != null) {
                                                        missingViewId = 2131363619;
                                                        LinearLayout linearLayout3 = (LinearLayout) ViewFinder.find(view, 2131363619);
                                                        if (linearLayout3 != null) {
                                                            missingViewId = 2131363766;
                                                            TextView textView9 = (TextView) ViewFinder.find(view, 2131363766);
                                                            if (textView9 != null) {
                                                                // The inflated root must be a LinearLayout; any
                                                                // other root type fails this cast.
                                                                LinearLayout linearLayout4 = (LinearLayout) view;
                                                                // The binding is filled field by field from the
                                                                // views found above. Fields left unset here stay at
                                                                // whatever CashbackReceiptBinding gives them by
                                                                // default.
                                                                CashbackReceiptBinding cashbackReceiptBinding = new CashbackReceiptBinding();
                                                                cashbackReceiptBinding.rootLayout = linearLayout4;
                                                                cashbackReceiptBinding.headerLayout = linearLayout;
                                                                cashbackReceiptBinding.titleView = textView;
                                                                cashbackReceiptBinding.promoCodeText = textView;
                                                                cashbackReceiptBinding.subtitleView = textView2;
                                                                cashbackReceiptBinding.primaryButton = appCompatButton;
                                                                cashbackReceiptBinding.captionView = textView3;
                                                                cashbackReceiptBinding.bodyLayout = linearLayout2;
                                                                cashbackReceiptBinding.bodyTitleView = textView6;
                                                                cashbackReceiptBinding.secondaryButton = appCompatButton2;
                                                                cashbackReceiptBinding.firstTextView = textView7;
                                                                cashbackReceiptBinding.secondTextView = textView8;
                                                                cashbackReceiptBinding.footerView = textView9;
                                                                this.binding = cashbackReceiptBinding;
                                                                // The toolbar title is set only after the binding
                                                                // exists, because the rest of the setup reads views
                                                                // from it.
                                                                ToolbarSupport.setUpToolbarWithTitleRes(this, 2132017654);
                                                                CashbackReceiptBinding cashbackReceiptBinding2 = this.binding;
                                                                if (cashbackReceiptBinding2 != null) {
                                                                    TextView textView10 = (TextView) cashbackReceiptBinding2.captionView;
                                                                    // The resource text is fetched through getResources,
                                                                    // and checkNotNullExpressionValue guards against a
                                                                    // null string before it is passed on.
                                                                    String string = getResources().getString(2132017641);
                                                                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                                                    // LinkTextSetter receives the caption view, the text
                                                                    // and a MultiCallback built with this activity, so
                                                                    // any link in the text is tied back to this screen.
                                                                    LinkTextSetter.setLinkText(textView10, string, new MultiCallback(5, this));
                                                                    CashbackReceiptBinding cashbackReceiptBinding3 = this.binding;
                                                                    if (cashbackReceiptBinding3 != null) {
                                                                        ((AppCompatButton) cashbackReceiptBinding3.secondaryButton).setOnClickListener(new InviteFriendsClickListener(this, 0));
                                                                        CashbackReceiptBinding cashbackReceiptBinding4 = this.binding;
                                                                        if (cashbackReceiptBinding4 != null) {
                                                                            ((AppCompatButton) cashbackReceiptBinding4.primaryButton).setOnClickListener(new InviteFriendsClickListener(this, 1));
                                                                            CashbackReceiptBinding cashbackReceiptBinding5 = this.binding;
                                                                            if (cashbackReceiptBinding5 != null) {
                                                                                ((TextView) cashbackReceiptBinding5.titleView).setOnClickListener(new InviteFriendsClickListener(this, 2));
                                                                                CashbackReceiptBinding cashbackReceiptBinding6 = this.binding;
                                                                                if (cashbackReceiptBinding6 != null) {
                                                                                    LinearLayout linearLayout5 = (LinearLayout) cashbackReceiptBinding6.rootLayout;
                                                                                    Intrinsics.checkNotNullExpressionValue(linearLayout5, "getRoot(...)");
                                                                                    // Returns the root that was already added to parent;
                                                                                    // the check names getRoot so a null root would be
                                                                                    // reported under that name.
                                                                                    return linearLayout5;
                                                                                }
                                                                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                                throw null;
                                                                            }
                                                                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                            throw null;
                                                                        }
                                                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                        throw null;
                                                                    }
                                                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                    throw null;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("vb");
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
                        }
                    }
                }
            }
        }
        // Built only after a failed lookup; getResourceName turns the numeric id into its resource
        // name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingViewId));
        throw new NullPointerException(message);
    }

    public final void hideError() {
        ScreenDelegate.hideError(this);
    }

    /**
     * Both the error view and its hiding go through ScreenDelegate rather than touching the
     * binding directly.
     */
    @Override
    public final void showErrorView() {
        ScreenDelegate.showError(this);
    }

    /**
     * Calls the no-argument setStateContent first so the screen leaves its loading or error state
     * before its views are rewritten. For an amount of 5.0, the result of formatEuro(5.0) is
     * placed into three separate format strings.
     */
    public final void setStateContent(double incentiveAmount) {
        setStateContent();
        CashbackReceiptBinding cashbackReceiptBinding = this.binding;
        if (cashbackReceiptBinding != null) {
            ((AppCompatButton) cashbackReceiptBinding.secondaryButton).setVisibility(0);
            CashbackReceiptBinding cashbackReceiptBinding2 = this.binding;
            if (cashbackReceiptBinding2 != null) {
                ((AppCompatButton) cashbackReceiptBinding2.primaryButton).setVisibility(8);
                CashbackReceiptBinding cashbackReceiptBinding3 = this.binding;
                if (cashbackReceiptBinding3 != null) {
                    ((LinearLayout) cashbackReceiptBinding3.headerLayout).setVisibility(8);
                    CashbackReceiptBinding cashbackReceiptBinding4 = this.binding;
                    if (cashbackReceiptBinding4 != null) {
                        ((LinearLayout) cashbackReceiptBinding4.bodyLayout).setVisibility(8);
                        CashbackReceiptBinding cashbackReceiptBinding5 = this.binding;
                        if (cashbackReceiptBinding5 != null) {
                            ((TextView) cashbackReceiptBinding5.firstTextView).setText(getString(2132017652, AppUtilsKt.formatEuro(incentiveAmount)));
                            CashbackReceiptBinding cashbackReceiptBinding6 = this.binding;
                            if (cashbackReceiptBinding6 != null) {
                                ((TextView) cashbackReceiptBinding6.secondTextView).setText(getString(2132017653, AppUtilsKt.formatEuro(incentiveAmount)));
                                CashbackReceiptBinding cashbackReceiptBinding7 = this.binding;
                                if (cashbackReceiptBinding7 != null) {
                                    ((TextView) cashbackReceiptBinding7.subtitleView).setText(getString(2132017642, AppUtilsKt.formatEuro(incentiveAmount)));
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vb");
        throw null;
    }

    @Override
    public final void setProgressVisible(boolean enabled) {
        // The enabled flag is passed straight to ScreenDelegate.setLoading, so true and false map
        // to showing and hiding the loading state there.
        ScreenDelegate.setLoading(this, enabled);
    }

    public final ContentPresenter getContentPresenter() {
        return this.contentPresenter;
    }
}
