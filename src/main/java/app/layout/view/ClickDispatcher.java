/*
 * Acts as one click listener shared by several screens. kind chooses which owner type the click
 * belongs to, and position carries the item index, the score, or a field code for the user-data
 * screen. Each branch casts owner to the type its kind implies, so a mismatched pair fails with
 * ClassCastException on the click. Branches either update score selection, open an edit dialog for
 * one profile field, or pass position to an optional callback; some of them first pass a
 * tryAcquire throttle check.
 */
package app.layout.view;

import app.leaflet.AdCollectionAdapter3;
import app.leaflet.FlyerContentAdapter;
import app.leaflet.AdCollectionAdapter2;
import app.leaflet.OfferListAdapter;
import app.leaflet.ShoppingListAdapter3;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.Checkable;

import app.presenter.AppUtilsKt;

import app.callback.Consumer;

import com.velvalix.app.model.ShoppingList;
import com.velvalix.app.model.UserProfile;
import com.velvalix.app.ui.UserDataEditFragment;

import org.threeten.bp.LocalDate;

import ui.ThrottleGate;

import app.ui.AdPageActionListener;
import app.ui.CallbackAdapter;
import app.ui.CustomDialog;
import app.ui.DurationDialog;
import app.ui.ItemClickHandler;
import app.ui.StoreActionHandler;
import app.ui.UserBirthDateListener;
import app.ui.UserDataEditAction;
import app.ui.UserDataEditListener;

import app.ui.adapter.MixedListAdapter;

