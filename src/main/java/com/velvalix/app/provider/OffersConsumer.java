/*
 * Implements d_2.n by passing the callback, together with the stored OffersProvider and ApiClient,
 * to a static OffersProvider runner. classId 0 selects runGetMoreOffers and any other value
 * selects runCatchUpWithOffers.
 */
package com.velvalix.app.provider;

import network.ApiClient;
import He.a_2;
import xe.d_2;

public final class OffersConsumer implements d_2 {
    public final int classId;
    public final OffersProvider provider;
    public final ApiClient handler;

    public OffersConsumer(OffersProvider offersProvider, ApiClient handler, int classId) {
        this.classId = classId;
        this.provider = offersProvider;
        this.handler = handler;
    }

    @Override
    public final void n(a_2 callback) {
        switch (this.classId) {
            case 0:
                OffersProvider.runGetMoreOffers(this.provider, this.handler, callback);
                return;
            default:
                OffersProvider.runCatchUpWithOffers(this.provider, this.handler, callback);
                return;
        }
    }
}
