/*
 * One Function1 whose case number selects how a result for the shopping-list item dialog is
 * handled. Case 0 sets the action button to a plural count of search results, case 1 ignores a
 * location, and any other case treats the result as an error, shows the error dialog and logs.
 * Every case returns Unit.
 */
package app.presenter2;

import app.ui.ErrorDialogHelper2;
import app.ui.ShoppingListItemDialogFragment;

import android.content.Context;

import androidx.appcompat.widget.AppCompatButton;

import databinding.ShoppingListItemBinding;
import com.velvalix.app.model.SearchResultsContainer;
import com.velvalix.app.repository.model.LocationData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.base.BaseViewModel;

public final class SearchResponseCallback extends Lambda implements Function1 {
    /**
     * Fixed at construction; it selects the branch taken in invoke.
     */
    public final int caseId;
    public final ShoppingListItemModalPresenter owner;

    public SearchResponseCallback(ShoppingListItemModalPresenter owner, int caseId) {
        super(1);
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object result) {
        Unit unit = Unit.INSTANCE;
        BaseViewModel viewModel = this.owner;
        switch (this.caseId) {
            case 0: {
                SearchResultsContainer searchResults = (SearchResultsContainer) result;

                // The button text changes only when results exist and the total is nonzero, and
                // only while the dialog and its activity are present; otherwise nothing changes.
                if (searchResults.getResults() != null && searchResults.getTotalResults() != 0) {
                    ShoppingListItemDialogFragment dialog = (ShoppingListItemDialogFragment) viewModel.view;

                    if (dialog != null) {
                        int count = searchResults.getTotalResults();
                        Context mContext = dialog.getActivity();
                        if (mContext != null) {
                            ShoppingListItemBinding binding = dialog.getBinding();
                            Intrinsics.checkNotNull(binding);
                            // The quantity string picks its plural form from count and also
                            // receives count as its format argument.
                            String buttonText = mContext.getResources().getQuantityString(2131886089, count, Integer.valueOf(count));
                            ((AppCompatButton) binding.actionButton).setText(buttonText);
                        }
                    }
                }
                return unit;
            }
            case 1: {
                LocationData it = (LocationData) result;
                return unit;
            }
            default: {
                // Any case other than 0 or 1 casts the result to Throwable. The error dialog is
                // shown only while a dialog is attached, but the log call runs either way.
                Throwable error = (Throwable) result;
                ShoppingListItemDialogFragment dialog = (ShoppingListItemDialogFragment) viewModel.view;

                if (dialog != null) {
                    ErrorDialogHelper2 helper = (ErrorDialogHelper2) dialog.getLazyValue().getValue();
                    int state = ErrorDialogHelper2.defaultState;
                    helper.showErrorDialog(400);
                }
                d2.d_2.v(new Object[0]);
                return unit;
            }
        }
    }
}
