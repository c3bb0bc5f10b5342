// Stands for Glide's BitmapPool (stood in): keeps no bitmaps.
package pools;

public class BitmapPool {
}
