/*
 * Receives the outcome of a receipt image load and shares the image. b saves a loaded bitmap to
 * the cache, wraps the file in a FileProvider URI and opens a share chooser. A null bitmap, a
 * failed save or a call to c shows a share error on the activity. a does nothing.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.navigation.Navigator;
import app.presenter.AppUtilsKt;
import app.ui.ActivityResultView;
import com.velvalix.app.ui.BcspReceiptDetailsImageViewActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import presentation.StatefulActivity;

public final class ReceiptShareCallback implements ya.H_2 {
    public final ActivityResultView activity;
    public final BcspReceiptImagePresenter helper;

    public ReceiptShareCallback(ActivityResultView activity, BcspReceiptImagePresenter helper) {
        this.activity = activity;
        this.helper = helper;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b(Bitmap bitmap, int loadedFrom) {
        Unit shared = null;
        ActivityResultView activity = this.activity;
        // shared stays null when the bitmap is null or saveBitmapToCache returns null, and either
        // case ends in showShareError.
        if (bitmap != null) {
            StatefulActivity statefulActivity = (StatefulActivity) activity;
            statefulActivity.getClass();
            Uri uri = AppUtilsKt.saveBitmapToCache(statefulActivity, bitmap);
            Unit unit = Unit.INSTANCE;
            if (uri != null) {
                // The cache URI is converted to a File and wrapped with the app's FileProvider
                // authority, so the receiving app gets a content URI.
                Uri shareUri = FileProvider.getUriForFile(statefulActivity, "com.velvalix.android.fileprovider", androidx.core.net.UriKt.toFile(uri));
                Navigator navigator = helper.navigator;
                Intrinsics.checkNotNull(shareUri);
                navigator.getClass();
                Context context = Navigator.resolveContext(activity);
                // If resolveContext returns null, no chooser opens, but shared is still set and no
                // error is shown.
                if (context != null) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.STREAM", shareUri);
                    intent.setDataAndType(shareUri, "image/*");
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read the
                    // shared URI.
                    intent.setFlags(1);
                    context.startActivity(Intent.createChooser(intent, "Share"));
                }
                shared = unit;
            }
            if (shared == null) {
                ((BcspReceiptDetailsImageViewActivity) activity).showShareError();
            }
            // Set here so the outer check does not show the error a second time after a failed
            // save has already shown it.
            shared = unit;
        }
        if (shared == null) {
            ((BcspReceiptDetailsImageViewActivity) activity).showShareError();
        }
    }

    @Override
    public final void c(Exception e) {
        ((BcspReceiptDetailsImageViewActivity) activity).showShareError();
    }
}
