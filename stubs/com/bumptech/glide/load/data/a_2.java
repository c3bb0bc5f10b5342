// Stands for Glide's local-Uri fetchers that R8 named com.bumptech.glide.load.data.a_2 (Glide is not on the class path): a the resolver, b the Uri, c which fetcher.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public class a_2 implements e_2 {
    public final ContentResolver a;
    public final Uri b;
    public final int c;

    public a_2(ContentResolver a, Uri b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
