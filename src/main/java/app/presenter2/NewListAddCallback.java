package app.presenter2;

import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.Id;
import com.velvalix.app.model.Offer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The success handler of SubscribeFunction's create-then-add chain: given the id of the shopping
 * list just created, it adds the item at the position to that list, as the one-list branch of the
 * same case does. kind is the SubscribeFunction case, 0 to 4.
 */
public final class NewListAddCallback extends Lambda implements Function1 {
    public final Object presenter;
    public final int position;
    public final Object item;
    public final int kind;

    public NewListAddCallback(Object presenter, int position, Object item, int kind) {
        super(1);
        this.presenter = presenter;
        this.position = position;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int listId = ((Id) obj).getId();
        switch (this.kind) {
            case 0:
                CampaignListPresenter.loadCollectionAndUpdate((CampaignListPresenter) this.presenter, this.position, listId, (AdCollection) this.item);
                break;
            case 1:
                ((FavoriteCampaignsPresenter) this.presenter).addCollectionToList(this.position, listId, (AdCollection) this.item);
                break;
            case 2:
                HomeCampaignsPresenter.addCollectionToShoppingList((HomeCampaignsPresenter) this.presenter, this.position, listId, (AdCollection) this.item);
                break;
            case 3:
                OfferListPresenter.loadOffers((OfferListPresenter) this.presenter, this.position, listId, (Offer) this.item);
                break;
            default:
                ((SearchResultsPresenter) this.presenter).addOfferToShoppingList(this.position, listId, (Offer) this.item);
                break;
        }
        return Unit.INSTANCE;
    }
}
