package app.presenter2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import support.LeafletViewDefaults;
import views.LeafletView;

/**
 * Error counterpart of ReminderSyncRunnable. Kind 0 hands the throwable to the view with code 200.
 * Other kinds report code 201 without it.
 */
public final class ErrorHandler extends Lambda implements Function1 {
    public final int kind;
    public final LeafletPresenter owner;

    public ErrorHandler(LeafletPresenter leafletPresenter, int i) {
        super(1);
        this.kind = i;
        this.owner = leafletPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) obj;
                LeafletView iSaleInterface = (LeafletView) this.owner.view;
                // A detached view gets no error report.
                if (iSaleInterface != null) {
                    iSaleInterface.handleResult(false, 200, th);
                }
                return Unit.INSTANCE;
            default:
                Throwable th2 = (Throwable) obj;
                LeafletView iSaleInterface2 = (LeafletView) this.owner.view;
                if (iSaleInterface2 != null) {
                    LeafletViewDefaults.handleResult(iSaleInterface2, false, 201);
                }
                return Unit.INSTANCE;
        }
    }
}
