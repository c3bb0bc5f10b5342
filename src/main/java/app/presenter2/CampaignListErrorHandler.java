/*
 * Forwards a Throwable to the CampaignListByIndustryActivity that is the view of the given
 * CampaignListPresenter, by calling handleFavoriteResult with the stored errorCode, false and the
 * Throwable. The mode picks the third argument: 300 for mode 0 and 301 for any other mode. If the
 * presenter's view is null, nothing is reported, and Unit is returned either way.
 */
package app.presenter2;

import com.velvalix.app.ui.CampaignListByIndustryActivity;

import app.ui.IntentProvider2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CampaignListErrorHandler extends Lambda implements Function1 {
    public final CampaignListPresenter activityRef;
    public final int errorCode;
    public final int mode;

    public CampaignListErrorHandler(CampaignListPresenter presenter, int errorCode, int mode) {
        super(1);
        this.mode = mode;
        this.activityRef = presenter;
        this.errorCode = errorCode;
    }

    @Override
    public Object invoke(Object throwable) {
        // The argument is cast without a null check, so a null Throwable is passed straight
        // through to handleFavoriteResult.
        Throwable t = (Throwable) throwable;

        switch (this.mode) {

            case 0:
                IntentProvider2 view = (IntentProvider2) activityRef.view;
                if (view != null) {
                    ((CampaignListByIndustryActivity) view).handleFavoriteResult(errorCode, false, 300, t);
                }
                break;

            default:
                IntentProvider2 v = (IntentProvider2) activityRef.view;
                if (v != null) {
                    ((CampaignListByIndustryActivity) v).handleFavoriteResult(errorCode, false, 301, t);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
