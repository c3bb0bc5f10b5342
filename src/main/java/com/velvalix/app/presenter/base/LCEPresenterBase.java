/*
 * A presenter base for views that can show loading: the flag starts true, and while it is set each
 * view given to onTakeView shows loading before the base class takes it.
 */
package com.velvalix.app.presenter.base;

import com.velvalix.app.ui.base.LCEViewControllerBase;

public abstract class LCEPresenterBase<ViewType extends LCEViewControllerBase> extends PresenterBase<ViewType> {

    private boolean loading = true;
    private boolean getLoading() {
        return loading;
    }
    protected void setLoading(boolean loading) {
        this.loading = loading;
    }

    public abstract void loadData();

    @Override
    protected void onTakeView(ViewType viewType) {
        if (getLoading()) {
            viewType.showLoading();
        }
        super.onTakeView(viewType);
    }
}
