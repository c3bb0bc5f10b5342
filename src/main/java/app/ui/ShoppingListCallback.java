/*
 * Serves ShoppingListFragment as dialog button callback, item consumer, click handler and
 * permission-result callback, with kind choosing the branch in accept and onClick; j ignores kind.
 * The batch in j and list creation in onClick both show loading, then build requests through the
 * presenter's repository and subscribe them with callback objects. Selection state lives in the
 * fragment's checked items, which j reads and which accept and onClick replace.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;

import app.callbacks.BranchedLambda;
import app.functional.ClickListener;
import app.functional.Consumer;
import analytics.CashbackInfoBinding;
import app.presenter.AppUtilsKt;
import app.presenter2.FunctionConsumer2;
import app.presenter2.MultiCallback;
import app.presenter2.ShoppingListPresenter;
import app.presenter2.ShoppingListRemovalCallback;
import app.presenter2.ShoppingListsCallback;
import app.shopping.ShoppingListManager;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiCall;
import com.velvalix.app.model.ShoppingList;
import com.velvalix.app.ui.ShoppingListFragment;
import com.velvalix.app.ui.widget.DrawableAlignedButton;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ShoppingListCallback implements R1.j, Consumer, ClickListener,
        androidx.activity.result.ActivityResultCallback<Boolean> {
    public final int kind;
    public final ShoppingListFragment fragment;

    public ShoppingListCallback(ShoppingListFragment shoppingListFragment, int kind) {
        this.kind = kind;
        this.fragment = shoppingListFragment;
    }

    /**
     * Sends one request per checked list id. Every ShoppingListRemovalCallback shares removalState
     * and the full id list alongside its own id, the only link between the separate requests. With
     * no checked ids no request is made, and nothing in this method ends the loading shown here.
     */
    @Override
    public void j(R1.k dialog, R1.c_2 action) {
        ShoppingListFragment shoppingListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(shoppingListFragment, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
        ErrorDialogHelper2 errorDialogHelper = (ErrorDialogHelper2) shoppingListFragment.getLazyViewModel().getValue();
        int zero = ErrorDialogHelper2.zero;
        errorDialogHelper.showLoading(true);
        ShoppingListPresenter shoppingListPresenter = (ShoppingListPresenter) shoppingListFragment.presenterHolder.getPresenter();
        ArrayList<Integer> selectedListIds = (ArrayList) shoppingListFragment.getCheckedItems();
        boolean isEditMode = shoppingListFragment.isEditMode();
        Intrinsics.checkNotNullParameter(selectedListIds, "selectedListIds");
        zf.s_2 removalState = new zf.s_2();
        Iterator<Integer> iterator = selectedListIds.iterator();
        while (iterator.hasNext()) {
            int listId = iterator.next().intValue();
            ShoppingListManager shoppingListRepository = shoppingListPresenter.getShoppingListRepository();
            shoppingListRepository.listsLoaded = false;
            APIClient apiClient = (APIClient) shoppingListRepository.getApiClient();
            Le.d_2 request = apiClient.executeCall(2, false, new ApiCall(apiClient, listId, 1)).g(if_.f_2.b);
            ze.d_2 mainScheduler = ze.b_2.a();
            xe.r_2 single = new Le.d_2(request, 2, mainScheduler);
            ze.d_2 subscribeScheduler = ze.b_2.a();
            ShoppingListRemovalCallback removalCallback = new ShoppingListRemovalCallback(removalState, selectedListIds, shoppingListPresenter, isEditMode, listId);
            FunctionConsumer2 onSuccess = new FunctionConsumer2(removalCallback, 27);
            MultiCallback onError = new MultiCallback(6);
            Ge.b_2 observer = new Ge.b_2(onSuccess, 1, onError);
            // A NullPointerException is rethrown unchanged. Any other Throwable goes to L1.l_2.j
            // and its return value is thrown; either way the loop stops, so later ids get no
            // request.
            try {
                single.e(new Le.g_2(observer, subscribeScheduler));
            } catch (NullPointerException exception) {
                throw exception;
            } catch (Throwable throwable) {
                throw L1.l_2.j(throwable, "subscribeActual failed", throwable);
            }
        }
    }

    @Override
    public void accept(Object item) {
        int kind = this.kind;
        ShoppingList shoppingList = (ShoppingList) item;
        switch (kind) {
            // Kind 1 opens destination 2131363035 for the list. The id is both set as an argument
            // on the current destination under "target_shopping_list_id" and put in the bundle
            // under the same key.
            case 1:
                ShoppingListFragment shoppingListFragment = this.fragment;
                Intrinsics.checkNotNullParameter(shoppingListFragment, "this$0");
                int listId = shoppingList.getId();
                W0.A_2 navController = app.support.G_2.a(shoppingListFragment);
                W0.w_2 currentDestination = navController.f();
                K2.x_2 argumentBuilder = new K2.x_2(0);
                argumentBuilder.d = listId;
                argumentBuilder.b = true;
                W0.f_2 argument = argumentBuilder.b();
                currentDestination.g.put("target_shopping_list_id", argument);
                Bundle bundle = new Bundle();
                bundle.putInt("target_shopping_list_id", listId);
                navController.i(2131363035, bundle, null);
                break;
            // Any other kind replaces the selection with just this list's id before toggling edit
            // mode, so the new selection holds exactly one entry.
            default:
                ShoppingListFragment shoppingListFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(shoppingListFragment2, "this$0");
                shoppingListFragment2.getCheckedItems().clear();
                shoppingListFragment2.getCheckedItems().add(Integer.valueOf(shoppingList.getId()));
                shoppingListFragment2.toggleEditMode();
                break;
        }
    }

    // The permission result (kind 5) is handled as a click value.
    @Override
    public void onActivityResult(Boolean granted) {
        onClick(granted);
    }

    @Override
    public void onClick(Object value) {
        ShoppingListFragment shoppingListFragment = this.fragment;
        switch (this.kind) {
            // Kind 2 stores the list through copyList and rebuilds the options menu so it matches
            // the new selection; without an activity the menu step is skipped.
            case 2:
                List list = (List) value;
                Intrinsics.checkNotNullParameter(shoppingListFragment, "this$0");
                Intrinsics.checkNotNull(list);
                shoppingListFragment.setCheckedItems(AppUtilsKt.copyList(list));
                Activity activity = shoppingListFragment.getActivity();
                if (activity != null) {
                    activity.invalidateOptionsMenu();
                    break;
                }
                break;
            // Kind 4 creates a list named by the free text; the loading indicator is shown only
            // while the presenter still has its fragment view.
            case 4:
                String freetext = (String) value;
                Intrinsics.checkNotNullParameter(shoppingListFragment, "this$0");
                ShoppingListPresenter shoppingListPresenter = (ShoppingListPresenter) shoppingListFragment.presenterHolder.getPresenter();
                Intrinsics.checkNotNull(freetext);
                ShoppingListFragment shoppingListFragment2 = (ShoppingListFragment) shoppingListPresenter.view;
                if (shoppingListFragment2 != null) {
                    ErrorDialogHelper2 errorDialogHelper = (ErrorDialogHelper2) shoppingListFragment2.getLazyViewModel().getValue();
                    int zero = ErrorDialogHelper2.zero;
                    errorDialogHelper.showLoading(true);
                }
                Le.d_2 request = shoppingListPresenter.getShoppingListRepository().createShoppingList(freetext).g(if_.f_2.b);
                ze.d_2 mainScheduler = ze.b_2.a();
                xe.r_2 single = new Le.d_2(request, 2, mainScheduler);
                ze.d_2 subscribeScheduler = ze.b_2.a();
                BranchedLambda successAction = new BranchedLambda(shoppingListPresenter, 23, freetext);
                FunctionConsumer2 onSuccess = new FunctionConsumer2(successAction, 28);
                ShoppingListsCallback errorAction = new ShoppingListsCallback(shoppingListPresenter, 4);
                FunctionConsumer2 onError = new FunctionConsumer2(errorAction, 29);
                Ge.b_2 observer = new Ge.b_2(onSuccess, 1, onError);
                try {
                    single.e(new Le.g_2(observer, subscribeScheduler));
                } catch (NullPointerException exception) {
                    throw exception;
                } catch (Throwable throwable) {
                    throw L1.l_2.j(throwable, "subscribeActual failed", throwable);
                }
                // The create button is disabled only after subscription returns, so a throw from
                // subscription leaves it enabled.
                CashbackInfoBinding shoppingListFragmentAltLayoutBinding = shoppingListFragment.getBinding();
                Intrinsics.checkNotNull(shoppingListFragmentAltLayoutBinding);
                ((DrawableAlignedButton) shoppingListFragmentAltLayoutBinding.createNewList).setEnabled(false);
                break;
            default:
                // Every other kind treats value as the notification permission result, and null
                // fails checkNotNull.
                Boolean loading = (Boolean) value;
                Intrinsics.checkNotNullParameter(shoppingListFragment, "this$0");
                Intrinsics.checkNotNull(loading);
                shoppingListFragment.trackPermissionResult(loading);
                break;
        }
    }
}
