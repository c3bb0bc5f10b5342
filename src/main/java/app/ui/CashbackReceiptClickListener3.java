/*
 * Click handler for the cashback receipt preview screen, where kind chooses the action: lower or
 * raise the presenter's page count, submit the receipt, or close the activity. Count changes are
 * clamped (down to no less than 1, up to no more than the cashback's redeem limit) and shown twice
 * in the view, as the count and as the limit minus the count. Submitting first builds a receipt if
 * the presenter has none: it reads the target page's enhanced image and, for files over 6 MB,
 * recompresses it to JPEG, scales it to about ten million pixels when larger, saves a copy to a
 * pictures directory and reads that copy back. With a count of zero the submit only plays a color
 * animation; otherwise it shows a dialog and sends the count and receipt to the API client.
 */
package app.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import animation.ArgbUpdateListener;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiRequest;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.model.CashbackReceipt;
import com.velvalix.app.model.Image;
import com.velvalix.app.model.Page;
import com.velvalix.app.ui.CashbackReceiptPreviewActivity;
import databinding.CashbackReceiptBinding;
import app.cache.delegate.DelegatingHolder;
import display.WindowUtils;
import app.logging.LoggerHolder;
import presentation.StatefulActivity;
import app.presenter2.ActionDispatcher;
import app.presenter2.CashbackReceiptCallback;
import app.presenter2.CashbackReceiptPreviewPresenter;
import app.presenter.AppUtilsKt;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * A listener instance holds only the kind and the activity; all counter and receipt state it
 * touches lives on the activity's presenter, so several instances with different kinds can serve
 * one screen and see the same values.
 */
