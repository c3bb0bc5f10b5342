/*
 * Reacts to state changes by animating a logo image and three rows of the fragment's sheet
 * together. On state 3 the logo runs from 70 dp to 40 dp and the rows run down to 0. On state 4
 * both reverse, with the rows returning to values stored on the fragment. The fragment's tracked
 * set holds the running animators: each change cancels and clears the previous ones, fills the set
 * again, and starts them all as one AnimatorSet. Other states, and calls to b, do nothing.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.presenter.AppUtilsKt;
import app.presenter.ViewDimensionUpdater;
import databinding.StoreMapSheetBinding;
import H4.c_2;

import java.util.Collection;
import java.util.LinkedHashSet;

public final class LogoAnimationCallback extends c_2 {
    public final StoreMapSheetFragment fragment;
    public final ImageView logoImage;

    public LogoAnimationCallback(StoreMapSheetFragment fragment, ImageView logoImage) {
        this.fragment = fragment;
        this.logoImage = logoImage;
    }

    @Override // H4.c_2
    public final void b(View bottomSheet) {
    }

    @Override // H4.c_2
    public final void c(View bottomSheet, int newState) {
        View view = this.logoImage;
        StoreMapSheetFragment fragment = this.fragment;
        int fromSize;
        int toSize;
        LinkedHashSet linkedHashSet;
        // If the logo is already at the target width, the method returns before cancelling, so the
        // animators already running are left alone.
        if (newState == 3) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "$logoImage");
            linkedHashSet = fragment.getTrackedItems();
            Context requireContext = fragment.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            fromSize = AppUtilsKt.dpToPx(requireContext, 70.0f);
            Context requireContext2 = fragment.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
            toSize = AppUtilsKt.dpToPx(requireContext2, 40.0f);
            if (view.getWidth() == toSize) {
                return;
            }
        } else if (newState != 4) {
            return;
        } else {
            // State 4 reverses the range, 40 dp up to 70 dp, and is skipped the same way when the
            // width already matches.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "$logoImage");
            Context requireContext3 = fragment.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
            fromSize = AppUtilsKt.dpToPx(requireContext3, 40.0f);
            linkedHashSet = fragment.getTrackedItems();
            Context requireContext4 = fragment.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext(...)");
            toSize = AppUtilsKt.dpToPx(requireContext4, 70.0f);
            if (view.getWidth() == toSize) {
                return;
            }
        }

        // Cancel any previous animators before starting new ones
        for (Object previousAnimator : linkedHashSet) {
            ((ValueAnimator) previousAnimator).cancel();
        }
        // After clearing, the set holds only this transition's animators, so the next state change
        // cancels exactly these.
        linkedHashSet.clear();

        // Two animators drive the logo over the same range: one through ViewDimensionUpdater in
        // mode 1 lasting 500 ms, and one from createValueAnimator.
        ViewDimensionUpdater updater = new ViewDimensionUpdater(view, 1);

        ValueAnimator valueAnimator = ValueAnimator.ofInt(fromSize, toSize);
        valueAnimator.setDuration(500L);
        valueAnimator.addUpdateListener(new J4.b_2(updater));
        linkedHashSet.add(valueAnimator);

        linkedHashSet.add(AppUtilsKt.createValueAnimator(view, fromSize, toSize));

        StoreMapSheetBinding binding = fragment.getBinding();
        // checkNotNull throws if the fragment has no binding when the state changes.
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        // In state 3 each view animates from the fragment's stored value down to 0. In state
        // 4 it animates from 0 back up to that value.
        linkedHashSet.add(AppUtilsKt.createValueAnimator((View) binding.root.findViewById(2131362175), newState == 3 ? fragment.sourceType : 0, newState == 3 ? 0 : fragment.sourceType));

        StoreMapSheetBinding binding2 = fragment.getBinding();
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
        linkedHashSet.add(AppUtilsKt.createValueAnimator(binding2.infoText, newState == 3 ? fragment.actionType : 0, newState == 3 ? 0 : fragment.actionType));

        StoreMapSheetBinding binding3 = fragment.getBinding();
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
        linkedHashSet.add(AppUtilsKt.createValueAnimator(binding3.phoneText, newState == 3 ? fragment.leafletPage : 0, newState == 3 ? 0 : fragment.leafletPage));

        AnimatorSet animatorSet = new AnimatorSet();
        // The five tracked animators are passed through mf.j.O and started at the same moment.
        animatorSet.playTogether((Collection) mf.j.O(linkedHashSet));
        animatorSet.start();
    }
}
