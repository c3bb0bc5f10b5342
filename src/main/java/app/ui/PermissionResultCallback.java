/*
 * Reacts to the outcome of a permission request made by PermissionRequestFragment, both when an
 * activity result returns and when a click delivers a Boolean. Each path re-checks every
 * permission in the fragment's list. When all pass, it posts GRANTED to the parent fragment under
 * the permissions request key, notifies the fragment's listener and dismisses. The click path also
 * explains the first missing permission: it posts RATIONALE or DENIED and updates the dialog's
 * text and buttons. The fragment's mPermissions must be set before either callback runs.
 */
package app.ui;

import android.content.Context;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;

import java.util.NoSuchElementException;

import app.listener.ClickListener;
import app.ui.binding.BindingHolder;
import f.a_2;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionResultCallback implements ClickListener, a_2<ActivityResult> {

    public final PermissionRequestFragment fragment;

    public PermissionResultCallback(PermissionRequestFragment permissionRequestFragment) {
        this.fragment = permissionRequestFragment;
    }

    // Dismisses the dialog once every requested permission is granted
    @Override
    public void b(ActivityResult obj) {
        // The result's content is not read; only the current permission state decides what
        // happens.
        ActivityResult activityResult = (ActivityResult) obj;
        PermissionRequestFragment permissionRequestFragment = this.fragment;
        Intrinsics.checkNotNullParameter(permissionRequestFragment, "this$0");
        Intrinsics.checkNotNullParameter(activityResult, "it");
        Context requireContext = permissionRequestFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        String[] strArr = permissionRequestFragment.mPermissions;
        if (strArr == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPermissions");
            throw null;
        }
        // Any non-zero result from h0.i_2.b stops the scan and counts as not granted. An empty
        // permission array counts as all granted.
        boolean allGranted = true;
        int index = 0;
        while (true) {
            if (index >= strArr.length) {
                break;
            }
            if (h0.i_2.b(requireContext, strArr[index]) != 0) {
                allGranted = false;
                break;
            }
            index++;
        }
        // If any permission is still missing, this path does nothing and the dialog stays open.
        if (allGranted) {
            Pair[] pairs = {new Pair("permissions_result_key", PermissionResult.GRANTED)};
            app.support.FragmentResultHelper.setParentFragmentResult(l4.V4_2.a(pairs), permissionRequestFragment, "permissions_request_key");
            ConfirmCallback confirmCallback = permissionRequestFragment.listener;
            if (confirmCallback != null) {
                confirmCallback.onConfirm();
            }
            // The result is posted and the listener is told before dismiss, so the parent already
            // has the outcome when the dialog closes.
            permissionRequestFragment.dismiss();
        }
    }

    // Reports the permission state; for the first missing permission shows either the rationale or the denied message
    @Override
    public void onClick(Object obj) {
        // The Boolean value is not inspected; the decision comes from rechecking each permission.
        Boolean bool = (Boolean) obj;
        PermissionRequestFragment permissionRequestFragment = this.fragment;
        Intrinsics.checkNotNullParameter(permissionRequestFragment, "this$0");
        Context requireContext = permissionRequestFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        String[] strArr = permissionRequestFragment.mPermissions;
        if (strArr == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPermissions");
            throw null;
        }
        boolean allGranted = true;
        int index = 0;
        while (true) {
            if (index >= strArr.length) {
                break;
            }
            if (h0.i_2.b(requireContext, strArr[index]) != 0) {
                allGranted = false;
                break;
            }
            index++;
        }
        if (allGranted) {
            Pair[] pairs = {new Pair("permissions_result_key", PermissionResult.GRANTED)};
            app.support.FragmentResultHelper.setParentFragmentResult(l4.V4_2.a(pairs), permissionRequestFragment, "permissions_request_key");
            ConfirmCallback confirmCallback = permissionRequestFragment.listener;
            if (confirmCallback != null) {
                confirmCallback.onConfirm();
            }
            permissionRequestFragment.dismiss();
        } else {
            FragmentActivity requireActivity = permissionRequestFragment.requireActivity();
            String[] strArr2 = permissionRequestFragment.mPermissions;
            if (strArr2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPermissions");
                throw null;
            }
            int length = strArr2.length;
            int permissionIndex = 0;
            while (true) {
                if (permissionIndex >= length) {
                    // Only an exact -1 counts as missing in this search. If the first loop stopped
                    // on some other non-zero value, nothing matches and this throws.
                    throw new NoSuchElementException("Array contains no element matching the predicate.");
                }
                String str = strArr2[permissionIndex];
                if (h0.i_2.b(permissionRequestFragment.requireContext(), str) == -1) {
                    // When g0.g_2.f is true for the activity and the permission, the rationale
                    // text is shown; otherwise the denied text is shown.
                    if (g0.g_2.f(requireActivity, str)) {
                        BindingHolder bindingHolder = permissionRequestFragment.binding;
                        Intrinsics.checkNotNull(bindingHolder);
                        // The rationale text falls back to the general message, which must then be
                        // set or this throws.
                        String str2 = permissionRequestFragment.rationalMessage;
                        if (str2 == null) {
                            str2 = permissionRequestFragment.mMessage;
                            if (str2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mMessage");
                                throw null;
                            }
                        }
                        ((TextView) bindingHolder.messageView).setText(str2);
                        Pair[] pairs2 = {new Pair("permissions_result_key", PermissionResult.RATIONALE)};
                        app.support.FragmentResultHelper.setParentFragmentResult(l4.V4_2.a(pairs2), permissionRequestFragment, "permissions_request_key");
                    } else {
                        BindingHolder bindingHolder2 = permissionRequestFragment.binding;
                        Intrinsics.checkNotNull(bindingHolder2);
                        String str3 = permissionRequestFragment.deniedMessage;
                        if (str3 == null) {
                            // Without a custom denied message, a fixed string resource is used.
                            str3 = permissionRequestFragment.getString(2132017950);
                        }
                        ((TextView) bindingHolder2.messageView).setText(str3);
                        BindingHolder bindingHolder3 = permissionRequestFragment.binding;
                        Intrinsics.checkNotNull(bindingHolder3);
                        ((AppCompatButton) bindingHolder3.firstButton).setVisibility(8);
                        Pair[] pairs3 = {new Pair("permissions_result_key", PermissionResult.DENIED)};
                        app.support.FragmentResultHelper.setParentFragmentResult(l4.V4_2.a(pairs3), permissionRequestFragment, "permissions_request_key");
                    }
                    BindingHolder bindingHolder4 = permissionRequestFragment.binding;
                    Intrinsics.checkNotNull(bindingHolder4);
                    ((AppCompatButton) bindingHolder4.secondButton).setVisibility(0);
                    return;
                }
                permissionIndex++;
            }
        }
    }
}
