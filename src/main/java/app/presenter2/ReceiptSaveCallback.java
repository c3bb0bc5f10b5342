/*
 * Stores a loaded bitmap as a JPEG in the shared Pictures collection; of the three callbacks only
 * b does any work, so a and c let a failed load pass without effect. From API 29 it inserts a
 * MediaStore row under Pictures and writes the compressed image into that row's stream; earlier
 * versions hand the bitmap to MediaStore.Images.Media.insertImage.
 */
package app.presenter2;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.OutputStream;

/**
 * Image load callbacks for saving a receipt image (BcspReceiptImagePresenter.saveImage): the
 * loaded bitmap is stored as a JPEG in the shared pictures collection. A failed load or save
 * stores nothing.
 */
public final class ReceiptSaveCallback implements ya.H_2 {
    public final Context context;

    public ReceiptSaveCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b(Bitmap bitmap, int loadedFrom) {
        if (bitmap == null) {
            return;
        }
        // The display name is IMG_ plus the current milliseconds plus .jpg, used by both branches.
        String name = "IMG_" + System.currentTimeMillis() + ".jpg";
        try {
            // RELATIVE_PATH exists only from API 29, so older devices take the insertImage branch
            // instead.
            if (Build.VERSION.SDK_INT >= 29) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // A null row or a null stream means nothing is written, and no error is raised.
                if (uri != null) {
                    OutputStream out = context.getContentResolver().openOutputStream(uri);
                    if (out != null) {
                        try {
                            // Quality 90 of 100; the finally block closes the stream even when
                            // compress throws.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                        } finally {
                            out.close();
                        }
                    }
                }
            } else {
                MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, null);
            }
        } catch (Exception e) {
            // nothing is stored
        }
    }

    @Override
    public final void c(Exception e) {
    }
}