import kotlin.jvm.internal.Intrinsics;
import zf.u_2;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final int position;

    /**
     * The argument order (position, kind, owner) differs from the field order. For example,
     * ScoreSelectorView passes (score, 0, this).
     */
    public ClickDispatcher(int i, int i2, Object obj) {
        this.kind = i2;
        this.owner = obj;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ScoreSelectorView this$0 = (ScoreSelectorView) this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(view, "v");
                // A disabled selector ignores taps. Re-tapping the score already selected is also
                // ignored, so listeners fire only on a change. For example, with 3 selected,
                // tapping 3 does nothing and tapping 4 selects 4.
                if (this$0.enabled) {
                    Integer num = this$0.selectedScore;
                    int i = this.position;
                    if (num == null || i != num.intValue()) {
                        this$0.selectedScore = i;
                        int childCount = this$0.getChildCount();
                        for (int i2 = 0; i2 < childCount; i2++) {
                            View childAt = this$0.getChildAt(i2);
                            Checkable checkable = childAt instanceof Checkable ? (Checkable) childAt : null;
                            if (checkable != null) {
                                // Only the child whose id matches the clicked view is checked and
                                // all others are unchecked, so at most one toggle stays checked.
                                checkable.setChecked(view.getId() == childAt.getId());
                            }
                        }
                        ScoreSelectedListener scoreSelectedListener = this$0.scoreSelectedListener;
                        if (scoreSelectedListener != null) {
                            ((Lf.t_2) ((Ra.l_2) scoreSelectedListener).a).l(Integer.valueOf(i));
                        }
                        // The listener is told first, then scoreEvents receives Unit, which feeds
                        // the flow returned by ScoreSelectorView.d().
                        this$0.scoreEvents.l(kotlin.Unit.INSTANCE);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                UserDataEditFragment this$02 = (UserDataEditFragment) this.owner;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // The ObjectRef is filled only in case 104, where the dialog's action must reach a
                // dialog created after the action.
                kotlin.jvm.internal.Ref.ObjectRef objectRef = new kotlin.jvm.internal.Ref.ObjectRef();
                switch (this.position) {
                    // Codes 100 to 104 pick the field: first name, last name, birth date, phone,
                    // amount. Any other code does nothing.
                    case 100:
                        Context requireContext = this$02.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                        // The same string resource is passed for both text arguments of the
                        // dialog.
                        String string = this$02.getString(2132018372);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        String string2 = this$02.getString(2132018372);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        UserProfile userProfile = this$02.userProfile;
                        if (userProfile != null) {
                            String firstName = userProfile.getFirstName();
                            UserDataEditListener f6 = new UserDataEditListener(this$02, 1);
                            new CustomDialog(requireContext, string, string2, firstName, false, 97, 0, f6).show();
                            return;
                        }
                        // If userProfile was never assigned, the click throws
                        // UninitializedPropertyAccessException instead of opening a dialog.
                        Intrinsics.throwUninitializedPropertyAccessException("userProfile");
                        throw null;
                    case 101:
                        Context requireContext2 = this$02.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                        String string3 = this$02.getString(2132018373);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        String string4 = this$02.getString(2132018373);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                        UserProfile userProfile2 = this$02.userProfile;
                        if (userProfile2 != null) {
                            String lastName = userProfile2.getLastName();
                            UserDataEditListener f62 = new UserDataEditListener(this$02, 2);
                            new CustomDialog(requireContext2, string3, string4, lastName, false, 97, 0, f62).show();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("userProfile");
                        throw null;
                    case 102:
                        UserProfile userProfile3 = this$02.userProfile;
                        if (userProfile3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("userProfile");
                            throw null;
                        }
                        // A missing birth date opens the picker on today's date.
                        LocalDate localDate = userProfile3.getBirthDate() != null ? AppUtilsKt.dateToLocalDate(userProfile3.getBirthDate()) : LocalDate.now();
                        Context requireContext3 = this$02.requireContext();
                        UserBirthDateListener userBirthDateListener = new UserBirthDateListener(this$02);
                        int year = localDate.getYear();
                        // DatePickerDialog months are zero-based while LocalDate months run 1 to
                        // 12, so March (3) is passed as 2.
                        int monthValue = localDate.getMonthValue() - 1;
                        int dayOfMonth = localDate.getDayOfMonth();
                        new DatePickerDialog(requireContext3, userBirthDateListener, year, monthValue, dayOfMonth).show();
                        return;
                    case 103:
                        Context requireContext4 = this$02.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext(...)");
                        String string5 = this$02.getString(2132018374);
                        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                        String string6 = this$02.getString(2132018374);
                        Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                        UserProfile userProfile4 = this$02.userProfile;
                        if (userProfile4 != null) {
                            String phoneNumber = userProfile4.getPhoneNumber();
                            UserDataEditListener f63 = new UserDataEditListener(this$02, 3);
                            // The phone dialog passes true, 3 and 25 where the name dialogs pass
                            // false, 97 and 0.
                            new CustomDialog(requireContext4, string5, string6, phoneNumber, true, 3, 25, f63).show();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("userProfile");
                        throw null;
                    case 104:
                        Context requireContext5 = this$02.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext(...)");
                        double d = this$02.amount;
                        UserDataEditAction userDataEditAction = new UserDataEditAction(this$02, objectRef);
                        DurationDialog durationDialog = new DurationDialog(requireContext5, d, userDataEditAction);
                        // The reference is set after the dialog is built and before it is shown,
                        // so the action already sees the dialog when it runs.
                        objectRef.element = durationDialog;
                        durationDialog.dialog.show();
                        return;
                    default:
                        return;
                }
            case 2:
                ShoppingListAdapter3 this$03 = (ShoppingListAdapter3) this.owner;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                StoreActionHandler storeActionHandler = (StoreActionHandler) this$03.theme;
                if (storeActionHandler != null) {
                    // position must still be a valid index into shoppingLists when the click
                    // arrives, because it is read at click time, not bind time.
                    storeActionHandler.onResult(((ShoppingList) this$03.shoppingLists.get(this.position)).getId());
                    return;
                }
                return;
            case 3:
                AdCollectionAdapter3 this$04 = (AdCollectionAdapter3) this.owner;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // The click goes through only when tryAcquire(500, key) allows it; a refused call
                // drops the click entirely.
                if (this$04.imageCache.tryAcquire(500L, "key_add_to_list_click")) {
                    AdPageActionListener adPageActionListener = this$04.pendingCallback;
                    if (adPageActionListener != null) {
                        adPageActionListener.onItem(this.position);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                FlyerContentAdapter this$05 = (FlyerContentAdapter) this.owner;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                listeners.Consumer accept = (listeners.Consumer) this$05.clickHandler;
                if (accept != null) {
                    accept.accept(this.position);
                    return;
                }
                return;
            case 5:
                MixedListAdapter this$06 = (MixedListAdapter) this.owner;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                // Here extra is read as a Lazy throttle gate, while case 7 reads the same field as
                // a CallbackAdapter. So a given MixedListAdapter works with only one of kinds 5
                // and 7, depending on what extra holds.
                if (((ThrottleGate) ((kotlin.Lazy) this$06.extra).getValue()).tryAcquire(500L, "key_file_picker_item_click")) {
                    Integer valueOf = Integer.valueOf(this.position);
                    ((kotlin.jvm.functions.Function1) this$06.source).invoke(valueOf);
                    return;
                }
                return;
            case 6:
                OfferListAdapter this$07 = (OfferListAdapter) this.owner;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                if (this$07.imageLoadState.tryAcquire(500L, "key_add_to_list_click")) {
                    Consumer onFavoriteStarListener = this$07.onFavoriteStarListener;
                    if (onFavoriteStarListener != null) {
                        onFavoriteStarListener.accept(this.position);
                        return;
                    }
                    return;
                }
                return;
            case 7:
                MixedListAdapter this$08 = (MixedListAdapter) this.owner;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                CallbackAdapter callbackAdapter = (CallbackAdapter) this$08.extra;
                if (callbackAdapter != null) {
                    callbackAdapter.onItem(this.position);
                    return;
                }
                return;
            // The default case covers kind 8 and any other unmatched value, all treated as
            // AdCollectionAdapter2.
            default:
                AdCollectionAdapter2 this$09 = (AdCollectionAdapter2) this.owner;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                CallbackAdapter adCollectionListener = (CallbackAdapter) this$09.adCollectionListener;
                if (adCollectionListener != null) {
                    adCollectionListener.onItem(this.position);
                    return;
                }
                return;
        }
    }
}
