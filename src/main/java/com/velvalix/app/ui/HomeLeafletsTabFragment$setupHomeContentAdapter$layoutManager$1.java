package com.velvalix.app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

public final class HomeLeafletsTabFragment$setupHomeContentAdapter$layoutManager$1 extends GridLayoutManager
{

    /**
     * Predictive item animations are always off for this grid manager.
     */
    @Override
    public final boolean supportsPredictiveItemAnimations() {
        return false;
    }

    /**
     * Both arguments go straight to the GridLayoutManager constructor.
     */
    public HomeLeafletsTabFragment$setupHomeContentAdapter$layoutManager$1(final android.content.Context n, final int n2) {
        super(n, n2);
    }
}
