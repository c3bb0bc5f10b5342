/*
 * Dialog click handler shared by two hosts, chosen by kind. Kind 0 serves the shopping list sort
 * dialog: it stores the checked position and maps it to a sort order key. It then saves that key
 * in the list details and sets the adapter's read-only and default advertiser flags from the
 * chosen label. Any other kind works on a DeviceAuthDialog: it rebuilds the dialog's content view
 * and starts login again with the dialog's stored request.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.LoginClient;
import com.velvalix.app.model.ShoppingListDetails;
import com.velvalix.app.ui.ShoppingListDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

import app.leaflet.ShoppingListAdapter;
import app.presenter2.ShoppingListDetailsPresenter;

public final class SortDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Fragment host;

    public SortDialogClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.host = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // dateDesc is the fallback key: index 0 and any index outside 1 to 4 keep it.
        String sortOrderType = "dateDesc";
        String selectedLabel = null;
        switch (this.kind) {
            case 0:
                ShoppingListDetailsFragment shoppingListDetailsFragment = (ShoppingListDetailsFragment) this.host;
                Intrinsics.checkNotNullParameter(shoppingListDetailsFragment, "this$0");
                dialogInterface.dismiss();
                // The cast requires the dialog to be an appcompat AlertDialog. The checked
                // position is stored on the fragment first, and every later read goes through
                // getSortOrderIndex.
                shoppingListDetailsFragment.setSortOrderIndex(((androidx.appcompat.app.AlertDialog) dialogInterface).getListView().getCheckedItemPosition());
                String[] strArr = shoppingListDetailsFragment.getSortOptionLabels();
                if (strArr != null) {
                    // selectedLabel stays null when the fragment has no labels.
                    selectedLabel = strArr[shoppingListDetailsFragment.getSortOrderIndex()];
                }
                ShoppingListDetailsPresenter shoppingListDetailsPresenter = (ShoppingListDetailsPresenter) shoppingListDetailsFragment.presenterDelegate.getPresenter();
                int index = shoppingListDetailsFragment.getSortOrderIndex();
                // The index maps to a key as follows: 1 is nameAsc, 2 is customDesc, 3 is
                // retailerAsc and 4 is validityAsc. For example, index 3 gives retailerAsc, while
                // 0 or 7 keep dateDesc.
                if (index != 0) {
                    if (index == 1) {
                        sortOrderType = "nameAsc";
                    } else if (index != 2) {
                        if (index != 3) {
                            if (index == 4) {
                                sortOrderType = "validityAsc";
                            }
                        } else {
                            sortOrderType = "retailerAsc";
                        }
                    } else {
                        sortOrderType = "customDesc";
                    }
                }
                shoppingListDetailsPresenter.getClass();
                ShoppingListDetails shoppingListDetails = shoppingListDetailsPresenter.getDetails();
                // The key is written only when details exist. saveDetails is still called with
                // whatever getDetails returns, null included, and with false.
                if (shoppingListDetails != null) {
                    shoppingListDetails.setSortOrderType(sortOrderType);
                }
                shoppingListDetailsPresenter.saveDetails(shoppingListDetailsPresenter.getDetails(), false);
                ShoppingListAdapter shoppingListAdapter = shoppingListDetailsFragment.getAdapter();
                if (shoppingListAdapter != null) {
                    String[] strArr2 = shoppingListDetailsFragment.getSortOptionLabels();
                    // Read-only turns on when the chosen label equals the third label. With no
                    // labels, both sides are null, so areEqual returns true and the flag is set.
                    shoppingListAdapter.setReadOnly(Intrinsics.areEqual(selectedLabel, strArr2 != null ? strArr2[2] : null));
                }
                ShoppingListAdapter shoppingListAdapter2 = shoppingListDetailsFragment.getAdapter();
                if (shoppingListAdapter2 != null) {
                    String[] strArr3 = shoppingListDetailsFragment.getSortOptionLabels();
                    // The default advertiser flag uses the same comparison against the fourth
                    // label, with the same result when both sides are null.
                    shoppingListAdapter2.setShowDefaultAdvertiser(Intrinsics.areEqual(selectedLabel, strArr3 != null ? strArr3[3] : null));
                    break;
                }
                break;
            default:
                DeviceAuthDialog deviceAuthDialog = (DeviceAuthDialog) this.host;
                Intrinsics.checkNotNullParameter(deviceAuthDialog, "this$0");
                // Sets the view returned by initializeContentView(false) as the dialog content, then passes
                // the stored request, if one exists, to startLogin.
                // initializeContentView and request are not public in the served DeviceAuthDialog.
                View viewU;
                LoginClient.Request request;
                try {
                    // getDeclaredMethod and getDeclaredField search only DeviceAuthDialog itself,
                    // not its superclasses. setAccessible lets the non-public members be used.
                    java.lang.reflect.Method initView = DeviceAuthDialog.class.getDeclaredMethod("initializeContentView", boolean.class);
                    initView.setAccessible(true);
                    viewU = (View) initView.invoke(deviceAuthDialog, false);
                    java.lang.reflect.Field requestField = DeviceAuthDialog.class.getDeclaredField("request");
                    requestField.setAccessible(true);
                    request = (LoginClient.Request) requestField.get(deviceAuthDialog);
                } catch (ReflectiveOperationException e) {
                    // A missing member or a failed reflective call surfaces as an unchecked
                    // RuntimeException from the click, before the dialog is touched.
                    throw new RuntimeException(e);
                }
                Dialog dialog = deviceAuthDialog.getDialog();
                // Without a Dialog, the content view is skipped, but login still starts when a
                // request was stored.
                if (dialog != null) {
                    dialog.setContentView(viewU);
                }
                if (request != null) {
                    deviceAuthDialog.startLogin(request);
                    break;
                }
                break;
        }
    }
}
