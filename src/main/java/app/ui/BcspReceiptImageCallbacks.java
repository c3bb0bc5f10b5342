/*
 * Routes two kinds of results back into the BcspReceiptDetailsImageViewActivity passed to the
 * constructor. A bundle handed to f can start saving the receipt image through the activity's
 * presenter. An activity result with code -1 schedules a TaskDispatcher on the activity's root
 * view. Both paths fail fast if the activity reference is null.
 */
package app.ui;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.presenter2.BcspReceiptImagePresenter;
import app.support.BundleUtils;
import app.tasks.TaskDispatcher;

import com.velvalix.app.ui.BcspReceiptDetailsImageViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BcspReceiptImageCallbacks implements ActivityResultCallback, androidx.fragment.app.i0_2 {
    public final BcspReceiptDetailsImageViewActivity activity;

    public BcspReceiptImageCallbacks(BcspReceiptDetailsImageViewActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public final void f(Bundle bundle, String str) {
        BcspReceiptDetailsImageViewActivity bcspReceiptDetailsImageViewActivity = this.activity;
        Intrinsics.checkNotNullParameter(bcspReceiptDetailsImageViewActivity, "this$0");
        PermissionResult permissionResult = (PermissionResult) bundle.getSerializable("permissions_result_key");
        // A missing result maps to -1 and does nothing; only a switch-map entry of 1 for the
        // result's ordinal leads to the save.
        if ((permissionResult == null ? -1 : GrantStatusSwitchMap.$SwitchMap$app$ui$PermissionResult[permissionResult.ordinal()]) == 1) {
            ((BcspReceiptImagePresenter) bcspReceiptDetailsImageViewActivity.presenterHolder.get()).saveImage();
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        BcspReceiptDetailsImageViewActivity bcspReceiptDetailsImageViewActivity = this.activity;
        Intrinsics.checkNotNullParameter(bcspReceiptDetailsImageViewActivity, "this$0");
        // -1 is Activity.RESULT_OK; other codes are dropped. The dispatcher runs through the root
        // view's message queue after at least 50 ms.
        if (result.getResultCode() == -1) {
            bcspReceiptDetailsImageViewActivity.rootView.postDelayed(new TaskDispatcher(bcspReceiptDetailsImageViewActivity, 22, result), 50L);
        }
    }
}
