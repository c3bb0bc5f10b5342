package app.presenter2;

import presenter.LeafletPageFragmentPresenter;

import app.ui.LeafletPageFragment;

/**
 * Error callback of the offer request that LeafletPageFragmentPresenter.showTooltip starts: mode 0
 * for a tapped offer, 1 for a linkify or action-area child. Both paths showed the loading dialog
 * before the request, so both hide it again while a view is attached. Returns lf.x_2.a.
 */
public final class TooltipErrorLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final LeafletPageFragmentPresenter presenter;
    public final int mode;

    public TooltipErrorLambda(LeafletPageFragmentPresenter presenter, int mode) {
        super(1);
        this.presenter = presenter;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object throwable) {
        LeafletPageFragment fragment = (LeafletPageFragment) this.presenter.view;
        if (fragment != null) {
            fragment.setLoadingDialogVisible(false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
