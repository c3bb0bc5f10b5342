/*
 * Failure callback for OfferListPresenter that passes the offer list id, false, a code and the
 * throwable to onFavoriteResult on the attached OfferListPlainActivity. Branch 0 reports code 100
 * and any other index reports code 101. With no view attached, the failure is dropped.
 */
package app.presenter2;

import app.ui.IntentSource2;
import com.velvalix.app.ui.OfferListPlainActivity;

public final class OfferListErrorCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final int caseIndex;
    public final OfferListPresenter owner;
    public final int offerListId;

    public OfferListErrorCallback(OfferListPresenter owner, int offerListId, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.offerListId = offerListId;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (caseIndex) {
            default:
                {
                    Throwable t = (Throwable) obj;
                    IntentSource2 view = (IntentSource2) owner.view;
                    // The view is cast to OfferListPlainActivity, so any other IntentSource2 fails
                    // here.
                    if (null != view) {
                        ((OfferListPlainActivity) view).onFavoriteResult(offerListId, false, 101, t);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 0:
                {
                    Throwable t = (Throwable) obj;
                    IntentSource2 view = (IntentSource2) owner.view;
                    if (null != view) {
                        ((OfferListPlainActivity) view).onFavoriteResult(offerListId, false, 100, t);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
