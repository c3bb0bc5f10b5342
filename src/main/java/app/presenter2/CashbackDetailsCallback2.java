/*
 * Bundles several one-argument callbacks for CashbackDetailsPresenter into one Kotlin Function1.
 * The mode chosen at construction picks which branch invoke runs and what type the argument is
 * cast to. Modes 0 and 1 both re-enable the activity's action button and clear the presenter's
 * mainHandler. After that, mode 0 re-attaches the page through ContentPresenter, and mode 1 treats
 * network failures differently from other errors. Modes 2 to 4 forward an error or a flag to the
 * view, and mode 5 only touches the logger. Any other mode takes a LocationData, starts a
 * nearby-leaflets request and subscribes a new mode 5 instance for that request's error path.
 */
package app.presenter2;

import android.location.Location;

import databinding.CashbackDetailsBinding;
import app.integration.ReloadAction;
import app.callbacks.BranchedLambda;
import app.presenter.ContentPresenter;
import presentation.LifecycleAware;
import presentation.StatefulActivity;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.repository.model.LocationData;
import com.velvalix.app.ui.CashbackDetailsActivity;
import app.ui.IntentHost2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public final class CashbackDetailsCallback2 extends Lambda implements Function1 {
    /**
     * Fixed at construction. Values 0 to 5 select a case, and every other value falls through to
     * the LocationData branch.
     */
    public final int mode;
    public final CashbackDetailsPresenter cashbackPresenter;

    public CashbackDetailsCallback2(CashbackDetailsPresenter cashbackPresenter, int mode) {
        // Arity 1 matches Function1, so invoke is always called with exactly one argument.
        super(1);
        this.mode = mode;
        this.cashbackPresenter = cashbackPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Cashback cashback = (Cashback) obj;
                // The cast throws ClassCastException if the argument is not a Cashback. The page
                // is re-attached with a ReloadAction bound to this presenter.
                ContentPresenter.attachView(this.cashbackPresenter.pageTracker, (LifecycleAware) this.cashbackPresenter.view, new ReloadAction(13, this.cashbackPresenter), null, null, null, 28);
                IntentHost2 view = (IntentHost2) this.cashbackPresenter.view;
                // A null view means no screen is attached. The snackbar and button updates are
                // then skipped, but mainHandler is still cleared below.
                if (view != null) {
                    // The host must be a CashbackDetailsActivity, or this cast throws.
                    CashbackDetailsActivity cashbackDetailsActivity = (CashbackDetailsActivity) view;
                    e5.g_2 snackbar = cashbackDetailsActivity.snackbar;
                    if (snackbar != null) {
                        snackbar.a(3);
                    }
                    CashbackDetailsBinding viewBinding = cashbackDetailsActivity.viewBinding;
                    // An unset viewBinding throws UninitializedPropertyAccessException, so the
                    // throw null after it is never reached.
                    if (viewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vbi");
                        throw null;
                    }
                    // Clickable and enabled are both restored so that the action button accepts
                    // taps again.
                    viewBinding.actionButton.setClickable(true);
                    CashbackDetailsBinding viewBinding2 = cashbackDetailsActivity.viewBinding;
                    if (viewBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vbi");
                        throw null;
                    }
                    viewBinding2.actionButton.setEnabled(true);
                }
                // Passing null removes every pending callback and message on mainHandler, so
                // nothing the presenter queued runs after this result.
                this.cashbackPresenter.mainHandler.removeCallbacksAndMessages(null);
                return Unit.INSTANCE;
            case 1:
                Throwable th = (Throwable) obj;
                IntentHost2 view2 = (IntentHost2) this.cashbackPresenter.view;
                if (view2 != null) {
                    CashbackDetailsActivity cashbackDetailsActivity2 = (CashbackDetailsActivity) view2;
                    e5.g_2 snackbar2 = cashbackDetailsActivity2.snackbar;
                    if (snackbar2 != null) {
                        snackbar2.a(3);
                    }
                    CashbackDetailsBinding viewBinding3 = cashbackDetailsActivity2.viewBinding;
                    if (viewBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vbi");
                        throw null;
                    }
                    viewBinding3.actionButton.setClickable(true);
                    CashbackDetailsBinding viewBinding4 = cashbackDetailsActivity2.viewBinding;
                    if (viewBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vbi");
                        throw null;
                    }
                    viewBinding4.actionButton.setEnabled(true);
                }
                this.cashbackPresenter.mainHandler.removeCallbacksAndMessages(null);
                // Only unknown-host and socket-timeout failures get the snackbar, with 10000 and
                // true passed through. Any other Throwable re-attaches the page exactly as mode 0
                // does.
                if ((th instanceof UnknownHostException) || (th instanceof SocketTimeoutException)) {
                    IntentHost2 view3 = (IntentHost2) this.cashbackPresenter.view;
                    if (view3 != null) {
                        ((CashbackDetailsActivity) view3).showSnackbar(10000, true);
                    }
                } else {
                    ContentPresenter.attachView(this.cashbackPresenter.pageTracker, (LifecycleAware) this.cashbackPresenter.view, new ReloadAction(13, this.cashbackPresenter), null, null, null, 28);
                }
                return Unit.INSTANCE;
            case 2:
                Throwable th2 = (Throwable) obj;
                IntentHost2 view4 = (IntentHost2) this.cashbackPresenter.view;
                // setStateError receives the Throwable unchanged, and the host must be a
                // StatefulActivity.
                if (view4 != null) {
                    ((StatefulActivity) view4).setStateError(th2);
                    break;
                }
                break;
            case 3:
                Boolean bool = (Boolean) obj;
                IntentHost2 view5 = (IntentHost2) this.cashbackPresenter.view;
                if (view5 != null) {
                    // A null Boolean fails here with a NullPointerException instead of being
                    // treated as false.
                    Intrinsics.checkNotNull(bool);
                    boolean booleanValue = bool.booleanValue();
                    ((CashbackDetailsActivity) view5).updateCashbackButton(booleanValue);
                    break;
                }
                break;
            case 4:
                Throwable th3 = (Throwable) obj;
                IntentHost2 view6 = (IntentHost2) this.cashbackPresenter.view;
                // getMessage() can return null, and that null reaches showError unchanged.
                if (view6 != null) {
                    ((CashbackDetailsActivity) view6).showError(th3.getMessage());
                    break;
                }
                break;
            case 5:
                Throwable th4 = (Throwable) obj;
                // Mode 5 only calls the logger with an empty argument array and changes no view
                // state.
                d2.d_2 logger = ch.a_2.a;
                logger.getClass();
                d2.d_2.v(new Object[0]);
                break;
            default:
                LocationData locationData = (LocationData) obj;
                Integer cashbackId = this.cashbackPresenter.cashbackId;
                // The presenter's cashbackId must be set before a location arrives; a null id
                // throws NullPointerException here.
                Intrinsics.checkNotNull(cashbackId);
                Location location = locationData.getLocation();
                // fetchLeafletsNearby receives 0, the cashback id and the location taken from the
                // LocationData.
                Le.d_2 request = ((APIClient) this.cashbackPresenter.apiClient).fetchLeafletsNearby(0, cashbackId.intValue(), location).g(if_.f_2.b);
                xe.r_2 single = new Le.d_2(request, 2, ze.b_2.a());
                // Success goes to BranchedLambda mode 11 together with the same LocationData. The
                // mode 5 instance of this class casts its argument to Throwable and takes the
                // error path.
                single.e(new Ge.b_2(new FunctionAdapter2(new BranchedLambda(this.cashbackPresenter, 11, locationData), 20), 1, new FunctionAdapter2(new CashbackDetailsCallback2(this.cashbackPresenter, 5), 21)));
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
