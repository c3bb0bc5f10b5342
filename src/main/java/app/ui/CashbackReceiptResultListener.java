/*
 * Routes three kinds of callbacks back into one CashbackReceiptPreviewActivity: an activity result
 * that may carry a chosen page, a fragment result, and alert-dialog button presses. The
 * activity-result path takes a Page out of the returned intent, stores it on the activity's
 * presenter and then shows it. The fragment-result path closes the activity through
 * finishWithResult. The kind given at construction matters only to dialog presses, where it picks
 * the action a button runs, so several instances with different kinds can serve one activity.
 */
package app.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;

import com.velvalix.app.model.Page;
import com.velvalix.app.ui.CashbackReceiptPreviewActivity;

import R1.c_2;
import R1.j;
import R1.k;
import app.navigation.Navigator;
import app.presenter2.CashbackReceiptPreviewPresenter;
import app.shopping.NotificationPromptHelper;
import app.util.PageIntents;
import f.a_2;
import kotlin.jvm.internal.Intrinsics;

public final class CashbackReceiptResultListener implements a_2, androidx.fragment.app.i0_2, j {
    /**
     * Read only by j: kinds 2, 3 and 4 have their own actions, and any other value just finishes
     * the activity; b and f ignore it.
     */
    public final int kind;
    public final CashbackReceiptPreviewActivity activity;

    public CashbackReceiptResultListener(CashbackReceiptPreviewActivity cashbackReceiptPreviewActivity, int kind) {
        this.kind = kind;
        this.activity = cashbackReceiptPreviewActivity;
    }

    @Override // f.a_2
    public final void b(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        CashbackReceiptPreviewActivity cashbackReceiptPreviewActivity = this.activity;
        Intrinsics.checkNotNullParameter(cashbackReceiptPreviewActivity, "this$0");
        // -1 is Activity.RESULT_OK; a cancelled or any other result leaves the screen unchanged.
        if (activityResult.getResultCode() == -1) {
            Parcelable parcelable = null;
            // From API 33 the page is read through PageIntents.readTargetPage, while earlier
            // versions read the "target_page" parcelable extra directly; a null intent or a
            // missing extra leaves parcelable null on either path.
            if (Build.VERSION.SDK_INT >= 33) {
                Intent intent = activityResult.getData();
                if (intent != null) {
                    parcelable = (Parcelable) PageIntents.readTargetPage(intent);
                }
            } else {
                Intent intent2 = activityResult.getData();
                Parcelable parcelableExtra = intent2 != null ? intent2.getParcelableExtra("target_page") : null;
                if (parcelableExtra != null) {
                    parcelable = parcelableExtra;
                }
            }
            // A result without a page does nothing. Otherwise the page is stored on the presenter
            // before showPage, so the presenter holds the same page the activity then displays.
            Page page = (Page) parcelable;
            if (page != null) {
                CashbackReceiptPreviewPresenter cashbackReceiptPreviewPresenter = (CashbackReceiptPreviewPresenter) cashbackReceiptPreviewActivity.presenterHolder.i();
                cashbackReceiptPreviewPresenter.getClass();
                cashbackReceiptPreviewPresenter.targetPage = page;
                cashbackReceiptPreviewActivity.showPage(page);
            }
        }
    }

    @Override // androidx.fragment.app.i0_2
    public final void f(Bundle bundle, String str) {
        CashbackReceiptPreviewActivity cashbackReceiptPreviewActivity = this.activity;
        Intrinsics.checkNotNullParameter(cashbackReceiptPreviewActivity, "this$0");
        // Neither the bundle nor the request key is read, so any fragment result delivered to this
        // listener closes the activity.
        cashbackReceiptPreviewActivity.finishWithResult();
    }

    @Override // R1.j
    public final void j(k alertDialog, c_2 dialogWhich) {
        CashbackReceiptPreviewActivity cashbackReceiptPreviewActivity = this.activity;
        switch (this.kind) {
            // Kind 2 opens the cashback overview through the presenter's navigator, passing the
            // presenter's view, then finishes with RESULT_OK so the caller sees success.
            case 2:
                Intrinsics.checkNotNullParameter(cashbackReceiptPreviewActivity, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog, "<anonymous parameter 0>");
                CashbackReceiptPreviewPresenter cashbackReceiptPreviewPresenter = (CashbackReceiptPreviewPresenter) cashbackReceiptPreviewActivity.presenterHolder.i();
                Navigator navigator = cashbackReceiptPreviewPresenter.navigator;
                Object presenterView = cashbackReceiptPreviewPresenter.view;
                navigator.getClass();
                Navigator.openCashbackOverview(presenterView);
                cashbackReceiptPreviewActivity.setResult(-1);
                cashbackReceiptPreviewActivity.finish();
                break;
            // Kind 3 finishes with RESULT_OK without navigating anywhere.
            case 3:
                Intrinsics.checkNotNullParameter(cashbackReceiptPreviewActivity, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog, "<anonymous parameter 0>");
                cashbackReceiptPreviewActivity.setResult(-1);
                cashbackReceiptPreviewActivity.finish();
                break;
            case 4:
                Intrinsics.checkNotNullParameter(cashbackReceiptPreviewActivity, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog, "<anonymous parameter 0>");
                // If the helper was never set, this throws an uninitialized-property exception
                // rather than failing later with a null pointer error.
                NotificationPromptHelper pushNotificationRepository = ((CashbackReceiptPreviewPresenter) cashbackReceiptPreviewActivity.presenterHolder.i()).notificationPromptHelper;
                if (pushNotificationRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPushNotificationRepository");
                    throw null;
                }
                // The activity finishes at once if prompt 2 was already shown, and also if
                // checkNotificationPermission returns false. When that call returns true, the
                // activity stays open.
                if (pushNotificationRepository.wasNotificationPromptShown(2)) {
                    cashbackReceiptPreviewActivity.finishWithResult();
                } else if (!cashbackReceiptPreviewActivity.checkNotificationPermission()) {
                    cashbackReceiptPreviewActivity.finishWithResult();
                }
                break;
            // Any other kind finishes without calling setResult, so the caller receives whatever
            // result was set earlier, which is RESULT_CANCELED if none was.
            default:
                Intrinsics.checkNotNullParameter(cashbackReceiptPreviewActivity, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog, "<anonymous parameter 0>");
                cashbackReceiptPreviewActivity.finish();
                break;
        }
    }
}
