/*
 * Loads the page picture for the receipt cropping screen. It reads a Page from the intent extras,
 * decodes the page's original image file, corrects its orientation and halves its size. The bitmap
 * then goes to both the border detection view and the magnifier, after which the detected
 * quadrangle is set and the screen leaves its loading state. attachView and showLoading both lead
 * to loadPageImage, and loadData does nothing.
 */
package app.presenter2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Parcelable;

import com.geniusscansdk.ui.BorderDetectionImageView;
import com.geniusscansdk.ui.MagnifierView;
import com.velvalix.app.model.Image;
import com.velvalix.app.model.Page;
import com.velvalix.app.ui.CashbackReceiptCropActivity;

import app.presenter.AppUtilsKt;
import app.presenter3.LoadingPresenter;
import app.ui.IntentProvider4;
import app.util3.TaggedHolder;
import kotlin.jvm.internal.Intrinsics;
import presentation.StatefulView;

import java.io.IOException;

public final class ReceiptCropLoader extends LoadingPresenter {
    @Override
    public final void attachView(Object obj) {
        loadPageImage((IntentProvider4) obj);
    }

    @Override
    public final void loadData() {
    }

    public final void loadPageImage(IntentProvider4 intentProvider4) {
        // Calls the parent's showLoading explicitly; calling this class's own override would
        // re-enter loadPageImage without end.
        super.showLoading((StatefulView) intentProvider4);
        // The extras come from the presenter's held view, but the results go to the argument, cast
        // to CashbackReceiptCropActivity. With no held view, no "target_page" extra or a null
        // argument, nothing more happens and the loading state stays.
        IntentProvider4 currentView = (IntentProvider4) this.view;
        if (currentView != null) {
            Bundle extras = currentView.getIntent().getExtras();
            if (extras != null && extras.containsKey("target_page")) {
                Parcelable parcelable = extras.getParcelable("target_page");
                if (intentProvider4 != null) {
                    Intrinsics.checkNotNull(parcelable);
                    CashbackReceiptCropActivity cashbackReceiptCropActivity = (CashbackReceiptCropActivity) intentProvider4;
                    cashbackReceiptCropActivity.page = (Page) parcelable;
                    Image originalImage = ((Page) parcelable).getOriginalImage();
                    String absolutePath;
                    // No original image or no path gives an empty path; BitmapFactory.decodeFile
                    // then returns null rather than throwing.
                    if (originalImage == null || (absolutePath = originalImage.getAbsolutePath(cashbackReceiptCropActivity)) == null) {
                        absolutePath = "";
                    }
                    Bitmap decodeFile = BitmapFactory.decodeFile(absolutePath);
                    try {
                        Bitmap bitmap = decodeFile;
                        // EXIF orientation: 2 and 4 are mirrored, 3, 6 and 8 are rotated
                        int integer = new M0.g_2(absolutePath).e(1, "Orientation");
                        // Any orientation value other than 2, 3, 4, 6 or 8 leaves the bitmap as
                        // decoded; for example, 6 rotates it by 90 degrees.
                        if (integer != 2) {
                            if (integer != 3) {
                                if (integer != 4) {
                                    if (integer != 6) {
                                        if (integer == 8) {
                                            bitmap = AppUtilsKt.rotateBitmap(bitmap, 270.0f);
                                        }
                                    } else {
                                        bitmap = AppUtilsKt.rotateBitmap(bitmap, 90.0f);
                                    }
                                } else {
                                    bitmap = AppUtilsKt.flipBitmap(bitmap, false, true);
                                }
                            } else {
                                bitmap = AppUtilsKt.rotateBitmap(bitmap, 180.0f);
                            }
                        } else {
                            bitmap = AppUtilsKt.flipBitmap(bitmap, true, false);
                        }
                        decodeFile = bitmap;
                    } catch (IOException e10) {
                        e10.printStackTrace();
                    }
                    try {
                        Intrinsics.checkNotNull(decodeFile);
                        // Integer division halves each side, so 4000 by 3001 pixels becomes 2000
                        // by 1500. A null bitmap throws inside this try, the exception is caught,
                        // and null is passed on to the views.
                        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(decodeFile, decodeFile.getWidth() / 2, decodeFile.getHeight() / 2, true);
                        Intrinsics.checkNotNullExpressionValue(createScaledBitmap, "createScaledBitmap(...)");
                        decodeFile = createScaledBitmap;
                    } catch (Exception e11) {
                        e11.printStackTrace();
                    }
                    TaggedHolder taggedHolder = cashbackReceiptCropActivity.binding;
                    // Each access re-reads the binding, and if it is unset it throws
                    // UninitializedPropertyAccessException with the name "vb".
                    if (taggedHolder != null) {
                        ((BorderDetectionImageView) taggedHolder.first).setImageBitmap(decodeFile);
                        TaggedHolder taggedHolder2 = cashbackReceiptCropActivity.binding;
                        if (taggedHolder2 != null) {
                            ((MagnifierView) taggedHolder2.second).setBitmap(decodeFile);
                            // The quadrangle is set only after both views hold the bitmap, and the
                            // border view is then invalidated so it redraws.
                            cashbackReceiptCropActivity.setQuadrangle(cashbackReceiptCropActivity.detectQuadrangle((Page) parcelable));
                            TaggedHolder taggedHolder3 = cashbackReceiptCropActivity.binding;
                            if (taggedHolder3 != null) {
                                ((BorderDetectionImageView) taggedHolder3.first).invalidate();
                                // The picture is shown: the screen leaves its loading state.
                                cashbackReceiptCropActivity.setStateContent();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                }
            }
        }
    }

    @Override
    public final void showLoading(StatefulView statefulView) {
        loadPageImage((IntentProvider4) statefulView);
    }
}
