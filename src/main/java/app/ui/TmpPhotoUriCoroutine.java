/*
 * Runs as a coroutine body that creates a new image Uri and launches the fragment's photo launcher
 * with it. The Uri is stored on the fragment, and its string is saved in preferences under
 * "latest_tmp_url", both before the launch. The body has no suspension point, so it runs straight
 * through and returns Unit.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;

import app.presenter3.InjectablePresenter;
import checks.NullChecks;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import app.cache.delegate.DelegatingHolder;
import kotlin.jvm.functions.Function2;
import mvp.PresenterHolder;
import androidx.activity.result.ActivityResultLauncher;
import app.logging.LoggerHolder;
import app.presenter2.FileUploadArgs;
import app.shopping.AppPreferences;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import app.presenter.AppUtilsKt;

public final class TmpPhotoUriCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileSourcePickerFragment fragment;

    public TmpPhotoUriCoroutine(FileSourcePickerFragment fileSourcePickerFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fileSourcePickerFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TmpPhotoUriCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the given continuation, runs its body at once and returns
        // Unit whatever the body does.
        TmpPhotoUriCoroutine tmpPhotoUriCoroutine = (TmpPhotoUriCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        tmpPhotoUriCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineState = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, before any work is done.
        ResultKt.throwOnFailure(obj);
        FileSourcePickerFragment fileSourcePickerFragment = this.fragment;
        Context contextRequireContext = fileSourcePickerFragment.requireContext();
        NullChecks.checkExpression(contextRequireContext, "requireContext(...)");
        Uri uri = fileSourcePickerFragment.pendingUri = AppUtilsKt.createImageUri(contextRequireContext);
        PresenterHolder searchStateHolder = fileSourcePickerFragment.presenterHolder;
        FileUploadArgs attachmentState = (FileUploadArgs) searchStateHolder.get();
        // String.valueOf turns a null Uri into the text "null", so some string is always stored.
        String uriString = String.valueOf(fileSourcePickerFragment.pendingUri);
        AppPreferences globalPrefs = attachmentState.prefsRepository;
        // The preferences repository and the launcher must both be set; if either is missing,
        // throwUninitialized is called before anything is launched.
        if (globalPrefs == null) {
            NullChecks.throwUninitialized("globalPrefs");
            throw null;
        }
        globalPrefs.prefs.putString("latest_tmp_url", uriString);
        InjectablePresenter injectablePresenter = (FileUploadArgs) searchStateHolder.get();
        ActivityResultLauncher launcher = fileSourcePickerFragment.pickMediaLauncher;
        if (launcher == null) {
            NullChecks.throwUninitialized("activityPhotoResultLauncher");
            throw null;
        }
        injectablePresenter.getClass();
        injectablePresenter.navigator.getClass();
        // If no activity can handle the launch, the ActivityNotFoundException is logged and
        // swallowed, and the saved Uri stays in place.
        try {
            launcher.launch(uri);
        } catch (ActivityNotFoundException e) {
            LoggerHolder.instance.getClass();
            DelegatingHolder.log(new Object[0]);
        }
        return Unit.INSTANCE;
    }
}
