/*
 * Shows the information and legal screen. createContentView inflates the layout, adds it to the
 * container itself, and requires a scrollContainer child, throwing with the resource name if it is
 * missing. It then builds the binding and sets the toolbar title. addDivider and addLinkItem
 * append rows to a given container. onCreate locks phones to portrait.
 */
package com.velvalix.app.ui;

import annotations.ViewModelBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;

import app.callback.Callback;

import com.velvalix.app.R;

import app.presenter.AppUtilsKt;

import app.holder.FavoritesOverviewBinding;

import kotlin.jvm.internal.Intrinsics;

import app.presenter2.LegalInfoPresenter;

import screens.LegalInfoView;
import app.ui.NavigationClickListener;

import presentation.StatefulActivity;

import app.support.ToolbarSupport;

import helpers.ViewFinder;

@ViewModelBinding(LegalInfoPresenter.class)
public final class LegalInfoActivity extends StatefulActivity implements LegalInfoView {

    public static final int $r8$clinit;

    public FavoritesOverviewBinding binding;

    static {
        $r8$clinit = 0;
    }

    @Override
    public final View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        View viewInflate = layoutInflater.inflate(R.layout.activity_legal_info, viewGroup, false);
        // The layout is inflated with attachToRoot false and then added here by hand, so the
        // container gains the view only once.
        viewGroup.addView(viewInflate);
        Guideline guideline = (Guideline) ViewFinder.findChildViewById(viewInflate, R.id.halfScreenGuideline);
        Guideline guideline2 = (Guideline) ViewFinder.findChildViewById(viewInflate, R.id.rightMarginGuideline);
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(viewInflate, R.id.scrollContainer);
        if (linearLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.scrollContainer)));
        }
        this.binding = new FavoritesOverviewBinding(viewInflate, 8, linearLayout);
        ToolbarSupport.setUpToolbarWithTitleRes(this, R.string.information_and_legal);
        FavoritesOverviewBinding favoritesOverviewBinding = this.binding;
        if (favoritesOverviewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        View root = (View) favoritesOverviewBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    public final void addDivider(ViewGroup viewGroup) {
        View view = new View(this);
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.app_background));
        // -1 is MATCH_PARENT, so the divider spans the full width at a height of 3 dp converted
        // through dpToPx.
        viewGroup.addView(view, new LinearLayout.LayoutParams(-1, AppUtilsKt.dpToPx(this, 3.0f)));
    }

    public final void addLinkItem(ViewGroup viewGroup, Integer titleRes, Callback linkItem) {
        View itemLayout = LayoutInflater.from(this).inflate(R.layout.row_linkitem, viewGroup, false);
        TextView title = itemLayout.findViewById(R.id.titleTextView);
        // titleRes is unboxed here, so a null resource id throws.
        title.setText(getString(titleRes.intValue()));
        itemLayout.setOnClickListener(new NavigationClickListener(linkItem, 2));
        viewGroup.addView(itemLayout);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isTabletWidth()) {
            // 1 is SCREEN_ORIENTATION_PORTRAIT. Tablet widths keep free rotation.
            setRequestedOrientation(1);
        }
    }
}
