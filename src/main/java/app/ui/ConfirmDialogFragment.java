/*
 * Builds a two-button confirmation dialog. onCreate applies a style, and onCreateView inflates a
 * layout, checks that five child views exist and wires both buttons to DismissClickListener3.
 * onViewCreated then sets the state of the dialog's g() object to 3. The binding field holds the
 * inflated root and the two buttons only between onCreateView and onDestroyView, so any code that
 * reads it must run while the view exists.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.velvalix.app.R;

import app.holder.MultiTaskHelper;

public final class ConfirmDialogFragment extends H4.k {

    /**
     * Non-null only between onCreateView and onDestroyView. Its extra field is read as a button,
     * and getTarget() is read as the root view that onCreateView returns.
     */
    public MultiTaskHelper binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(0, 2132082992);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflated = inflater.inflate(2131558554, container, false);
        // Bind the required views; report the first missing one by its resource name
        int viewId = R.id.btn_no;
        AppCompatButton btnNo = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.btn_no);
        if (btnNo != null) {
            viewId = R.id.btn_yes;
            AppCompatButton btnYes = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.btn_yes);
            if (btnYes != null) {
                viewId = R.id.tv_body;
                // tv_body, tv_title and view_divider are only checked for presence, and their
                // references are not kept.
                if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.tv_body)) != null) {
                    viewId = R.id.tv_title;
                    if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.tv_title)) != null) {
                        viewId = R.id.view_divider;
                        if (androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.view_divider) != null) {
                            this.binding = new MultiTaskHelper(inflated, btnNo, btnYes);
                            // The yes button gets listener code 0, and the button held in
                            // binding.extra gets code 1.
                            View.OnClickListener dismiss = new DismissClickListener3(this, 0);
                            btnYes.setOnClickListener(dismiss);
                            MultiTaskHelper b = this.binding;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(b);
                            View.OnClickListener dismiss2 = new DismissClickListener3(this, 1);
                            ((AppCompatButton) b.extra).setOnClickListener(dismiss2);
                            MultiTaskHelper b2 = this.binding;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(b2);
                            View root = (View) b2.getTarget();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null.
        String resourceName = inflated.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that the fragment keeps no views after its view is gone. Code that reads
        // binding after this point hits the checkNotNull guards and fails fast.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Field n is read directly and may be null, in which case no state is set.
        Dialog dialog = this.n;
        if (dialog != null) {
            // Open the bottom sheet fully expanded
            ((H4.j) dialog).g().setState(3);
        }
    }
}
