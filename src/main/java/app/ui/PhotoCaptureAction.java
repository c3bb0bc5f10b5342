/*
 * This is a Kotlin zero-argument lambda whose invoke branches on actionId. Branch 0 resolves a
 * photo URI, first from the fragment's pendingUri and otherwise from the preferences, and writes
 * it back into pendingUri. It then builds an ImageSaveAction and runs it against the presenter's
 * view and context. Any other id launches a coroutine in the fragment's lifecycle scope. The
 * fragment's pendingUri and its presenter delegate are the state shared with the rest of the
 * picker.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.shopping.AppPreferences;
import mvp.PresenterHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.presenter2.FileUploadArgs;
import app.presenter2.ImageSaveAction;

/**
 * Zero-argument callback for the file source picker. actionId 0 hands the pending photo URI to
 * UriResultHandler, and any other value starts TmpPhotoUriCoroutine.
 */
public final class PhotoCaptureAction extends Lambda implements Function0 {
    /**
     * Fixed at construction; selects the branch taken by invoke.
     */
    public final int actionId;
    public final FileSourcePickerFragment fragment;

    public PhotoCaptureAction(FileSourcePickerFragment fileSourcePickerFragment, int actionId) {
        // An arity of 0 matches Function0.
        super(0);
        this.actionId = actionId;
        this.fragment = fileSourcePickerFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                FileSourcePickerFragment pickerFragment = this.fragment;
                Uri uri = pickerFragment.pendingUri;
                PresenterHolder presenterDelegate = pickerFragment.presenterDelegate;
                // This stays null unless the presenter's view is a fragment that is still attached
                // to a context, and a null context skips the save.
                Context context = null;
                if (uri == null) {
                    // Falls back to the last temporary URI kept in the preferences.
                    AppPreferences globalPrefs = ((FileUploadArgs) presenterDelegate.getPresenter()).prefsRepository;
                    // globalPrefs is a lateinit property, so an unset value throws
                    // UninitializedPropertyAccessException instead of falling through.
                    if (globalPrefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("globalPrefs");
                        throw null;
                    }
                    String latestTmpUrl = globalPrefs.prefs.getString("latest_tmp_url", "");
                    Intrinsics.checkNotNullExpressionValue(latestTmpUrl, "getString(...)");
                    Uri uri2 = Uri.parse(latestTmpUrl);
                    Intrinsics.checkNotNullExpressionValue(uri2, "parse(...)");
                    // The parsed URI is stored back into pendingUri, so the next invocation reuses
                    // it without reading preferences again.
                    pickerFragment.pendingUri = uri2;
                }
                // pendingUri is read again because the fallback above may have just filled it.
                Uri uri3 = pickerFragment.pendingUri;
                if (uri3 != null) {
                    FileUploadArgs presenter = (FileUploadArgs) presenterDelegate.getPresenter();
                    Object view = presenter.view;
                    // The cast assumes the presenter's view is a FileSourcePickerFragment. A null
                    // view passes the cast and only leaves context null.
                    Fragment viewFragment = (FileSourcePickerFragment) view;
                    if (viewFragment != null) {
                        context = viewFragment.getContext();
                    }
                    ImageSaveAction handler = new ImageSaveAction(uri3, presenter, 1);
                    // The save runs only when both the view and its context exist. Otherwise the
                    // branch returns Unit without saving.
                    if (view != null && context != null) {
                        handler.invoke(view, context);
                    }
                }
                return Unit.INSTANCE;
            default:
                // Any action id other than 0 launches TmpPhotoUriCoroutine for this fragment.
                FileSourcePickerFragment launchFragment = this.fragment;
                androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = R0.U_2.g(launchFragment);
                // The task is created with a null second argument and is wrapped together with the
                // lifecycle scope before being handed on.
                TmpPhotoUriCoroutine task = new TmpPhotoUriCoroutine(launchFragment, null);
                Jf.C_2.u(lifecycleScope, null, 0, new R0.s_2(lifecycleScope, task, null), 3);
                return Unit.INSTANCE;
        }
    }
}
