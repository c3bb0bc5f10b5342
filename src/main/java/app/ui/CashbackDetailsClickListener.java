/*
 * Handles the three kinds of click on the cashback details screen, choosing the branch from the
 * action id fixed at construction. Each branch reads the owning activity's presenter holder,
 * current cashback and binding at click time, so a listener created before the cashback loads
 * still sees the loaded value. Id 0 opens the store list. Id 1 opens the receipt or shows a dialog
 * about it, depending on sign-in and workflow state. Any other id runs a shopping list action
 * through a subscribed chain whose success, completion and error callbacks report back to the
 * presenter.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;

import databinding.CashbackDetailsBinding;
import com.google.android.gms.internal.measurement.H1_2;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.ui.CashbackDetailsActivity;
import com.velvalix.app.ui.StoresListActivity;
import app.presenter.AppUtilsKt;
import app.ui.list.AlertDialog;
import app.ui.list.AlertDialogBuilder;
import resources.DrawableResources;
import app.callback.PresenterCallback;
import app.holder.AppTrackingEvents;
import app.navigation.Navigator;
import app.dispatch.DispatchingCallback;
import app.presenter2.CashbackDetailsPresenter;
import app.presenter2.CallbackConsumer;
import app.presenter2.CashbackDetailsCallback2;
import app.presenter2.CashbackRunnable;
import app.shopping.ShoppingListManager;
import app.shopping.SignInPresenter;
import mvp.PresenterHolder;
import app.regex.StringUtils;
import ui.ThrottleGate;

import java.util.Objects;

public final class CashbackDetailsClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 and 1 are handled explicitly, and every other value falls
     * through to the shopping list branch.
     */
    public final int actionId;
    public final CashbackDetailsActivity activity;

    public CashbackDetailsClickListener(CashbackDetailsActivity activity, int i) {
        this.actionId = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CashbackDetailsPresenter presenter;
        CashbackDetailsActivity cashbackDetailsActivity = this.activity;
        int i = this.actionId;
        switch (i) {
            case 0:
                {
                    presenter = (CashbackDetailsPresenter) cashbackDetailsActivity.presenterHolder.getPresenter();
                    Object presenterView = presenter.view;
                    int cashbackId = presenter.cashbackId;
                    // If the presenter's view yields no context, the click does nothing and no
                    // activity is started.
                    Context context = Navigator.resolveContext(presenterView);
                    if (context != null) {
                        Intent intent = new Intent(context, StoresListActivity.class);
                        // The four extras are read by StoresListActivity; the cashback id is the
                        // presenter's current one, while the three flags are fixed for this entry
                        // point.
                        intent.putExtra("cashback_id", cashbackId);
                        intent.putExtra("is_store_chain", false);
                        intent.putExtra("target_store_hide_all_stores_option", false);
                        intent.putExtra("target_is_information_tab_first", true);
                        context.startActivity(intent);
                    }
                    return;
                }
            case 1:
                {
                    PresenterHolder holder = cashbackDetailsActivity.presenterHolder;
                    SignInPresenter userAccountRepository = ((CashbackDetailsPresenter) holder.getPresenter()).mUserAccountRepository;
                    // Signed-out users only see a prompt whose two buttons are wired to
                    // CashbackDetailsCallback ids 2 and 3; nothing about the receipt runs.
                    if (!userAccountRepository.isSignedIn()) {
                        String message = cashbackDetailsActivity.getString(2132018455);
                        CashbackDetailsCallback firstListener = new CashbackDetailsCallback(cashbackDetailsActivity, 2);
                        CashbackDetailsCallback secondListener = new CashbackDetailsCallback(cashbackDetailsActivity, 3);
                        new AlertDialog(cashbackDetailsActivity, message, firstListener, secondListener).show();
                    } else {
                        Cashback cashback = cashbackDetailsActivity.cashback;
                        // Signed in but with no cashback loaded yet, the click is ignored without
                        // any feedback.
                        if (cashback == null) {
                            return;
                        }
                        // Only a cashback in the fade-out workflow state gets the informational
                        // dialog; any other state goes straight to openReceipt on the presenter.
                        if (StringUtils.equals(cashback.getWorkflowState(), Cashback.Companion.getWS_FADE_OUT(), true)) {
                            Object[] formatArgs = new Object[2];
                            // Both dates use the same pattern and fill the message's two
                            // placeholders in this order: the validity start, then the receipt
                            // validity end.
                            formatArgs[0] = AppUtilsKt.formatDate("dd.MM.yyyy HH:mm", cashbackDetailsActivity.cashback.getValidFrom());
                            formatArgs[1] = AppUtilsKt.formatDate("dd.MM.yyyy HH:mm", cashbackDetailsActivity.cashback.getReceiptEndValidityDate());
                            String message = cashbackDetailsActivity.getString(2132017317, formatArgs);
                            AlertDialogBuilder builder = new AlertDialogBuilder(cashbackDetailsActivity);
                            builder.title(2132017318);
                            builder.content(message);
                            builder.positiveText(2132017432);
                            builder.negativeText(2132017419);
                            // The callback is assigned before show(), so the built dialog carries
                            // it from the start.
                            builder.callback = new CashbackDetailsCallback(cashbackDetailsActivity, 4);
                            AlertDialog dialog = builder.show();
                            View dialogView = dialog.rootView;
                            // Both rootView and the window may be null, so the background and the
                            // window flags are applied only when each is present.
                            if (dialogView != null) {
                                dialogView.setBackground(DrawableResources.load(cashbackDetailsActivity, 2131230895));
                            }
                            Window window = dialog.getWindow();
                            if (window != null) {
                                AppTrackingEvents.applyWindowFlags(0, window);
                            }
                        } else {
                            ((CashbackDetailsPresenter) holder.getPresenter()).openReceipt();
                        }
                    }
                    return;
                }
            default:
                {
                    // Repeated clicks within the throttle window are ignored
                    if (((ThrottleGate) cashbackDetailsActivity.analyticsLazy.getValue()).tryAcquire(500L, "key_add_to_list_click")) {
                        H1_2 vb = cashbackDetailsActivity.binding;
                        // Objects.equals tolerates a null tag: exactly "action_add" runs the
                        // list-fetch path, and any other or missing tag runs the per-cashback call
                        // below.
                        boolean isAddAction = Objects.equals(((CashbackDetailsBinding) vb.b).actionButton.getTag(), "action_add");
                        PresenterHolder holder = cashbackDetailsActivity.presenterHolder;
                        if (isAddAction) {
                            Cashback cashback = cashbackDetailsActivity.cashback;
                            // With no cashback loaded, the add path builds and subscribes to
                            // nothing.
                            if (cashback != null) {
                                presenter = (CashbackDetailsPresenter) holder.getPresenter();
                                String message = cashbackDetailsActivity.getString(2132018120);
                                // The shopping lists are fetched and wrapped in two steps before
                                // subscribing; success goes to a PresenterCallback carrying the
                                // presenter, cashback and message, and errors go to
                                // CashbackDetailsCallback2 with id 2.
                                Le.d_2 workerOperator = presenter.getShoppingListRepository().fetchShoppingLists().g(if_.f_2.b);
                                ze.d_2 mainScheduler = ze.b_2.a();
                                xe.r_2 task = new Le.d_2(workerOperator, 2, mainScheduler);
                                ze.d_2 observerScheduler = ze.b_2.a();
                                PresenterCallback callback = new PresenterCallback(presenter, cashback, message, 2);
                                CallbackConsumer onSuccess = new CallbackConsumer(callback, 17);
                                CashbackDetailsCallback2 errorAction = new CashbackDetailsCallback2(presenter, 2);
                                CallbackConsumer onError = new CallbackConsumer(errorAction, 18);
                                Ge.b_2 observer = new Ge.b_2(onSuccess, 1, onError);
                                // Subscribing starts the work. A NullPointerException propagates
                                // unchanged, and any other Throwable is passed to a helper whose
                                // result is thrown, so a subscription failure surfaces as an
                                // unchecked exception from the click.
                                try {
                                    task.e(new Le.g_2(observer, observerScheduler));
                                } catch (NullPointerException e) {
                                    throw e;
                                } catch (Throwable e) {
                                    throw L1.l_2.j(e, "subscribeActual failed", e);
                                }
                            }
                        } else {
                            ErrorDialogHelper2 loadingIndicator = cashbackDetailsActivity.getViewModel();
                            // The other path first shows loading, then runs a shopping list call
                            // bound to this cashback through DispatchingCallback with id 17.
                            loadingIndicator.showLoading(true);
                            Cashback cashback = cashbackDetailsActivity.cashback;
                            if (cashback != null) {
                                presenter = (CashbackDetailsPresenter) holder.getPresenter();
                                ShoppingListManager shoppingListManager = presenter.getShoppingListRepository();
                                DispatchingCallback call = new DispatchingCallback(shoppingListManager, 17, cashback);
                                He.f_2 workerOperator = new He.b_2(0, call).g(if_.f_2.b);
                                ze.d_2 mainScheduler = ze.b_2.a();
                                xe.a_2 task = new He.f_2(workerOperator, mainScheduler, 1);
                                ze.d_2 observerScheduler = ze.b_2.a();
                                // Completion goes to CashbackRunnable id 1 and errors to the
                                // presenter-side CashbackDetailsCallback id 2, both carrying the
                                // same cashback.
                                CashbackRunnable onComplete = new CashbackRunnable(1, presenter, cashback);
                                app.presenter2.CashbackDetailsCallback errorConsumer = new app.presenter2.CashbackDetailsCallback(2, presenter, cashback);
                                CallbackConsumer onError = new CallbackConsumer(errorConsumer, 19);
                                Ge.b_2 observer = new Ge.b_2(onError, 0, onComplete);
                                // Uses the same rethrow rules as the add path, with a different
                                // helper producing the thrown exception.
                                try {
                                    task.e(new He.i_2(observer, observerScheduler));
                                } catch (NullPointerException e) {
                                    throw e;
                                } catch (Throwable e) {
                                    throw AppTrackingEvents.wrapSubscribeError(e, e, "Actually not, but can't pass out an exception otherwise...",
                                            e);
                                }
                            }
                        }
                    }
                    return;
                }
        }
    }
}
