/*
 * Shows one receipt's reward totals, its product lines and an info text with a tappable link, and
 * keeps that receipt across recreation. createContentView inflates the layout, checks each
 * required child view and fills the binding field. All later methods read that field and throw an
 * uninitialized-property error named "vb" while it is still null. onCreate restores a saved
 * receipt through bindReceipt and then attaches the lazily built product adapter, so binding must
 * already be set by then. bindReceipt stores the receipt, fills the views, chooses between the
 * product list and the store section and switches to the content state, while onSaveInstanceState
 * writes back the receipt and claim flag under the keys onCreate reads.
 */
package com.velvalix.app.ui;

import app.holder.AvailableStoresBinding;

import annotations.ViewModelBinding;

import app.presenter2.BcspScanBarcodesPresenter;

import app.ui.BcspReceiptClickListener;
import app.ui.BcspReceiptDetailsCallbacks;
import app.ui.BcspReceiptDetailsFunction;
import app.ui.BcspReceiptDetailsView;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Z_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import presentation.StatefulActivity;

import com.velvalix.app.model.BcspProductLine;
import com.velvalix.app.model.BcspReceipt;

import app.ui.decor.TopBottomSpacingDecoration;

import ui.ColoredClickSpan;

import app.leaflet.ProductLineAdapter;

import app.privacy.ShoppingListItemTypeToken;

import java.util.Collection;
import java.util.List;

import app.support.BackPressSupport;
import app.support.BundleUtils;

import helpers.LazyFactory;
import helpers.ViewFinder;

import kotlin.Lazy;

import app.regex.ListUtils;

/**
 * The annotation names the presenter class, and showThanksForSubmitting casts the delegate's
 * presenter to this same type, so the two must stay in step.
 */
@ViewModelBinding(BcspScanBarcodesPresenter.class)
public final class BcspReceiptDetailsActivity extends StatefulActivity implements BcspReceiptDetailsView {
    public static final int defaultState;

    /**
     * Holds the views found in createContentView and is null until then; each method here checks
     * it and throws the "vb" uninitialized-property error instead of using it while null.
     */
    public app.binding.ConstraintItemBinding binding;
    /**
     * Last receipt passed to bindReceipt or restored in onCreate; it may be null, in which case
     * onSaveInstanceState saves null and a later restore skips binding.
     */
    public BcspReceipt receipt;
    public ShoppingListItemTypeToken shoppingListItemTypeToken;
    /**
     * Claim flag from the last bindReceipt or restore, saved and restored under
     * "target_claim_available".
     */
    public boolean claimAvailable;
    /** The notice shown after a submitted barcode (ReceiptDetailsCallback); null until one was shown. */
    public androidx.appcompat.app.AlertDialog adapterHolder;

    /**
     * Built on the first getValue() from BcspReceiptDetailsFunction with selector 1. bindReceipt
     * and onCreate both read this one instance, so a list submitted while restoring goes to the
     * same adapter that is later attached to the RecyclerView.
     */
    public final kotlin.Lazy productAdapter = LazyFactory.create(new BcspReceiptDetailsFunction(this, 1));

    /**
     * Both launchers are assigned once in the constructor; each wraps a registerForActivityResult
     * result and pairs the same Z_2(5) contract with a different BcspReceiptDetailsCallbacks
     * selector, 1 and 2.
     */
    public final f.b_2 receiptLauncher;
    public final f.b_2 imageLauncher;

    static {
        defaultState = 0;
    }

