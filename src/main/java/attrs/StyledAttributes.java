package attrs;

import com.velvalix.android.R;

/**
 * The attribute sets that the app's custom views read from their XML, in index order.
 */
public final class StyledAttributes {
    /** CashbackAvailabilityBarPartView: 0 cornerRadius, 1 dividerColor, 2 dividerWidth, 3 segmentCount, 4 strokeColor. */
    public static final int[] cashbackAvailabilityBar = {
            R.attr.cornerRadius, R.attr.dividerColor, R.attr.dividerWidth, R.attr.segmentCount, R.attr.strokeColor
    };

    private StyledAttributes() {
    }
}
