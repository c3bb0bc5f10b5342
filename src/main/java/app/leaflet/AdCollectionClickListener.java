package app.leaflet;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Click on a grid cell; kind picks what is clicked: 1 an advertiser cell of AdvertiserGridAdapter,
 * whose advertiser goes to the adapter's click action.
 */
public final class AdCollectionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object payload;

    public AdCollectionClickListener(Object owner, int kind, Object payload) {
        this.owner = owner;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                ((Function1) owner).invoke(payload);
                return;
            default:
                return;
        }
    }
}
