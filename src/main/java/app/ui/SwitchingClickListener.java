/*
 * Handles a View click by running one of thirty branches, chosen by the $r8$classId given at
 * construction, each acting on the object held in f$0. Whoever builds a listener must pair the id
 * with an f$0 of the type that branch casts to, or the click fails with ClassCastException. Most
 * branches close a dialog, forward to a presenter taken from presenterHolder, or run an optional
 * callback only when it is set. A few read the screen's current input and start asynchronous
 * requests whose results go back to the presenter through consumer objects.
 */
package app.ui;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import analytics.CashbackInfoBinding;
import app.binding.ConstraintBinding;
import app.callbacks.ClickAction;
import app.callbacks.FlightClickConsumer;
import mvp.PresenterHolder;
import app.callbacks.BranchedLambda;
import itemview.ProfilePartAltLayoutBinding;
import app.leaflet.FlyerContentAdapter;
import app.tasks3.ComponentHolder;
import app.presenter2.AdvertisersSelectionPresenter;
import app.presenter2.ConsumerAdapter;
import app.presenter2.FavoritesOnboardingPresenter;
import app.presenter2.ErrorConsumer;
import app.presenter2.PreferencesPageTracker;
import app.presenter2.ProfilePresenter;
import app.presenter2.PromoCodeRedeemCallback2;
import app.presenter2.PromoCodeRedeemPresenter;
import app.presenter2.SearchPresenter;
import app.presenter2.SearchResultsPresenter2;
import app.presenter2.SevenPassVerifyPresenter;
import app.presenter2.StoreLocationPresenter;
import app.presenter2.KeywordToggleRunnable;
import app.presenter2.SearchResultsHandler3;
import app.presenter2.FunctionConsumer;
import app.presenter2.UserAccountPresenter;
import app.presenter2.UserDataOverviewCallback;
import app.presenter2.WelcomeViewTracker;
import app.presenter3.MultiCallback;
import app.presenter3.LoadingPresenter;
import app.presenter3.TrackedPresenter;
import app.shopping.AccountErrorConsumer;
import app.shopping.AccountErrorHandler;
import app.shopping.AccountResultHandler;
import app.shopping.AccountSuccessConsumer;
import app.shopping.AnalyticsTracker;
import app.shopping.AppPreferences;
import app.shopping.FavoriteKeywordsRepository;
import app.shopping.OnboardingStore;
import app.shopping.SignInPresenter;
import camera.processing.ActivityBinding;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiCallTask;
import com.velvalix.app.api.ApiRequestTask;
import com.velvalix.app.model.AdvertiserFlightCollection;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.LocationData;
import com.velvalix.app.ui.OfferDetailsPageViewActivity;
import com.velvalix.app.ui.OnboardingIntroActivity;
import com.velvalix.app.ui.PreferencesActivity;
import com.velvalix.app.ui.ProfileActivity;
import com.velvalix.app.ui.ProfilePartView;
import com.velvalix.app.ui.PromoCodeRedeemActivity;
import com.velvalix.app.ui.PromoCodeRedeemPromptPartView;
import com.velvalix.app.ui.SearchFromShoppingListActivity;
import com.velvalix.app.ui.ShoppingListItemHeaderPartView;
import com.velvalix.app.ui.TapCampaignPartView;
import com.velvalix.app.ui.TapCashbackPartViewNew;
import com.velvalix.app.ui.TapWorldsOfPartView;
import com.velvalix.app.ui.TapWorldsOfPartViewNew;
import com.velvalix.app.ui.UserDataOverviewActivity;
import com.velvalix.app.ui.UserSevenPassEmailVerifyActivity;
import com.usercentrics.sdk.ui.components.UCButton;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import presentation.NotificationPermissionFragment;
import presentation.StatefulActivity;
import presentation.StatefulFragment;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final /* synthetic */ class SwitchingClickListener implements View.OnClickListener {
    /**
     * Picks the branch: 0 to 28 match their own cases, and any other value falls to the default
     * NotificationPermissionFragment branch.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * The click target. Its required type depends on $r8$classId, and it is cast only when the
     * click arrives.
     */
    public final /* synthetic */ Object f$0;

    /**
     * Stores the id and target as given; nothing is checked until onClick runs the matching
     * branch.
     */
    public /* synthetic */ SwitchingClickListener(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                OfferDetailsPageViewActivity offerDetailsPageViewActivity = (OfferDetailsPageViewActivity) this.f$0;
                int i = OfferDetailsPageViewActivity.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(offerDetailsPageViewActivity, "this$0");
                R1.k alertDialog = offerDetailsPageViewActivity.loadingDialog;
                // loadingDialog must still be set here, because checkNotNull throws a
                // NullPointerException before dismiss if the field is already null. The field is
                // cleared only after the dismiss succeeds.
                Intrinsics.checkNotNull(alertDialog);
                alertDialog.dismiss();
                offerDetailsPageViewActivity.loadingDialog = null;
                return;
            case 1:
                // Cases 1, 15 and 17 only close a dialog owned by the target object.
                ProgressDialogHelper progressDialogHelper = (ProgressDialogHelper) this.f$0;
                Intrinsics.checkNotNullParameter(progressDialogHelper, "this$0");
                progressDialogHelper.dismissDialog();
                return;
            case 2:
                SubPageFragment2 subPageFragment2 = (SubPageFragment2) this.f$0;
                Intrinsics.checkNotNullParameter(subPageFragment2, "this$0");
                // The close result is sent at once when no notification prompt was shown (or the
                // fragment is not added); otherwise the prompt's answer sends it.
                if (!subPageFragment2.checkNotificationPermission() || !subPageFragment2.isAdded()) {
                    ((FavoritesOnboardingPresenter) subPageFragment2.presenterHolder.get()).sendCloseResult();
                    return;
                }
                return;
            case 3:
                OnboardingIntroActivity onboardingIntroActivity = (OnboardingIntroActivity) this.f$0;
                int i2 = OnboardingIntroActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(onboardingIntroActivity, "this$0");
                // Routes the click through the activity's normal back handling, so a close button
                // behaves like the system back key.
                onboardingIntroActivity.onBackPressed();
                return;
            case 4:
                RecommendedAdvertisersFragment recommendedAdvertisersFragment = (RecommendedAdvertisersFragment) this.f$0;
                Intrinsics.checkNotNullParameter(recommendedAdvertisersFragment, "this$0");
                // Same rule as the favorites onboarding page: closeWithResult runs at once only when
                // no notification prompt was shown or the fragment is not added.
                if (!recommendedAdvertisersFragment.checkNotificationPermission() || !recommendedAdvertisersFragment.isAdded()) {
                    ((AdvertisersSelectionPresenter) recommendedAdvertisersFragment.presenterHolder.get()).closeWithResult();
                    return;
                }
                return;
            case 5:
                PageCompleteFragment pageCompleteFragment = (PageCompleteFragment) this.f$0;
                int i3 = PageCompleteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(pageCompleteFragment, "this$0");
                pageCompleteFragment.reportSuccess();
                return;
            case 6:
                OnboardingFragment onboardingFragment = (OnboardingFragment) this.f$0;
                Intrinsics.checkNotNullParameter(onboardingFragment, "this$0");
                // The welcome presenter supplies the tracking repository, the onboarding store,
                // startTime and totalSeconds used to build the page-complete event.
                WelcomeViewTracker welcomeViewTracker = (WelcomeViewTracker) onboardingFragment.presenterHolder.get();
                app.shopping.TrackingRepository analyticsTracker = welcomeViewTracker.trackingRepository;
                // Both trackingRepository and sessionRepository must be set before a click. If
                // either is null, UninitializedPropertyAccessException is thrown and neither the
                // event nor the fragment result is sent.
                if (analyticsTracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("trackingRepository");
                    throw null;
                }
                AppTrackingEvent trackingEvent = new AppTrackingEvent(1174);
                OnboardingStore onboardingStore = welcomeViewTracker.sessionRepository;
                if (onboardingStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mOnboardingRepo");
                    throw null;
                }
                // The event, built with 1174, records the onboarding scenario and marks the
                // welcome page as complete.
                AppTrackingEvent withParam = trackingEvent.withParam("Scenario", onboardingStore.getOnboardingScenario()).withParam("Page complete", "welcome");
                // Duration adds totalSeconds to Math.ceil of the milliseconds since startTime
                // divided by 1000. For example, with 12 000 ms elapsed and totalSeconds 4.0 it
                // reports 12 + 4 = 16.0.
                double d10 = welcomeViewTracker.totalSeconds;
                analyticsTracker.dispatchTrackingEvent(withParam.withParam("Duration",
                        Double.valueOf(Math.ceil((SystemClock.elapsedRealtime() - welcomeViewTracker.startTime) / 1000) + d10))
                        .withSource("welcome"));
                // The tracking event is sent even when the fragment has no activity; only the
                // fragment result depends on being attached.
                FragmentActivity activity = onboardingFragment.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        Pair[] resultPairs = new Pair[1];
                        // The result is set on the activity's fragment manager under requestKey,
                        // with pageActionDoneKey true, after the pairs pass through l4.V4_2.a.
                        resultPairs[0] = new Pair("pageActionDoneKey", Boolean.TRUE);
                        supportFragmentManager.setFragmentResult("requestKey", l4.V4_2.a(resultPairs));
                        return;
                    }
                    return;
                }
                return;
            case 7:
                PreferencesActivity preferencesActivity = (PreferencesActivity) this.f$0;
                int i4 = PreferencesActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(preferencesActivity, "this$0");
                // The saved language is read from global prefs, and a missing key gives system.
                String string = ((PreferencesPageTracker) preferencesActivity.presenterHolder.get()).getGlobalPrefs().prefs.getString("preferences_selected_language", "system");
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // An empty saved value is also mapped to system, so the dialog below never gets an
                // empty selection.
                if (string.length() == 0) {
                    string = "system";
                }
                // ListenerDispatcher 11 wraps the activity and is passed, with the current
                // language, to the holder whose payload is cast to H4.j and shown.
                ListenerDispatcher selectionCallback = new ListenerDispatcher(11, preferencesActivity);
                ((H4.j) new app.lib.version.ComponentHolder(preferencesActivity, string, selectionCallback).payload).show();
                return;
            case 8:
                ProfileActivity profileActivity = (ProfileActivity) this.f$0;
                int i5 = ProfileActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                // Taps on this control count toward enabling the debug option, one count per
                // click.
                PresenterHolder presenterHolder = profileActivity.presenterHolder;
                AppPreferences global = ((ProfilePresenter) presenterHolder.get()).getGlobalPrefs();
                if (global == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefsRepository");
                    throw null;
                }
                // A tap counts only while debug_unlocked is false and retryCount is not -1; once
                // unlocked, -1 marks the counter as finished.
                if (!global.prefs.getBoolean("debug_unlocked", false) && profileActivity.retryCount != -1) {
                    // Starting from retryCount 0, taps 1 to 6 count silently. Tap 7 shows 10 - 7 =
                    // 3 steps left, taps 8 and 9 show 2 and 1, and tap 10 unlocks.
                    profileActivity.retryCount++;
                    if (profileActivity.retryCount == 10) {
                        ProfilePresenter profilePresenter = (ProfilePresenter) presenterHolder.get();
                        AppPreferences global2 = profilePresenter.getGlobalPrefs();
                        if (global2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefsRepository");
                            throw null;
                        }
                        // The flag is saved to prefs first, so later taps stop at the check above
                        // even when no view is attached to reset retryCount.
                        global2.prefs.putBoolean("debug_unlocked", true);
                        // retryCount is set to -1 and the debug option shown as unlocked only
                        // while the presenter still holds its view. That view is cast back to
                        // ProfileActivity, so it must be one.
                        ProfileHost profileView = (ProfileHost) profilePresenter.view;
                        if (profileView != null) {
                            ProfileActivity profileActivity2 = (ProfileActivity) profileView;
                            profileActivity2.retryCount = -1;
                            ConstraintBinding constraintBinding = profileActivity2.binding;
                            if (constraintBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                throw null;
                            }
                            ((ProfilePartView) constraintBinding.content).setDebugOptionUnlocked(true);
                        }
                        // Any countdown toast still showing is cancelled so the two messages do
                        // not stack.
                        Toast toast = profileActivity.toast;
                        if (toast != null) {
                            toast.cancel();
                        }
                        // Duration 1 is Toast.LENGTH_LONG.
                        Toast.makeText(profileActivity, "You are now a DEBUGGER!", 1).show();
                        return;
                    }
                    // Only counts 7, 8 and 9 reach here; lower counts return without any message.
                    if (profileActivity.retryCount > 6) {
                        Toast toast2 = profileActivity.toast;
                        if (toast2 != null) {
                            toast2.cancel();
                        }
                        Locale locale = LocalConfig.DEFAULT_LOCALE;
                        Object[] objArr = {Integer.valueOf(10 - profileActivity.retryCount)};
                        // The new toast is kept in the field so the next tap can cancel it before
                        // showing its own.
                        profileActivity.toast = Toast.makeText(profileActivity, String.format(locale, "You are %d step(s) away from being a Shopwise DEBUGGER", Arrays.copyOf(objArr, 1)), 1);
                        Toast toast3 = profileActivity.toast;
                        if (toast3 != null) {
                            toast3.show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 9:
                PromoCodeRedeemActivity promoCodeRedeemActivity = (PromoCodeRedeemActivity) this.f$0;
                int i6 = PromoCodeRedeemActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(promoCodeRedeemActivity, "this$0");
                Ge.c_2 disposable = promoCodeRedeemActivity.redeemDisposable;
                // The earlier redeemDisposable is handed to DisposableHelper.dispose only while it is set and d()
                // reports false.
                if (disposable != null && !disposable.d()) {
                    Ge.c_2 disposable2 = promoCodeRedeemActivity.redeemDisposable;
                    Intrinsics.checkNotNull(disposable2);
                    DisposableHelper.dispose(disposable2);
                }
                // The redeem runs on the presenter. The activity only supplies the typed code and
                // has already dropped any earlier redeemDisposable.
                PromoCodeRedeemPresenter promoCodeRedeemPresenter = (PromoCodeRedeemPresenter) promoCodeRedeemActivity.presenterHolder.get();
                CashbackInfoBinding cashbackInfoBinding = promoCodeRedeemActivity.binding;
                if (cashbackInfoBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                // The typed code is lower-cased with LocalConfig.DEFAULT_LOCALE, not the device
                // locale, before it is trimmed below.
                String strToLowerCase = ((EditText) cashbackInfoBinding.promoCodeInput).getText().toString();
                Locale locale2 = LocalConfig.DEFAULT_LOCALE;
                Intrinsics.checkNotNullExpressionValue(locale2, "DEFAULT_LOCALE");
                String lowerCase = strToLowerCase.toLowerCase(locale2);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                // trims characters <= ' ' from both ends
                int i7 = 0;
                boolean z10 = false;
                int length = lowerCase.length() - 1;
                // Example: "  abc1 " (length 7) moves i7 from 0 to 2, turns z10 true at 'a', drops
                // index 6, stops at '1' with length 5, and yields substring 2 to 6 = "abc1". An
                // empty or all-blank input yields "".
                while (i7 <= length) {
                    boolean z11 = Intrinsics.compare(lowerCase.charAt(!z10 ? i7 : length), 32) <= 0;
                    if (z10) {
                        if (!z11) {
                            break;
                        }
                        length--;
                    } else if (z11) {
                        i7++;
                    } else {
                        z10 = true;
                    }
                }
                String string2 = lowerCase.subSequence(i7, length + 1).toString();
                // An empty trimmed code still goes on; the only guard before the request is that
                // the presenter has a view.
                Intrinsics.checkNotNullParameter(string2, "promoCode");
                // With no view attached, neither the timer nor the request is started.
                if (promoCodeRedeemPresenter.view != null) {
                    // A 450 ms timer starts alongside the request. Its observer is built from
                    // MultiCallback 0 on the presenter and Ee.d_2.d, and stored in
                    // requestDisposable.
                    xe.i_2 timer = xe.i_2.g(450L, TimeUnit.MILLISECONDS, if_.f_2.a).b(ze.b_2.a());
                    MultiCallback imageLoader = new MultiCallback(0, promoCodeRedeemPresenter);
                    h9.a_2 errorHandler = Ee.d_2.d;
                    Ge.c_2 timerObserver = new Ge.c_2(imageLoader, errorHandler);
                    timer.c(timerObserver);
                    promoCodeRedeemPresenter.requestDisposable = timerObserver;
                    APIClient apiClient = (APIClient) promoCodeRedeemPresenter.apiClient;
                    // The request is built from ApiCall2 with the client, the trimmed code and 10.
                    // It is passed through g with if_.f_2.b, then wrapped in Le.d_2 with the
                    // scheduler from ze.b_2.a() before anything subscribes.
                    Le.d_2 redeemRequest = apiClient.requestSingle(0, false, new com.velvalix.app.api.ApiCall2(apiClient, string2, 10)).g(if_.f_2.b);
                    ze.d_2 mainScheduler = ze.b_2.a();
                    xe.r_2 redeemSingle = new Le.d_2(redeemRequest, 2, mainScheduler);
                    PromoCodeRedeemCallback2 successCallback = new PromoCodeRedeemCallback2(promoCodeRedeemPresenter, 2);
                    ConsumerAdapter successConsumer = new ConsumerAdapter(successCallback, 11);
                    // Success goes to PromoCodeRedeemCallback2 2 on the presenter, and errors to
                    // BranchedLambda 21, which also gets the code that was sent.
                    BranchedLambda errorCallback = new BranchedLambda(promoCodeRedeemPresenter, 21, string2);
                    ConsumerAdapter errorConsumer = new ConsumerAdapter(errorCallback, 12);
                    redeemSingle.e(new Ge.b_2(successConsumer, 1, errorConsumer));
                }
                return;
            case 10:
                PromoCodeRedeemPromptPartView promoCodeRedeemPromptPartView = (PromoCodeRedeemPromptPartView) this.f$0;
                int i8 = PromoCodeRedeemPromptPartView.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(promoCodeRedeemPromptPartView, "this$0");
                // Cases 10 and 18 to 21 share one rule: the stored callback runs only when set,
                // and the click is ignored otherwise.
                callbacks.Action cVar = promoCodeRedeemPromptPartView.redeemListener;
                if (cVar != null) {
                    cVar.run();
                    return;
                }
                return;
            case 11:
                SearchFromShoppingListActivity searchFromShoppingListActivity = (SearchFromShoppingListActivity) this.f$0;
                int i11 = SearchFromShoppingListActivity.emptyTextResId;
                Intrinsics.checkNotNullParameter(searchFromShoppingListActivity, "this$0");
                ActivityBinding activityBinding = searchFromShoppingListActivity.binding;
                if (activityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                // The swap below runs only when the label shows text; a null or empty label leaves
                // the screen unchanged.
                CharSequence text = ((TextView) activityBinding.labelView).getText();
                if (text != null && text.length() != 0) {
                    // The arguments 0 and 8 are View.VISIBLE and View.GONE, so the editable search
                    // input takes the label's place.
                    ActivityBinding activityBinding2 = searchFromShoppingListActivity.binding;
                    if (activityBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ((EditText) activityBinding2.searchInput).setVisibility(0);
                    ActivityBinding activityBinding3 = searchFromShoppingListActivity.binding;
                    if (activityBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ((TextView) activityBinding3.labelView).setVisibility(8);
                    SearchPresenter searchPresenter = (SearchPresenter) searchFromShoppingListActivity.presenterHolder.get();
                    Ge.b_2 disposable3 = searchPresenter.searchJob;
                    // The presenter's searchJob goes to DisposableHelper.dispose only while it is set and d() is
                    // false. Activity subscriptions are then cleared before the text is moved.
                    if (disposable3 != null && !disposable3.d()) {
                        Ge.b_2 disposable4 = searchPresenter.searchJob;
                        Intrinsics.checkNotNull(disposable4);
                        DisposableHelper.dispose(disposable4);
                    }
                    searchFromShoppingListActivity.disposeSearchSubscriptions();
                    ActivityBinding activityBinding4 = searchFromShoppingListActivity.binding;
                    if (activityBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    // The label text is copied into the input with the cursor at its end, then the
                    // label is cleared, leaving the text only in the input. The previous search
                    // job and subscriptions were disposed first, so old results do not come back.
                    CharSequence text2 = ((TextView) activityBinding4.labelView).getText();
                    ((EditText) activityBinding4.searchInput).setText(text2);
                    ActivityBinding activityBinding5 = searchFromShoppingListActivity.binding;
                    if (activityBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    EditText searchInput = (EditText) activityBinding5.searchInput;
                    searchInput.setSelection(searchInput.getText().length());
                    ActivityBinding activityBinding6 = searchFromShoppingListActivity.binding;
                    if (activityBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ((TextView) activityBinding6.labelView).setText("");
                    SearchFromShoppingListActivity.setViewState(searchFromShoppingListActivity, 100, null, false);
                    return;
                }
                return;
            case 12:
                SearchResultsFragment searchResultsFragment = (SearchResultsFragment) this.f$0;
                Intrinsics.checkNotNullParameter(searchResultsFragment, "this$0");
                // session must be set; otherwise checkNotNull throws before the loading state is
                // shown.
                ErrorDialogHelper errorDialogHelper = searchResultsFragment.session;
                Intrinsics.checkNotNull(errorDialogHelper);
                errorDialogHelper.showLoading();
                SearchResultsPresenter2 searchResultsPresenter2 = (SearchResultsPresenter2) searchResultsFragment.presenterHolder.get();
                // isLoading picks the request. When true, addSubscription gets the search term and
                // zip code; when false, saveSubscription also gets the place name. Both need a
                // view, a search term and a non-empty zip code, the save path also needs a
                // non-empty place name, and with any of these missing no request is made.
                if (searchResultsPresenter2.isLoading) {
                    if (searchResultsPresenter2.view != null && searchResultsPresenter2.searchTerm != null) {
                        LocationData location = searchResultsPresenter2.location;
                        if (location != null) {
                            String zipCode = location.getZipCode();
                            if (zipCode != null && zipCode.length() != 0) {
                                FavoriteKeywordsRepository favoriteKeywordsRepository = searchResultsPresenter2.mFavoriteKeywordsRepo;
                                if (favoriteKeywordsRepository == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mFavoriteKeywordsRepo");
                                    throw null;
                                }
                                String str = searchResultsPresenter2.searchTerm;
                                Intrinsics.checkNotNull(str);
                                LocationData location2 = searchResultsPresenter2.location;
                                Intrinsics.checkNotNull(location2);
                                String zipCode2 = location2.getZipCode();
                                Intrinsics.checkNotNull(zipCode2);
                                // The completable goes through g with if_.f_2.b and He.f_2 with
                                // ze.b_2.a(). On completion it runs KeywordToggleRunnable 0, and
                                // errors go through SearchResultsHandler3 5 inside
                                // FunctionConsumer 5.
                                He.f_2 subscribeRequest = favoriteKeywordsRepository.addSubscription(str, zipCode2).g(if_.f_2.b);
                                ze.d_2 mainScheduler2 = ze.b_2.a();
                                xe.a_2 subscribeCompletable = new He.f_2(subscribeRequest, mainScheduler2, 1);
                                KeywordToggleRunnable completeAction = new KeywordToggleRunnable(searchResultsPresenter2, 0);
                                SearchResultsHandler3 errorCallback2 = new SearchResultsHandler3(searchResultsPresenter2, 5);
                                FunctionConsumer errorConsumer2 = new FunctionConsumer(errorCallback2, 5);
                                subscribeCompletable.e(new Ge.b_2(errorConsumer2, 0, completeAction));
                            }
                        }
                    }
                } else if (searchResultsPresenter2.view != null && searchResultsPresenter2.searchTerm != null) {
                    LocationData location3 = searchResultsPresenter2.location;
                    if (location3 != null) {
                        String zipCode3 = location3.getZipCode();
                        if (zipCode3 != null && zipCode3.length() != 0) {
                            LocationData location4 = searchResultsPresenter2.location;
                            String placeName = location4 != null ? location4.getPlaceName() : null;
                            if (placeName != null && placeName.length() != 0) {
                                FavoriteKeywordsRepository favoriteKeywordsRepository2 = searchResultsPresenter2.mFavoriteKeywordsRepo;
                                if (favoriteKeywordsRepository2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mFavoriteKeywordsRepo");
                                    throw null;
                                }
                                String str2 = searchResultsPresenter2.searchTerm;
                                Intrinsics.checkNotNull(str2);
                                LocationData location5 = searchResultsPresenter2.location;
                                Intrinsics.checkNotNull(location5);
                                String zipCode4 = location5.getZipCode();
                                Intrinsics.checkNotNull(zipCode4);
                                LocationData location6 = searchResultsPresenter2.location;
                                Intrinsics.checkNotNull(location6);
                                String placeName2 = location6.getPlaceName();
                                Intrinsics.checkNotNull(placeName2);
                                // The same chain as the add path, with KeywordToggleRunnable 1 on
                                // completion and SearchResultsHandler3 2 on error.
                                He.f_2 searchRequest = favoriteKeywordsRepository2.saveSubscription(str2, zipCode4, placeName2).g(if_.f_2.b);
                                ze.d_2 mainScheduler3 = ze.b_2.a();
                                xe.a_2 searchCompletable = new He.f_2(searchRequest, mainScheduler3, 1);
                                KeywordToggleRunnable completeAction2 = new KeywordToggleRunnable(searchResultsPresenter2, 1);
                                SearchResultsHandler3 errorCallback3 = new SearchResultsHandler3(searchResultsPresenter2, 2);
                                FunctionConsumer errorConsumer3 = new FunctionConsumer(errorCallback3, 6);
                                searchCompletable.e(new Ge.b_2(errorConsumer3, 0, completeAction2));
                            }
                        }
                    }
                }
                return;
            case 13:
                ShoppingCenterDialogFragment shoppingCenterDialogFragment = (ShoppingCenterDialogFragment) this.f$0;
                Intrinsics.checkNotNullParameter(shoppingCenterDialogFragment, "this$0");
                // getDialog can return null; the two events below are posted either way.
                Dialog dialog = shoppingCenterDialogFragment.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                ((StoreLocationPresenter) shoppingCenterDialogFragment.presenterHolder.get()).getClass();
                // The events go through Tg.d_2.b().e in this order: HideFilterFragmentEvent first,
                // then UpdateUiElementsEvent.
                Tg.d_2.b().e(new HideFilterFragmentEvent());
                Tg.d_2.b().e(new UpdateUiElementsEvent());
                return;
            case 14:
                ShoppingListItemHeaderPartView shoppingListItemHeaderPartView = (ShoppingListItemHeaderPartView) this.f$0;
                int i12 = ShoppingListItemHeaderPartView.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(shoppingListItemHeaderPartView, "this$0");
                ShoppingListItemHandler shoppingListItemHandler = shoppingListItemHeaderPartView.quantityView;
                // quantityView is optional; when set, it gets a delete request for the header's
                // item.
                if (shoppingListItemHandler != null) {
                    shoppingListItemHandler.onItemDeleteRequested(shoppingListItemHeaderPartView.item);
                    return;
                }
                return;
            case 15:
                ErrorDialogHelper2 errorDialogHelper2 = (ErrorDialogHelper2) this.f$0;
                Intrinsics.checkNotNullParameter(errorDialogHelper2, "this$0");
                errorDialogHelper2.dismissDialog();
                return;
            case 16:
                StoreMapSheetFragment storeMapSheetFragment = (StoreMapSheetFragment) this.f$0;
                Intrinsics.checkNotNullParameter(storeMapSheetFragment, "this$0");
                storeMapSheetFragment.expandSheet();
                return;
            case 17:
                ComponentHolder componentHolder = (ComponentHolder) this.f$0;
                Intrinsics.checkNotNullParameter(componentHolder, "this$0");
                ((R1.k) componentHolder.value).dismiss();
                return;
            case 18:
                TapCampaignPartView tapCampaignPartView = (TapCampaignPartView) this.f$0;
                int i13 = TapCampaignPartView.DEFAULT_OFFSET;
                Intrinsics.checkNotNullParameter(tapCampaignPartView, "this$0");
                ClickAction cVar2 = tapCampaignPartView.showAllClick;
                if (cVar2 != null) {
                    cVar2.run();
                    return;
                }
                return;
            case 19:
                TapCashbackPartViewNew tapCashbackPartViewNew = (TapCashbackPartViewNew) this.f$0;
                int i14 = TapCashbackPartViewNew.DEFAULT_OFFSET;
                Intrinsics.checkNotNullParameter(tapCashbackPartViewNew, "this$0");
                callbacks.Action cVar3 = tapCashbackPartViewNew.showAllClick;
                if (cVar3 != null) {
                    cVar3.run();
                    return;
                }
                return;
            case 20:
                TapWorldsOfPartView tapWorldsOfPartView = (TapWorldsOfPartView) this.f$0;
                int i15 = TapWorldsOfPartView.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(tapWorldsOfPartView, "this$0");
                ClickAction cVar4 = tapWorldsOfPartView.showAllClick;
                if (cVar4 != null) {
                    cVar4.run();
                    return;
                }
                return;
            case 21:
                TapWorldsOfPartViewNew tapWorldsOfPartViewNew = (TapWorldsOfPartViewNew) this.f$0;
                int i16 = TapWorldsOfPartViewNew.defaultFlags;
                Intrinsics.checkNotNullParameter(tapWorldsOfPartViewNew, "this$0");
                callbacks.Action cVar5 = tapWorldsOfPartViewNew.showAllListener;
                if (cVar5 != null) {
                    cVar5.run();
                    return;
                }
                return;
            case 22:
                UserDataOverviewActivity userDataOverviewActivity = (UserDataOverviewActivity) this.f$0;
                int i17 = UserDataOverviewActivity.defaultFlags;
                Intrinsics.checkNotNullParameter(userDataOverviewActivity, "this$0");
                UserAccountPresenter userAccountPresenter = (UserAccountPresenter) userDataOverviewActivity.presenterHolder.get();
                // The view is optional; when attached, it is put into its loading state before the
                // repository is checked.
                EmptyCallbackContract emptyCallbackContract = (EmptyCallbackContract) userAccountPresenter.view;
                if (emptyCallbackContract != null) {
                    ((StatefulActivity) emptyCallbackContract).setStateLoading();
                }
                // mUserAccountRepository must be set, otherwise
                // UninitializedPropertyAccessException is thrown after the loading state was
                // already shown.
                SignInPresenter userAccountRepository = userAccountPresenter.mUserAccountRepository;
                if (userAccountRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mUserAccountRepository");
                    throw null;
                }
                UserDataOverviewCallback successCallback2 = new UserDataOverviewCallback(userAccountPresenter, 2);
                ErrorConsumer successConsumer2 = new ErrorConsumer(successCallback2, 7);
                UserDataOverviewCallback errorCallback4 = new UserDataOverviewCallback(userAccountPresenter, 3);
                ErrorConsumer errorConsumer4 = new ErrorConsumer(errorCallback4, 8);
                // The success and error consumers are joined into one observer, which gets the
                // emitter through b before any request is built.
                xe.t_2 accountObserver = new Ge.b_2(successConsumer2, 1, errorConsumer4);
                try {
                    // Le.a_2 wraps the observer. The handlers below report to this emitter, not to
                    // the observer directly.
                    Le.a_2 emitter = new Le.a_2(accountObserver);
                    accountObserver.b(emitter);
                    try {
                        APIClient accountApiClient = (APIClient) userAccountRepository.getApiClient();
                        // The cache-bypass flag is set on the shared device API client before the
                        // request is built, so it affects this request.
                        accountApiClient.getDeviceInfoApi().enabled = true;
                        // The request is built with ApiRequestTask 16 and passed through g with
                        // if_.f_2.b. It is then wrapped in Le.d_2 with ze.b_2.a() before
                        // subscribing.
                        Le.d_2 accountRequest = accountApiClient.requestSingle(2, false, new ApiRequestTask(accountApiClient, 16)).g(if_.f_2.b);
                        ze.d_2 mainScheduler4 = ze.b_2.a();
                        xe.r_2 accountSingle = new Le.d_2(accountRequest, 2, mainScheduler4);
                        // The response goes to AccountResultHandler, which holds the repository
                        // and the emitter. Failures go to AccountErrorHandler, which holds the
                        // same emitter.
                        AccountResultHandler resultHandler = new AccountResultHandler(userAccountRepository, emitter, 0);
                        AccountSuccessConsumer accountSuccessConsumer = new AccountSuccessConsumer(29, resultHandler);
                        AccountErrorHandler accountErrorHandler = new AccountErrorHandler(emitter, 2);
                        accountSingle.d(accountSuccessConsumer, new AccountErrorConsumer(0, accountErrorHandler));
                    } catch (Throwable th) {
                        V3.a_2.b(th);
                        emitter.onError(th);
                    }
                    return;
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable th2) {
                    throw L1.l_2.j(th2, "subscribeActual failed", th2);
                }
            case 23:
                UserSevenPassEmailVerifyActivity userSevenPassEmailVerifyActivity = (UserSevenPassEmailVerifyActivity) this.f$0;
                int i18 = UserSevenPassEmailVerifyActivity.defaultValue;
                Intrinsics.checkNotNullParameter(userSevenPassEmailVerifyActivity, "this$0");
                ((SevenPassVerifyPresenter) userSevenPassEmailVerifyActivity.presenterHolder.get()).logoutAndFinish();
                return;
            case 24:
                FlyerContentAdapter flyerContentAdapter = (FlyerContentAdapter) this.f$0;
                Intrinsics.checkNotNullParameter(flyerContentAdapter, "this$0");
                FlightClickConsumer consumer = (FlightClickConsumer) flyerContentAdapter.selectedIds;
                if (consumer != null) {
                    // selectedIds serves as the click consumer here; when set, it gets the flight
                    // from the adapter's AdvertiserFlightCollection data.
                    consumer.accept(((AdvertiserFlightCollection) flyerContentAdapter.data).getFlight());
                    return;
                }
                return;
            case 25:
                ProfilePartAltLayoutBinding profilePartAltLayoutBinding = (ProfilePartAltLayoutBinding) this.f$0;
                Intrinsics.checkNotNullParameter(profilePartAltLayoutBinding, "$binding");
                CompoundButton checkBox = (AppCompatCheckBox) profilePartAltLayoutBinding.checkBox;
                // Tapping the row inverts the checkbox, which also fires any
                // OnCheckedChangeListener set on it.
                checkBox.setChecked(!checkBox.isChecked());
                return;
            case 26:
                int i19 = UCButton.u;
                ((ApiCallTask) this.f$0).invoke();
                return;
            // Cases 27 and 28 reload through the LoadingPresenter held by a StatefulActivity or a
            // StatefulFragment respectively.
            case 27:
                ((LoadingPresenter) ((StatefulActivity) this.f$0).presenterHolder.get()).loadData();
                return;
            case 28:
                ((LoadingPresenter) ((StatefulFragment) this.f$0).presenterHolder.get()).loadData();
                return;
            // Any id not matched above lands here, so f$0 must then be a
            // NotificationPermissionFragment whose presenter is a TrackedPresenter.
            default:
                ((TrackedPresenter) ((NotificationPermissionFragment) this.f$0).presenterHolder.get()).loadData();
                return;
        }
    }
}
