package app.ui;

import app.presenter2.AdvertisersSelectionPresenter;

/**
 * The delayed actions of the recommended advertisers page, as ResetLambda is for the favourites
 * page: every mode (0 prompt dismissed, 1 prompt answered, 2 after the permission request's answer)
 * tells the owner's AdvertisersSelectionPresenter to send its close result.
 */
public final class AdvertiserLoadAction extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {

    public final int mode;
    public final RecommendedAdvertisersFragment owner;

    public AdvertiserLoadAction(RecommendedAdvertisersFragment fragment, int mode) {
        super(0);
        this.mode = mode;
        this.owner = fragment;
    }

    @Override
    public final Object invoke() {
        ((AdvertisersSelectionPresenter) owner.presenterHolder.getPresenter()).closeWithResult();
        return kotlin.Unit.INSTANCE;
    }
}
