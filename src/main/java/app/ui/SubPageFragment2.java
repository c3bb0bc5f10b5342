/*
 * Onboarding sub-page fragment that builds its own view and keeps the result in a
 * MultiPurposeHolder binding. The binding lives from content creation until the view is destroyed.
 * The primary button gets its click listener when the view is created. Permission callbacks each
 * schedule a ResetLambda on the main looper after a short delay. openSubPage reports data to the
 * parent through a fragment result.
 */
package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import annotations.ViewModelBinding;
import app.presenter.AppUtils;
import helpers.ViewFinder;
import app.util2.MultiPurposeHolder;
import app.presenter2.FavoritesOnboardingPresenter;

import com.google.android.material.chip.ChipGroup;
import com.velvalix.app.R;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import presentation.AdvertiserListView;
import presentation.StatefulView;

@ViewModelBinding(FavoritesOnboardingPresenter.class)
public final class SubPageFragment2 extends AdvertiserListView<FavoritesOnboardingPresenter> implements TitledPage, StatefulView {
    public MultiPurposeHolder binding;

    /**
     * Always posts to the main looper, so the action runs on the UI thread 100 ms later, whichever
     * thread calls this.
     */
    public static void runDelayed(Function0 action) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new CashbackReceiptPreviewRunnable(action, 2), 100L);
    }

    @Override
    public final View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131558581, viewGroup, false);
        int i = R.id.favorite_brands_container_sub;
        // The container and the headline are only checked for presence; just the root, the button
        // and the chip group are kept.
        if (((ConstraintLayout) ViewFinder.find(inflate, R.id.favorite_brands_container_sub)) != null) {
            i = R.id.favorite_chip_group_sub;
            AppCompatButton appCompatButton = (AppCompatButton) ViewFinder.find(inflate, R.id.favorite_chip_group_sub);
            if (appCompatButton != null) {
                i = R.id.favorite_suggestion_group_chip_sub;
                ChipGroup chipGroup = (ChipGroup) ViewFinder.find(inflate, R.id.favorite_suggestion_group_chip_sub);
                if (chipGroup != null) {
                    i = R.id.headline_onboarding;
                    if (((TextView) ViewFinder.find(inflate, R.id.headline_onboarding)) != null) {
                        ConstraintLayout root = (ConstraintLayout) inflate;
                        this.binding = new MultiPurposeHolder(root, appCompatButton, chipGroup);
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void openSubPage(int i, int i2) {
        FragmentManager parentFragmentManager = getParentFragmentManager();
        // Sends the result under "requestKey" with a pass-data flag, a title string and the
        // message "i/i2". For example, openSubPage(2, 5) sends "2/5".
        parentFragmentManager.setFragmentResult("requestKey", AppUtils.build(new Pair[]{new Pair("subPageActionPassDataKey", Boolean.TRUE), new Pair("subPageDescriptionTitleKey", getString(2132017924)), new Pair("subPageDescriptionMessageKey", i + "/" + i2)}));
    }

    @Override
    public final void onPermissionDenied() {
        // The three permission hooks share the same delay and looper, so they run in call
        // order.
        runDelayed(new ResetLambda(this, 0));
    }

    @Override
    public final void onPermissionGranted() {
        runDelayed(new ResetLambda(this, 1));
    }

    @Override
    public final void onPermissionResult(Boolean bool) {
        // The parent handles the result first, and the reset is queued afterwards.
        super.onPermissionResult(bool);
        runDelayed(new ResetLambda(this, 2));
    }

    @Override
    public final int getTitle() {
        // Returns a string resource ID, not text.
        return 2132017925;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding stops the fragment from holding views after they are destroyed;
        // code that runs later must not assume it is set.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        MultiPurposeHolder multiPurposeHolder = this.binding;
        // Needs createContentView to have run first, otherwise this throws.
        Intrinsics.checkNotNull(multiPurposeHolder);
        ((AppCompatButton) multiPurposeHolder.primary).setOnClickListener(new SwitchingClickListener(2, this));
    }
}
