package com.velvalix.app.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.Date;

import timber.log.Timber;

/**
 * Saves pictures to the gallery.
 */
public class CameraProcessorHelper {

    public static File saveBitmapToGallery(byte[] data, boolean resize, float megaPixelMaxValue) {
        // scaleJpeg returns null when decoding fails, and writing null then throws out of the
        // outer try.
        if (resize)
            data = scaleJpeg(data, megaPixelMaxValue);
        try {
            File file = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES), "VelvalixReceipts");

            if (!file.exists()) {
                // The mkdirs result is ignored; a missing folder shows up as the logged write
                // failure below.
                file.mkdirs();
            }

            // Names have one-second resolution: two saves within the same second share
            // "IMG_yyyyMMdd_HHmmss.jpg", so a numeric suffix is added when the name is taken.
            String datePrefix = RegionLocaleHelper.formatDate(new Date(), "yyyyMMdd");
            String timePrefix = RegionLocaleHelper.formatDate(new Date(), "HHmmss");
            String pictureName = String.format("IMG_%s_%s.jpg", datePrefix, timePrefix);

            File imageFile = new File(file, pictureName);
            int suffix = 1;
            while (imageFile.exists()) {
                imageFile = new File(file, String.format("IMG_%s_%s_%s.jpg", datePrefix, timePrefix, suffix++));
            }

            OutputStream fos = null;
            try {
                fos = new FileOutputStream(imageFile);
                fos.write(data);
                fos.close();
            } catch (IOException e) {
                // Logged and null returned, so no empty or partial file is returned.
                Timber.a(e, "Cannot write to: %s", imageFile.getPath());
                return null;
            } finally {
                try {
                    if (fos != null)
                        fos.close();
                } catch (IOException e) {
                    // does nothing
                }

            }

            return imageFile;
        } catch (Exception e) {
            Timber.a(e, "Problem while saving picture.");
            // The method declares no checked exceptions, so only unchecked ones reach here and are
            // rethrown.
            throw e;
        }
    }

    public static byte[] readFileBytes(File file) {
        try {
            RandomAccessFile f = new RandomAccessFile(file, "r");
            try {
                long longlength = f.length();
                // A 3,000,000,000-byte file casts to a negative int, so the mismatch rejects
                // anything over Integer.MAX_VALUE.
                int length = (int) longlength;
                if (length != longlength)
                    throw new IOException("File size >= 2 GB");
                byte[] data = new byte[length];
                f.readFully(data);
                return data;
            } finally {
                f.close();
            }
        } catch (Exception e) {
            // Any failure, including a missing file, gives null.
            return null;
        }
    }

    /**
     * Scales the picture down (if necessary).
     *
     * @param jpegData          the byte data for the jpeg
     * @param megaPixelMaxValue the maximum size for picture in megapixels.
     * @return the scaled jpeg data.
     */
    public static byte[] scaleJpeg(byte[] jpegData, float megaPixelMaxValue) {
        byte[] scaledData = null;
        final float PIXELS_IN_MILLION = 1000000f;
        // For example 2.5 megapixels gives a limit of 2,500,000 pixels.
        final int maxPixels = Math.round(megaPixelMaxValue * PIXELS_IN_MILLION);
        try {

            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds pass: fills outWidth and outHeight without decoding pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length, options);


            // calculate scale factor: the smallest sample size whose pixel count fits the limit
            int scale = 1;
            // Example: 4000x3000 is 12,000,000 pixels against 2,500,000; scale 2 gives 3,000,000,
            // scale 3 gives 1,333,333, so the loop stops at 3.
            while ((options.outWidth * options.outHeight) * (1 / Math.pow(scale, 2)) > maxPixels) {
                scale++;
            }
            Timber.a("scale = " + scale + ", orig-width: " + options.outWidth + ", orig - height:" + options.outHeight);


            // decode one step larger, then scale down to the exact pixel limit.
            Bitmap resized;
            if (scale > 1) {
                // One step back keeps more pixels than the limit; the decoder rounds inSampleSize
                // down to a power of two, so 2000x1500 here.
                scale = scale - 1;
                options = new BitmapFactory.Options();
                options.inSampleSize = scale;
                Bitmap decoded = BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length, options);

                double width = decoded.getWidth();
                double height = decoded.getHeight();
                // Keeps the aspect ratio at exactly maxPixels: sqrt(2,500,000 / (2000/1500)) is
                // about 1369, giving 1825x1369.
                double scaledHeight = Math.sqrt(maxPixels / (width / height));

                resized = Bitmap.createScaledBitmap(decoded, (int) (scaledHeight / height * width), (int) scaledHeight, true);

                decoded.recycle();
            } else {
                // Same options object, sample size 1: a full-size decode.
                options.inJustDecodeBounds = false;
                resized = BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length, options);
            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The result is always re-encoded at quality 85, even without scaling.
            resized.compress(Bitmap.CompressFormat.JPEG, 85, baos);
            scaledData = baos.toByteArray();
        } catch (Exception e) {
            // do nothing, will fall through and return null
        }

        // Null when decoding or compressing fails, including undecodable input.
        return scaledData;
    }

}
