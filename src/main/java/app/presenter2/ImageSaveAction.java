/*
 * Implements a two-argument Kotlin function that takes a FileSourcePickerFragment and a Context
 * and judges the Uri and FileUploadArgs captured at construction. In branch 0 it reads the MIME
 * type from the ContentResolver, may decode the image once to count pixels, and reuses that bitmap
 * if the size reported by AppUtilsKt.getFileSize is over the limit. An oversized image is then
 * re-encoded as JPEG into a file from AppUtilsKt.createImageFile. For a non-null Uri, every path
 * ends in one call to either view.onUriPicked or view.showMessageDialog. A null Uri touches
 * nothing, and every return yields Unit.INSTANCE.
 */
package app.presenter2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.format.Formatter;

import app.presenter.AppUtilsKt;
import app.ui.FileSourcePickerFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import androidx.core.graphics.BitmapCompat;

/**
 * Checks a picked file against the FileUploadArgs limits before handing it to view.onUriPicked.
 * Id 0 also checks image pixel count and re-encodes oversized images. Other ids only check file
 * size.
 */
public final class ImageSaveAction extends Lambda implements Function2 {
    /**
     * Branch selector read by invoke: 0 runs the MIME, pixel and re-encode path, and any other
     * value runs the default branch.
     */
    public final int $r8$classId;
    /**
     * When null, invoke returns without calling the view in either branch.
     */
    public final Uri f$0;
    /**
     * Branch 0 reads both minImageResolution and maxFileSize, the default branch reads only
     * maxFileSize, and a null limit skips its check.
     */
    public final FileUploadArgs f$1;