    public BcspReceiptDetailsActivity() {
        // Registration happens in the constructor because AndroidX requires activity-result
        // callers to register before the activity reaches STARTED, and registering later throws.
        f.b_2 receiptResultLauncher = f.b_2.of(registerForActivityResult(new Z_2(5), new BcspReceiptDetailsCallbacks(this, 1)));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(receiptResultLauncher, "registerForActivityResult(...)");
        receiptLauncher = receiptResultLauncher;
        f.b_2 imageResultLauncher = f.b_2.of(registerForActivityResult(new Z_2(5), new BcspReceiptDetailsCallbacks(this, 2)));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageResultLauncher, "registerForActivityResult(...)");
        imageLauncher = imageResultLauncher;
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated unattached and its children are looked up one by one; viewId is
        // updated before each required lookup, so the failure path at the end names exactly the
        // first missing view.
        View inflate = layouts.LayoutInflation.inflate(inflater, "inflater", 2131558430, container, false);
        // StatefulActivity discards the returned view, so the content is added here.
        container.addView(inflate);
        int viewId = 2131361971;
        ImageButton imageButton = (ImageButton) ViewFinder.findChildView(inflate, 2131361971);
        if (imageButton != null) {
            viewId = 2131362136;
            ImageButton imageButton2 = (ImageButton) ViewFinder.findChildView(inflate, 2131362136);
            if (imageButton2 != null) {
                viewId = 2131362141;
                // This FrameLayout, and the LinearLayout and two TextViews checked further down,
                // must exist but are not kept in the binding.
                if ((FrameLayout) ViewFinder.findChildView(inflate, 2131362141) != null) {
                    viewId = 2131362205;
                    TextView currentRewardView = (TextView) ViewFinder.findChildView(inflate, 2131362205);
                    if (currentRewardView != null) {
                        viewId = 2131362240;
                        TextView infoView = (TextView) ViewFinder.findChildView(inflate, 2131362240);
                        if (infoView != null) {
                            // Lookups with no viewId update and no null check, such as this one
                            // and both Guidelines, are optional: a null result is allowed and the
                            // value is not stored.
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildView(inflate, 2131362495);
                            viewId = 2131362643;
                            NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.findChildView(inflate, 2131362643);
                            if (nestedScrollView != null) {
                                viewId = 2131362644;
                                View storeView = ViewFinder.findChildView(inflate, 2131362644);
                                if (storeView != null) {
                                    // The store section is bound through its own
                                    // AvailableStoresBinding, whose root, countText and
                                    // messageText bindReceipt later toggles and fills.
                                    AvailableStoresBinding storesBinding = AvailableStoresBinding.bind(storeView);
                                    Guideline guideline = (Guideline) ViewFinder.findChildView(inflate, 2131362687);
                                    viewId = 2131363167;
                                    if ((LinearLayout) ViewFinder.findChildView(inflate, 2131363167) != null) {
                                        viewId = 2131363169;
                                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(inflate, 2131363169);
                                        if (recyclerView != null) {
                                            Guideline guideline2 = (Guideline) ViewFinder.findChildView(inflate, 2131363274);
                                            viewId = 2131363354;
                                            if ((TextView) ViewFinder.findChildView(inflate, 2131363354) != null) {
                                                viewId = 2131363599;
                                                if ((TextView) ViewFinder.findChildView(inflate, 2131363599) != null) {
                                                    viewId = 2131363623;
                                                    TextView totalRewardView = (TextView) ViewFinder.findChildView(inflate, 2131363623);
                                                    if (totalRewardView != null) {
                                                        // Only the views that later methods read are copied
                                                        // into the holder, which then becomes the binding
                                                        // field.
                                                        app.binding.ConstraintItemBinding holder = new app.binding.ConstraintItemBinding(0);
                                                        holder.root = inflate;
                                                        holder.closeButton = imageButton;
                                                        holder.shareButton = imageButton2;
                                                        holder.currentReward = currentRewardView;
                                                        holder.infoText = infoView;
                                                        holder.scrollView = nestedScrollView;
                                                        holder.storesBinding = storesBinding;
                                                        holder.productList = recyclerView;
                                                        holder.totalReward = totalRewardView;
                                                        this.binding = holder;
                                                        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
                                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(onBackPressedDispatcher,
                                                                "<get-onBackPressedDispatcher>(...)");
                                                        // Back presses are routed to CallbackHandler with
                                                        // selector 25, registered through the dispatcher
                                                        // helper with this activity passed as owner.
                                                        BackPressSupport.addBackPressedCallback(onBackPressedDispatcher, this, new app.layout.view.CallbackHandler(25, this));
                                                        app.binding.ConstraintItemBinding bindingForClose = this.binding;
                                                        // binding was assigned just above, so within this
                                                        // method this check and the similar ones below do
                                                        // not throw.
                                                        if (bindingForClose == null) {
                                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                            throw null;
                                                        }
                                                        // The close and share buttons get the same listener
                                                        // class, told apart by selectors 0 and 1.
                                                        BcspReceiptClickListener closeListener = new BcspReceiptClickListener(this, 0);
                                                        ((ImageButton) bindingForClose.closeButton).setOnClickListener(closeListener);
                                                        app.binding.ConstraintItemBinding bindingForShare = this.binding;
                                                        if (bindingForShare == null) {
                                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                            throw null;
                                                        }
                                                        BcspReceiptClickListener shareListener = new BcspReceiptClickListener(this, 1);
                                                        ((ImageButton) bindingForShare.shareButton).setOnClickListener(shareListener);
                                                        app.binding.ConstraintItemBinding bindingForList = this.binding;
                                                        if (bindingForList == null) {
                                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                            throw null;
                                                        }
                                                        RecyclerView productList = (RecyclerView) bindingForList.productList;
                                                        productList.getContext();
                                                        // Vertical (orientation 1), non-reversed list;
                                                        // setHasFixedSize tells RecyclerView that item
                                                        // changes do not alter its own size, so it can skip
                                                        // resizing itself.
                                                        productList.setLayoutManager(new LinearLayoutManager(BcspReceiptDetailsActivity.this, 1, false));
                                                        productList.setHasFixedSize(true);
                                                        Context context = productList.getContext();
                                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                                                        // Tablet widths get 16 for both top and bottom
                                                        // spacing and other widths get 8, with 0 as the
                                                        // middle argument; on a phone the decoration is
                                                        // therefore built with (8, 0, 8).
                                                        float topSpacing = isTabletWidth() ? 16.0F : 8.0F;
                                                        float bottomSpacing = isTabletWidth() ? 16.0F : 8.0F;
                                                        // Index -1 appends the decoration after any already
                                                        // added.
                                                        productList.addItemDecoration(new TopBottomSpacingDecoration(context, topSpacing, 0.0F, bottomSpacing), -1);
                                                        app.binding.ConstraintItemBinding bindingForInfo = this.binding;
                                                        if (bindingForInfo == null) {
                                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                            throw null;
                                                        }
                                                        TextView tvInfo = (TextView) bindingForInfo.infoText;
                                                        String infoText = getString(2132017246);
                                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(infoText, "getString(...)");
                                                        String linkText = getString(2132017248);
                                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linkText, "getString(...)");
                                                        app.binding.ConstraintItemBinding bindingForColor = this.binding;
                                                        if (bindingForColor == null) {
                                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                            throw null;
                                                        }
                                                        // The link colour is the info TextView's current
                                                        // default text colour, read before the new text is
                                                        // set.
                                                        int defaultColor = ((TextView) bindingForColor.infoText).getTextColors()
                                                                .getDefaultColor();
                                                        BcspReceiptDetailsFunction linkAction = new BcspReceiptDetailsFunction(this, 0);
                                                        SpannableString spannableString = new SpannableString(infoText);
                                                        // start of the link text inside the info text
                                                        int linkStart = Hf.k.x(spannableString, linkText, 0, false, 6);
                                                        // Both spans cover linkStart up to linkStart +
                                                        // linkText.length() with an exclusive end; with
                                                        // linkStart 12 and a 9-character link they cover
                                                        // characters 12 to 20. The click span gets
                                                        // BcspReceiptDetailsFunction with selector 0 as its
                                                        // action.
                                                        spannableString.setSpan(new ColoredClickSpan(linkAction, defaultColor), linkStart,
                                                                linkText.length() + linkStart, 0);
                                                        // The bold style (1) of a font loaded from the app's
                                                        // assets is applied only to the link range, and flag
                                                        // 18 is SPAN_INCLUSIVE_INCLUSIVE.
                                                        // Typeface.createFromAsset throws if the asset file
                                                        // is missing.
                                                        Typeface typeface = Typeface.create(Typeface.createFromAsset(tvInfo.getContext()
                                                                .getAssets(), "fonts/proximanova_bold.ttf"), 1);
                                                        spannableString.setSpan(new spans.CustomTypefaceSpan(1, typeface), linkStart,
                                                                linkText.length() + linkStart, 18);
                                                        tvInfo.setText(spannableString);
                                                        // Without LinkMovementMethod, a TextView does not
                                                        // forward taps to ClickableSpan instances in its
                                                        // text.
                                                        tvInfo.setMovementMethod(LinkMovementMethod.getInstance());
                                                        app.binding.ConstraintItemBinding bindingForRoot = this.binding;
                                                        if (bindingForRoot == null) {
                                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                            throw null;
                                                        }
                                                        // The root returned here is the same view already
                                                        // added to container above.
                                                        View root = (View) bindingForRoot.root;
                                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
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
            }
        }
        // Reached when any required lookup returns null. viewId still holds the ID of that lookup;
        // a missing RecyclerView, for example, puts the resource name of 2131363169 into the
        // message.
        String message = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId));
        throw new NullPointerException(message);
    }

    /**
     * Shows the thank-you notice after a submitted barcode for two seconds (ReceiptDetailsCallback:
     * its timer branch shows the notice of selector 2 and dismisses it).
     */
    public final void showThanksForSubmitting() {
        // The cast assumes the delegate holds the BcspScanBarcodesPresenter named in
        // @ViewModelBinding; a new callback with selector 4 is created on each call and invoked
        // with a null argument.
        new app.presenter2.ReceiptDetailsCallback((BcspScanBarcodesPresenter) this.presenterDelegate.getPresenter(), 4).invoke(null);
    }

    /**
     * Binds one receipt into the views and ends in the content state. The receipt must be
     * non-null, and binding must be set or the first view update throws "vb"; claimAvailable is
     * only stored here.
     */
    public final void bindReceipt(BcspReceipt bcspReceipt, boolean claimAvailable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bcspReceipt, "receipt");
        // Both values are kept so that onSaveInstanceState can write them out and a recreated
        // activity can call this method again.
        this.receipt = bcspReceipt;
        this.claimAvailable = claimAvailable;
        app.binding.ConstraintItemBinding bindingForCurrent = this.binding;
        if (bindingForCurrent == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((TextView) bindingForCurrent.currentReward).setText(bcspReceipt.getFormattedCurrentReward());
        app.binding.ConstraintItemBinding bindingForTotal = this.binding;
        if (bindingForTotal == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((TextView) bindingForTotal.totalReward).setText(bcspReceipt.getFormattedTotalReward());
        // A null product list submits null to the adapter; otherwise the adapter receives the list
        // built by ListUtils.toList.
        ProductLineAdapter adapter = (app.leaflet.ProductLineAdapter) productAdapter.getValue();
        List<BcspProductLine> products = bcspReceipt.getProducts();
        adapter.submitList(products != null ? ListUtils.toList((Iterable) products) : null);
        Collection<BcspProductLine> productCollection = (Collection) bcspReceipt.getProducts();
        // 1 when the receipt has no products
        int productsEmpty;
        // Null and empty product lists are treated alike: products == null gives productsEmpty 1,
        // while a one-item list gives 0.
        if (productCollection != null && !productCollection.isEmpty()) {
            productsEmpty = 0;
        } else {
            productsEmpty = 1;
        }
        app.binding.ConstraintItemBinding bindingForScroll = this.binding;
        if (bindingForScroll == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        View scrollView = (NestedScrollView) bindingForScroll.scrollView;
        int gone = 8;
        // 0 is VISIBLE and 8 is GONE. With products, the scroll view and list show and the store
        // section's root is gone. Without products it is the reverse, and the store count text is
        // also gone inside the now-visible section.
        scrollView.setVisibility(productsEmpty == 0 ? 0 : 8);
        app.binding.ConstraintItemBinding bindingForList = this.binding;
        if (bindingForList == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((RecyclerView) bindingForList.productList).setVisibility(productsEmpty == 0 ? 0 : 8);
        app.binding.ConstraintItemBinding bindingForStores = this.binding;
        if (bindingForStores == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((ConstraintLayout) ((AvailableStoresBinding) bindingForStores.storesBinding).root).setVisibility(productsEmpty != 0 ? 0 : 8);
        app.binding.ConstraintItemBinding bindingForCount = this.binding;
        if (bindingForCount == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((TextView) ((AvailableStoresBinding) bindingForCount.storesBinding).countText).setVisibility(productsEmpty == 0 ? 0 : gone);
        // The store message text is set on every call, whichever branch is visible.
        app.binding.ConstraintItemBinding bindingForMessage = this.binding;
        if (bindingForMessage == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((TextView) ((AvailableStoresBinding) bindingForMessage.storesBinding).messageText).setText(getString(2132017240));
        // The list stops taking part in nested scrolling, leaving scroll gestures to its scrolling
        // ancestors.
        app.binding.ConstraintItemBinding bindingForScrolling = this.binding;
        if (bindingForScrolling == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((RecyclerView) bindingForScrolling.productList).setNestedScrollingEnabled(false);
        // hasData is set before setStateContent switches to the content state.
        hasData = true;
        setStateContent();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // super.onCreate runs first; binding must be set by the time the adapter step below runs,
        // otherwise its check throws "vb".
        super.onCreate(bundle);
        // Below tablet width the screen is locked to portrait (orientation 1).
        if (!isTabletWidth()) {
            setRequestedOrientation(1);
        }
        // The view with this ID must exist in the activity's hierarchy; the not-null check fails
        // fast otherwise, and the view is then hidden (8 is GONE).
        View badgeView = findViewById(2131363613);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(badgeView, "findViewById(...)");
        badgeView.setVisibility(8);
        // Only a recreated activity has a bundle. The receipt and claim flag are read under the
        // keys onSaveInstanceState writes, and bindReceipt runs only when a receipt was saved, so
        // a saved null leaves the screen unbound.
        if (bundle != null) {
            this.receipt = (BcspReceipt) BundleUtils.getParcelable(bundle, "target_receipt", BcspReceipt.class);
            boolean restoredClaimAvailable = claimAvailable = bundle.getBoolean("target_claim_available");
            BcspReceipt restoredReceipt = this.receipt;
            if (restoredReceipt != null) {
                bindReceipt(restoredReceipt, restoredClaimAvailable);
            }
        }
        // Results posted under "rdc_request_key" reach BcspReceiptDetailsCallbacks with selector
        // 0. Because the listener is tied to this activity, the FragmentManager delivers results
        // only while it is at least STARTED and drops the listener on destroy.
        getSupportFragmentManager().setFragmentResultListener("rdc_request_key", this, new BcspReceiptDetailsCallbacks(this, 0));
        // Attaching the adapter after the restore step works because the restored list was
        // submitted to this same lazy instance.
        app.binding.ConstraintItemBinding bindingForAdapter = this.binding;
        if (bindingForAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((RecyclerView) bindingForAdapter.productList).setAdapter((app.leaflet.ProductLineAdapter) productAdapter.getValue());
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // receipt is null here if nothing was bound, and the matching restore in onCreate handles
        // that by skipping bindReceipt.
        outState.putParcelable("target_receipt", this.receipt);
        outState.putBoolean("target_claim_available", this.claimAvailable);
    }
}
