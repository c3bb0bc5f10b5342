/*
 * Coroutine body that starts a photo capture from FileSourcePickerFragment. It creates a new image
 * Uri, keeps it on the fragment and saves it under "latest_tmp_url" in app preferences, then
 * branches on the FileUploadArgs type. For any type other than 0 it launches the photo launcher
 * with that Uri if camera permission is granted, and otherwise shows a permission dialog. For type
 * 0 it checks the required permissions on the hosting CashbackDetailsActivity, either opening the
 * receipt or requesting permissions and tracking an event, and then dismisses the picker.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.CashbackDetailsActivity;

import mvp.PresenterHolder;
import Jf.A_2;
import app.presenter.AppUtilsKt;
import app.presenter2.CashbackDetailsPresenter;
import app.presenter2.FileUploadArgs;
import app.shopping.AppPreferences;
import app.support.PermissionDialogs;
import f.b_2;
import l4.x4_2;
import kotlin.Unit;
import pf.e_2;
import qf.a_2;
import rf.i_2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoCaptureContinuation extends i_2 implements Function2<Object, Object, Object> {
    public final FileSourcePickerFragment fragment;

    public PhotoCaptureContinuation(FileSourcePickerFragment fileSourcePickerFragment, e_2 continuation) {
        super(2, continuation);
        this.fragment = fileSourcePickerFragment;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new PhotoCaptureContinuation(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PhotoCaptureContinuation photoCaptureContinuation = (PhotoCaptureContinuation) create((A_2) obj, (e_2) obj2);
        Unit unit = Unit.INSTANCE;
        photoCaptureContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        x4_2.b(obj);
        FileSourcePickerFragment fileSourcePickerFragment = this.fragment;
        Context context = fileSourcePickerFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // The Uri is kept on the fragment and in preferences before any launch; if creation
        // returned null, String.valueOf stores the text "null".
        Uri uri = fileSourcePickerFragment.pendingUri = AppUtilsKt.createImageUri(context);
        PresenterHolder presenterDelegate = fileSourcePickerFragment.presenterHolder;
        FileUploadArgs fileUploadArgs = (FileUploadArgs) presenterDelegate.i();
        String string = String.valueOf(fileSourcePickerFragment.pendingUri);
        AppPreferences appPreferences = fileUploadArgs.prefsRepository;
        // Unset preferences throw an uninitialized-property exception before anything is launched
        // or shown.
        if (appPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("globalPrefs");
            throw null;
        }
        appPreferences.prefs.putString("latest_tmp_url", string);
        FileUploadArgs fileUploadArgs2 = (FileUploadArgs) presenterDelegate.i();
        b_2 launcher = fileSourcePickerFragment.pickMediaLauncher;
        // The launcher check comes before the type test, so both branches need the launcher to be
        // set.
        if (launcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityPhotoResultLauncher");
            throw null;
        }
        fileUploadArgs2.getClass();
        Integer num = fileUploadArgs2.type;
        // A null type counts as not 0 and takes the direct camera path.
        if (num == null || num.intValue() != 0) {
            androidx.fragment.app.Fragment hostFragment = (FileSourcePickerFragment) fileUploadArgs2.view;
            // 0 is PackageManager.PERMISSION_GRANTED; with no view attached, neither the launch
            // nor the dialog happens.
            if (hostFragment != null && h0.i_2.b(hostFragment.requireContext(), "android.permission.CAMERA") == 0) {
                fileUploadArgs2.navigator.getClass();
                try {
                    launcher.a(uri);
                } catch (ActivityNotFoundException e) {
                    ch.a_2.a.getClass();
                    d2.d_2.p();
                }
            } else {
                androidx.fragment.app.Fragment hostFragment2 = (FileSourcePickerFragment) fileUploadArgs2.view;
                if (hostFragment2 != null) {
                    String permissionTitle = hostFragment2.requireContext().getString(2132017354);
                    Intrinsics.checkNotNullExpressionValue(permissionTitle, "getString(...)");
                    String permissionMessage = hostFragment2.requireContext().getString(2132017353);
                    Intrinsics.checkNotNullExpressionValue(permissionMessage, "getString(...)");
                    // Title and message come from string resources; the dialog is shown on the
                    // fragment's child manager under a fixed tag.
                    PermissionDialogs.create(permissionTitle, permissionMessage, null, null, "android.permission.CAMERA").show(hostFragment2.getChildFragmentManager(), "file picker permissions dialog");
                }
            }
        } else {
            FileSourcePickerFragment fileSourcePickerFragment2 = (FileSourcePickerFragment) fileUploadArgs2.view;
            if (fileSourcePickerFragment2 != null) {
                CashbackDetailsActivity cashbackDetailsActivity = (CashbackDetailsActivity) fileSourcePickerFragment2.dismissListener;
                if (cashbackDetailsActivity != null) {
                    // From API 29 only camera permission is needed; below that, storage write
                    // permission is also required, so the loop checks one or two entries.
                    String[] permissions = Build.VERSION.SDK_INT >= 29 ? new String[]{"android.permission.CAMERA"} : new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
                    int length = permissions.length;
                    int index = 0;
                    // The loop stops at the first permission not granted. For example, below API
                    // 29 with camera granted and storage denied, index 0 passes, index 1 shows the
                    // request, and the loop ends without opening the receipt.
                    while (true) {
                        PresenterHolder activityPresenterDelegate = cashbackDetailsActivity.presenterHolder;
                        if (index >= length) {
                            // every permission is already granted
                            ((CashbackDetailsPresenter) activityPresenterDelegate.i()).openReceipt();
                            break;
                        }
                        if (h0.i_2.b(cashbackDetailsActivity, permissions[index]) != 0) {
                            // The request lists every needed permission, not only the one found
                            // missing.
                            String[] requestedPermissions = Build.VERSION.SDK_INT >= 29 ? new String[]{"android.permission.CAMERA"} : new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
                            String title = cashbackDetailsActivity.getString(2132017324);
                            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                            String message = cashbackDetailsActivity.getString(2132017309);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            String rationalMessage = cashbackDetailsActivity.getString(2132017308);
                            String deniedMessage = cashbackDetailsActivity.getString(2132017308);
                            PermissionRequestFragment permissionRequestFragment = new PermissionRequestFragment();
                            Bundle bundle = new Bundle();
                            bundle.putStringArray("permissions", requestedPermissions);
                            bundle.putString("title", title);
                            bundle.putString("message", message);
                            bundle.putString("rational_message", rationalMessage);
                            bundle.putString("denied_message", deniedMessage);
                            permissionRequestFragment.setArguments(bundle);
                            permissionRequestFragment.show(cashbackDetailsActivity.getSupportFragmentManager(), "CashbackDetailsActivity");
                            // The event is sent only while the presenter exists; its last value is
                            // the simple class name of the presenter's view, or null when there is
                            // no view.
                            if (activityPresenterDelegate.i() != null) {
                                CashbackDetailsPresenter cashbackDetailsPresenter = (CashbackDetailsPresenter) activityPresenterDelegate.i();
                                IntentHost2 detailsView;
                                cashbackDetailsPresenter.getTrackingRepository().dispatchTrackingEvent(new AppTrackingEvent(9300, "Cashback image capture permission page", (detailsView = (IntentHost2) cashbackDetailsPresenter.view) != null ? detailsView.getClass().getSimpleName() : null));
                            }
                            break;
                        } else {
                            index++;
                        }
                    }
                }
                // On the type 0 path the picker is dismissed whether or not the activity was found
                // or the permissions were granted.
                fileSourcePickerFragment2.dismiss();
            }
        }
        return Unit.INSTANCE;
    }
}
