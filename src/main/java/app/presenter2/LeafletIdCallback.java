/*
 * A one-argument Kotlin function that reads the int from an Id result and passes it to
 * LeafletPageFlipPresenter.addPageToShoppingList. It forwards the presenter, Leaflet, int and two
 * strings captured at construction, in that order, and returns Unit.INSTANCE.
 */
package app.presenter2;

import com.velvalix.app.model.Id;
import com.velvalix.app.model.Leaflet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LeafletIdCallback extends Lambda implements Function1 {
    public final LeafletPageFlipPresenter f$0;
    public final Leaflet f$1;
    public final int f$2;
    public final String f$3;
    public final String f$4;

    public LeafletIdCallback(LeafletPageFlipPresenter leafletPageFlipPresenter, Leaflet leaflet, int i, String str, String str2) {
        super(1);
        this.f$0 = leafletPageFlipPresenter;
        this.f$1 = leaflet;
        this.f$2 = i;
        this.f$3 = str;
        this.f$4 = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = ((Id) obj).getId();
        LeafletPageFlipPresenter.addPageToShoppingList(this.f$0, id, this.f$1, this.f$2, this.f$3, this.f$4);
        return Unit.INSTANCE;
    }
}
