/*
 * Re-renders the owning offer list presenter: modes 0 and 1 call renderOffers(true), and any other
 * mode calls renderOffers(false).
 */
package app.presenter2;

public final class OwnerStateRunnable implements Ce.a_2 {
    public final int mode;
    public final OfferListPresenter owner;

    public OwnerStateRunnable(OfferListPresenter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                OfferListPresenter presenter = this.owner;
                // Fails fast on a null presenter before rendering.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.renderOffers(true);
                return;
            case 1:
                OfferListPresenter presenter2 = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenter2, "this$0");
                presenter2.renderOffers(true);
                return;
            default:
                OfferListPresenter presenter3 = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenter3, "this$0");
                presenter3.renderOffers(false);
                return;
        }
    }
}
