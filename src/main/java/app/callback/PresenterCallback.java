package app.callback;

import java.util.List;

import app.modules.PlatformUtils;
import app.presenter2.CallbackConsumer;
import app.presenter2.CashbackDetailsCallback;
import app.presenter2.CashbackDetailsPresenter;
import app.presenter2.SingleStoreMapPresenter;
import app.ui.NotificationReminderSheet;
import app.ui.StoreMapView;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.model.ShoppingList;
import com.velvalix.app.model.Store;
import com.velvalix.app.ui.CashbackDetailsActivity;

import kotlin.Unit;

/**
 * One-argument callbacks of presenters, chosen by kind; target is the presenter.
 * <ul>
 * <li>2 CashbackDetailsPresenter, given the shopping lists: none, a list named argument is created
 * and the cashback (item) goes into it; one, the cashback goes into it; more, the user picks one in
 * the sheet.</li>
 * <li>27 SingleStoreMapPresenter: the fetched store is kept and shown on the attached map.</li>
 * </ul>
 */
public final class PresenterCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;
    public final Object item;
    public final Object argument;

    public PresenterCallback(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.item = null;
        this.argument = null;
    }

    public PresenterCallback(Object target, Object item, Object argument, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.item = item;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 2: {
                List shoppingLists = (List) value;
                int size = shoppingLists.size();
                CashbackDetailsPresenter presenter = (CashbackDetailsPresenter) this.target;
                Cashback cashback = (Cashback) this.item;
                if (size != 0) {
                    if (size != 1) {
                        CashbackDetailsActivity activity = (CashbackDetailsActivity) presenter.view;
                        if (activity != null) {
                            // Item type 2 is a cashback.
                            NotificationReminderSheet sheet = PlatformUtils.newEditItemFragment(2, cashback, "Cashback details page");
                            sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
                        }
                    } else {
                        CashbackDetailsPresenter.subscribeCashback(((ShoppingList) shoppingLists.get(0)).getId(), presenter, cashback);
                    }
                } else {
                    Le.d_2 request = presenter.getShoppingListRepository().createShoppingList((String) this.argument).g(if_.f_2.b);
                    xe.r_2 observed = new Le.d_2(request, 2, ze.b_2.a());
                    // Kind 1 hands the new list's id on to subscribeCashback.
                    CallbackConsumer onCreated = new CallbackConsumer(new CashbackDetailsCallback(1, presenter, cashback), 16);
                    observed.e(new Ge.b_2(onCreated, 1, Ee.d_2.d));
                }
                return Unit.INSTANCE;
            }
            default: {
                Store store = (Store) value;
                SingleStoreMapPresenter presenter = (SingleStoreMapPresenter) this.target;
                presenter.store = store;
                StoreMapView view = (StoreMapView) presenter.view;
                if (view != null && store != null) {
                    view.showStore(((APIClient) presenter.apiClient).assetsImageLoader.picasso, store);
                    view.setStateContent();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
