/*
 * Binds a list of Cashback items into rows showing a title, a thumbnail and a price label whose
 * text depends on the cashback type. o inflates each row and builds a CashbackViewHolder that
 * wires clicks back to this adapter, e reports the list size, and m fills one holder for one
 * position. The list and image size fields are public and read again on every bind, so changes to
 * them show on the next bind.
 */
package app.leaflet;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.model.CashbackImageURL;
import com.velvalix.app.ui.widget.ThumbnailImpressionImageView;

import app.ui.ListenerDispatcher;
import app.presenter.AppUtilsKt;

import java.util.List;

public final class CashbackAdapter extends g1.L_2 {
    /**
     * Used for every thumbnail request in m; the constructor rejects null.
     */
    public final ya.x_2 picasso;
    /**
     * May be null, in which case e reports zero rows and m does nothing.
     */
    public List cashbacks;
    /**
     * Copied with imageHeight into the thumbnail's layout params on each bind; both stay 0 until
     * assigned.
     */
    public int imageWidth;
    public int imageHeight;
    public ListenerDispatcher callback;

    public CashbackAdapter(ya.x_2 picasso) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(picasso, "picasso");
        this.picasso = picasso;
    }

    @Override  // g1.L_2
    public final int e() {
        List items = this.cashbacks;
        return items == null ? 0 : items.size();
    }

    @Override  // g1.L_2
    public final void m(g1.j0_2 holder, int position) {
        // The cast holds because o only ever creates CashbackViewHolder.
        CashbackViewHolder cashbackHolder = (CashbackViewHolder)holder;
        List items = this.cashbacks;
        if(items != null) {
            // A null element leaves the holder exactly as it was last bound.
            Cashback cashback = (Cashback)items.get(position);
            if(cashback != null) {
                String feedTitle = cashback.getFeedTitle();
                cashbackHolder.titleView.setText(feedTitle);
                ThumbnailImpressionImageView thumbnail = cashbackHolder.thumbnailView;
                // Only the first image URL is used, in the medium size. With no images the
                // thumbnail's pending request is cancelled and its old picture cleared.
                if(!cashback.getCashbackImageURLs().isEmpty()) {
                    String imageUrl = ((CashbackImageURL)mf.j.w(cashback.getCashbackImageURLs())).getUrl("medium");
                    ya.D_2 request = this.picasso.d(imageUrl);
                    Drawable placeholder = androidx.core.content.ContextCompat.getDrawable(thumbnail.getContext(), 2131231780);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(placeholder);
                    request.g(placeholder);
                    request.d(thumbnail, null);
                }
                else {
                    this.picasso.d((String) null).d(thumbnail, null);
                }
                TextView priceView = cashbackHolder.priceView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(priceView, "<get-cashbackPrice>(...)");
                // Visibility is reset first because the freebie branch hides the price, and a
                // recycled holder would otherwise stay hidden.
                priceView.setVisibility(View.VISIBLE);
                // Types compare ignoring case; a type matching none of the four sets no text, so
                // the view keeps what it showed before.
                if(kotlin.text.StringsKt.equals(cashback.getType(), Cashback.Companion.getTYPE_ABSOLUTE(), true)) {
                    // A value with no fractional part takes the whole-number branch: 5 is passed
                    // with the euro "%d" pattern, while 4.5 goes to formatPrice instead.
                    if(((double)cashback.getCashbackValue()) % 1 == 0.0) {
                        L1.l_2.r(new Object[]{X3.f_2.a(cashback.getCashbackValue())}, 1, LocalConfig.DEFAULT_LOCALE, "\u20AC %d", priceView);
                    }
                    else {
                        priceView.setText(AppUtilsKt.formatPrice(((double)cashback.getCashbackValue())));
                    }
                }
                else if(kotlin.text.StringsKt.equals(cashback.getType(), Cashback.Companion.getTYPE_PERCENT(), true)) {
                    // Same whole-number test: 10 is passed with the plain "%d%%" pattern, while
                    // 12.5 is first turned into text by formatNumber and then placed before the
                    // percent sign.
                    if(((double)cashback.getCashbackValue()) % 1 == 0.0) {
                        L1.l_2.r(new Object[]{X3.f_2.a(cashback.getCashbackValue())}, 1, LocalConfig.DEFAULT_LOCALE, "%d%%", priceView);
                    }
                    else {
                        L1.l_2.r(new Object[]{AppUtilsKt.formatNumber(((double)cashback.getCashbackValue()), false)}, 1, LocalConfig.DEFAULT_LOCALE, "%s%%", priceView);
                    }
                }
                else if(kotlin.text.StringsKt.equals(cashback.getType(), Cashback.Companion.getTYPE_FREEBIE(), true)) {
                    priceView.setVisibility(View.GONE);
                }
                else if(kotlin.text.StringsKt.equals(cashback.getType(), Cashback.Companion.getTYPE_QUANTITY(), true)) {
                    // Shows the buy and get counts joined by a plus, so buy 2 get 1 reads "2 + 1".
                    priceView.setText(cashback.getQuantityBuy() + " + " + cashback.getQuantityGet());
                }
                // Loyalty campaigns get a left icon with 8 dp padding converted by dpToPx; the
                // else branch clears both so a recycled row does not keep the icon.
                if(cashback.isLoyaltyCampaign()) {
                    priceView.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(priceView.getContext(), 2131231115), null, null, null);
                    Context context = priceView.getContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    priceView.setCompoundDrawablePadding(AppUtilsKt.dpToPx(context, 8.0F));
                }
                else {
                    priceView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    priceView.setCompoundDrawablePadding(0);
                }
                // The params object is changed in place, giving every thumbnail the same size.
                ViewGroup.LayoutParams layoutParams = thumbnail.getLayoutParams();
                layoutParams.width = this.imageWidth;
                layoutParams.height = this.imageHeight;
            }
        }
    }

    @Override  // g1.L_2
    public final g1.j0_2 o(int viewType, ViewGroup parent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // With attachToRoot false the parent supplies layout params without the view being added
        // to it here.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558670, parent, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new CashbackViewHolder(this, view);
    }
}
