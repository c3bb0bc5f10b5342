package app.ui;

import android.view.View;

import helpers.DialogHelper;

/**
 * A click on a helper's dialog dismisses it; kind only tells the creating sites apart.
 */
public final class EventDelegate implements View.OnClickListener {
    public final int kind;
    public final DialogHelper helper;

    public EventDelegate(int kind, DialogHelper helper) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public final void onClick(View view) {
        helper.dismissDialog();
    }
}
