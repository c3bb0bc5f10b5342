// Stands for CameraX's androidx.camera.core.Logger (R8 short name com.bumptech.glide.c_2, as the code names it; not Glide): a debug, b error, f error with a throwable; tags are cut to Android's 23 characters.
package com.bumptech.glide;

import android.util.Log;

public final class c_2 {
    private c_2() {}

    private static String tag(String tag) { return tag.length() > 23 ? tag.substring(0, 23) : tag; }

    public static void a(String tag, String message) {
        String t = tag(tag);
        if (Log.isLoggable(t, Log.DEBUG)) Log.d(t, message);
    }

    public static void b(String tag, String message) {
        String t = tag(tag);
        if (Log.isLoggable(t, Log.ERROR)) Log.e(t, message);
    }

    public static void f(String tag, String message, Throwable throwable) {
        String t = tag(tag);
        if (Log.isLoggable(t, Log.ERROR)) Log.e(t, message, throwable);
    }
}
