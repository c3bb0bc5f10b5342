/*
 * Zero-argument callback bound to an InviteFriendsPresenter, where type picks the action and every
 * branch returns Unit. Type 0 starts a request when a view is attached, type 1 finishes the view
 * if there is one, and any other type calls requestPromoCode(null).
 */
package app.presenter2;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiRequestTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.ui.FinishableIntentView;

public final class PromoLoadAction extends Lambda implements Function0 {
    // Selects which of the bundled callbacks invoke() runs.
    public final int type;
    public final InviteFriendsPresenter owner;

    public PromoLoadAction(InviteFriendsPresenter inviteFriendsPresenter, int i) {
        super(0);
        this.type = i;
        this.owner = inviteFriendsPresenter;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                InviteFriendsPresenter inviteFriendsPresenter = this.owner;
                // With no view, no request is made. The request's success and failure go to
                // InviteFriendsPromoCodeCallback types 1 and 2, wrapped in MultiCallback2 codes 17
                // and 18.
                if (inviteFriendsPresenter.view != null) {
                    APIClient aPIClient = (APIClient) inviteFriendsPresenter.apiClient;
                    Le.d_2 specSingle = aPIClient.getSpecSingle(2, false, new ApiRequestTask(aPIClient, 14)).g(if_.f_2.b);
                    ze.d_2 mainThread = ze.b_2.a();
                    xe.r_2 arrayFlow = new Le.d_2(specSingle, 2, mainThread);
                    InviteFriendsPromoCodeCallback inviteFriendsPromoCodeCallback = new InviteFriendsPromoCodeCallback(inviteFriendsPresenter, 1);
                    MultiCallback2 multiCallback2 = new MultiCallback2(17, inviteFriendsPromoCodeCallback);
                    InviteFriendsPromoCodeCallback inviteFriendsPromoCodeCallback2 = new InviteFriendsPromoCodeCallback(inviteFriendsPresenter, 2);
                    arrayFlow.e(new Ge.b_2(multiCallback2, 1, new MultiCallback2(18, inviteFriendsPromoCodeCallback2)));
                }
                return Unit.INSTANCE;
            case 1:
                FinishableIntentView finishableIntentView = (FinishableIntentView) this.owner.view;
                if (finishableIntentView != null) {
                    finishableIntentView.finish();
                }
                return Unit.INSTANCE;
            default:
                // Unlike the other branches, this one does not check for a view before calling the
                // presenter.
                this.owner.requestPromoCode(null);
                return Unit.INSTANCE;
        }
    }
}
