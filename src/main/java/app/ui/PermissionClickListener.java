/*
 * Handles the three buttons of PermissionRequestFragment, chosen by kind. Kind 0 reports
 * PermissionResult.CANCELED to the parent under "permissions_request_key" and dismisses the
 * fragment. Kind 1 launches the runtime permission request for the fragment's mPermissions. Other
 * kinds open the system app details settings screen for this package through settingsLauncher. The
 * launchers and the permission array live on the fragment and must be set before these clicks
 * arrive.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import app.support.FragmentResultHelper;

public final class PermissionClickListener implements View.OnClickListener {
    public final int kind;
    public final PermissionRequestFragment fragment;

    public PermissionClickListener(PermissionRequestFragment permissionRequestFragment, int i) {
        this.kind = i;
        this.fragment = permissionRequestFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                PermissionRequestFragment requestFragment = this.fragment;
                Intrinsics.checkNotNullParameter(requestFragment, "this$0");
                // A one-entry bundle: "permissions_result_key" maps to CANCELED, and it is posted
                // under the request key before the fragment is dismissed.
                Pair[] pairs = new Pair[1];
                PermissionResult result = PermissionResult.CANCELED;
                pairs[0] = new Pair("permissions_result_key", result);
                FragmentResultHelper.setParentFragmentResult(BundleKt.bundleOf(pairs), requestFragment, "permissions_request_key");
                requestFragment.dismiss();
                return;
            }
            case 1: {
                PermissionRequestFragment requestFragment = this.fragment;
                Intrinsics.checkNotNullParameter(requestFragment, "this$0");
                androidx.activity.result.ActivityResultLauncher<String[]> launcher = requestFragment.permissionLauncher;
                // A null permission launcher makes this click a no-op, but with a launcher present
                // a null mPermissions throws.
                if (launcher != null) {
                    String[] strArr = requestFragment.mPermissions;
                    if (strArr != null) {
                        launcher.launch(strArr);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mPermissions");
                        throw null;
                    }
                }
                return;
            }
            default: {
                PermissionRequestFragment requestFragment = this.fragment;
                Intrinsics.checkNotNullParameter(requestFragment, "this$0");
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Context context = requestFragment.getContext();
                // Uri.fromParts builds a "package:" URI with the app's package name, the form the
                // details settings action uses; without a context the package part is null.
                intent.setData(Uri.fromParts("package", context != null ? context.getPackageName() : null, null));
                androidx.activity.result.ActivityResultLauncher<Intent> activityLauncher = requestFragment.settingsLauncher;
                // Unlike the permission launcher above, a missing settings launcher throws instead
                // of being ignored.
                if (activityLauncher != null) {
                    activityLauncher.launch(intent);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activityResultLauncher");
                    throw null;
                }
            }
        }
    }
}
