/*
 * Handles a tap on an advertiser card. It asks the adapter's shared ThrottleGate for the
 * "key_recommended_advertiser_click" key with 500L. Only when that call returns true does it swap
 * the card icon and then invoke the action with the advertiser captured at bind time.
 */
package app.leaflet;

import ui.ThrottleGate;
import app.ui.AdvertiserClickAction;

import android.view.View;
import android.widget.ImageView;

import com.velvalix.app.model.Advertiser;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertiserClickListener implements View.OnClickListener {
    public final AdvertiserCardAdapter adapter;
    public final AdvertiserCardViewHolder holder;
    public final AdvertiserClickAction listener;
    public final Advertiser advertiser;

    public AdvertiserClickListener(AdvertiserCardAdapter adapter, AdvertiserCardViewHolder holder, AdvertiserClickAction listener, Advertiser advertiser) {
        this.adapter = adapter;
        this.holder = holder;
        this.listener = listener;
        this.advertiser = advertiser;
    }

    @Override
    public final void onClick(View view) {
        AdvertiserCardAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        AdvertiserCardViewHolder holder = this.holder;
        AdvertiserClickAction listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Advertiser advertiser = this.advertiser;
        // The icon swap and the callback both depend on tryAcquire returning true; otherwise the
        // tap is dropped.
        if (((ThrottleGate) adapter.lazyValue.getValue()).tryAcquire(500L, "key_recommended_advertiser_click")) {
            ((ImageView) holder.binding.icon).setImageResource(2131231291);
            listener.invoke(advertiser);
        }
    }
}
