/*
 * Runs the debug screen's menu actions, one instance per action, with the action chosen by the
 * mode given at construction. run() handles the first tap: modes 0 to 8 and any other value open a
 * Yes/No dialog whose Yes handler is a new instance carrying a follow-up mode. onDebugAction then
 * does that mode's work through the DebugActivity's DebugPresenter, mostly removing or writing
 * preference entries or deleting a cache, and then calls postLoad. onTextEntered serves text-entry
 * dialogs. Every branch looks the presenter up again through the activity's presenter delegate, so
 * a presenter must be attached when a dialog answers.
 */
package app.ui;

import android.text.Editable;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiCall2;
import com.velvalix.app.ui.DebugActivity;

import java.io.IOException;

import app.presenter.ActionRunnable;
import app.presenter2.ActionDispatcher;
import app.presenter2.DebugMenuHandler;
import app.presenter2.DebugPresenter;
import app.shopping.ConsentManager;
import app.shopping.InterstitialMessageRepository;
import app.shopping.MegaDealRepository;
import app.ui.list.AlertDialog;
import app.ui.list.AlertDialogBuilder;
import app.ui.list.DialogButtonListener;
import app.ui.list.DialogWhich;
import app.ui.list.TextEntryListener;

import app.prefs.PreferenceStore;

import app.callback.ClickAction;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves four callback interfaces, and only the switch of the callback actually invoked
 * reads the mode. A mode with no case there falls to that switch's default; for example, mode 18
 * passed to run() would open the cache-clearing prompt.
 */
public final class DebugMenuActions implements ClickAction, DialogButtonListener, TextEntryListener, app.callback.Callback {
    /**
     * Fixed at construction; it picks the branch in run(), onDebugAction and onTextEntered alike.
     */
    public final int mode;
    /**
     * Dialog context in run(), and the source of the presenter in the other callbacks.
     */
    public final DebugActivity debugActivity;

    public DebugMenuActions(DebugActivity debugActivity, int i) {
        this.mode = i;
        this.debugActivity = debugActivity;
    }

