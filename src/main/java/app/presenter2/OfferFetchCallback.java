/*
 * One Function1 class serves as several callbacks for OfferDetailsPresenter, and type picks the
 * behaviour on invoke. Type 1 takes a fetched Offer and gives the presenter a new OffersProvider
 * holding just that offer. It then calls showOffers(true). Type 0 and every other type take a
 * Throwable and put the view in its error state when a view is attached.
 */
package app.presenter2;

import com.velvalix.app.model.Offer;
import com.velvalix.app.provider.OffersProvider;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import presentation.StatefulActivity;
import app.ui.OfferDetailsView;
import java.util.ArrayList;

public final class OfferFetchCallback extends Lambda implements Function1 {
    /**
     * Fixed at construction, so one instance always runs the same branch.
     */
    public final int type;
    public final OfferDetailsPresenter presenter;

    public OfferFetchCallback(OfferDetailsPresenter presenter, int type) {
        super(1);
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object object) {
        switch (type) {
            case 0: {
                Throwable it = (Throwable) object;
                OfferDetailsView view = (OfferDetailsView) presenter.view;
                if (view != null) {
                    ((StatefulActivity) view).setStateError(it);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Offer offer = (Offer) object;
                // Every parameter but the first takes its default
                OffersProvider provider = new OffersProvider(1, false, new ArrayList<>(), null, null, null, null, null, false,
                        null, 0);
                // The old provider is replaced before the null check, so a null offer leaves an
                // empty provider on the presenter.
                presenter.mOffersProvider = provider;
                List<Offer> offerList = provider.getOfferList();
                // A null offer throws here, and showOffers is not called.
                Intrinsics.checkNotNull(offer);
                offerList.add(offer);
                presenter.showOffers(true);
                return Unit.INSTANCE;
            }
            default: {
                Throwable it = (Throwable) object;
                OfferDetailsView view = (OfferDetailsView) presenter.view;
                if (view != null) {
                    ((StatefulActivity) view).setStateError(it);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
