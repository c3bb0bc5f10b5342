/*
 * Forwards each edit of the scanner list search field to the presenter and toggles the field's
 * clear button. Only afterTextChanged acts; the other two callbacks are empty.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import com.velvalix.app.ui.LeafletScannerListActivity;
import databinding.ScannerListBinding;

public final class SearchTextWatcher implements TextWatcher {
    public final LeafletScannerListActivity activity;
    public final ScannerListBinding binding;

    public SearchTextWatcher(LeafletScannerListActivity leafletScannerListActivity, ScannerListBinding viewsBinding) {
        this.activity = leafletScannerListActivity;
        this.binding = viewsBinding;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // The presenter from presenterHolder must be non-null, or the check throws before the
        // search runs.
        Object presenter = this.activity.presenterHolder.i();
        // String.valueOf turns a null editable into the text "null", not an empty string. The
        // clear button is set to GONE (8) when the editable is null or empty, and to VISIBLE (0)
        // otherwise.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(presenter, "getPresenter(...)");
        ((LeafletScannerListPresenter) presenter).applySearch(String.valueOf(editable), true, true);
        ((ImageView) this.binding.clearButton).setVisibility(editable == null || editable.length() == 0 ? 8 : 0);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
