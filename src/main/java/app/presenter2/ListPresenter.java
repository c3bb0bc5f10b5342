/*
 * Shows a list held in items. Whenever a ListDataReceiver is attached or shown again, showItems
 * keeps data the view already has, or fills the view from items when it has none.
 */
package app.presenter2;

import app.presenter3.LoadingPresenter;
import app.ui.ListDataReceiver;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import presentation.StatefulView;

public final class ListPresenter extends LoadingPresenter {
    public List items;

    @Override
    public final void attachView(Object view) {
        this.showItems((ListDataReceiver) view);
    }

    @Override
    public final void showLoading(StatefulView view) {
        this.showItems((ListDataReceiver) view);
    }

    @Override
    public final void loadData() {
    }

    public final void showItems(ListDataReceiver data) {
        Intrinsics.checkNotNullParameter(data, "view");
        super.showLoading(data);
        if (data.hasData()) {
            data.setStateContent();
        } else {
            List items = this.items;
            // When the view has no data and items is null, the view state is left as the base
            // showLoading set it.
            if (items != null) {
                data.setData(items);
                data.setStateContent();
            }
        }
    }
}
