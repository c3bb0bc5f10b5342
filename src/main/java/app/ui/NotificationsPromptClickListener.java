/*
 * Handles clicks on two controls of a notifications prompt view with one listener class, where
 * clickAction picks the behavior. Both actions fetch the view's presenter as a
 * ContentStatePresenter and post an event on the default EventBus. The non-zero action then also
 * calls markNotificationPromptShown with 3 on the presenter's notificationRepository, after the
 * event is posted.
 */
package app.ui;

import android.view.View;

import com.velvalix.app.ui.NotificationsPromptPartView;

import app.presenter2.ContentStatePresenter;
import app.presenter2.EmptyStub;
import app.presenter2.Placeholder;
import app.shopping.NotificationPromptHelper;
import org.greenrobot.eventbus.EventBus;

public final class NotificationsPromptClickListener implements View.OnClickListener {
    /**
     * A value of 0 posts a Placeholder; any other value takes the default branch.
     */
    public final int clickAction;
    public final NotificationsPromptPartView partView;

    public NotificationsPromptClickListener(NotificationsPromptPartView view, int i) {
        this.clickAction = i;
        this.partView = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = NotificationsPromptPartView.DEFAULT_VALUE;
        NotificationsPromptPartView partView = this.partView;
        switch (this.clickAction) {
            case 0:
                ContentStatePresenter contentStatePresenter = (ContentStatePresenter) partView.getPresenter();
                // getClass() throws NullPointerException if the view has no presenter, so the
                // click fails before any event is posted.
                contentStatePresenter.getClass();
                EventBus.getDefault().post(new Placeholder());
                return;
            default:
                ContentStatePresenter contentStatePresenter2 = (ContentStatePresenter) partView.getPresenter();
                contentStatePresenter2.getClass();
                EventBus.getDefault().post(new EmptyStub());
                NotificationPromptHelper notificationPromptHelper = contentStatePresenter2.notificationRepository;
                notificationPromptHelper.markNotificationPromptShown(3);
                return;
        }
    }
}
