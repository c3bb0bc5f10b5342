/*
 * Scales a bitmap so its longer side equals a given size while keeping the aspect ratio, as a
 * Picasso transformation whose cache key includes that size.
 */
package com.velvalix.app.helper;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class PicassoTransformations {

    public static class ResizeByCubicDimension implements Transformation {
        int size;

        public ResizeByCubicDimension(int size) {
            this.size = size;
        }

        @Override
        public Bitmap transform(Bitmap bitmap) {
            int originalWidth = bitmap.getWidth();
            int originalHeight = bitmap.getHeight();
            int width, height;

            // Square images take the else branch and become size by size. Example: 800x600 with
            // size 200 gives ratio 1.333 and height round(150.0) = 150.
            if (originalWidth > originalHeight) {
                width = size;
                double ratio = ((double) originalWidth / (double) originalHeight);
                height = (int) Math.round((width / ratio));
            } else {
                height = size;
                double ratio = ((double) originalHeight / (double) originalWidth);
                width = (int) Math.round((height / ratio));
            }

            Bitmap result = Bitmap.createScaledBitmap(bitmap, width, height, true);
            // Picasso expects the input to be recycled when a new bitmap is returned; recycling
            // the returned bitmap itself would break the result.
            if (result != bitmap) {
                bitmap.recycle();
            }
            return result;
        }

        @Override
        public String key() {
            return "ResizeByCubicDimension_" + size;
        }
    }
}
