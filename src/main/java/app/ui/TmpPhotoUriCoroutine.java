package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;

import app.presenter3.InjectablePresenter;
import checks.NullChecks;
import common.CoroutineUtils;
import continuations.Resumable;
import coroutineimpl.SuspendingBlock;
import coroutinestate.CoroutineState;
import diagnostics.DebugLog;
import functions.TwoArgFunction;
import mvp.PresenterHolder;
import androidx.activity.result.ActivityResultLauncher;
import app.logging.LoggerHolder;
import presenters.AttachmentState;
import app.shopping.AppPreferences;
import scopes.CoroutineScopeRef;
import units.UnitValue;
import app.presenter.AppUtilsKt;

/**
 * Coroutine body that creates a temporary image URI and hands it to the photo launcher. It has no
 * suspension point, so one call runs it to the end.
 */
public final class TmpPhotoUriCoroutine extends SuspendingBlock implements TwoArgFunction {
    public final FileSourcePickerFragment fragment;

    public TmpPhotoUriCoroutine(FileSourcePickerFragment fileSourcePickerFragment, Resumable continuation) {
        super(2, continuation);
        this.fragment = fileSourcePickerFragment;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        return new TmpPhotoUriCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance and runs it at once. The result is always Unit.
        TmpPhotoUriCoroutine tmpPhotoUriCoroutine = (TmpPhotoUriCoroutine) create((CoroutineScopeRef) obj, (Resumable) obj2);
        UnitValue unitValue = UnitValue.INSTANCE;
        tmpPhotoUriCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        CoroutineUtils.throwOnFailure(obj);
        FileSourcePickerFragment fileSourcePickerFragment = this.fragment;
        Context contextRequireContext = fileSourcePickerFragment.requireContext();
        NullChecks.checkExpression(contextRequireContext, "requireContext(...)");
        // The URI is kept on the fragment and also stored under latest_tmp_url before launching.
        // If createImageUri returns null, the stored string is "null".
        Uri uri = fileSourcePickerFragment.pendingUri = AppUtilsKt.createImageUri(contextRequireContext);
        PresenterHolder searchStateHolder = fileSourcePickerFragment.presenterHolder;
        AttachmentState attachmentState = (AttachmentState) searchStateHolder.get();
        String uriString = String.valueOf(fileSourcePickerFragment.pendingUri);
        AppPreferences globalPrefs = attachmentState.globalPrefs;
        // Both globalPrefs and the launcher must be injected, and either one missing throws before
        // any launch.
        if (globalPrefs == null) {
            NullChecks.throwUninitialized("globalPrefs");
            throw null;
        }
        globalPrefs.prefs.putString("latest_tmp_url", uriString);
        InjectablePresenter injectablePresenter = (AttachmentState) searchStateHolder.get();
        ActivityResultLauncher launcher = fileSourcePickerFragment.pickMediaLauncher;
        if (launcher == null) {
            NullChecks.throwUninitialized("activityPhotoResultLauncher");
            throw null;
        }
        // getClass() throws NullPointerException if the presenter or its navigation manager is
        // null.
        injectablePresenter.getClass();
        injectablePresenter.navigator.getClass();
        try {
            launcher.launch(uri);
        } catch (ActivityNotFoundException e) {
            LoggerHolder.instance.getClass();
            DebugLog.report();
        }
        return UnitValue.INSTANCE;
    }
}
