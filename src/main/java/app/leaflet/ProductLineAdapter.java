/*
 * Shows BcspProductLine entries as rows. o inflates a row layout and stores its child views in a
 * new ProductLineViewHolder, and m reads the line at a position and fills those views. Clicks on
 * the remove text go to onRemove and clicks on the remove icon go to onBarcode, each through a
 * ProductLineClickListener that holds the line. All instances share the static DIFF_CALLBACK.
 */
package app.leaflet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.model.BcspProductLine;

import app.holder.AppTrackingEvents;
import app.preferences2.ProductLineDiffCallback;
import app.presenter.AppUtilsKt;
import app.ui.BcspReceiptDetailsCallbacks;

public final class ProductLineAdapter extends g1.H_2 {
    public static final ProductLineDiffCallback DIFF_CALLBACK = new ProductLineDiffCallback(1);
    public final BcspReceiptDetailsCallbacks onBarcode;
    public final BcspReceiptDetailsCallbacks onRemove;

    /**
     * The first argument becomes onRemove and the second becomes onBarcode; swapping them swaps
     * which click does what.
     */
    public ProductLineAdapter(BcspReceiptDetailsCallbacks bcspReceiptDetailsCallbacks, BcspReceiptDetailsCallbacks bcspReceiptDetailsCallbacks2) {
        super(DIFF_CALLBACK);
        this.onRemove = bcspReceiptDetailsCallbacks;
        this.onBarcode = bcspReceiptDetailsCallbacks2;
    }

    @Override // g1.H_2
    public final void m(g1.j0_2 baseViewHolder, int i) {
        ProductLineViewHolder productLineViewHolder = (ProductLineViewHolder) baseViewHolder;
        BcspProductLine bcspProductLine = (BcspProductLine) u(i);
        View view = productLineViewHolder.a;
        view.setBackgroundTintList(h0.i_2.d(2131100521, view.getContext()));
        Context context = view.getContext();
        // 4dp is converted to pixels for the row's current context on every bind.
        view.setElevation(AppUtilsKt.dpToPx(context, 4.0f));
        TextView textView = productLineViewHolder.nameText;
        String string = textView.getContext().getString(2132017252);
        // The format string receives two arguments, quantity first and name second, and is
        // formatted with the default locale.
        AppTrackingEvents.setFormattedText(new Object[]{bcspProductLine.getFormattedQuantity(), bcspProductLine.getName()}, 2, LocalConfig.DEFAULT_LOCALE, string, textView);
        String formattedPrice = bcspProductLine.getFormattedPrice();
        productLineViewHolder.quantityText.setText(formattedPrice);
        TextView textView2 = productLineViewHolder.rewardText;
        textView2.setText(textView2.getContext().getString(2132017251, new Object[]{bcspProductLine.getFormattedReward()}));
        TextView textView3 = productLineViewHolder.removeText;
        // 8 is Paint.UNDERLINE_TEXT_FLAG; it is added to the existing flags rather than
        // replacing them.
        textView3.setPaintFlags(textView3.getPaintFlags() | 8);
        // New listeners are created on every bind so that they hold the line for this position.
        // Without that, a reused row would act on the line it showed before.
        textView3.setOnClickListener(new ProductLineClickListener(this, bcspProductLine, 0));
        ImageView imageView = productLineViewHolder.removeIcon;
        imageView.setImageResource(2131231414);
        imageView.setOnClickListener(new ProductLineClickListener(this, bcspProductLine, 1));
        boolean hasNoCode = bcspProductLine.getHasNoCode();
        TextView textView4 = productLineViewHolder.barcodeText;
        // Lines without a code show a fixed string in place of the barcode and get a different
        // icon below.
        String barcode = hasNoCode ? textView4.getContext().getString(2132017250) : bcspProductLine.getBarcode();
        textView4.setText(barcode);
        int iconRes = 2131231195;
        if (bcspProductLine.getHasNoCode()) {
            iconRes = 2131231298;
        }
        productLineViewHolder.barcodeIcon.setImageResource(iconRes);
    }

    @Override // g1.H_2
    public final g1.j0_2 o(int i, ViewGroup viewGroup) {
        // attachToRoot is false, so the parent only supplies layout parameters and attaching the
        // row is left to the caller.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558608, viewGroup, false);
        ProductLineViewHolder productLineViewHolder = new ProductLineViewHolder(inflate);
        View findViewById = inflate.findViewById(2131363166);
        productLineViewHolder.nameText = (TextView) findViewById;
        View findViewById2 = inflate.findViewById(2131363161);
        productLineViewHolder.quantityText = (TextView) findViewById2;
        View findViewById3 = inflate.findViewById(2131363162);
        productLineViewHolder.rewardText = (TextView) findViewById3;
        View findViewById4 = inflate.findViewById(2131363159);
        productLineViewHolder.removeText = (TextView) findViewById4;
        View findViewById5 = inflate.findViewById(2131363163);
        productLineViewHolder.removeIcon = (ImageView) findViewById5;
        inflate.findViewById(2131363164);
        View findViewById7 = inflate.findViewById(2131363155);
        productLineViewHolder.barcodeText = (TextView) findViewById7;
        View findViewById8 = inflate.findViewById(2131363156);
        productLineViewHolder.barcodeIcon = (ImageView) findViewById8;
        return productLineViewHolder;
    }
}
