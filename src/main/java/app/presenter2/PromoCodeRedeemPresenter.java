/*
 * Presents the promo-code redeem screen. onInit injects the presenter and registers it with
 * Tg.d_2.b(), and attachView and showLoading both lead to bindView. bindView finishes the screen
 * when a redeemed event arrived while it was detached, tracks a page view, and takes the source
 * and promo code from the extras, saving the code as the last unredeemed one and falling back to
 * that saved code. It then hands stateLoader to the activity and either shows content or starts
 * loading through two PromoCodeNavAction steps. A PromoCodeRedeemedEvent finishes the screen at
 * once, or sets finishOnAttach when no view is attached.
 */
package app.presenter2;

import android.os.BaseBundle;
import android.text.TextUtils;

import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.PromoCodeRedeemActivity;
import app.presenter.ContentPresenter;
import kotlin.jvm.internal.Intrinsics;
import app.presenter3.LoadingPresenter;
import app.navigation.PromoCodeRedeemedEvent;
import app.navigation.Navigator;
import app.navigation.NavigationEvent;
import presentation.LifecycleAware;
import presentation.StatefulActivity;
import presentation.StatefulView;
import app.shopping.TrackingRepository;
import app.shopping.AppPreferences;
import app.ui.DismissableScreen;

public final class PromoCodeRedeemPresenter extends LoadingPresenter {
    /**
     * Set when a redeemed event arrives without a view; bindView then finishes the screen and
     * skips loading.
     */
    public boolean finishOnAttach;
    public AppPreferences prefsRepository;
    public String promoCode;
    /** The 450 ms loading timer of the redeem request in flight; the result cancels it. */
    public Ge.c_2 requestDisposable;
    public String source;
    public final ContentPresenter stateLoader = new ContentPresenter("Promo code redeem page", false, 18);
    public TrackingRepository trackingRepository;

    public final void bindView(DismissableScreen dismissableScreen) {
        Intrinsics.checkNotNullParameter(dismissableScreen, "view");
        super.showLoading(dismissableScreen);
        // When super.showLoading leaves no view, the method returns before any tracking or reading
        // of extras.
        if (this.view == null) {
            return;
        }
        // finish does not stop this method: tracking and extras still run, and loading is skipped
        // further down.
        if (this.finishOnAttach) {
            ((DismissableScreen) this.view).finish();
        }
        TrackingRepository tracker = this.trackingRepository;
        if (tracker != null) {
            tracker.dispatchTrackingEvent(new AppTrackingEvent(9300, "Promo code redeem page", dismissableScreen.getClass().getSimpleName()));
            Object obj = this.view;
            Intrinsics.checkNotNull(obj);
            BaseBundle extras = ((DismissableScreen) obj).getIntent().getExtras();
            if (extras != null) {
                if (extras.containsKey("common_source")) {
                    this.source = extras.getString("common_source");
                }
                // A code from the extras is saved as promo_code_last_unredeemed, so a later launch
                // without the extra falls back to it.
                if (extras.containsKey("promo_code")) {
                    String extraPromoCode = extras.getString("promo_code");
                    this.promoCode = extraPromoCode;
                    AppPreferences appPreferences = this.prefsRepository;
                    if (appPreferences != null) {
                        appPreferences.prefs.putString("promo_code_last_unredeemed", extraPromoCode);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefs");
                        throw null;
                    }
                }
            }
            // Fall back to the last promo code that was not redeemed yet
            if (TextUtils.isEmpty(this.promoCode)) {
                // TextUtils.isEmpty covers null and an empty code: with no promo_code extra and a
                // saved ABC, promoCode becomes ABC.
                AppPreferences appPreferences = this.prefsRepository;
                if (appPreferences != null) {
                    this.promoCode = appPreferences.prefs.getString("promo_code_last_unredeemed", null);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefs");
                    throw null;
                }
            }
            ((PromoCodeRedeemActivity) dismissableScreen).screenConfig = this.stateLoader;
            // The screen is handed stateLoader before this check, so it has the loader even when
            // loading is skipped.
            DismissableScreen currentView = (DismissableScreen) this.view;
            Intrinsics.checkNotNull(currentView);
            // Data that is already loaded is shown again without a new request; with
            // finishOnAttach set, no request starts.
            if (((StatefulActivity) currentView).hasData) {
                ((StatefulActivity) dismissableScreen).setStateContent();
                return;
            } else if (this.finishOnAttach) return;
            // This is the same loader call as loadData, with PromoCodeNavAction indices 0 and 1,
            // two nulls and the value 24.
            Object obj2 = this.view;
            if (obj2 != null) {
                ContentPresenter.attachView(this.stateLoader, (LifecycleAware) obj2, new PromoCodeNavAction(this, 0), new PromoCodeNavAction(this, 1), null, null, 24);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
        throw null;
    }

    @Tg.i_2
    public final void onEvent(PromoCodeRedeemedEvent event) {
        // Without a view the finish is deferred, and the next bindView performs it.
        Intrinsics.checkNotNullParameter(event, "event");
        if (this.view == null) {
            this.finishOnAttach = true;
            return;
        }
        DismissableScreen dismissableScreen = (DismissableScreen) this.view;
        if (dismissableScreen != null) {
            dismissableScreen.finish();
        }
    }

    @Tg.i_2
    public final void onEvent(NavigationEvent showMaintenanceMode) {
        Navigator navigator = this.navigator;
        Object obj = this.view;
        navigator.getClass();
        Navigator.openMaintenanceMode(obj);
    }

    @Override
    public final void onInit() {
        VelvalixApp.inject(this);
        // Registration happens once in onInit; the shown detachView only clears the activity's
        // screenConfig.
        Tg.d_2.b().j(this);
    }

    @Override
    public final void detachView() {
        // Clearing screenConfig drops the activity's reference to stateLoader while it is
        // detached.
        DismissableScreen dismissableScreen = (DismissableScreen) this.view;
        if (dismissableScreen != null) {
            ((PromoCodeRedeemActivity) dismissableScreen).screenConfig = null;
        }
    }

    @Override
    public final void attachView(Object obj) {
        bindView((DismissableScreen) obj);
    }

    @Override
    public final void showLoading(StatefulView view) {
        bindView((DismissableScreen) view);
    }

    /**
     * Nothing is loaded when no view is attached.
     */
    @Override
    public final void loadData() {
        Object obj = this.view;
        if (obj != null) {
            ContentPresenter.attachView(this.stateLoader, (LifecycleAware) obj, new PromoCodeNavAction(this, 0), new PromoCodeNavAction(this, 1), null, null, 24);
        }
    }
}
