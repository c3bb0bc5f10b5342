package app.tasks;

import android.view.View;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.ui.RecommendedAdvertisersPartView;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Posted with a delay after a click in the recommended advertisers' card list (kind 13): flips the
 * clicked advertiser's favorite flag, tells the adapter about its row and hands it to the view's
 * callback, as the grid list does at once.
 */
public final class AdvertiserRunnable implements Runnable {
    public final List advertisers;
    public final Advertiser advertiser;
    public final RecommendedAdvertisersPartView view;
    public final int kind;

    public AdvertiserRunnable(List advertisers, Advertiser advertiser, View view, int kind) {
        this.advertisers = advertisers;
        this.advertiser = advertiser;
        this.view = (RecommendedAdvertisersPartView) view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        int index = this.advertisers.indexOf(this.advertiser);
        this.advertiser.setFavorite(!this.advertiser.isFavorite());
        RecommendedAdvertisersPartView.adapterFor(this.view).i(index);
        Function1 callback = this.view.imageLoader;
        if (callback != null) {
            ((Function1) callback).invoke(this.advertiser);
        }
    }
}
