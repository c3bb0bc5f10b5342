/*
 * Handles clicks on the offer action sheet's buttons by the type fixed at construction. The two
 * edit types open a CustomDialog prefilled from the sheet's binding and hand it a
 * PageActionCallback. The other two read the bound title text and pass work to the sheet's
 * LeafletPageFlipPresenter, which runs it through its shopping list repository. Every branch needs
 * the sheet's view binding to exist, since a null binding fails checkNotNull.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velvalix.app.model.Leaflet;

import app.holder.AppTrackingEvents;
import app.presenter2.ErrorHandler;
import app.presenter2.FunctionAdapter;
import app.presenter2.LeafletPageFlipPresenter;
import app.presenter2.MultiCallback2;
import app.presenter2.ReminderSyncRunnable;
import app.presenter2.ShoppingListActionLambda;
import app.shopping.CampaignTask;
import app.shopping.ShoppingListManager;
import databinding.CashbackReceiptBinding;

/**
 * Offer action sheet buttons. 0 edits the title, 1 edits the comment, 2 sends title and comment
 * through the shopping list repository, and any other value removes the current page from its
 * shopping list.
 */
public final class DialogButtonClickListener2 implements View.OnClickListener {
    public final int type;
    public final OfferActionsSheet sheet;

    public DialogButtonClickListener2(OfferActionsSheet sheet, int type) {
        this.type = type;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        OfferActionsSheet sheet = this.sheet;
        switch (this.type) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheet, "this$0");
                // requireContext throws IllegalStateException when the sheet is not attached, so
                // this branch needs an attached fragment.
                Context context = sheet.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // The same string resource serves as both the dialog title and its hint.
                String title = sheet.getString(2132017679);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                String hint = sheet.getString(2132017679);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hint, "getString(...)");
                CashbackReceiptBinding binding = sheet.get_binding();
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                String text = ((TextView) binding.titleText).getText().toString();
                // The title dialog uses callback type 2, and the comment dialog below uses type 1.
                PageActionCallback callback = new PageActionCallback(sheet, 2);
                new CustomDialog(context, title, hint, text, false, 97, 0, callback).show();
                return;
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheet, "this$0");
                Context context = sheet.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                String title = sheet.getString(2132018116);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                String hint = sheet.getString(2132018116);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hint, "getString(...)");
                CashbackReceiptBinding binding = sheet.get_binding();
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                String comment = ((TextView) binding.commentText).getText().toString();
                PageActionCallback callback = new PageActionCallback(sheet, 1);
                // This is the same dialog as the title branch except for the initial text, the
                // fifth argument being true, and the callback type.
                new CustomDialog(context, title, hint, comment, true, 97, 0, callback).show();
                return;
            }
            case 2: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheet, "this$0");
                LeafletPageFlipPresenter presenter = (LeafletPageFlipPresenter) sheet.presenterDelegate.i();
                CashbackReceiptBinding binding = sheet.get_binding();
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                String text = ((TextView) binding.titleText).getText().toString();
                // getActivity may return null here, unlike requireContext in the edit branches.
                Context activity = sheet.getActivity();
                String defaultTitle;
                // The fallback title is empty when the sheet has no activity or the lookup yields
                // null, so a detached sheet still passes a non-null value.
                if (activity == null || (defaultTitle = activity.getString(2132018120)) == null) {
                    defaultTitle = "";
                }
                CashbackReceiptBinding binding1 = sheet.get_binding();
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding1);
                String comment = ((TextView) binding1.commentText).getText().toString();
                // getClass() throws NullPointerException for a null presenter, so it acts as a
                // null check before the presenter's fields are read.
                presenter.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(comment, "comment");
                // With no leaflet loaded the click does nothing; once a leaflet exists, a missing
                // shoppingListRepository throws UninitializedPropertyAccessException instead of
                // being skipped.
                if (presenter.leaflet != null) {
                    ShoppingListManager repository = presenter.shoppingListRepository;
                    if (repository == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("shoppingListRepository");
                        throw null;
                    }
                    Le.d_2 subscribed = repository.fetchShoppingLists().g(if_.f_2.b);
                    ze.d_2 mainThread = ze.b_2.a();
                    xe.r_2 single = new Le.d_2(subscribed, 2, mainThread);
                    ze.d_2 subscribeThread = ze.b_2.a();
                    // ShoppingListActionLambda captures the presenter, the title text, the
                    // fallback title and the comment; together with FunctionAdapter type 10 it
                    // goes into a single observer object.
                    ShoppingListActionLambda action = new ShoppingListActionLambda(presenter, text, defaultTitle, comment, 0);
                    MultiCallback2 onSuccess = new MultiCallback2(22, action);
                    FunctionAdapter onError = new FunctionAdapter(10);
                    Ge.b_2 observer = new Ge.b_2(onSuccess, 1, onError);
                    // A NullPointerException from subscribing is rethrown unchanged; any other
                    // Throwable is passed with the message to
                    // AppTrackingEvents.wrapSubscribeError, and the exception it returns is
                    // thrown.
                    try {
                        single.e(new Le.g_2(observer, subscribeThread));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        throw AppTrackingEvents.wrapSubscribeError(e, "subscribeActual failed", e);
                    }
                }
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheet, "this$0");
                LeafletPageFlipPresenter presenter = (LeafletPageFlipPresenter) sheet.presenterDelegate.i();
                CashbackReceiptBinding binding = sheet.get_binding();
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                String title = ((TextView) binding.titleText).getText().toString();
                presenter.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
                // Without a leaflet nothing happens here, not even the progress indicator.
                if (presenter.leaflet != null) {
                    // The presenter's view is cast to OfferActionsSheet, and progress is switched
                    // on only when that view and its progress helper both exist.
                    OfferActionsSheet presenterView = (OfferActionsSheet) presenter.view;
                    if (presenterView != null) {
                        ErrorDialogHelper2 progress = presenterView.getProgress();
                        if (progress != null) {
                            int state = ErrorDialogHelper2.DEFAULT_STATE;
                            progress.showProgress(true);
                        }
                    }
                    ShoppingListManager repository = presenter.shoppingListRepository;
                    if (repository == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("shoppingListRepository");
                        throw null;
                    }
                    Leaflet leaflet = presenter.leaflet;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(leaflet);
                    // The page index is copied into the task now, so a page flip after the click
                    // does not change which page the task gets.
                    int pageIndex = presenter.mPageIndex;
                    CampaignTask task = new CampaignTask(repository, leaflet, pageIndex, title, 3);
                    He.f_2 subscribed = new He.b_2(0, task).g(if_.f_2.b);
                    ze.d_2 mainThread = ze.b_2.a();
                    xe.a_2 completable = new He.f_2(subscribed, mainThread, 1);
                    ze.d_2 subscribeThread = ze.b_2.a();
                    // ReminderSyncRunnable type 0 and ErrorHandler type 1, wrapped by
                    // MultiCallback2 type 23, both capture the presenter and are combined into one
                    // observer.
                    ReminderSyncRunnable onComplete = new ReminderSyncRunnable(presenter, 0);
                    ErrorHandler errorHandler = new ErrorHandler(presenter, 1);
                    MultiCallback2 onError = new MultiCallback2(23, errorHandler);
                    Ge.b_2 observer = new Ge.b_2(onError, 0, onComplete);
                    // Exceptions are handled as in the branch above, except that the wrapper is
                    // AppTrackingEvents.wrapObserverError.
                    try {
                        completable.e(new He.i_2(observer, subscribeThread));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        throw AppTrackingEvents.wrapObserverError(e, e, "Actually not, but can't pass out an exception otherwise...", e);
                    }
                }
                return;
            }
        }
    }
}
