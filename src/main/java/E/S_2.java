// The app's own comparators that the release build merged under the short name E.S_2, picked by kind.
// Only kind 11 is named by the code: the favorites screen orders the advertisers it recommends by
// name, as the favorites themselves are ordered.
package E;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.model.Advertiser;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class S_2 implements Comparator {
    public final int kind;

    public S_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 11: {
                // Names are lowercased in LocalConfig.DEFAULT_LOCALE, so case does not change the
                // order. A missing name passes null to compareValues and sorts first.
                String name = ((Advertiser) first).getName();
                String otherName = ((Advertiser) second).getName();
                return ComparisonsKt.compareValues(
                        name != null ? name.toLowerCase(LocalConfig.DEFAULT_LOCALE) : null,
                        otherName != null ? otherName.toLowerCase(LocalConfig.DEFAULT_LOCALE) : null);
            }
            default:
                throw new IllegalArgumentException("No comparator of kind " + this.kind);
        }
    }
}
