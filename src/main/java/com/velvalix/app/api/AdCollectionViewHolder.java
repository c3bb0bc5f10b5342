/*
 * Fetches up to 64 industries from the industries API in one call and returns the results
 * container, optionally asking the server for store map visibility. When vector images are wanted,
 * each industry gets a front image URL built from the assets base URL and its id. A request for
 * that URL, made by client.createSingle, is subscribed on the io scheduler, and two
 * ContentViewHolder callbacks are attached: one stores the returned string as the industry's
 * vector image, the other logs the industry. invoke then blocks until every one of those
 * subscriptions reports disposed, and only after that does it return the container.
 */
package com.velvalix.app.api;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0;
import com.velvalix.app.model.Industry;
import com.velvalix.app.model.ResultsContainer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class AdCollectionViewHolder extends Lambda implements Function0 {
    public final APIClient apiClient;
    public final boolean storeMapVisibility;
    public final boolean loadVectorImages;

    public AdCollectionViewHolder(APIClient apiClient, boolean storeMapVisibility, boolean loadVectorImages) {
        super(0);
        this.apiClient = apiClient;
        this.storeMapVisibility = storeMapVisibility;
        this.loadVectorImages = loadVectorImages;
    }

    @Override
    public final Object invoke() {
        APIClient client = this.apiClient;
        ResultsContainer container;
        try {
            // Limit 64, offset 0 and profile "mobile" are fixed; with storeMapVisibility the extra
            // map holds storeMapVisibility=true, otherwise an empty map, never null, is passed.
            // The checked IOException is wrapped in UncheckedIOException because invoke cannot
            // declare it.
            container = APIClient.getIndustriesApi(client).fetchResultsContainer(64, 0, "mobile", this.storeMapVisibility ? MapsKt.mapOf(new Pair("storeMapVisibility", "true")) : new HashMap());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (this.loadVectorImages) {
            ArrayList arrayList = new ArrayList();
            List results = container.getResults();
            // A null results list skips image loading, so the wait loop below finds nothing to
            // check and ends at once.
            if (results != null) {
                Iterator it = results.iterator();
                while (it.hasNext()) {
                    Industry industry = (Industry) it.next();
                    StringBuilder builder = new StringBuilder();
                    builder.append(client.getAssetsBaseUrl());
                    Locale locale = Locale.US;
                    o0.v(new Object[]{"industries"}, 1, locale, "/%s", builder);
                    o0.v(new Object[]{industry.getId()}, 1, locale, "/%d", builder);
                    // The last segment is always 0, and Locale.US keeps the formatted digits ASCII
                    // whatever the device locale is.
                    builder.append(String.format(locale, "/images/android-xml/%d", Arrays.copyOf(new Object[]{0}, 1)));
                    industry.setFrontImageUrl(builder.toString());
                    String frontImageUrl = industry.getFrontImageUrl();
                    Intrinsics.checkNotNull(frontImageUrl);
                    // The request is subscribed on the io scheduler, and the main-thread scheduler
                    // is handed to the wrapping source on the next lines.
                    Single flow = client.createSingle(1, false, new OfferViewHolder(frontImageUrl, client, 9)).subscribeOn(Schedulers.io());
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    SingleSource source = new Le.d_2(flow, 2, scheduler);
                    Ge.b_2 disposable = new Ge.b_2(new IndustryViewHolder(0, new ContentViewHolder(industry, 0)), 1, new IndustryViewHolder(1, new ContentViewHolder(industry, 1)));
                    source.subscribe(disposable);
                    // Each subscription is kept so the loop below can poll it.
                    arrayList.add(disposable);
                }
            }
            // Wait until every image request has finished.
            boolean allDisposed = false;
            // Each pass resets the flag to true and clears it if any subscription is still live,
            // so the loop ends only on a pass where all are disposed; until then it keeps the
            // calling thread busy.
            while (!allDisposed) {
                Iterator it2 = arrayList.iterator();
                allDisposed = true;
                while (it2.hasNext()) {
                    if (!((Disposable) it2.next()).isDisposed()) {
                        allDisposed = false;
                    }
                }
            }
        }
        // The container is returned with its industries changed in place.
        return container;
    }
}
