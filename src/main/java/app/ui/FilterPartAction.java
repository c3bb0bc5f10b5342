/*
 * Kotlin no-argument function bound to an AdCollectionsFragment, with mode picking one of two
 * actions on the fragment's binding. Mode 0 shows a snackbar on the root CoordinatorLayout with an
 * AdCollectionsClickListener in mode 6 and returns whatever SnackbarUtils.show gives. Any other
 * mode hides the filter view and returns Unit. Both paths require a non-null binding, so the
 * function must run only while the fragment's view exists; otherwise the null check throws.
 */
package app.ui;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.velvalix.app.ui.IndustrySingleTopFilterNewPartView;

import app.support.SnackbarUtils;
import camera.processing.ActivityBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterPartAction extends Lambda implements Function0 {
    public final int mode;
    public final AdCollectionsFragment fragment;

    public FilterPartAction(AdCollectionsFragment adCollectionsFragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = adCollectionsFragment;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0 -> {
                AdCollectionsFragment fragment = this.fragment;
                ActivityBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                CoordinatorLayout root = (CoordinatorLayout) binding.root;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return SnackbarUtils.show(root, new AdCollectionsClickListener(fragment, 6), 2132017510, 2132017509);
            }
            default -> {
                ActivityBinding binding = this.fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((IndustrySingleTopFilterNewPartView) binding.filterView).setVisibility(8);
                return Unit.INSTANCE;
            }
        }
    }
}
