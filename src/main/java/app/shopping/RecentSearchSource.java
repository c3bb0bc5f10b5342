/*
 * Loads shopping lists through ShoppingListManager.loadShoppingLists and emits one of the
 * manager's lists: mode 0 emits shoppingLists and any other mode emits shoppingListDetails. A load
 * failure goes to emitter.b and nothing is emitted.
 */
package app.shopping;

import java.util.ArrayList;

public final class RecentSearchSource implements xe.u_2 {
    /**
     * A value of 0 picks shoppingLists; any other value picks shoppingListDetails.
     */
    public final int mode;
    public final ShoppingListManager repository;

    public RecentSearchSource(ShoppingListManager shoppingListManager, int mode) {
        this.mode = mode;
        this.repository = shoppingListManager;
    }

    @Override
    public final void f(Le.a_2 emitter) {
        switch (this.mode) {
            case 0:
                ShoppingListManager repo = this.repository;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repo, "this$0");
                try {
                    repo.loadShoppingLists();
                } catch (Exception e) {
                    emitter.b(e);
                    return;
                }
                ArrayList lists = repo.shoppingLists;
                // loadShoppingLists must have set this field; if it is null, checkNotNull throws
                // NullPointerException and nothing reaches onSuccess.
                kotlin.jvm.internal.Intrinsics.checkNotNull(lists);
                emitter.onSuccess(lists);
                return;
            default:
                ShoppingListManager manager = this.repository;
                try {
                    manager.loadShoppingLists();
                } catch (Exception e) {
                    emitter.b(e);
                    return;
                }
                ArrayList details = manager.shoppingListDetails;
                kotlin.jvm.internal.Intrinsics.checkNotNull(details);
                emitter.onSuccess(details);
                return;
        }
    }
}
