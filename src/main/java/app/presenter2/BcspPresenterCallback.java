package app.presenter2;

import com.velvalix.app.ui.BcspReceiptListActivity;
import kotlin.Unit;

/**
 * Callbacks of BcspReceiptListPresenter, picked by kind. 0 takes the remote receipt-scanning flag,
 * keeps it and loads the first page along the path it chooses; any other kind takes a failed page
 * load, clears the loading guard and shows the error.
 */
public final class BcspPresenterCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final BcspReceiptListPresenter presenter;
    public final int kind;

    public BcspPresenterCallback(BcspReceiptListPresenter presenter, int kind) {
        super(1);
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        BcspReceiptListPresenter presenter = this.presenter;
        switch (this.kind) {
            case 0:
                presenter.setBcspRemoteFlag((Boolean) obj);
                presenter.loadReceiptPage(true);
                break;
            default:
                presenter.setLoading(false);
                BcspReceiptListActivity activity = (BcspReceiptListActivity) presenter.view;
                if (activity != null) {
                    activity.setStateError((Throwable) obj);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
