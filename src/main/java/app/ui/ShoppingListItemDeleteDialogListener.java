/*
 * Deletes one shopping list item from ShoppingListItemDialogFragment in two steps. run builds a
 * confirmation dialog and registers a fresh instance of this class, holding the same fragment and
 * item, as the builder's v callback. That instance's j later handles the confirmation. j wraps the
 * item in a one-element list and passes it, together with the presenter's target item id, to the
 * presenter's shopping list repository. The outcome goes to callbacks bound to the presenter.
 */
package app.ui;

import android.view.View;
import android.view.Window;

import com.velvalix.app.model.ShoppingListItem;

import java.util.ArrayList;

import app.listener.Action;
import app.presenter.ActionRunnable;
import app.presenter2.FunctionConsumer2;
import app.presenter2.SearchResponseCallback;
import app.presenter2.ShoppingListItemModalPresenter;
import app.shopping.ShoppingCallback;
import app.shopping.ShoppingListManager;
import kotlin.jvm.internal.Intrinsics;
import R1.c_2;
import R1.g_2;
import R1.j;
import R1.k;

public final class ShoppingListItemDeleteDialogListener implements Action, j {
    public final ShoppingListItem item;
    public final ShoppingListItemDialogFragment fragment;

    public ShoppingListItemDeleteDialogListener(ShoppingListItemDialogFragment fragment, ShoppingListItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    // Asks for confirmation before the item is deleted
    @Override
    public void run() {
        ShoppingListItemDialogFragment fragment = this.fragment;
        ShoppingListItem item = this.item;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");

        g_2 builder = new g_2(fragment.requireContext());
        builder.k(2132018131);
        builder.a(2132018128);
        builder.h(2132018126);
        builder.g(2132018111);
        // A new instance is registered, so the confirmation reaches j with the same fragment and
        // item as this instance.
        builder.v = new ShoppingListItemDeleteDialogListener(fragment, item);

        k dialog = builder.j();
        View view = dialog.a;
        if (view != null) {
            // The background is only set when the dialog's view exists.
            view.setBackground(androidx.core.content.ContextCompat.getDrawable(fragment.requireContext(), 2131230895));
        }
        Window window = dialog.getWindow();
        if (window != null) {
            L1.l_2.q(0, window);
        }
    }

    // Deletes the item once the deletion is confirmed
    @Override
    public void j(k dialog, c_2 dialogAction) {
        ShoppingListItemDialogFragment fragment = this.fragment;
        // A one-element array lets mf.k.c turn the single item into the list that the repository
        // callback takes.
        ShoppingListItem[] selectedItems = new ShoppingListItem[1];
        ShoppingListItem item = this.item;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(selectedItems[0] = item, "$item");
        Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");

        ((ErrorDialogHelper2) fragment.getLazyValue().getValue()).showLoading(false);
        ShoppingListItemModalPresenter modalPresenter = (ShoppingListItemModalPresenter) fragment.presenterDelegate.getPresenter();
        ArrayList selected = mf.k.c(selectedItems);
        modalPresenter.getClass();
        Integer id = modalPresenter.getTargetItemId();
        // Without a target item id nothing is sent, although showLoading above has already run.
        if (id != null) {
            ShoppingListManager shoppingListRepository = modalPresenter.getShoppingListRepository();
            Integer targetItemId = modalPresenter.getTargetItemId();
            Intrinsics.checkNotNull(targetItemId);
            ShoppingCallback callback = new ShoppingCallback(shoppingListRepository, targetItemId.intValue(), selected, 5);
            He.f_2 chain = new He.b_2(0, callback).g(if_.f_2.b);
            ze.d_2 scheduler = ze.b_2.a();
            xe.a_2 single = new He.f_2(chain, scheduler, 1);
            ActionRunnable runnable = new ActionRunnable(6, modalPresenter);
            SearchResponseCallback searchCallback = new SearchResponseCallback(modalPresenter, 2);
            FunctionConsumer2 consumer = new FunctionConsumer2(searchCallback, 21);
            // ActionRunnable mode 6 and the consumer wrapping SearchResponseCallback mode 2 are
            // both bound to the presenter and handed to the chain here.
            single.e(new Ge.b_2(consumer, 0, runnable));
        }
    }
}