    public ImageSaveAction(Uri uri, FileUploadArgs imageSaveOptions, int i) {
        // The arity 2 given to Lambda matches the two arguments invoke casts below.
        super(2);
        this.$r8$classId = i;
        this.f$0 = uri;
        this.f$1 = imageSaveOptions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0: {
                // The first argument must be the fragment and the second the Context, or the casts
                // throw ClassCastException.
                FileSourcePickerFragment view = (FileSourcePickerFragment) obj;
                Context context = (Context) obj2;
                Uri uri = this.f$0;
                if (uri != null) {
                    String type = context.getContentResolver().getType(uri);
                    boolean isImage = false;
                    if (type != null) {
                        // A null MIME type leaves isImage false, so the pixel check and
                        // re-encoding are skipped and only the size check applies; the prefix
                        // match is case-sensitive.
                        isImage = kotlin.text.StringsKt.startsWith(type, "image", false);
                    }
                    FileUploadArgs options = this.f$1;
                    // The limit is narrowed with intValue and compared against width times height
                    // computed in int.
                    Number minPixelCount = options.minImageResolution;
                    Bitmap bitmap = null;
                    if (minPixelCount != null) {
                        int minPixels = minPixelCount.intValue();
                        // Decoding happens here only when a minimum is set and the file is an
                        // image; otherwise bitmap stays null and may be decoded later for
                        // re-encoding.
                        if (isImage) {
                            try {
                                // ImageDecoder needs API 28, so older devices use
                                // MediaStore.Images.Media.getBitmap instead.
                                if (Build.VERSION.SDK_INT >= 28) {
                                    bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.getContentResolver(), uri));
                                } else {
                                    bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
                                }
                            } catch (Exception e) {
                                // A decode failure is not rethrown; bitmap becomes null and the
                                // else branch below shows the error dialog.
                                ch.a_2.a.G("Save to file failed!");
                                d2.d_2.p();
                                bitmap = null;
                            }
                            if (bitmap != null) {
                                int width = bitmap.getWidth();
                                // Example: a 640x480 image has 307200 pixels, so with a minimum of
                                // 500000 it is rejected here and the size check never runs.
                                if (bitmap.getHeight() * width < minPixels) {
                                    String title = context.getString(2132017517);
                                    String message = context.getString(2132017520);
                                    view.showMessageDialog(title, message);
                                    return Unit.INSTANCE;
                                }
                            } else {
                                // Decoding failed, so the file is rejected with a different
                                // message resource than the too-small case above.
                                String title = context.getString(2132017517);
                                String message = context.getString(2132017519);
                                view.showMessageDialog(title, message);
                                return Unit.INSTANCE;
                            }
                        }
                    }
                    // This check runs even after the pixel check passed; without a maxFileSize the
                    // original Uri goes straight to onUriPicked.
                    Number maxFileSize = options.maxFileSize;
                    if (maxFileSize != null) {
                        int maxBytes = maxFileSize.intValue();
                        // A null size is shown as an error dialog rather than accepted.
                        Number fileSize = AppUtilsKt.getFileSize(context, uri);
                        if (fileSize != null) {
                            // The comparison is done in long, so a file size beyond the int range
                            // is still compared correctly.
                            long limit = maxBytes;
                            if (fileSize.longValue() > limit) {
                                // Only images can be shrunk; an oversized file of any other type
                                // gets a dialog that states the limit.
                                if (isImage) {
                                    // Decodes the bitmap here when minPixelCount was null, because
                                    // then no bitmap was decoded above.
                                    Uri savedUri;
                                    try {
                                        if (bitmap == null) {
                                            if (Build.VERSION.SDK_INT >= 28) {
                                                bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.getContentResolver(), uri));
                                            } else {
                                                bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
                                            }
                                        }
                                        // If decoding still produced null, this throws and the
                                        // outer catch turns it into the error dialog.
                                        Intrinsics.checkNotNull(bitmap);
                                        // The JPEG is first built in memory so its length can be
                                        // measured before anything is written to the file.
                                        File file = AppUtilsKt.createImageFile(context);
                                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                        int quality = 100;
                                        // Example: a 1000x1000 ARGB_8888 bitmap allocates 4000000
                                        // bytes, so with a 5000000-byte limit it is compressed
                                        // once at quality 100, and that output is used without
                                        // measuring it.
                                        if (BitmapCompat.getAllocationByteCount(bitmap) <= maxBytes) {
                                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                        } else {
                                            // Starting size at maxBytes makes the loop body run at
                                            // least once.
                                            int size = maxBytes;
                                            // Re-encode with lower JPEG quality until the output is below the limit
                                            while (size >= maxBytes) {
                                                try {
                                                    stream.flush();
                                                    // The buffer is cleared before each attempt, so the
                                                    // measured size belongs to a single encoding.
                                                    stream.reset();
                                                } catch (Throwable e) {
                                                    m9.b_2.a(stream, e);
                                                    throw e;
                                                }
                                                m9.b_2.a(stream, null);
                                                // Quality drops by 8 on each attempt, giving 92,
                                                // then 84, then 76 and so on, until the encoded
                                                // length is below maxBytes.
                                                quality -= 8;
                                                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
                                                size = stream.toByteArray().length;
                                            }
                                        }
                                        // The final buffer is written to the new file, and its
                                        // file Uri replaces the picked Uri passed to onUriPicked.
                                        FileOutputStream output = new FileOutputStream(file);
                                        try {
                                            output.write(stream.toByteArray());
                                        } catch (Throwable e) {
                                            m9.b_2.a(output, e);
                                            throw e;
                                        }
                                        m9.b_2.a(output, null);
                                        savedUri = Uri.fromFile(file);
                                    } catch (Exception e) {
                                        ch.a_2.a.G("Save to file failed!");
                                        d2.d_2.p();
                                        // Any Exception while decoding, encoding or writing leaves
                                        // savedUri null, which leads to the error dialog below.
                                        savedUri = null;
                                    }
                                    if (savedUri != null) {
                                        view.onUriPicked(savedUri);
                                    } else {
                                        String title = context.getString(2132017517);
                                        String message = context.getString(2132017519);
                                        view.showMessageDialog(title, message);
                                    }
                                } else {
                                    String title = context.getString(2132017517);
                                    String message = context.getString(2132017518);
                                    // The message resource is used as a format string with one
                                    // argument, the limit rendered by Formatter.formatFileSize.
                                    view.showMessageDialog(title,
                                            String.format(message,
                                            Arrays.copyOf(new Object[]{Formatter.formatFileSize(context, limit)}, 1)));
                                }
                            } else {
                                // When the file is within the limit, the original Uri is passed on
                                // unchanged, even for images.
                                view.onUriPicked(uri);
                            }
                        } else {
                            String title = context.getString(2132017517);
                            String message = context.getString(2132017516);
                            view.showMessageDialog(title, message);
                        }
                    } else {
                        view.onUriPicked(uri);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Unlike branch 0, an oversized file here is rejected whatever its type. The
                // dialog uses the same message resource that branch 0 shows when decoding fails.
                FileSourcePickerFragment view2 = (FileSourcePickerFragment) obj;
                Context context2 = (Context) obj2;
                Uri uri2 = this.f$0;
                if (uri2 != null) {
                    Number maxFileSize2 = this.f$1.maxFileSize;
                    if (maxFileSize2 != null) {
                        int maxBytes2 = maxFileSize2.intValue();
                        Number fileSize2 = AppUtilsKt.getFileSize(context2, uri2);
                        if (fileSize2 != null) {
                            if (fileSize2.longValue() > maxBytes2) {
                                String string3 = context2.getString(2132017517);
                                String string4 = context2.getString(2132017519);
                                view2.showMessageDialog(string3, string4);
                            } else {
                                view2.onUriPicked(uri2);
                            }
                        } else {
                            // As in branch 0, an unknown size is shown as an error rather than
                            // accepted.
                            String string3 = context2.getString(2132017517);
                            String string4 = context2.getString(2132017516);
                            view2.showMessageDialog(string3, string4);
                        }
                    } else {
                        // With no maxFileSize set, the Uri is accepted without reading its size.
                        view2.onUriPicked(uri2);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
