/*
 * Presenter for a stateful custom view that has nothing to load. Attaching or showing runs the
 * superclass loading step and then switches the view to its content state. Both entry points share
 * the same steps, and loadData is left empty.
 */
package app.presenter2;

import app.presenter3.LoadingPresenter;
import presentation.StatefulView;
import app.shopping.NotificationPromptHelper;
import presentation.StatefulCustomView;

public final class ContentStatePresenter extends LoadingPresenter {
    public NotificationPromptHelper notificationRepository;

    @Override
    public void attachView(Object obj) {
        StatefulView view = (StatefulCustomView) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.showLoading(view);
        // Content is set only if the presenter still holds a view after the superclass call.
        if (this.view == null) {
            return;
        }
        view.setStateContent();
    }

    @Override
    public void loadData() {
    }

    @Override
    public void showLoading(StatefulView statefulView) {
        StatefulView view = (StatefulCustomView) statefulView;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.showLoading(view);
        if (this.view == null) {
            return;
        }
        view.setStateContent();
    }
}
