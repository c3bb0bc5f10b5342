/*
 * Lambda with two behaviours selected by kind. Kind 0 builds an ErrorDialogHelper2 for the
 * fragment's context. Any other kind hides the fragment's single top filter view.
 */
package app.ui;

import com.velvalix.app.ui.IndustrySingleTopFilterNewPartView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import camera.processing.ActivityBinding;

public final class IndustryFilterInitializer extends Lambda implements Function0 {
    public final int kind;
    public final IndustryCampaignsFragment fragment;

    public IndustryFilterInitializer(IndustryCampaignsFragment industryCampaignsFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = industryCampaignsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Creates a new helper on every call. requireContext throws IllegalStateException
                // when the fragment is not attached.
                return new ErrorDialogHelper2(this.fragment.requireContext());
            default:
                IndustryCampaignsFragment industryCampaignsFragment = this.fragment;
                ActivityBinding activityBinding = industryCampaignsFragment.binding;
                // Throws if the fragment's binding is null, so this kind must only run while the
                // binding is set.
                Intrinsics.checkNotNull(activityBinding);
                ((IndustrySingleTopFilterNewPartView) activityBinding.filterView).setVisibility(8);
                return Unit.INSTANCE;
        }
    }
}
