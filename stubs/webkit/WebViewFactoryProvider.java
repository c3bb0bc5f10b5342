// Stands for AndroidX webkit's WebView provider factory as the release build merged it: the features and statics of the WebView in use.
package webkit;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;

public interface WebViewFactoryProvider {
    String[] getFeatures();

    StaticsBoundaryInterface getStatics();
}
