/*
 * Runs one of two OfferDetailsPresenter actions, chosen by index, when run() is called: index 0
 * scrolls to the initial offer and any other index calls showOffers(false).
 */
package app.presenter2;

public final class DeferredAction implements Ce.a_2 {
    public final int index;
    public final OfferDetailsPresenter owner;

    /**
     * owner must be non-null; run() checks it before either call and throws otherwise.
     */
    public DeferredAction(OfferDetailsPresenter offerDetailsPresenter, int i) {
        this.index = i;
        this.owner = offerDetailsPresenter;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                OfferDetailsPresenter offerDetailsPresenter = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offerDetailsPresenter, "this$0");
                offerDetailsPresenter.scrollToInitialOffer();
                return;
            default:
                OfferDetailsPresenter offerDetailsPresenter2 = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offerDetailsPresenter2, "this$0");
                offerDetailsPresenter2.showOffers(false);
                return;
        }
    }
}
