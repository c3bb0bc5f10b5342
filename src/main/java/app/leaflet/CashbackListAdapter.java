/*
 * List adapter that shows each Cashback as a row with a title, an image, a value line and a price
 * label, and wires taps and long presses to per-item handlers. o inflates a row, looks up its
 * views once and stores them on the holder, and m then fills them for a position. The context is
 * captured from the first parent in o, and selectedIds is read in m, so both must be available
 * before the first bind.
 */
package app.leaflet;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.presenter.AppUtilsKt;
import app.holder.AppTrackingEvents;
import app.ui.helpers.ClickHandler;
import app.ui.CashbackListCallbacks;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.R;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.model.CashbackImageURL;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CashbackListAdapter extends g1.L_2 {

    public final List<Cashback> cashbacks;
    public final ya.x_2 picasso;
    /**
     * Null until o runs; after that it is reused for drawables, strings and the placeholder in m.
     */
    public Context context;
    /**
     * Ids of the selected cashbacks; a row whose id is in this list shows its divider. It is not
     * set by the constructor, so it has to be assigned before any row is bound.
     */
    public ArrayList selectedIds;
    public CashbackListCallbacks clickListener;


    public CashbackListAdapter(ya.x_2 picasso, List<Cashback> cashbacks) {
        Intrinsics.checkNotNullParameter(picasso, "mPicasso");
        Intrinsics.checkNotNullParameter(cashbacks, "cashbackList");
        this.picasso = picasso;
        this.cashbacks = cashbacks;
    }

    @Override
    public final int e() {
        return cashbacks.size();
    }

    @Override
    public final void m(g1.j0_2 holder, int position) {
        RelativeViewHolder viewHolder = (RelativeViewHolder) holder;
        final Cashback cashback = cashbacks.get(position);
        final String title = cashback.getFeedTitle();
        viewHolder.titleText.setText(title);
        // When there is at least one image entry, the xlarge URL of the chosen entry is requested
        // into the row's image view, with a placeholder drawable set on the request.
        if (cashback.getCashbackImageURLs().size() > 0) {
            String url = ((CashbackImageURL) mf.j.w(cashback.getCashbackImageURLs())).getUrl("xlarge");
            ya.D_2 request = picasso.d(url);
            Drawable placeHolder = androidx.core.content.ContextCompat.getDrawable(this.context, 2131231780);
            Intrinsics.checkNotNull(placeHolder);
            request.g(placeHolder);
            request.d(viewHolder.image, null);
        } else {
            // With no image entries the view still gets a request, with a null URL, rather than
            // being left untouched.
            picasso.d((String) null).d(viewHolder.image, null);
        }
        // Type matching ignores case. A type that matches none of the four branches leaves the
        // value and price views with whatever text and visibility they already had.
        if (kotlin.text.StringsKt.equals(cashback.getType(), Cashback.Companion.getTYPE_ABSOLUTE(), true)) {
            // Whole amounts (value % 1 == 0, for example 5.0) use the '€ %d' pattern. Fractional
            // amounts such as 5.5 go through formatEuro instead.
            if (cashback.getCashbackValue() % 1 == 0.0) {
                AppTrackingEvents.setFormattedText(new Object[]{X3.f_2.a(cashback.getCashbackValue())}, 1, LocalConfig.DEFAULT_LOCALE, "€ %d", viewHolder.subtitleText);
            } else {
                viewHolder.subtitleText.setText(AppUtilsKt.formatEuro(cashback.getCashbackValue()));
            }
            viewHolder.subtitleText.setVisibility(View.VISIBLE);
            viewHolder.priceText.setVisibility(View.VISIBLE);
        } else if (kotlin.text.StringsKt.equals(cashback.getType(), Cashback.Companion.getTYPE_PERCENT(), true)) {
            // Percentages are split the same way: 10.0 uses '%d%%' to give the number followed by
            // a percent sign, while 12.5 is formatted by formatPrice and then followed by '%'.
            if (cashback.getCashbackValue() % 1 == 0.0) {
                AppTrackingEvents.setFormattedText(new Object[]{X3.f_2.a(cashback.getCashbackValue())}, 1, LocalConfig.DEFAULT_LOCALE, "%d%%", viewHolder.subtitleText);
            } else {
                AppTrackingEvents.setFormattedText(new Object[]{AppUtilsKt.formatPrice(cashback.getCashbackValue(), false)}, 1, LocalConfig.DEFAULT_LOCALE, "%s%%", viewHolder.subtitleText);
            }
            viewHolder.subtitleText.setVisibility(View.VISIBLE);
            viewHolder.priceText.setVisibility(View.VISIBLE);
        } else if (kotlin.text.StringsKt.equals(cashback.getType(), Cashback.Companion.getTYPE_FREEBIE(), true)) {
            // Freebies have no value to show, so both the value line and the price label are
            // hidden.
            viewHolder.subtitleText.setVisibility(View.GONE);
            viewHolder.priceText.setVisibility(View.GONE);
        } else if (kotlin.text.StringsKt.equals(cashback.getType(), Cashback.Companion.getTYPE_QUANTITY(), true)) {
            // Quantity deals show the buy and get counts joined by ' + '; for example, 2 and 1
            // give '2 + 1'.
            viewHolder.subtitleText.setText(cashback.getQuantityBuy() + " + " + cashback.getQuantityGet());
            viewHolder.subtitleText.setVisibility(View.VISIBLE);
            viewHolder.priceText.setVisibility(View.VISIBLE);
        }

        // Loyalty campaigns get a different price label and a leading icon on the value text,
        // padded by 10 dp. Other rows clear the icon, so a reused row does not keep one from an
        // earlier binding.
        if (cashback.isLoyaltyCampaign()) {
            viewHolder.priceText.setText(this.context.getString(2132017322));
            viewHolder.subtitleText.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(this.context, 2131231112), null, null, null);
            viewHolder.subtitleText.setCompoundDrawablePadding(AppUtilsKt.dpToPx(viewHolder.subtitleText.getContext(), 10f));
        } else {
            viewHolder.priceText.setText(this.context.getString(2132017319));
            viewHolder.subtitleText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        viewHolder.container.setVisibility(View.VISIBLE);
        // Click and long-click handlers are rebuilt on each bind so they carry this row's cashback
        // rather than one from an earlier binding.
        viewHolder.container.setOnClickListener(new ClickHandler(this, 20, cashback));
        viewHolder.container.setOnLongClickListener(new LongClickListener(this, 0, cashback));

        // This throws if selectedIds has not been assigned yet.
        if (this.selectedIds.contains(cashback.getId()))
            viewHolder.divider.setVisibility(View.VISIBLE);
        else
            viewHolder.divider.setVisibility(View.GONE);

    }

    @Override
    public final g1.j0_2 o(int viewType, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Captured once from the first parent and reused for all later rows and binds.
        if (context == null) {
            context = parent.getContext();
        }
        // Row views are found once here and kept on the holder, so m needs no lookups. Each view
        // must exist in the layout, or the null checks below throw.
        View itemView = o0.e(parent, 2131558612, parent, false);
        Intrinsics.checkNotNull(itemView);
        RelativeViewHolder viewHolder = new RelativeViewHolder(itemView);
        View containerView = itemView.findViewById(R.id.container);
        Intrinsics.checkNotNullExpressionValue(containerView, "findViewById(...)");
        viewHolder.container = (RelativeLayout) containerView;
        View imageView = itemView.findViewById(R.id.image);
        Intrinsics.checkNotNullExpressionValue(imageView, "findViewById(...)");
        viewHolder.image = (android.widget.ImageView) imageView;
        View titleView = itemView.findViewById(R.id.text_title);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
        viewHolder.titleText = (TextView) titleView;
        View cashbackView = itemView.findViewById(R.id.text_cashback);
        Intrinsics.checkNotNullExpressionValue(cashbackView, "findViewById(...)");
        viewHolder.subtitleText = (TextView) cashbackView;
        View priceView = itemView.findViewById(R.id.text_price);
        Intrinsics.checkNotNullExpressionValue(priceView, "findViewById(...)");
        viewHolder.priceText = (TextView) priceView;
        View dividerView = itemView.findViewById(R.id.view_divider);
        Intrinsics.checkNotNullExpressionValue(dividerView, "findViewById(...)");
        viewHolder.divider = dividerView;
        return viewHolder;
    }
}