public final class CashbackReceiptClickListener3 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 decrements the count, 1 increments it, 2 submits, and 3 or
     * any other value closes the activity.
     */
    public final int kind;
    public final CashbackReceiptPreviewActivity activity;

    /**
     * The kind is stored as given with no range check; values outside 0 to 3 reach the default
     * branch, which closes the activity.
     */
    public CashbackReceiptClickListener3(CashbackReceiptPreviewActivity cashbackReceiptPreviewActivity, int i) {
        this.kind = i;
        this.activity = cashbackReceiptPreviewActivity;
    }

    /**
     * Every branch first asserts the captured activity is non-null, and the Kotlin check throws a
     * NullPointerException otherwise. Branches 0 to 2 then work on the presenter obtained from the
     * activity's holder and skip their view updates when the presenter's view is null.
     */
    @Override
    public final void onClick(View view) {
        byte[] bArr;
        CashbackReceiptPreviewActivity cashbackReceiptPreviewActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = CashbackReceiptPreviewActivity.STABILITY;
                Intrinsics.checkNotNullParameter(cashbackReceiptPreviewActivity, "this$0");
                CashbackReceiptPreviewPresenter cashbackReceiptPreviewPresenter = (CashbackReceiptPreviewPresenter) cashbackReceiptPreviewActivity.presenterHolder.getPresenter();
                // With no cashback loaded, or a count already at zero, the counter is left
                // untouched, so a zero count cannot be pushed into negative values by this button.
                if (cashbackReceiptPreviewPresenter.cashback == null || cashbackReceiptPreviewPresenter.pageCount == 0) {
                    return;
                }
                // Decrement, then clamp: a count of 1 becomes 0 and is raised back to 1, so once
                // positive the count never drops below 1 through this branch. Example: 3 becomes
                // 2.
                int i2 = cashbackReceiptPreviewPresenter.pageCount - 1;
                cashbackReceiptPreviewPresenter.pageCount = i2;
                if (i2 < 1) {
                    cashbackReceiptPreviewPresenter.pageCount = 1;
                }
                // The presenter's view is cast to the concrete activity to reach its binding; if
                // the binding was never set, the Kotlin uninitialized-property exception for "vb"
                // is thrown instead of updating the text.
                IntentProvider7 cashbackReceiptView = (IntentProvider7) cashbackReceiptPreviewPresenter.view;
                if (cashbackReceiptView != null) {
                    int i3 = cashbackReceiptPreviewPresenter.pageCount;
                    CashbackReceiptBinding cashbackReceiptBinding3 = ((CashbackReceiptPreviewActivity) cashbackReceiptView).binding;
                    if (cashbackReceiptBinding3 != null) {
                        ((TextView) cashbackReceiptBinding3.pageCountView).setText(String.valueOf(i3));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                }
                // The second figure is the remaining allowance, the redeem limit minus the count,
                // with a null limit read as 0. Example: a limit of 5 and a count of 2 shows 3.
                IntentProvider7 cashbackReceiptView2 = (IntentProvider7) cashbackReceiptPreviewPresenter.view;
                if (cashbackReceiptView2 != null) {
                    Cashback cashback = cashbackReceiptPreviewPresenter.cashback;
                    Intrinsics.checkNotNull(cashback);
                    Integer userRedeemLimit = cashback.getUserRedeemLimit();
                    ((CashbackReceiptPreviewActivity) cashbackReceiptView2).showPageCount((userRedeemLimit != null ? userRedeemLimit.intValue() : 0) - cashbackReceiptPreviewPresenter.pageCount);
                    return;
                }
                return;
            case 1:
                int i4 = CashbackReceiptPreviewActivity.STABILITY;
                Intrinsics.checkNotNullParameter(cashbackReceiptPreviewActivity, "this$0");
                CashbackReceiptPreviewPresenter cashbackReceiptPreviewPresenter2 = (CashbackReceiptPreviewPresenter) cashbackReceiptPreviewActivity.presenterHolder.getPresenter();
                Cashback cashback2 = cashbackReceiptPreviewPresenter2.cashback;
                // Incrementing requires a loaded cashback; without one the click is ignored and
                // nothing in the view changes.
                if (cashback2 != null) {
                    // Increment, then clamp to the redeem limit, with a null limit treated as 0.
                    // Example: a limit of 3 and a count of 3 gives 4, which is cut back to 3; with
                    // no limit the count is forced to 0.
                    int i5 = cashbackReceiptPreviewPresenter2.pageCount + 1;
                    cashbackReceiptPreviewPresenter2.pageCount = i5;
                    Integer userRedeemLimit2 = cashback2.getUserRedeemLimit();
                    if (i5 > (userRedeemLimit2 != null ? userRedeemLimit2.intValue() : 0)) {
                        Cashback cashback3 = cashbackReceiptPreviewPresenter2.cashback;
                        Intrinsics.checkNotNull(cashback3);
                        Integer userRedeemLimit3 = cashback3.getUserRedeemLimit();
                        cashbackReceiptPreviewPresenter2.pageCount = userRedeemLimit3 != null ? userRedeemLimit3.intValue() : 0;
                    }
                    // The same two view updates as the decrement branch follow: the count text,
                    // then the limit minus the count.
                    IntentProvider7 cashbackReceiptView3 = (IntentProvider7) cashbackReceiptPreviewPresenter2.view;
                    if (cashbackReceiptView3 != null) {
                        int i6 = cashbackReceiptPreviewPresenter2.pageCount;
                        CashbackReceiptBinding cashbackReceiptBinding4 = ((CashbackReceiptPreviewActivity) cashbackReceiptView3).binding;
                        if (cashbackReceiptBinding4 != null) {
                            ((TextView) cashbackReceiptBinding4.pageCountView).setText(String.valueOf(i6));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                    }
                    IntentProvider7 cashbackReceiptView4 = (IntentProvider7) cashbackReceiptPreviewPresenter2.view;
                    if (cashbackReceiptView4 != null) {
                        Cashback cashback4 = cashbackReceiptPreviewPresenter2.cashback;
                        Intrinsics.checkNotNull(cashback4);
                        Integer userRedeemLimit4 = cashback4.getUserRedeemLimit();
                        ((CashbackReceiptPreviewActivity) cashbackReceiptView4).showPageCount((userRedeemLimit4 != null ? userRedeemLimit4.intValue() : 0) - cashbackReceiptPreviewPresenter2.pageCount);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                int i7 = CashbackReceiptPreviewActivity.STABILITY;
                Intrinsics.checkNotNullParameter(cashbackReceiptPreviewActivity, "this$0");
                CashbackReceiptPreviewPresenter cashbackReceiptPreviewPresenter3 = (CashbackReceiptPreviewPresenter) cashbackReceiptPreviewActivity.presenterHolder.getPresenter();
                // The whole submit, including the upload, is skipped while the presenter has no
                // view; the view also serves as the Context for reading the image and for file and
                // MediaStore access.
                if (cashbackReceiptPreviewPresenter3.view != null) {
                    // The receipt is built only when the presenter holds none; once set, later
                    // submits skip the image work and go straight to the count check and upload.
                    if (cashbackReceiptPreviewPresenter3.receipt == null) {
                        // Without a target page, an enhanced image or a resolved path, the path
                        // stays empty and the file URI is still handed to readUriBytes; when that
                        // returns null no receipt is created and the check further down ends the
                        // submit without any message.
                        Page page = cashbackReceiptPreviewPresenter3.targetPage;
                        String str = "";
                        if (page != null) {
                            Image enhancedImage = page.getEnhancedImage();
                            if (enhancedImage != null) {
                                IntentProvider7 cashbackReceiptView5 = (IntentProvider7) cashbackReceiptPreviewPresenter3.view;
                                StatefulActivity imageActivity = cashbackReceiptView5 != null ? (StatefulActivity) cashbackReceiptView5 : null;
                                Intrinsics.checkNotNull(imageActivity);
                                String absolutePath = enhancedImage.getAbsolutePath(imageActivity);
                                if (absolutePath != null) {
                                    str = absolutePath;
                                }
                            }
                        }
                        Uri fromFile = Uri.fromFile(new File(str));
                        IntentProvider7 cashbackReceiptView6 = (IntentProvider7) cashbackReceiptPreviewPresenter3.view;
                        StatefulActivity readActivity = cashbackReceiptView6 != null ? (StatefulActivity) cashbackReceiptView6 : null;
                        Intrinsics.checkNotNull(readActivity);
                        Intrinsics.checkNotNull(fromFile);
                        // All later steps work on this in-memory copy of the image, which is also
                        // the EXIF source when a resized copy is saved.
                        byte[] readUriBytes = AppUtilsKt.readUriBytes(readActivity, fromFile);
                        if (readUriBytes != null) {
                            IntentProvider7 cashbackReceiptView7 = (IntentProvider7) cashbackReceiptPreviewPresenter3.view;
                            Context context = cashbackReceiptView7 != null ? (StatefulActivity) cashbackReceiptView7 : null;
                            if (context != null) {
                                // The size is taken from the URI, separately from the byte array;
                                // when it is unknown (null) the bytes are wrapped into the receipt
                                // as they are, without resizing.
                                Number fileSize = AppUtilsKt.getFileSize(context, fromFile);
                                if (fileSize != null) {
                                    // receipts above 6 MB are downscaled and recompressed before upload
                                    if (fileSize.longValue() > 6291456L) {
                                        // The 6 MB threshold is 6,291,456 bytes (6 × 1024 × 1024),
                                        // and a file of exactly that size is not resized. The
                                        // pixel budget b is 10.0 times one million, rounded, which
                                        // gives 10,000,000.
                                        int b = MathKt.roundToInt(10.0f * 1000000);
                                        try {
                                            // A bounds-only decode fills outWidth and outHeight
                                            // without allocating pixels, so the loop below can
                                            // size the image cheaply.
                                            BitmapFactory.Options options = new BitmapFactory.Options();
                                            options.inJustDecodeBounds = true;
                                            BitmapFactory.decodeByteArray(readUriBytes, 0, readUriBytes.length, options);
                                            int i8 = 1;
                                            // d holds the pixel budget as a double for the
                                            // comparisons in the loop and for the scaling formula.
                                            double d = b;
                                            // smallest sample size that brings the pixel count under the limit
                                            while (true) {
                                                // Worked example: a 4000 x 3000 image has 12,000,000
                                                // pixels; divisor 1 leaves 12,000,000, which is
                                                // above the budget, and divisor 2 gives 3,000,000,
                                                // so the loop ends with i8 = 2.
                                                double d2 = options.outWidth * options.outHeight;
                                                double pow = Math.pow(i8, 2.0d);
                                                if (!(1 / pow * d2 > d)) {
                                                    break;
                                                }
                                                i8++;
                                            }
                                            DelegatingHolder delegatingHolder = LoggerHolder.instance;
                                            Object[] objArr = new Object[0];
                                            delegatingHolder.getClass();
                                            DelegatingHolder.logDebug(objArr);
                                            Bitmap bitmap;
                                            // An i8 above 1 means the image exceeds the budget. It
                                            // is decoded with sample size i8 - 1, one step below
                                            // what the loop found, and then scaled to an exact
                                            // target; in the example the sample size is 1 and the
                                            // full image is decoded.
                                            if (i8 > 1) {
                                                BitmapFactory.Options options2 = new BitmapFactory.Options();
                                                options2.inSampleSize = i8 - 1;
                                                Bitmap decodeByteArray = BitmapFactory.decodeByteArray(readUriBytes, 0, readUriBytes.length, options2);
                                                Intrinsics.checkNotNullExpressionValue(decodeByteArray, "decodeByteArray(...)");
                                                int height = decodeByteArray.getHeight();
                                                double width = decodeByteArray.getWidth();
                                                double d3 = height;
                                                // The target height is sqrt(budget / aspect) and the
                                                // width keeps the same aspect, so width times height
                                                // lands near the budget. For 4000 x 3000 the aspect
                                                // is 1.333, the height is sqrt(7,500,000) = 2738 and
                                                // the width is 3651, about 10,000,000 pixels.
                                                double sqrt = Math.sqrt(d / (width / d3));
                                                bitmap = Bitmap.createScaledBitmap(decodeByteArray, (int) (sqrt / d3 * width), (int) sqrt, true);
                                                Intrinsics.checkNotNullExpressionValue(bitmap, "createScaledBitmap(...)");
                                                // The intermediate decode is recycled as soon as the
                                                // scaled copy exists, which releases its pixel
                                                // memory before compression.
                                                decodeByteArray.recycle();
                                            } else {
                                                // Within the budget, the same options object is
                                                // reused for a real decode, so inJustDecodeBounds
                                                // must be switched off first; left on, the decode
                                                // would return no bitmap.
                                                options.inJustDecodeBounds = false;
                                                bitmap = BitmapFactory.decodeByteArray(readUriBytes, 0, readUriBytes.length, options);
                                                Intrinsics.checkNotNullExpressionValue(bitmap, "decodeByteArray(...)");
                                            }
                                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                            // JPEG at quality 85 is applied in both cases, so an
                                            // image already under the pixel budget is still
                                            // recompressed to reduce its size.
                                            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, byteArrayOutputStream);
                                            bArr = byteArrayOutputStream.toByteArray();
                                        } catch (Exception e) {
                                            bArr = null;
                                        }
                                        // The file name is IMG_<yyyyMMdd>_<HHmmss>.jpg, formatted
                                        // with Locale.US so the digits are ASCII whatever the
                                        // device locale. This relative File is what gets read back
                                        // if neither branch below replaces it.
                                        String format = String.format(Locale.US, "IMG_%s_%s" + ".jpg", Arrays.copyOf(new Object[]{AppUtilsKt.formatDate("yyyyMMdd", new Date()), AppUtilsKt.formatDate("HHmmss", new Date())}, 2));
                                        File file = new File(format);
                                        // API 29 and later write through MediaStore into a
                                        // subfolder of the shared Pictures collection; older
                                        // versions write to the app's own external pictures
                                        // directory.
                                        if (Build.VERSION.SDK_INT >= 29) {
                                            String str2 = Environment.DIRECTORY_PICTURES + "/ShopperReceipts";
                                            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                                            ContentValues contentValues = new ContentValues();
                                            contentValues.put("title", format);
                                            contentValues.put("_display_name", format);
                                            contentValues.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
                                            contentValues.put("relative_path", str2);
                                            contentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                                            // The row is inserted as pending, which keeps the item
                                            // hidden from other apps until the bytes and EXIF are
                                            // written; the update at the end clears the flag.
                                            contentValues.put("is_pending", Boolean.TRUE);
                                            Uri insert = context.getContentResolver().insert(uri, contentValues);
                                            // Writing happens only when the insert returned a URI
                                            // and recompression produced bytes.
                                            if (insert != null && bArr != null) {
                                                // file is pointed at the URI's path so that the
                                                // read-back below targets this entry.
                                                String path = insert.getPath();
                                                Intrinsics.checkNotNull(path);
                                                file = new File(path);
                                                try {
                                                    OutputStream outputStream = context.getContentResolver().openOutputStream(insert);
                                                    try {
                                                        if (outputStream != null) {
                                                            outputStream.write(bArr);
                                                        }
                                                        if (outputStream != null) {
                                                            outputStream.close();
                                                        }
                                                    } catch (Throwable th) {
                                                        // On a write error the stream is closed with that
                                                        // error kept as the primary exception, and the error
                                                        // then propagates to the outer catch.
                                                        CloseableKt.closeFinally(outputStream, th);
                                                        throw th;
                                                    }
                                                    CloseableKt.closeFinally(outputStream, null);
                                                    // EXIF is copied from the original bytes, since
                                                    // compress writes a JPEG without the source's
                                                    // metadata; the saved entry is opened read-write so
                                                    // the helper can edit it in place through its
                                                    // descriptor.
                                                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(readUriBytes);
                                                    ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(insert, "rw");
                                                    try {
                                                        AppUtilsKt.saveExifAttributes(byteArrayInputStream, null, descriptor != null ? descriptor.getFileDescriptor() : null, 2);
                                                    } finally {
                                                        if (descriptor != null) {
                                                            descriptor.close();
                                                        }
                                                    }
                                                    // Reusing the same ContentValues with is_pending set
                                                    // to false publishes the entry; the other fields are
                                                    // written again unchanged.
                                                    contentValues.put("is_pending", Boolean.FALSE);
                                                    context.getContentResolver().update(insert, contentValues, null, null);
                                                } catch (Exception e2) {
                                                    // Any failure while writing, tagging or publishing
                                                    // deletes the inserted entry, so no pending item is
                                                    // left behind.
                                                    DelegatingHolder delegatingHolder2 = LoggerHolder.instance;
                                                    Object[] objArr2 = new Object[0];
                                                    delegatingHolder2.getClass();
                                                    DelegatingHolder.logVerbose(objArr2);
                                                    context.getContentResolver().delete(insert, null, null);
                                                }
                                            }
                                        } else {
                                            try {
                                                // The subfolder is created on first use; if the file
                                                // still cannot be written, the FileOutputStream
                                                // error is caught below and logged with the file
                                                // path.
                                                File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                                                File file3 = new File(externalFilesDir, "ShopperReceipts");
                                                if (!file3.exists()) {
                                                    file3.mkdirs();
                                                }
                                                file = new File(file3, format);
                                                try {
                                                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                                                    try {
                                                        Intrinsics.checkNotNull(bArr);
                                                        fileOutputStream.write(bArr);
                                                        fileOutputStream.close();
                                                    } catch (Throwable th) {
                                                        CloseableKt.closeFinally(fileOutputStream, th);
                                                        throw th;
                                                    }
                                                    CloseableKt.closeFinally(fileOutputStream, null);
                                                } catch (Exception e3) {
                                                    DelegatingHolder delegatingHolder3 = LoggerHolder.instance;
                                                    Object[] objArr3 = {file.getPath()};
                                                    delegatingHolder3.getClass();
                                                    DelegatingHolder.logVerbose(objArr3);
                                                }
                                                // Here EXIF from the original bytes is applied by
                                                // file path, where newer versions use the MediaStore
                                                // descriptor.
                                                AppUtilsKt.saveExifAttributes(new ByteArrayInputStream(readUriBytes), file.getPath(), null, 4);
                                            } catch (Exception e4) {
                                                // Failures outside the write itself, such as
                                                // resolving the directory or copying EXIF, are
                                                // logged and rethrown, so the click handler ends
                                                // with that exception and no receipt is set.
                                                DelegatingHolder delegatingHolder4 = LoggerHolder.instance;
                                                Object[] objArr4 = new Object[0];
                                                delegatingHolder4.getClass();
                                                DelegatingHolder.logVerbose(objArr4);
                                                throw e4;
                                            }
                                        }
                                        byte[] bArr2;
                                        try {
                                            // The stored file is read back so the upload carries
                                            // exactly what was saved. Any failure keeps the
                                            // recompressed bytes, or the original bytes when
                                            // recompression failed.
                                            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
                                            try {
                                                long length = randomAccessFile.length();
                                                int i9 = (int) length;
                                                // Lengths of 2^31 bytes or more do not survive the
                                                // int cast and are rejected, which falls back to the
                                                // bytes above.
                                                if (i9 == length) {
                                                    byte[] bArr3 = new byte[i9];
                                                    randomAccessFile.readFully(bArr3);
                                                    bArr2 = bArr3;
                                                } else {
                                                    throw new IOException("File size >= 2 GB");
                                                }
                                            } catch (Throwable th) {
                                                CloseableKt.closeFinally(randomAccessFile, th);
                                                throw th;
                                            }
                                            CloseableKt.closeFinally(randomAccessFile, null);
                                        } catch (Exception unused2) {
                                            bArr2 = bArr;
                                        }
                                        // When both the read-back and recompression yield nothing,
                                        // the original image bytes stay in place.
                                        if (bArr2 != null) {
                                            readUriBytes = bArr2;
                                        }
                                        // All three branches label the receipt with the same MIME
                                        // type and file name.
                                        cashbackReceiptPreviewPresenter3.receipt = new CashbackReceipt(readUriBytes, "image/jpeg", "receipt.jpg");
                                    } else {
                                        cashbackReceiptPreviewPresenter3.receipt = new CashbackReceipt(readUriBytes, "image/jpeg", "receipt.jpg");
                                    }
                                } else {
                                    cashbackReceiptPreviewPresenter3.receipt = new CashbackReceipt(readUriBytes, "image/jpeg", "receipt.jpg");
                                }
                            }
                        }
                    }
                    // This point is reached both right after building a receipt and when one was
                    // already cached.
                    if (cashbackReceiptPreviewPresenter3.receipt != null) {
                        // A count of zero blocks the upload: instead, the activity runs a 750 ms
                        // color animation from one color resource to another and back, applied
                        // through ArgbUpdateListener, and the submit ends.
                        if (cashbackReceiptPreviewPresenter3.pageCount == 0) {
                            IntentProvider7 cashbackReceiptView8 = (IntentProvider7) cashbackReceiptPreviewPresenter3.view;
                            if (cashbackReceiptView8 != null) {
                                CashbackReceiptPreviewActivity cashbackReceiptPreviewActivity2 = (CashbackReceiptPreviewActivity) cashbackReceiptView8;
                                ValueAnimator valueAnimator = new ValueAnimator();
                                valueAnimator.setIntValues(androidx.core.content.ContextCompat.getColor(cashbackReceiptPreviewActivity2, 2131100524), androidx.core.content.ContextCompat.getColor(cashbackReceiptPreviewActivity2, 2131099730), androidx.core.content.ContextCompat.getColor(cashbackReceiptPreviewActivity2, 2131100524));
                                valueAnimator.setEvaluator(new ArgbEvaluator());
                                valueAnimator.addUpdateListener(new ArgbUpdateListener(3, cashbackReceiptPreviewActivity2));
                                valueAnimator.setDuration(750L);
                                valueAnimator.start();
                                return;
                            }
                            return;
                        }
                        // Before the request goes out, a dialog is built, shown and stored in the
                        // activity's dialog field, then given a background drawable and system bar
                        // colors on its window.
                        IntentProvider7 cashbackReceiptView9 = (IntentProvider7) cashbackReceiptPreviewPresenter3.view;
                        if (cashbackReceiptView9 != null) {
                            CashbackReceiptPreviewActivity cashbackReceiptPreviewActivity3 = (CashbackReceiptPreviewActivity) cashbackReceiptView9;
                            R1.g_2 alertDialogBuilder = new R1.g_2(cashbackReceiptPreviewActivity3);
                            alertDialogBuilder.a(2132017330);
                            alertDialogBuilder.A = false;
                            alertDialogBuilder.B = false;
                            alertDialogBuilder.D = false;
                            alertDialogBuilder.i();
                            app.ui.list.AlertDialog shownDialog = new app.ui.list.AlertDialog(alertDialogBuilder);
                            shownDialog.show();
                            cashbackReceiptPreviewActivity3.dialog = shownDialog;
                            View view2 = shownDialog.a;
                            if (view2 != null) {
                                view2.setBackground(androidx.core.content.ContextCompat.getDrawable(cashbackReceiptPreviewActivity3, 2131230895));
                            }
                            Dialog alertDialog = cashbackReceiptPreviewActivity3.dialog;
                            if (alertDialog != null) {
                                Window window = alertDialog.getWindow();
                                if (window != null) {
                                    WindowUtils.setSystemBarColors(0, window);
                                }
                            }
                        }
                        // The request carries the cashback id (0 when there is no cashback), the
                        // current count and the receipt; its outcome is routed to the presenter
                        // through the two CashbackReceiptCallback instances, codes 5 and 6,
                        // subscribed below.
                        APIClient aPIClient = (APIClient) cashbackReceiptPreviewPresenter3.apiClient;
                        Cashback cashback5 = cashbackReceiptPreviewPresenter3.cashback;
                        int id = cashback5 != null ? cashback5.getId() : 0;
                        int i10 = cashbackReceiptPreviewPresenter3.pageCount;
                        CashbackReceipt cashbackReceipt = cashbackReceiptPreviewPresenter3.receipt;
                        Intrinsics.checkNotNull(cashbackReceipt);
                        aPIClient.getClass();
                        Le.d_2 requestSingle = aPIClient.createObservable(6, false, new ApiRequest(aPIClient, id, i10, cashbackReceipt, 1)).g(if_.f_2.b);
                        ze.d_2 scheduler = ze.b_2.a();
                        xe.r_2 observedSingle = new Le.d_2(requestSingle, 2, scheduler);
                        observedSingle.e(new Ge.b_2(new ActionDispatcher(new CashbackReceiptCallback(cashbackReceiptPreviewPresenter3, 5), 8), 1, new ActionDispatcher(new CashbackReceiptCallback(cashbackReceiptPreviewPresenter3, 6), 9)));
                        return;
                    }
                    return;
                }
                return;
            // Kind 3 closes the activity without touching the presenter.
            case 3:
                int i11 = CashbackReceiptPreviewActivity.STABILITY;
                Intrinsics.checkNotNullParameter(cashbackReceiptPreviewActivity, "this$0");
                cashbackReceiptPreviewActivity.finish();
                return;
            // Any other kind closes the activity in the same way as kind 3.
            default:
                int i12 = CashbackReceiptPreviewActivity.STABILITY;
                Intrinsics.checkNotNullParameter(cashbackReceiptPreviewActivity, "this$0");
                cashbackReceiptPreviewActivity.finish();
                return;
        }
    }
}
