/*
 * Zero-argument callback for a campaign-by-industry activity, with its behaviour fixed by the
 * integer mode given at construction. Mode 0 returns a new error dialog helper built for the
 * activity. Every other mode hides the activity's filter view and returns Unit.
 */
package app.ui;

import analytics.CashbackInfoBinding;
import com.velvalix.app.ui.CampaignListByIndustryActivity;
import com.velvalix.app.ui.IndustrySingleTopFilterPartView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CampaignListLazyInit extends Lambda implements Function0 {
    public final int mode;
    public final CampaignListByIndustryActivity activity;

    public CampaignListLazyInit(CampaignListByIndustryActivity campaignListByIndustryActivity, int i) {
        super(0);
        this.mode = i;
        this.activity = campaignListByIndustryActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Each call in this mode builds a new helper, so callers that need one shared
                // instance must keep the first result.
                return new ErrorDialogHelper2(this.activity);
            default:
                CampaignListByIndustryActivity this$0 = this.activity;
                CashbackInfoBinding cashbackInfoBinding = this$0.binding;
                // The binding is a late-initialised property: reading it before it is set throws
                // an uninitialized-property exception naming vb. Visibility 8 is View.GONE, so the
                // filter also stops taking layout space.
                if (cashbackInfoBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                ((IndustrySingleTopFilterPartView) cashbackInfoBinding.filterView).setVisibility(8);
                return Unit.INSTANCE;
        }
    }
}
