/*
 * One-argument callback for a PromoCodeRedeemPresenter, whose type picks the branch. Types 0 and 1
 * finish a configuration fetch, showing the bonus dialog with the configured amount or, on error,
 * with 1.0. Any other type handles a redeemed promo code: it settles the pending request, tracks
 * the redemption and records the campaign id. It then acts on the target type, showing an alert
 * for an unknown type, looking up a cashback, or fetching the configuration so the result feeds
 * back into types 0 and 1 of this class. It ends by clearing the last unredeemed code and passing
 * on a PromoCodeRedeemedEvent.
 */
package app.presenter2;

import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiCall;
import com.velvalix.app.model.Configuration;
import com.velvalix.app.model.PromoCodeCampaignRedeem;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.AppTrackingState;
import com.velvalix.app.ui.PromoCodeRedeemActivity;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.navigation.PromoCodeRedeemedEvent;
import app.shopping.TrackingRepository;
import app.shopping.AppPreferences;
import app.ui.DismissableScreen;
import app.ui.PromoCodeDialogListener;
import presentation.StatefulView;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class PromoCodeRedeemCallback2 extends Lambda implements Function1 {
    // Selects which of the bundled callbacks invoke() runs.
    public final int type;
    public final PromoCodeRedeemPresenter owner;

    public PromoCodeRedeemCallback2(PromoCodeRedeemPresenter promoCodeRedeemPresenter, int i) {
        super(1);
        this.type = i;
        this.owner = promoCodeRedeemPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer targetReferenceId;
        switch (this.type) {
            case 0:
                Configuration configuration = (Configuration) obj;
                Double mgmBonusAmount = configuration.getMgmBonusAmount();
                DismissableScreen dismissableScreen2 = (DismissableScreen) this.owner.view;
                if (dismissableScreen2 != null) {
                    // A missing bonus amount falls back to 1.0, the same value the error branch
                    // shows, while a configured 2.5 is shown as 2.5.
                    double doubleValue = mgmBonusAmount != null ? mgmBonusAmount.doubleValue() : 1.0d;
                    ((PromoCodeRedeemActivity) dismissableScreen2).showMgmBonusDialog(doubleValue);
                }
                return Unit.INSTANCE;
            case 1:
                Throwable th = (Throwable) obj;
                // The Throwable itself is not used, so any failure shows the dialog with 1.0.
                DismissableScreen dismissableScreen3 = (DismissableScreen) this.owner.view;
                if (dismissableScreen3 != null) {
                    ((PromoCodeRedeemActivity) dismissableScreen3).showMgmBonusDialog(1.0d);
                }
                return Unit.INSTANCE;
            default:
                PromoCodeCampaignRedeem promoCodeCampaignRedeem = (PromoCodeCampaignRedeem) obj;
                PromoCodeRedeemPresenter promoCodeRedeemPresenter = this.owner;
                // With no view attached, the whole success path is skipped, including tracking,
                // the preference reset and the event.
                if (promoCodeRedeemPresenter.view != null) {
                    // If requestDisposable.d() returns true, the view is switched to its content
                    // state. Otherwise the disposable is handed to DisposableHelper.dispose.
                    if (promoCodeRedeemPresenter.requestDisposable.d()) {
                        Object dismissableScreen4 = promoCodeRedeemPresenter.view;
                        if (dismissableScreen4 != null) {
                            ((StatefulView) dismissableScreen4).setStateContent();
                        }
                    } else {
                        Ge.c_2 disposable = promoCodeRedeemPresenter.requestDisposable;
                        DisposableHelper.dispose(disposable);
                    }
                    // A null redeem result throws here, after the view state has already been
                    // changed.
                    Intrinsics.checkNotNull(promoCodeCampaignRedeem);
                    TrackingRepository analyticsTracker = promoCodeRedeemPresenter.trackingRepository;
                    String str = null;
                    // An unset tracking repository throws UninitializedPropertyAccessException
                    // naming mTrackingRepository, ending the callback before anything is
                    // dispatched.
                    if (analyticsTracker == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                        throw null;
                    }
                    AppTrackingEvent eventAction = new AppTrackingEvent(1162);
                    String str2 = promoCodeRedeemPresenter.source;
                    // str stays null when source is null, and Custom Dimension 1 is then sent as
                    // null.
                    if (str2 != null) {
                        Locale locale = LocalConfig.DEFAULT_LOCALE;
                        str = com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0.i(locale, "DEFAULT_LOCALE", str2, locale, "toLowerCase(...)");
                    }
                    // The source text is formatted with Locale.US, so the id keeps ASCII digits on
                    // any device. A campaign named SPRING with id 42 gives Promo code: PCN:
                    // SPRING, PCID: 42;.
                    analyticsTracker.dispatchTrackingEvent(eventAction.withParam("Custom Dimension 1", str).withSource(String.format(Locale.US, "Promo code: PCN: %s, PCID: %d;", Arrays.copyOf(new Object[]{promoCodeCampaignRedeem.getPromoCodeCampaign().getName(), Integer.valueOf(promoCodeCampaignRedeem.getPromoCodeCampaign().getId())}, 2))));
                    TrackingRepository analyticsTracker2 = promoCodeRedeemPresenter.trackingRepository;
                    if (analyticsTracker2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                        throw null;
                    }
                    // The campaign id is also written as a string into the Last promo codes used
                    // tracking state through withStringArray20Value and asIncremental.
                    analyticsTracker2.updateTrackingState(new AppTrackingState("Last promo codes used").withStringArray20Value(String.valueOf(promoCodeCampaignRedeem.getPromoCodeCampaign().getId())).asIncremental());
                    // An unrecognised target gets an alert built from fixed resource ids, with
                    // PromoCodeDialogListener variants 2 and 3 as its two listeners. The alert is
                    // shown only when alertDialog3.c.p is non-null, after setting that view's text
                    // if the text view is found.
                    if (!promoCodeCampaignRedeem.getTarget().isKnownTargetType()) {
                        DismissableScreen dismissableScreen5 = (DismissableScreen) promoCodeRedeemPresenter.view;
                        if (dismissableScreen5 != null) {
                            PromoCodeRedeemActivity promoCodeRedeemActivity3 = (PromoCodeRedeemActivity) dismissableScreen5;
                            R1.g_2 alertDialogBuilder3 = new R1.g_2(promoCodeRedeemActivity3);
                            alertDialogBuilder3.k(2132018016);
                            alertDialogBuilder3.c(2131558546, true);
                            alertDialogBuilder3.h(2132017429);
                            alertDialogBuilder3.g(2132017420);
                            alertDialogBuilder3.v = new PromoCodeDialogListener(promoCodeRedeemActivity3, 2);
                            alertDialogBuilder3.w = new PromoCodeDialogListener(promoCodeRedeemActivity3, 3);
                            R1.k alertDialog3 = new R1.k(alertDialogBuilder3);
                            Window window3 = alertDialog3.getWindow();
                            if (window3 != null) {
                                window3.setBackgroundDrawable(promoCodeRedeemActivity3.getDrawable(2131230895));
                            }
                            View view3 = alertDialog3.c.p;
                            if (view3 != null) {
                                TextView textView3 = (TextView) view3.findViewById(2131363510);
                                if (textView3 != null) {
                                    textView3.setText(2132018017);
                                }
                                alertDialog3.show();
                            }
                        }
                    } else {
                        // Target types are compared ignoring case, so Cashback matches too. The
                        // two checks are separate ifs, but one string cannot equal both, so at
                        // most one request starts.
                        if (kotlin.text.StringsKt.equals(promoCodeCampaignRedeem.getTarget().getTargetType(), "cashback", true)) {
                            APIClient aPIClient = (APIClient) promoCodeRedeemPresenter.apiClient;
                            targetReferenceId = promoCodeCampaignRedeem.getTarget().getTargetReferenceId();
                            // A cashback target must carry a reference id, and a null one throws
                            // here before the request is built.
                            Intrinsics.checkNotNull(targetReferenceId);
                            int intValue = targetReferenceId.intValue();
                            Le.d_2 specSingle = aPIClient.getSpecSingle(2, false, new ApiCall(aPIClient, intValue, 9)).g(if_.f_2.b);
                            ze.d_2 mainThread = ze.b_2.a();
                            xe.r_2 arrayFlow = new Le.d_2(specSingle, 2, mainThread);
                            PromoCodeRedeemCallback promoCodeRedeemCallback = new PromoCodeRedeemCallback(promoCodeRedeemPresenter, promoCodeCampaignRedeem, 0);
                            ConsumerAdapter consumerAdapter = new ConsumerAdapter(promoCodeRedeemCallback, 13);
                            PromoCodeRedeemCallback promoCodeRedeemCallback2 = new PromoCodeRedeemCallback(promoCodeRedeemPresenter, promoCodeCampaignRedeem, 1);
                            // Success and error of the cashback lookup go to
                            // PromoCodeRedeemCallback types 0 and 1, wrapped in ConsumerAdapter
                            // codes 13 and 14.
                            arrayFlow.e(new Ge.b_2(consumerAdapter, 1, new ConsumerAdapter(promoCodeRedeemCallback2, 14)));
                        }
                        // The mgm branch checks the view again before fetching the configuration.
                        if (kotlin.text.StringsKt.equals(promoCodeCampaignRedeem.getTarget().getTargetType(), "mgm", true) && promoCodeRedeemPresenter.view != null) {
                            APIClient aPIClient2 = (APIClient) promoCodeRedeemPresenter.apiClient;
                            Le.d_2 specSingle2 = aPIClient2.getConfiguration().g(if_.f_2.b);
                            ze.d_2 mainThread2 = ze.b_2.a();
                            xe.r_2 arrayFlow2 = new Le.d_2(specSingle2, 2, mainThread2);
                            PromoCodeRedeemCallback2 promoCodeRedeemCallback22 = new PromoCodeRedeemCallback2(promoCodeRedeemPresenter, 0);
                            ConsumerAdapter consumerAdapter2 = new ConsumerAdapter(promoCodeRedeemCallback22, 15);
                            PromoCodeRedeemCallback2 promoCodeRedeemCallback23 = new PromoCodeRedeemCallback2(promoCodeRedeemPresenter, 1);
                            // Configuration success and failure come back into types 0 and 1 of
                            // this class, wrapped in ConsumerAdapter codes 15 and 16.
                            arrayFlow2.e(new Ge.b_2(consumerAdapter2, 1, new ConsumerAdapter(promoCodeRedeemCallback23, 16)));
                        }
                    }
                    AppPreferences appPreferences = promoCodeRedeemPresenter.prefsRepository;
                    // An unset preferences repository throws UninitializedPropertyAccessException
                    // naming mGlobalPrefs. By that point, tracking and any request have already
                    // started.
                    if (appPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefs");
                        throw null;
                    }
                    // The last unredeemed code is cleared after every target branch, including the
                    // alert for an unknown type.
                    appPreferences.prefs.putString("promo_code_last_unredeemed", null);
                    Tg.d_2.b().e(new PromoCodeRedeemedEvent());
                }
                return Unit.INSTANCE;
        }
    }
}
