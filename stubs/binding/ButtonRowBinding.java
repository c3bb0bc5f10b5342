// Stands for three library internals that the release build merged under binding.ButtonRowBinding: the consent SDK's aggregator
// service of the data processing services (its region, HTTP client and logger; the SDK is not served, so it sends nothing), a small
// holder made with a kind, and an SVG document (AndroidSVG is not served: parse refuses every document, so callers fall back to their
// bitmap icons).
package binding;

import android.graphics.Picture;

import http.HttpClient;
import logging.Logger;
import region.RegionConfig;

public class ButtonRowBinding {
    public final int kind;
    public Object regionConfig = new RegionConfig();
    public Object httpClient = new HttpClient();
    public Object logger = new Logger();

    public ButtonRowBinding(int kind) { this.kind = kind; }

    public static ButtonRowBinding parse(String svg) {
        throw new IllegalArgumentException("SVG documents cannot be rendered here");
    }

    public Picture toPicture() {
        return new Picture();
    }
}
