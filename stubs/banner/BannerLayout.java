// Stands for the consent SDK's banner layout (not served; no banner is shown): container holds the banner's views.
package banner;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BannerLayout {
    public final ViewGroup container;

    public BannerLayout(Context context) {
        this.container = new FrameLayout(context);
    }
}