    /**
     * Confirmation step only; nothing changes until Yes is pressed. Follow-up modes are 0→18,
     * 1→29, 2→20, 3→21, 4→22, 5→27, 6→26, 7→17, 8→23 and any other→11. No handler is set for No
     * here.
     */
    @Override // app.callback.ClickAction
    public void run() {
        DebugActivity debugActivity = this.debugActivity;
        switch (this.mode) {
            case 0:
                int i = DebugActivity.$stable;
                Intrinsics.checkNotNullParameter(debugActivity, "this$0");
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(debugActivity);
                alertDialogBuilder.setContent("Crash this beauty now?");
                alertDialogBuilder.positiveText = "Yes";
                alertDialogBuilder.negativeText = "No";
                // Mode 18 always throws a RuntimeException, so Yes raises an exception that
                // nothing in this class catches.
                alertDialogBuilder.onPositive = new DebugMenuActions(debugActivity, 18);
                alertDialogBuilder.show();
                return;
            case 1:
                int i2 = DebugActivity.$stable;
                Intrinsics.checkNotNullParameter(debugActivity, "this$0");
                AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder(debugActivity);
                alertDialogBuilder2.setContent("Clear device history from Adjust?");
                alertDialogBuilder2.positiveText = "Yes";
                alertDialogBuilder2.negativeText = "No";
                // Mode 29 has no case of its own, so it runs the default branch of onDebugAction,
                // which builds an API request around the Adjust device id.
                alertDialogBuilder2.onPositive = new DebugMenuActions(debugActivity, 29);
                alertDialogBuilder2.show();
                return;
            case 2:
                int i3 = DebugActivity.$stable;
                Intrinsics.checkNotNullParameter(debugActivity, "this$0");
                AlertDialogBuilder alertDialogBuilder3 = new AlertDialogBuilder(debugActivity);
                alertDialogBuilder3.setContent("Clear interstitial message today record?");
                alertDialogBuilder3.positiveText = "Yes";
                alertDialogBuilder3.negativeText = "No";
                alertDialogBuilder3.onPositive = new DebugMenuActions(debugActivity, 20);
                alertDialogBuilder3.show();
                return;
            case 3:
                int i4 = DebugActivity.$stable;
                Intrinsics.checkNotNullParameter(debugActivity, "this$0");
                AlertDialogBuilder alertDialogBuilder4 = new AlertDialogBuilder(debugActivity);
                alertDialogBuilder4.setContent("Reset developer run sticky flag?\n\nThe application will query AppCenter for beta updates on startup and crash reports will be sent.\n\nAfter settings this please swipe away the application from the recent list.");
                alertDialogBuilder4.positiveText = "Yes";
                alertDialogBuilder4.negativeText = "No";
                // Mode 21 changes something only when the sticky flag is currently true.
                alertDialogBuilder4.onPositive = new DebugMenuActions(debugActivity, 21);
                alertDialogBuilder4.show();
                return;
            case 4:
                int i5 = DebugActivity.$stable;
                Intrinsics.checkNotNullParameter(debugActivity, "this$0");
                AlertDialogBuilder alertDialogBuilder5 = new AlertDialogBuilder(debugActivity);
                alertDialogBuilder5.setContent("Clear interstitial messages history?");
                alertDialogBuilder5.positiveText = "Yes";
                alertDialogBuilder5.negativeText = "No";
                alertDialogBuilder5.onPositive = new DebugMenuActions(debugActivity, 22);
                alertDialogBuilder5.show();
                return;
            case 5:
                int i6 = DebugActivity.$stable;
                Intrinsics.checkNotNullParameter(debugActivity, "this$0");
                AlertDialogBuilder alertDialogBuilder6 = new AlertDialogBuilder(debugActivity);
                alertDialogBuilder6.setContent("Clear mega deal today record?");
                alertDialogBuilder6.positiveText = "Yes";
                alertDialogBuilder6.negativeText = "No";
                alertDialogBuilder6.onPositive = new DebugMenuActions(debugActivity, 27);
                alertDialogBuilder6.show();
                return;
            case 6:
                int i7 = DebugActivity.$stable;
                Intrinsics.checkNotNullParameter(debugActivity, "this$0");
                AlertDialogBuilder alertDialogBuilder7 = new AlertDialogBuilder(debugActivity);
                alertDialogBuilder7.setContent("Clear mega deal shown ids history?");
                alertDialogBuilder7.positiveText = "Yes";
                alertDialogBuilder7.negativeText = "No";
                alertDialogBuilder7.onPositive = new DebugMenuActions(debugActivity, 26);
                alertDialogBuilder7.show();
                return;
            case 7:
                int i8 = DebugActivity.$stable;
                Intrinsics.checkNotNullParameter(debugActivity, "this$0");
                AlertDialogBuilder alertDialogBuilder8 = new AlertDialogBuilder(debugActivity);
                alertDialogBuilder8.setContent("Clear new user onboarding history?");
                alertDialogBuilder8.positiveText = "Yes";
                alertDialogBuilder8.negativeText = "No";
                alertDialogBuilder8.onPositive = new DebugMenuActions(debugActivity, 17);
                alertDialogBuilder8.show();
                return;
            case 8:
                int i9 = DebugActivity.$stable;
                Intrinsics.checkNotNullParameter(debugActivity, "this$0");
                AlertDialogBuilder alertDialogBuilder9 = new AlertDialogBuilder(debugActivity);
                alertDialogBuilder9.setContent("Clear existing user onboarding history?");
                alertDialogBuilder9.positiveText = "Yes";
                alertDialogBuilder9.negativeText = "No";
                alertDialogBuilder9.onPositive = new DebugMenuActions(debugActivity, 23);
                alertDialogBuilder9.show();
                return;
            default:
                int i10 = DebugActivity.$stable;
                Intrinsics.checkNotNullParameter(debugActivity, "this$0");
                AlertDialogBuilder alertDialogBuilder10 = new AlertDialogBuilder(debugActivity);
                alertDialogBuilder10.setContent("Clear main http(s) cache now?");
                alertDialogBuilder10.positiveText = "Yes";
                alertDialogBuilder10.negativeText = "No";
                // Mode 11 deletes the main HTTP cache. Mode 15, for the assets cache, is not
                // opened from this method.
                alertDialogBuilder10.onPositive = new DebugMenuActions(debugActivity, 11);
                alertDialogBuilder10.show();
                return;
        }
    }

