/*
 * Presents the invite-friends screen. attachView and showLoading both lead to bindView, which
 * tracks a page view, reads the source from the intent extras, and hands the shared stateLoader to
 * the activity. It then starts loading unless the screen already has data, and registers the
 * presenter with Tg.d_2.b(); detachView calls m on that same object. loadState passes three
 * PromoLoadAction steps to ContentPresenter.attachView. requestPromoCode fetches deals and sends
 * success to a BranchedLambda carrying the promo code, and failure to
 * InviteFriendsPromoCodeCallback.
 */
package app.presenter2;

import android.os.BaseBundle;

import app.callbacks.BranchedLambda;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.model.InviteFriendsPromoCode;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.InviteFriendsActivity;
import app.presenter.ContentPresenter;
import kotlin.jvm.internal.Intrinsics;
import app.presenter3.LoadingPresenter;
import app.navigation.Navigator;
import app.navigation.NavigationEvent;
import presentation.LifecycleAware;
import presentation.StatefulActivity;
import presentation.StatefulView;
import app.shopping.TrackingRepository;
import app.shopping.SignInPresenter;
import app.ui.FinishableIntentView;

public final class InviteFriendsPresenter extends LoadingPresenter {
    public SignInPresenter locationRepository;
    public String promoCode;
    public String source;
    public Double scale = 1.0;
    public Double mgmBonusAmount;
    /**
     * A single loader serves the activity and loadState, so every re-attach reuses the same
     * instance.
     */
    public final ContentPresenter stateLoader = new ContentPresenter(null, false, 19);
    public TrackingRepository trackingRepository;

    @Override
    public final void detachView() {
        Tg.d_2.b().m(this);
    }

    /**
     * attachView and showLoading both take the bindView path, so each registers and tracks again.
     */
    @Override
    public final void attachView(Object obj) {
        bindView((FinishableIntentView) obj);
    }

    @Override
    public final void showLoading(StatefulView view) {
        bindView((FinishableIntentView) view);
    }

    @Override
    public final void loadData() {
        loadState();
    }

    public final void requestPromoCode(InviteFriendsPromoCode inviteFriendsPromoCode) {
        // Without a view, no request is made at all.
        if (this.view == null) {
            return;
        }
        // The request's result is delivered through ze.b_2.a(); success and failure each pass
        // through a FunctionAdapter2.
        Le.d_2 request = ((APIClient) this.apiClient).fetchDeals().g(if_.f_2.b);
        ze.d_2 mainThread = ze.b_2.a();
        xe.r_2 requestOnMain = new Le.d_2(request, 2, mainThread);
        // The promo code passed in travels with the success step, so the handler can use it
        // together with the deals.
        BranchedLambda onSuccess = new BranchedLambda(this, 15, inviteFriendsPromoCode);
        FunctionAdapter2 successConsumer = new FunctionAdapter2(onSuccess, 19);
        InviteFriendsPromoCodeCallback onError = new InviteFriendsPromoCodeCallback(this, 0);
        FunctionAdapter2 errorConsumer = new FunctionAdapter2(onError, 20);
        requestOnMain.e(new Ge.b_2(successConsumer, 1, errorConsumer));
    }

    public final void loadState() {
        Object obj = this.view;
        if (obj != null) {
            // PromoLoadAction indices 0, 1 and 2 are passed with a null in the fourth slot and the
            // value 8.
            ContentPresenter.attachView(this.stateLoader, (LifecycleAware) obj, new PromoLoadAction(this, 0), new PromoLoadAction(this, 1), null, new PromoLoadAction(this, 2), 8);
        }
    }

    public final void bindView(FinishableIntentView view) {
        // checkNotNullParameter throws on a null view before anything else runs.
        Intrinsics.checkNotNullParameter(view, "view");
        super.showLoading(view);
        TrackingRepository tracker = this.trackingRepository;
        // A missing tracking repository throws after super.showLoading has already run, so nothing
        // below takes effect.
        if (tracker != null) {
            tracker.dispatchTrackingEvent(new AppTrackingEvent(9300, "Invite friends page", view.getClass().getSimpleName()));
            Object obj = this.view;
            Intrinsics.checkNotNull(obj);
            BaseBundle extras = ((FinishableIntentView) obj).getIntent().getExtras();
            // source is only overwritten when the extra is present; otherwise it keeps its earlier
            // value.
            if (extras != null && extras.containsKey("common_source")) {
                this.source = extras.getString("common_source");
            }
            ((InviteFriendsActivity) view).contentPresenter = this.stateLoader;
            Object obj2 = this.view;
            Intrinsics.checkNotNull(obj2);
            // A screen that already has data is not reloaded on re-attach.
            if (!((StatefulActivity) ((FinishableIntentView) obj2)).hasData) {
                loadState();
            }
            // Registration happens on every bindView call, not once per presenter.
            Tg.d_2.b().j(this);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
        throw null;
    }

    /**
     * The view may be null here, and it is passed to openMaintenanceMode as it is.
     */
    @Tg.i_2
    public final void onEvent(NavigationEvent showMaintenanceMode) {
        Navigator navigator = this.navigator;
        Object obj = this.view;
        navigator.getClass();
        Navigator.openMaintenanceMode(obj);
    }
}
