// Stands for Glide's UriLoader.LocalUriFetcherFactory (R8 short name r2.E_2; Glide is not on the class path): f makes the fetcher for a Uri.
package r2;

import android.net.Uri;

public interface E_2 {
    com.bumptech.glide.load.data.e_2 f(Uri uri);
}
