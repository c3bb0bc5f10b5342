package com.velvalix.app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

public final class HomeLeafletsTabFragment$setupHomeContentAdapter$layoutManager$1 extends GridLayoutManager
{

    /**
     * Always returns false for this grid manager.
     */
    @Override
    public final boolean M0() {
        return false;
    }

    /**
     * Both arguments go straight to the GridLayoutManager constructor.
     */
    public HomeLeafletsTabFragment$setupHomeContentAdapter$layoutManager$1(final int n, final int n2) {
        super(n, n2);
    }
}
