package views;

import androidx.lifecycle.ViewModel;

import app.navigation.ShoppingListRefreshEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Shared by the shopping list screens of one activity. refresh asks the screen that shows the
 * shopping lists to load them again (ShoppingListPresenter reloads on ShoppingListRefreshEvent),
 * for example after a list was removed on its details screen.
 */
public final class ShoppingListsViewModel extends ViewModel {
    public final void refresh() {
        EventBus.getDefault().post(new ShoppingListRefreshEvent());
    }
}
