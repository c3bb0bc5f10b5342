/*
 * Acts as a one-argument function with two behaviours chosen by mode. Mode 0 tests whether an
 * AdCollection's id is in target and returns that Boolean. Any other mode appends the String
 * argument to target and returns Unit. The list passed to the constructor is kept by reference, so
 * appends reach the caller's list.
 */
package app.presenter2;

import com.velvalix.app.model.AdCollection;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdCollectionFilter extends Lambda implements Function1 {
    public final int mode;
    public final ArrayList target;

    public AdCollectionFilter(int mode, ArrayList target) {
        super(1);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public Object invoke(Object param) {
        int m = this.mode;

        if (m == 0) {
            AdCollection adCollection = (AdCollection) param;
            Intrinsics.checkNotNullParameter(adCollection, "adCollection");

            Integer adId = adCollection.getId();
            return this.target.contains(adId);
        }

        String item = (String) param;
        Intrinsics.checkNotNullParameter(item, "it");

        this.target.add(item);
        return Unit.INSTANCE;
    }
}
