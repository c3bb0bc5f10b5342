package app.ads;

import com.velvalix.app.model.AdCollection;

/**
 * Told when an ad collection card has been shown to the user (MegaDealPartView.reportAdView).
 */
public interface ClickListener {
    void onAdShown(AdCollection adCollection);
}
