/*
 * Shows the outcome of a submitted cashback receipt in a fragment driven by BcspReceiptPresenter.
 * createContentView inflates the layout and builds the view binding. onViewCreated wires the
 * close, done and continue buttons to CashbackReceiptClickListener and, when a dialog is attached,
 * turns its dismissal into a parent fragment result. The presenter then moves the screen between
 * setStateLoading and setStateContent. The content state reads the receipt field: if a reward is
 * available it shows the euro amount and the continue button, otherwise a no-reward message with
 * done as the only action. binding exists only from createContentView until onDestroyView, so the
 * state methods must run while the view is alive.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import binding.ActivityBcspRewardBinding;
import com.velvalix.app.model.BcspReceipt;
import kotlin.jvm.internal.Intrinsics;
import annotations.ViewModelBinding;
import presentation.StatefulFragment;
import presentation.StatefulView;
import app.presenter2.BcspReceiptPresenter;
import app.presenter.AppUtils;
import inflation.ViewInflater;

/**
 * The click listeners cast presenterLazy.get() to BcspReceiptPresenter, matching the presenter
 * class named here.
 */
@ViewModelBinding(BcspReceiptPresenter.class)
public final class CashbackReceiptFragment extends StatefulFragment<BcspReceiptPresenter> implements StatefulView {
    /**
     * Assigned in createContentView and cleared in onDestroyView; every use null-checks it and
     * throws, so touching it outside the view's lifetime fails at once.
     */
    public ActivityBcspRewardBinding binding;
    /**
     * Read only by setStateContent; null is treated the same as a receipt with no reward
     * available.
     */
    public BcspReceipt receipt;

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to container; the returned root is attached by the fragment
        // machinery.
        View view = ViewInflater.inflate(inflater, "inflater", 2131558559, container, false);
        // i always holds the id being looked up, so the exception at the end can name the first
        // required child that is missing.
        int i = 2131362006;
        TextView headlineText = (TextView) ViewBindings.findChildViewById(view, 2131362006);
        if (headlineText != null) {
            i = 2131362007;
            TextView rewardText = (TextView) ViewBindings.findChildViewById(view, 2131362007);
            if (rewardText != null) {
                i = 2131362065;
                TextView caption = (TextView) ViewBindings.findChildViewById(view, 2131362065);
                if (caption != null) {
                    i = 2131362138;
                    AppCompatButton closeBtn = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362138);
                    if (closeBtn != null) {
                        i = 2131362184;
                        AppCompatButton continueBtn = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362184);
                        if (continueBtn != null) {
                            i = 2131362283;
                            AppCompatButton doneBtn = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362283);
                            if (doneBtn != null) {
                                i = 2131362531;
                                // Both image views must exist for the binding to be built, but
                                // neither is kept in it.
                                if ((ImageView) ViewBindings.findChildViewById(view, 2131362531) != null) {
                                    i = 2131362708;
                                    FrameLayout loading = (FrameLayout) ViewBindings.findChildViewById(view, 2131362708);
                                    if (loading != null) {
                                        i = 2131362843;
                                        TextView messageText = (TextView) ViewBindings.findChildViewById(view, 2131362843);
                                        if (messageText != null) {
                                            i = 2131363455;
                                            if ((ImageView) ViewBindings.findChildViewById(view, 2131363455) != null) {
                                                // The layout's root must be a LinearLayout, or this
                                                // cast throws.
                                                LinearLayout root = (LinearLayout) view;
                                                binding = new ActivityBcspRewardBinding(root, headlineText, rewardText, caption,
                                                        closeBtn, continueBtn, doneBtn, loading, messageText);
                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is absent; turns the id held in i into its resource
        // name for the exception message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate, so the theme is in place before createContentView inflates
        // anything.
        setTheme(2132082992);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        ActivityBcspRewardBinding vb = this.binding;
        Intrinsics.checkNotNull(vb);
        ((AppCompatButton) vb.closeBtn).setOnClickListener(new CashbackReceiptClickListener(this, 0));
        ActivityBcspRewardBinding vb1 = this.binding;
        Intrinsics.checkNotNull(vb1);
        ((AppCompatButton) vb1.doneBtn).setOnClickListener(new CashbackReceiptClickListener(this, 1));
        ActivityBcspRewardBinding vb2 = this.binding;
        Intrinsics.checkNotNull(vb2);
        ((AppCompatButton) vb2.continueBtn).setOnClickListener(new CashbackReceiptClickListener(this, 2));

        // getDialog returns null when no dialog is attached. Only then is the dismiss listener
        // skipped, so the "cr_request_key" result is posted only in dialog form.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnDismissListener(new DismissListener2(0, this));
        }

    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed view tree; any later state call then fails on the
        // binding null check.
        binding = null;
    }

    @Override
    public final void setStateLoading() {
        super.setStateLoading();

        // These rows are not in the binding and are looked up by id on the fragment's view; each
        // step is skipped if the view or the row is missing.
        View infoRow = getView() == null ? null : getView().findViewById(2131362646);
        if (infoRow != null) {
            infoRow.setVisibility(View.VISIBLE);
        }

        View successRow = getView() == null ? null : getView().findViewById(2131362653);

        if (successRow != null) {
            successRow.setVisibility(View.GONE);
        }

        View align = getView() == null ? null : getView().findViewById(2131362649);

        if (align != null) {
            align.setVisibility(View.GONE);
        }

        ActivityBcspRewardBinding vb = this.binding;
        Intrinsics.checkNotNull(vb);
        ((TextView) vb.rewardText).setText(2132017276);
        ActivityBcspRewardBinding vb1 = this.binding;
        Intrinsics.checkNotNull(vb1);
        View loading = (FrameLayout) vb1.loading;
        Intrinsics.checkNotNullExpressionValue(loading, "loading");
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public final void setStateContent() {
        super.setStateContent();
        ActivityBcspRewardBinding vb = this.binding;
        Intrinsics.checkNotNull(vb);
        View loading = (FrameLayout) vb.loading;
        Intrinsics.checkNotNullExpressionValue(loading, "loading");
        loading.setVisibility(View.GONE);
        BcspReceipt bcspReceipt = this.receipt;
        // A null receipt or one without an available reward falls through to the no-reward layout
        // below.
        if (bcspReceipt != null && bcspReceipt.isRewardAvailable()) {
            BcspReceipt bcspReceipt2 = this.receipt;
            Double totalReward;
            double d;
            // Falls back to 0.0 when totalReward is null, so a reward-available receipt with no
            // total is shown as zero euro instead of failing. For example, 2.5 is formatted once
            // and fills both the reward text and the continue label.
            if (bcspReceipt2 != null && (totalReward = bcspReceipt2.getTotalReward()) != null) {
                d = totalReward;
            } else {
                d = 0.0d;
            }
            String amount = AppUtils.formatEuro(d);
            ActivityBcspRewardBinding vb1 = this.binding;
            Intrinsics.checkNotNull(vb1);
            ((TextView) vb1.rewardText).setText(getString(2132017275, amount));
            ActivityBcspRewardBinding vb2 = this.binding;
            Intrinsics.checkNotNull(vb2);
            ((AppCompatButton) vb2.continueBtn).setText(getString(2132017277, amount));
            ActivityBcspRewardBinding vb3 = this.binding;
            Intrinsics.checkNotNull(vb3);
            View continueBtn = (AppCompatButton) vb3.continueBtn;
            Intrinsics.checkNotNullExpressionValue(continueBtn, "continueBtn");
            continueBtn.setVisibility(View.VISIBLE);
            // Returns early so the no-reward setup below does not overwrite the reward layout.
            return;
        }
        // No-reward layout: it swaps the message and headline, hides continue, close and the
        // caption, and leaves done as the only visible action.
        ActivityBcspRewardBinding vb1 = this.binding;
        Intrinsics.checkNotNull(vb1);
        ((TextView) vb1.rewardText).setText(2132017287);
        ActivityBcspRewardBinding vb2 = this.binding;
        Intrinsics.checkNotNull(vb2);
        ((TextView) vb2.headlineText).setText(2132017282);

        ActivityBcspRewardBinding vb3 = this.binding;
        Intrinsics.checkNotNull(vb3);
        View continueBtn = (AppCompatButton) vb3.continueBtn;
        Intrinsics.checkNotNullExpressionValue(continueBtn, "continueBtn");
        continueBtn.setVisibility(View.GONE);
        ActivityBcspRewardBinding vb4 = this.binding;
        Intrinsics.checkNotNull(vb4);
        View closeBtn = (AppCompatButton) vb4.closeBtn;
        Intrinsics.checkNotNullExpressionValue(closeBtn, "closeBtn");
        closeBtn.setVisibility(View.GONE);
        ActivityBcspRewardBinding vb5 = this.binding;
        Intrinsics.checkNotNull(vb5);
        View caption = (TextView) vb5.caption;
        Intrinsics.checkNotNullExpressionValue(caption, "caption");
        caption.setVisibility(View.GONE);
        ActivityBcspRewardBinding vb6 = this.binding;
        Intrinsics.checkNotNull(vb6);
        View doneBtn = (AppCompatButton) vb6.doneBtn;
        Intrinsics.checkNotNullExpressionValue(doneBtn, "doneBtn");
        doneBtn.setVisibility(View.VISIBLE);
    }
}
