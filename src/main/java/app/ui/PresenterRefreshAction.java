/*
 * Kotlin no-argument function object owned by a RecommendedAdvertisersFragment, used wherever a
 * Function0 callback is expected.
 */
package app.ui;

import app.presenter2.AdvertisersSelectionPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Every kind calls loadData on the same presenter. The kind only tells instances apart.
 */
public final class PresenterRefreshAction extends Lambda implements Function0 {
    public final int kind;
    public final RecommendedAdvertisersFragment owner;

    public PresenterRefreshAction(RecommendedAdvertisersFragment recommendedAdvertisersFragment, int kind) {
        // Arity 0 matches Function0, which invoke implements.
        super(0);
        this.kind = kind;
        this.owner = recommendedAdvertisersFragment;
    }

    @Override
    public final Object invoke() {
        // The presenter is fetched from the owner's presenterHolder on every call rather than
        // stored, so each call reaches whatever presenter the holder has at that moment. Returning
        // Unit.INSTANCE is required because a Kotlin Function0 must produce a value.
        switch (this.kind) {
            case 0:
                ((AdvertisersSelectionPresenter) this.owner.presenterHolder.getPresenter()).loadData();
                return Unit.INSTANCE;
            case 1:
                ((AdvertisersSelectionPresenter) this.owner.presenterHolder.getPresenter()).loadData();
                return Unit.INSTANCE;
            default:
                ((AdvertisersSelectionPresenter) this.owner.presenterHolder.getPresenter()).loadData();
                return Unit.INSTANCE;
        }
    }
}
