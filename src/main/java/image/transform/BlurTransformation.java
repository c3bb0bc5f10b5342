/*
 * Blurs a bitmap by first shrinking it by sampleSize, then running a two-pass blur of radius 10
 * over the small copy. When fast is set, that blur is a box blur on double channel sums; otherwise
 * it is a weighted stack blur over clamped edges. The no-argument constructor fixes sampleSize 4,
 * fast on and scaleBack off, so the result keeps the reduced size. The input bitmap is recycled,
 * so callers must not use it afterwards. The per-channel helpers return 0 outside the image, which
 * is how the box blur treats missing neighbours.
 */
package image.transform;

import android.graphics.Bitmap;
import android.graphics.Color;

import ya.J_2;

import kotlin.jvm.internal.Intrinsics;

public final class BlurTransformation
    implements J_2
{

    public final int sampleSize;
    public final boolean fast;
    public final boolean scaleBack;

    public BlurTransformation()
    {
        sampleSize = 4;
        fast = true;
        scaleBack = false;
    }

    /**
     * Reads one channel of a packed ARGB pixel from a row-major array. This helper and its three
     * siblings return 0 for any coordinate outside width by height.
     */
    public static int alphaAt(int x, int y, int width, int height, int pixels[])
    {
        if(!inBounds(x, y, width, height))
            return 0;
        else
            return Color.alpha(pixels[y * width + x]);
    }

    public static int blueAt(int x, int y, int width, int height, int pixels[])
    {
        if(!inBounds(x, y, width, height))
            return 0;
        else
            return Color.blue(pixels[y * width + x]);
    }

    public static boolean inBounds(int x, int y, int width, int height)
    {
        return x >= 0 && x < width && y >= 0 && y < height;
    }

    public static int greenAt(int x, int y, int width, int height, int pixels[])
    {
        if(!inBounds(x, y, width, height))
            return 0;
        else
            return Color.green(pixels[y * width + x]);
    }

    public static int redAt(int x, int y, int width, int height, int pixels[])
    {
        if(!inBounds(x, y, width, height))
            return 0;
        else
            return Color.red(pixels[y * width + x]);
    }

    @Override
    public final Bitmap a(Bitmap bitmap)
    {
        if(fast)
        {
            // A null input yields null without creating any bitmap.
            if(bitmap == null)
                return null;
            // Integer division, kept at least 1 so a side under sampleSize still gives a size
            // that createScaledBitmap accepts.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / sampleSize), Math.max(1, bitmap.getHeight() / sampleSize), false);
            Intrinsics.checkNotNullExpressionValue(scaled, "createScaledBitmap(...)");
            bitmap.recycle();
            int width = scaled.getWidth();
            int height = scaled.getHeight();
            int pixels[] = new int[width * height];
            scaled.getPixels(pixels, 0, width, 0, 0, width, height);
            // Each output is the mean over a 21-pixel window, radius 10 on each side plus the
            // centre. The scale stays 1/21 even where part of the window falls outside the image.
            double scale = 1.0D / (10 * 2.0D + 1);
            scaled.recycle();
            // Box blur of radius 10: vertical pass
            int source[] = (int[])pixels.clone();
            for(int x = 0; x < width; x++)
            {
                double alpha = 0.0D;
                double red = 0.0D;
                double green = 0.0D;
                double blue = 0.0D;
                // Accumulators start with rows 0..9. Each step subtracts the row 11 above and
                // adds the row 10 below, and rows outside the image read as 0.
                for(int y = 0; y < 10; y++)
                {
                    alpha += (double)alphaAt(x, y, width, height, source);
                    red += (double)redAt(x, y, width, height, source);
                    green += (double)greenAt(x, y, width, height, source);
                    blue += (double)blueAt(x, y, width, height, source);
                }
                for(int y = 0; y < height; y++)
                {
                    // Keeps the window at rows y - 10 to y + 10, so at y = 11 row 0 leaves. For a
                    // fully opaque column at least 21 rows tall, row 0 sums 11 opaque rows and
                    // gets alpha (int)(255 * 11 / 21) = 133; alpha first reaches 255 at row 10, so
                    // the edges fade toward transparent.
                    if(y >= 11)
                    {
                        int top = y - 11;
                        alpha -= (double)alphaAt(x, top, width, height, source);
                        red -= (double)redAt(x, top, width, height, source);
                        green -= (double)greenAt(x, top, width, height, source);
                        blue -= (double)blueAt(x, top, width, height, source);
                    }
                    // From row height - 10 on there is no row 10 below to add, so the window
                    // shrinks toward the bottom edge as it does at the top.
                    if(y < height - 10)
                    {
                        int bottom = y + 10;
                        alpha += (double)alphaAt(x, bottom, width, height, source);
                        red += (double)redAt(x, bottom, width, height, source);
                        green += (double)greenAt(x, bottom, width, height, source);
                        blue += (double)blueAt(x, bottom, width, height, source);
                    }
                    pixels[y * width + x] = Color.argb((int)(alpha * scale), (int)(red * scale), (int)(green * scale), (int)(blue * scale));
                }

            }

            // Horizontal pass
            source = (int[])pixels.clone();
            // The snapshot taken just above holds the vertically blurred image. This pass blurs it
            // along rows with the same window arithmetic, giving a 21 by 21 box overall.
            for(int y = 0; y < height; y++)
            {
                double alpha = 0.0D;
                double red = 0.0D;
                double green = 0.0D;
                double blue = 0.0D;
                for(int x = 0; x < 10; x++)
                {
                    alpha += (double)alphaAt(x, y, width, height, source);
                    red += (double)redAt(x, y, width, height, source);
                    green += (double)greenAt(x, y, width, height, source);
                    blue += (double)blueAt(x, y, width, height, source);
                }
                for(int x = 0; x < width; x++)
                {
                    if(x >= 11)
                    {
                        int left = x - 11;
                        alpha -= (double)alphaAt(left, y, width, height, source);
                        red -= (double)redAt(left, y, width, height, source);
                        green -= (double)greenAt(left, y, width, height, source);
                        blue -= (double)blueAt(left, y, width, height, source);
                    }
                    if(x < width - 10)
                    {
                        int right = x + 10;
                        alpha += (double)alphaAt(right, y, width, height, source);
                        red += (double)redAt(right, y, width, height, source);
                        green += (double)greenAt(right, y, width, height, source);
                        blue += (double)blueAt(right, y, width, height, source);
                    }
                    pixels[y * width + x] = Color.argb((int)(alpha * scale), (int)(red * scale), (int)(green * scale), (int)(blue * scale));
                }

            }

            Bitmap blurred = Bitmap.createBitmap(width, height, bitmap.getConfig());
            Intrinsics.checkNotNullExpressionValue(blurred, "createBitmap(...)");
            blurred.setPixels(pixels, 0, width, 0, 0, width, height);
            // Enlarges the result back to the input's dimensions only when scaleBack is set, and
            // then recycles the small blurred copy.
            if(scaleBack)
            {
                Bitmap result = Bitmap.createScaledBitmap(blurred, bitmap.getWidth(), bitmap.getHeight(), false);
                Intrinsics.checkNotNullExpressionValue(result, "createScaledBitmap(...)");
                blurred.recycle();
                return result;
            }
            return blurred;
        } else
        {
            if(bitmap == null)
                return null;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / sampleSize, bitmap.getHeight() / sampleSize, true);
            Intrinsics.checkNotNullExpressionValue(scaled, "createScaledBitmap(...)");
            bitmap.recycle();
            // The stack blur works on a mutable copy of the reduced bitmap and finally writes its
            // pixels back in place.
            Bitmap blurred = scaled.copy(scaled.getConfig(), true);
            int width = blurred.getWidth();
            int height = blurred.getHeight();
            int size = width * height;
            int pixels[] = new int[size];
            blurred.getPixels(pixels, 0, width, 0, 0, width, height);
            int maxX = width - 1;
            int maxY = height - 1;
            // reds, greens and blues hold the horizontal pass result for each pixel. Alpha is not
            // blurred; it is taken from pixels when the vertical pass writes back.
            int reds[] = new int[size];
            int greens[] = new int[size];
            int blues[] = new int[size];
            // For each column or row, edges caches the clamped index of the pixel that enters the
            // window 11 steps ahead. The horizontal pass fills it on its first row and the
            // vertical pass refills it on its first column, so the array is sized to the longer
            // side.
            int edges[] = new int[Math.max(width, height)];
            // The weights 11 - |i| for i in -10..10 add up to 121, so each weighted sum is at most
            // 255 * 121 and divTable turns it into the average by lookup.
            int divTable[] = new int[256 * 121];
            for(int i = 0; i < 256 * 121; i++)
                divTable[i] = i / 121;

            // A ring of 21 RGB triples holds the pixels currently in the window, with stackPointer
            // at the centre. Entries at or behind the centre form the out sums, and those ahead
            // form the in sums.
            int stack[][] = new int[21][];
            for(int i = 0; i < 21; i++)
                stack[i] = new int[3];

            // Stack blur of radius 10: horizontal pass
            int index = 0;
            int rowOffset = 0;
            for(int y = 0; y < height; y++)
            {
                int redSum = 0;
                int greenSum = 0;
                int blueSum = 0;
                int redOut = 0;
                int greenOut = 0;
                int blueOut = 0;
                int redIn = 0;
                int greenIn = 0;
                int blueIn = 0;
                // Primes the window for x = 0. Indices below 0 read the row's first pixel and
                // indices above maxX its last, so unlike the box blur the border is extended
                // rather than counted as 0.
                for(int i = -10; i <= 10; i++)
                {
                    int pixel = pixels[Math.min(maxX, Math.max(i, 0)) + index];
                    int entry[] = stack[i + 10];
                    entry[0] = (pixel & 0xff0000) >> 16;
                    entry[1] = (pixel & 0xff00) >> 8;
                    entry[2] = pixel & 0xff;
                    int weight = 11 - Math.abs(i);
                    redSum += entry[0] * weight;
                    greenSum += entry[1] * weight;
                    blueSum += entry[2] * weight;
                    if(i > 0)
                    {
                        redIn += entry[0];
                        greenIn += entry[1];
                        blueIn += entry[2];
                    } else
                    {
                        redOut += entry[0];
                        greenOut += entry[1];
                        blueOut += entry[2];
                    }
                }
                int stackPointer = 10;
                // Each step emits the sum through divTable and subtracts the out half once, which
                // moves every weight one step. It then removes the oldest entry, loads the pixel
                // 11 ahead into that slot, adds the in half, and moves the new centre from the in
                // half to the out half.
                for(int x = 0; x < width; x++)
                {
                    reds[index] = divTable[redSum];
                    greens[index] = divTable[greenSum];
                    blues[index] = divTable[blueSum];
                    redSum -= redOut;
                    greenSum -= greenOut;
                    blueSum -= blueOut;
                    int entry[] = stack[(stackPointer + 11) % 21];
                    redOut -= entry[0];
                    greenOut -= entry[1];
                    blueOut -= entry[2];
                    // Column indices are the same for every row, so they are computed only while y
                    // is 0; maxX clamps them to the last pixel.
                    if(y == 0)
                        edges[x] = Math.min(x + 11, maxX);
                    int pixel = pixels[rowOffset + edges[x]];
                    entry[0] = (pixel & 0xff0000) >> 16;
                    entry[1] = (pixel & 0xff00) >> 8;
                    entry[2] = pixel & 0xff;
                    redIn += entry[0];
                    greenIn += entry[1];
                    blueIn += entry[2];
                    redSum += redIn;
                    greenSum += greenIn;
                    blueSum += blueIn;
                    stackPointer = (stackPointer + 1) % 21;
                    entry = stack[stackPointer % 21];
                    redOut += entry[0];
                    greenOut += entry[1];
                    blueOut += entry[2];
                    redIn -= entry[0];
                    greenIn -= entry[1];
                    blueIn -= entry[2];
                    index++;
                }
                rowOffset += width;
            }

            // Vertical pass
            for(int x = 0; x < width; x++)
            {
                // offset starts 10 rows above the top, and rows above 0 clamp to row 0. offset
                // stops advancing once i reaches maxY, so with height 5 every slot from i = 4 on
                // reads row 4.
                int offset = -10 * width;
                int redSum = 0;
                int greenSum = 0;
                int blueSum = 0;
                int redOut = 0;
                int greenOut = 0;
                int blueOut = 0;
                int redIn = 0;
                int greenIn = 0;
                int blueIn = 0;
                for(int i = -10; i <= 10; i++)
                {
                    int position = Math.max(0, offset) + x;
                    int entry[] = stack[i + 10];
                    entry[0] = reds[position];
                    entry[1] = greens[position];
                    entry[2] = blues[position];
                    int weight = 11 - Math.abs(i);
                    redSum += reds[position] * weight;
                    greenSum += greens[position] * weight;
                    blueSum += blues[position] * weight;
                    if(i > 0)
                    {
                        redIn += entry[0];
                        greenIn += entry[1];
                        blueIn += entry[2];
                    } else
                    {
                        redOut += entry[0];
                        greenOut += entry[1];
                        blueOut += entry[2];
                    }
                    if(i < maxY)
                        offset += width;
                }
                int position = x;
                int stackPointer = 10;
                for(int y = 0; y < height; y++)
                {
                    // Keeps alpha from the original pixel and replaces the three colour channels
                    // with their averaged sums.
                    pixels[position] = pixels[position] & 0xff000000 | divTable[redSum] << 16 | divTable[greenSum] << 8 | divTable[blueSum];
                    redSum -= redOut;
                    greenSum -= greenOut;
                    blueSum -= blueOut;
                    int entry[] = stack[(stackPointer + 11) % 21];
                    redOut -= entry[0];
                    greenOut -= entry[1];
                    blueOut -= entry[2];
                    // Row offsets are filled once on column 0 and reused by the other columns,
                    // overwriting what the horizontal pass left in edges.
                    if(x == 0)
                        edges[y] = Math.min(y + 11, maxY) * width;
                    int next = edges[y] + x;
                    entry[0] = reds[next];
                    entry[1] = greens[next];
                    entry[2] = blues[next];
                    redIn += entry[0];
                    greenIn += entry[1];
                    blueIn += entry[2];
                    redSum += redIn;
                    greenSum += greenIn;
                    blueSum += blueIn;
                    stackPointer = (stackPointer + 1) % 21;
                    entry = stack[stackPointer];
                    redOut += entry[0];
                    greenOut += entry[1];
                    blueOut += entry[2];
                    redIn -= entry[0];
                    greenIn -= entry[1];
                    blueIn -= entry[2];
                    position += width;
                }
            }

            blurred.setPixels(pixels, 0, width, 0, 0, width, height);
            // With scaleBack set, the result is enlarged to the input's size with filtering and
            // the reduced copy is recycled; otherwise the reduced bitmap is returned.
            if(!scaleBack)
                return blurred;
            Bitmap result = Bitmap.createScaledBitmap(blurred, bitmap.getWidth(), bitmap.getHeight(), true);
            Intrinsics.checkNotNullExpressionValue(result, "createScaledBitmap(...)");
            blurred.recycle();
            return result;
        }
    }

    @Override
    public final String b()
    {
        // Builds a name from the mode, the fixed radius 10 and sampleSize; the default instance
        // yields blur_bitmap_fast_r10_d4.
        return (new StringBuilder("blur_bitmap_")).append(((String) (fast ? "fast" : "nice"))).append("_r10_d").append(sampleSize).toString();
    }
}
