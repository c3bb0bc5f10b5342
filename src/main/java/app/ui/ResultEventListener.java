/*
 * Turns an integer value delivered to a filter sheet into a filter event tagged with the
 * presenter's filterType. Action 0 builds a FilterItemSelectedEvent, and any other action builds a
 * FilterItemDeselectedEvent. Both are passed to Tg.d_2.b().e, so one class serves both the select
 * and the deselect callback.
 */
package app.ui;

import app.listeners.ValueCallback;
import app.presenter2.FilterPresenter;

public final class ResultEventListener implements ValueCallback {

    public final int action;
    public final FilterSheetFragment fragment;

    public ResultEventListener(FilterSheetFragment this$0, int action) {
        this.action = action;
        this.fragment = this$0;
    }

    @Override
    public final void onValue(Object obj) {
        int action = this.action;
        FilterSheetFragment this$0 = this.fragment;
        // The value must be a non-null Integer. Null fails at intValue, and any other type fails
        // at the cast.
        Integer num = (Integer) obj;
        switch (action) {
            case 0: {
                FilterPresenter presenter = (FilterPresenter) this$0.presenterHolder.getPresenter();
                int intValue = num.intValue();
                presenter.getClass();
                Tg.d_2 eventBus = Tg.d_2.b();
                String filterType = presenter.filterType;
                eventBus.e(new FilterItemSelectedEvent(filterType, intValue));
                return;
            }
            default: {
                FilterPresenter presenter2 = (FilterPresenter) this$0.presenterHolder.getPresenter();
                int intValue = num.intValue();
                presenter2.getClass();
                Tg.d_2 eventBus = Tg.d_2.b();
                String filterType = presenter2.filterType;
                eventBus.e(new FilterItemDeselectedEvent(filterType, intValue));
                return;
            }
        }
    }
}
