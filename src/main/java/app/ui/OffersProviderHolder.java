/*
 * Immutable wrapper for one OffersProvider; the constructor rejects null with Kotlin's parameter
 * check, so provider is never null.
 */
package app.ui;

import com.velvalix.app.provider.OffersProvider;
import kotlin.jvm.internal.Intrinsics;

public final class OffersProviderHolder {
    public final OffersProvider provider;

    public OffersProviderHolder(OffersProvider offersProvider) {
        Intrinsics.checkNotNullParameter(offersProvider, "offersProvider");
        this.provider = offersProvider;
    }
}
