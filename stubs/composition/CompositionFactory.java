// Stands for Lottie's LottieCompositionFactory synchronous loaders (the release build's name CompositionFactory), over the real ones.
package composition;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;

import java.io.InputStream;
import java.util.zip.ZipInputStream;

public final class CompositionFactory {
    private CompositionFactory() {}

    public static CompositionResult fromZipStream(Context context, ZipInputStream stream, String cacheKey) {
        return new CompositionResult(LottieCompositionFactory.fromZipStreamSync(stream, cacheKey));
    }

    public static CompositionResult fromJsonStream(InputStream stream, String cacheKey) {
        return new CompositionResult(LottieCompositionFactory.fromJsonInputStreamSync(stream, cacheKey));
    }
}
