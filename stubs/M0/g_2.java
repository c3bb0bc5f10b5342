// Stands for androidx.exifinterface.media.ExifInterface (R8 short name M0.g_2): e reads an int attribute.
package M0;

public final class g_2 {
    public final androidx.exifinterface.media.ExifInterface exif;
    public g_2(String filename) throws java.io.IOException { exif = new androidx.exifinterface.media.ExifInterface(filename); }
    public int e(int defaultValue, String tag) { return exif.getAttributeInt(tag, defaultValue); }
}
