/*
 * A Kotlin Function1 callback that gets an Advertiser from a RecommendedAdvertisersPartView.
 * Depending on $r8$classId, it either flips the advertiser's favorite flag and refreshes that
 * advertiser's adapter position, or schedules an AdvertiserRunnable on the view after a delay. The
 * order of the constructor arguments fixes which branch every later invoke takes.
 */
package app.ui;

import android.view.View;

import app.tasks.AdvertiserRunnable;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.ui.RecommendedAdvertisersPartView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdvertiserClickAction extends Lambda implements Function1 {
    public final int $r8$classId;
    public final RecommendedAdvertisersPartView this$0;
    public final List $advertisers;

    /**
     * Passing the view first sets $r8$classId to 1, so invoke takes the default branch, which
     * posts the delayed runnable.
     */
    public AdvertiserClickAction(RecommendedAdvertisersPartView recommendedAdvertisersPartView, List list) {
        super(1);
        this.$r8$classId = 1;
        this.this$0 = recommendedAdvertisersPartView;
        this.$advertisers = list;
    }

    /**
     * Passing the list first sets $r8$classId to 0, which is the favorite-toggle branch.
     */
    public AdvertiserClickAction(List list, RecommendedAdvertisersPartView recommendedAdvertisersPartView) {
        super(1);
        this.$r8$classId = 0;
        this.$advertisers = list;
        this.this$0 = recommendedAdvertisersPartView;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.$r8$classId) {
            case 0:
                Advertiser advertiser = (Advertiser) p0;
                Intrinsics.checkNotNullParameter(advertiser, "advertiser");
                // The index is looked up before the flag changes. List.indexOf returns -1 when the
                // advertiser is not in $advertisers, and that -1 is what gets passed to the
                // adapter's i.
                int iIndexOf = this.$advertisers.indexOf(advertiser);
                advertiser.setFavorite(!advertiser.isFavorite());
                RecommendedAdvertisersPartView partView = this.this$0;
                RecommendedAdvertisersPartView.adapterFor(partView).i(iIndexOf);
                // imageLoader is optional, and it gets the advertiser only after the favorite flag
                // has flipped.
                Function1 function1 = partView.imageLoader;
                if (function1 != null) {
                    ((Function1) function1).invoke(advertiser);
                }
                return Unit.INSTANCE;
            default:
                Advertiser clickedAdvertiser = (Advertiser) p0;
                Intrinsics.checkNotNullParameter(clickedAdvertiser, "advertiser");
                List advertisers = this.$advertisers;
                View view = this.this$0;
                // View.postDelayed runs the runnable 350 ms later, with the list, the clicked
                // advertiser, the view and 13.
                view.postDelayed(new AdvertiserRunnable(advertisers, clickedAdvertiser, view, 13), 350L);
                return Unit.INSTANCE;
        }
    }
}