    /**
     * Performs the confirmed action. Every mode here except 18, 21 and the default ends with
     * postLoad: 18 throws, 21 may finish the view, and the default hands completion to handler
     * objects.
     */
    @Override // app.ui.list.DialogButtonListener
    public void onDebugAction(AlertDialog alertDialog, DialogWhich dialogWhich) {
        DebugActivity debugActivity = this.debugActivity;
        switch (this.mode) {
            // The row picked in the no-cache (19), assets no-cache (16) and Brotli (9) dialogs:
            // row 1 turns the setting on, row 0 off; DebugPresenter reads these prefs.
            case 9:
            case 16:
            case 19: {
                // The selected row is read from the dialog's builder, so that builder must be an
                // AlertDialogBuilder or the cast fails.
                DebugPresenter debugPresenterPick = (DebugPresenter) debugActivity.presenterDelegate.getPresenter();
                // Any index other than 1, such as 0 or 2, stores false.
                boolean on = ((AlertDialogBuilder) alertDialog.builder).selectedIndex == 1;
                ((APIClient) debugPresenterPick.apiClient).getPrefsHelper().putBoolean(this.mode == 9 ? "brotli_enabled" : this.mode == 16 ? "send_no_cache_pragma_assets" : "send_no_cache_pragma", on);
                debugPresenterPick.postLoad();
                return;
            }
            // The bucket picked (10): row i is bucket i + 1, the local user group id that the
            // Buckets row and the tracking rules read.
            case 10: {
                DebugPresenter debugPresenterBucket = (DebugPresenter) debugActivity.presenterDelegate.getPresenter();
                // putInt here takes the value first and the key second. Example: the third row,
                // index 2, stores group id 3.
                debugPresenterBucket.getMGlobalPrefsRepo().prefs.putInt(((AlertDialogBuilder) alertDialog.builder).selectedIndex + 1, "local_user_group_id");
                debugPresenterBucket.postLoad();
                return;
            }
            case 11:
                int i = DebugActivity.$stable;
                Intrinsics.checkNotNullParameter(debugActivity, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog, "<anonymous parameter 0>");
                DebugPresenter debugPresenter = (DebugPresenter) debugActivity.presenterDelegate.getPresenter();
                // getClass() throws NullPointerException if no presenter is attached; the same
                // idiom recurs in the other branches.
                debugPresenter.getClass();
                try {
                    okhttp3.Cache mainCache = ((APIClient) debugPresenter.apiClient).mainCache;
                    // checkNotNull throws NullPointerException when the client has no main cache.
                    // That is not an IOException, so it escapes the catch and postLoad is skipped.
                    Intrinsics.checkNotNull(mainCache);
                    // delete() closes the cache before it deletes the stored files.
                    mainCache.delete();
                } catch (IOException e) {
                    // A failed delete is only printed, and postLoad still runs.
                    e.printStackTrace();
                }
                debugPresenter.postLoad();
                return;
            case 12:
                int i2 = DebugActivity.$stable;
                Intrinsics.checkNotNullParameter(debugActivity, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog, "<anonymous parameter 0>");
                DebugPresenter debugPresenter2 = (DebugPresenter) debugActivity.presenterDelegate.getPresenter();
                // Consent state is reset after the presenter null check and before the reload.
                // Mode 17 starts with the same two steps.
                debugPresenter2.getClass();
                ConsentManager.resetState();
                debugPresenter2.postLoad();
                return;
            case 15:
                int i4 = DebugActivity.$stable;
                Intrinsics.checkNotNullParameter(debugActivity, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog, "<anonymous parameter 0>");
                DebugPresenter debugPresenter4 = (DebugPresenter) debugActivity.presenterDelegate.getPresenter();
                debugPresenter4.getClass();
                try {
                    // Same steps as mode 11, applied to the client's assets cache.
                    okhttp3.Cache assetsCache = ((APIClient) debugPresenter4.apiClient).assetsCache;
                    Intrinsics.checkNotNull(assetsCache);
                    assetsCache.delete();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                debugPresenter4.postLoad();
                return;
            case 17:
                int i5 = DebugActivity.$stable;
                Intrinsics.checkNotNullParameter(debugActivity, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog, "<anonymous parameter 0>");
                DebugPresenter debugPresenter5 = (DebugPresenter) debugActivity.presenterDelegate.getPresenter();
                // Begins like mode 12, then rewrites the onboarding flags and clears the
                // repository before the reload.
                debugPresenter5.getClass();
                ConsentManager.resetState();
                debugPresenter5.getMOnboardingRepo().prefs.putBoolean("is_new_user", true);
                PreferenceStore onboardingPrefs = debugPresenter5.getMOnboardingRepo().prefs;
                onboardingPrefs.putBoolean("is_onboarded", false);
                // After these writes, is_onboarded is false and is_new_user is true.
                onboardingPrefs.putBoolean("is_new_user", true);
                // clearOnboardingState runs only after all three flag writes.
                debugPresenter5.getMOnboardingRepo().clearOnboardingState();
                debugPresenter5.postLoad();
                return;
            case 18:
                int i6 = DebugActivity.$stable;
                Intrinsics.checkNotNullParameter(debugActivity, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog, "<anonymous parameter 0>");
                ((DebugPresenter) debugActivity.presenterDelegate.getPresenter()).getClass();
                // The presenter is fetched and null-checked before the throw, so a missing
                // presenter fails with NullPointerException instead.
                throw new RuntimeException("Crash me test");
            case 20:
                int i7 = DebugActivity.$stable;
                Intrinsics.checkNotNullParameter(debugActivity, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog, "<anonymous parameter 0>");
                DebugPresenter debugPresenter6 = (DebugPresenter) debugActivity.presenterDelegate.getPresenter();
                InterstitialMessageRepository interstitialMessageRepository = debugPresenter6.mInterstitialMessageRepository;
                // The repository field must be set. If it is not,
                // throwUninitializedPropertyAccessException throws, so the throw null after it is
                // never reached. Modes 22, 26, 27 and the default check their fields the same way.
                if (interstitialMessageRepository != null) {
                    // Only this key is removed, so the shown-message history cleared by mode 22 is
                    // kept.
                    interstitialMessageRepository.preferences.remove("last_shown_date_epoch");
                    debugPresenter6.postLoad();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mInterstitialMessageRepository");
                    throw null;
                }
            case 21:
                int i8 = DebugActivity.$stable;
                Intrinsics.checkNotNullParameter(debugActivity, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog, "<anonymous parameter 0>");
                DebugPresenter debugPresenter7 = (DebugPresenter) debugActivity.presenterDelegate.getPresenter();
                // If the flag is already false, nothing is written, nothing is finished and
                // postLoad is not called.
                if (debugPresenter7.getMGlobalPrefsRepo().prefs.getBoolean("developer_run_sticky", false)) {
                    debugPresenter7.getMGlobalPrefsRepo().prefs.putBoolean("developer_run_sticky", false);
                    // The presenter's view is cast to Finishable5 and finished instead of
                    // reloaded. With no view attached, the flag is still cleared.
                    Finishable5 finishable5 = (Finishable5) debugPresenter7.view;
                    if (finishable5 != null) {
                        finishable5.finish();
                        return;
                    }
                    return;
                }
                return;
            case 22:
                int i9 = DebugActivity.$stable;
                Intrinsics.checkNotNullParameter(debugActivity, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog, "<anonymous parameter 0>");
                DebugPresenter debugPresenter8 = (DebugPresenter) debugActivity.presenterDelegate.getPresenter();
                InterstitialMessageRepository interstitialMessageRepository2 = debugPresenter8.mInterstitialMessageRepository;
                if (interstitialMessageRepository2 != null) {
                    // Removes the stored shown-ids entry in one call; the last-shown date cleared
                    // by mode 20 stays.
                    interstitialMessageRepository2.preferences.remove("shown_message_ids");
                    debugPresenter8.postLoad();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mInterstitialMessageRepository");
                    throw null;
                }
            case 23:
                int i10 = DebugActivity.$stable;
                Intrinsics.checkNotNullParameter(debugActivity, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog, "<anonymous parameter 0>");
                DebugPresenter debugPresenter9 = (DebugPresenter) debugActivity.presenterDelegate.getPresenter();
                // Unlike mode 17, there is no consent reset; only the two
                // flags change.
                PreferenceStore onboardingPrefs2 = debugPresenter9.getMOnboardingRepo().prefs;
                // Unlike mode 17, is_new_user ends false here, matching the existing-user prompt
                // shown for mode 8.
                onboardingPrefs2.putBoolean("is_onboarded", false);
                onboardingPrefs2.putBoolean("is_new_user", false);
                debugPresenter9.getMOnboardingRepo().clearOnboardingState();
                debugPresenter9.postLoad();
                return;
            case 26:
                int i11 = DebugActivity.$stable;
                Intrinsics.checkNotNullParameter(debugActivity, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog, "<anonymous parameter 0>");
                DebugPresenter debugPresenter10 = (DebugPresenter) debugActivity.presenterDelegate.getPresenter();
                MegaDealRepository megaDealRepository = debugPresenter10.mMegaDealCollectionsRepository;
                if (megaDealRepository != null) {
                    // Removes the mega_deals entry. The last-shown date cleared by mode 27 is a
                    // separate key in the same prefs.
                    megaDealRepository.prefs.remove("mega_deals");
                    debugPresenter10.postLoad();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mMegaDealCollectionsRepository");
                    throw null;
                }
            case 27:
                int i12 = DebugActivity.$stable;
                Intrinsics.checkNotNullParameter(debugActivity, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog, "<anonymous parameter 0>");
                DebugPresenter debugPresenter11 = (DebugPresenter) debugActivity.presenterDelegate.getPresenter();
                MegaDealRepository megaDealRepository2 = debugPresenter11.mMegaDealCollectionsRepository;
                if (megaDealRepository2 != null) {
                    // Clears only the today record, so the entries removed by mode 26 stay.
                    megaDealRepository2.prefs.remove("last_shown_date_epoch");
                    debugPresenter11.postLoad();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mMegaDealCollectionsRepository");
                    throw null;
                }
            // Reached by mode 29 and any other mode without a case. The tracking repository is
            // only checked for being set; the request itself uses the API client and the Adjust
            // id.
            default:
                int i13 = DebugActivity.$stable;
                Intrinsics.checkNotNullParameter(debugActivity, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog, "<anonymous parameter 0>");
                DebugPresenter debugPresenter12 = (DebugPresenter) debugActivity.presenterDelegate.getPresenter();
                if (debugPresenter12.mTrackingRepository != null) {
                    String adid = Adjust.getAdid();
                    // Throws NullPointerException if Adjust returns no id, before any request is
                    // built.
                    Intrinsics.checkNotNullExpressionValue(adid, "getAdid(...)");
                    APIClient apiClient = (APIClient) debugPresenter12.apiClient;
                    apiClient.getClass();
                    He.f_2 subscribed = apiClient.newSingleRequest(6, true, new ApiCall2(apiClient, adid, 0)).g(if_.f_2.b);
                    ze.d_2 mainScheduler = ze.b_2.a();
                    xe.a_2 observed = new He.f_2(subscribed, mainScheduler, 1);
                    // No postLoad here. Completion goes to ActionRunnable (mode 1) and to
                    // DebugMenuHandler (mode 6) wrapped in ActionDispatcher (mode 13); the
                    // runnable and the handler both hold this presenter.
                    ActionRunnable actionRunnable = new ActionRunnable(1, debugPresenter12);
                    DebugMenuHandler debugMenuHandler = new DebugMenuHandler(debugPresenter12, 6);
                    ActionDispatcher actionDispatcher = new ActionDispatcher(debugMenuHandler, 13);
                    observed.e(new Ge.b_2(actionDispatcher, 0, actionRunnable));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                    throw null;
                }
        }
    }

    /**
     * Every mode takes the same path: null-check the presenter, trim the entered text, then call
     * postLoad. A null Editable throws NullPointerException at toString().
     */
    @Override // app.ui.list.TextEntryListener
    public void onTextEntered(AlertDialog alertDialog, Editable editable) {
        DebugActivity debugActivity = this.debugActivity;
        switch (this.mode) {
            case 14:
                int i = DebugActivity.$stable;
                Intrinsics.checkNotNullParameter(debugActivity, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog, "<anonymous parameter 0>");
                DebugPresenter debugPresenter = (DebugPresenter) debugActivity.presenterDelegate.getPresenter();
                // The Editable is copied to a String before any trimming.
                String obj = editable.toString();
                debugPresenter.getClass();
                Intrinsics.checkNotNull(obj);
                // Trims surrounding whitespace; the trimmed value is not used further
                int end = obj.length() - 1;
                int start = 0;
                boolean startFound = false;
                while (start <= end) {
                    // Until a non-blank start is found, the char at start is tested; after that,
                    // the char at end is tested, so one side shrinks at a time.
                    boolean isBlank = Intrinsics.compare(obj.charAt(!startFound ? start : end), 32) <= 0;
                    if (!startFound) {
                        if (!isBlank) {
                            startFound = true;
                        } else {
                            start++;
                        }
                    } else {
                        if (!isBlank) {
                            break;
                        }
                        end--;
                    }
                }
                obj.subSequence(start, end + 1).toString();
                TextUtils.isEmpty(obj);
                debugPresenter.apiClient.getClass();
                debugPresenter.postLoad();
                return;
            default:
                int i2 = DebugActivity.$stable;
                Intrinsics.checkNotNullParameter(debugActivity, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog, "<anonymous parameter 0>");
                DebugPresenter debugPresenter2 = (DebugPresenter) debugActivity.presenterDelegate.getPresenter();
                String obj3 = editable.toString();
                debugPresenter2.getClass();
                Intrinsics.checkNotNull(obj3);
                // Trims surrounding whitespace; the trimmed value is not used further
                int end2 = obj3.length() - 1;
                int start2 = 0;
                boolean startFound2 = false;
                while (start2 <= end2) {
                    boolean isBlank = Intrinsics.compare(obj3.charAt(!startFound2 ? start2 : end2), 32) <= 0;
                    if (!startFound2) {
                        if (!isBlank) {
                            startFound2 = true;
                        } else {
                            start2++;
                        }
                    } else {
                        if (!isBlank) {
                            break;
                        }
                        end2--;
                    }
                }
                obj3.subSequence(start2, end2 + 1).toString();
                TextUtils.isEmpty(obj3);
                debugPresenter2.apiClient.getClass();
                debugPresenter2.postLoad();
                return;
        }
    }
}
