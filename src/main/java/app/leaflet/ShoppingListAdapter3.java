/*
 * One adapter class that serves two different lists, picked by the constructor through mode. Mode
 * 0 shows shopping list names with dividers between them. Mode 1 shows cookie cards built from
 * CookieItem data with a Theme. Each method switches on mode, and shoppingLists holds whichever
 * list was passed in. Its items are cast per mode at bind time, so a list of the wrong type throws
 * ClassCastException there.
 */
package app.leaflet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.consent.CookieItem;
import recycler.BaseListAdapter;
import app.leaflet.BaseViewHolder;
import app.layout.view.ClickDispatcher;
import app.privacy.CookieCardViewHolder;
import app.theme.Theme;

import com.velvalix.app.model.ShoppingList;
import com.usercentrics.sdk.ui.components.UCTextView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ShoppingListAdapter3 extends BaseListAdapter {
    public final int mode;

    public final List shoppingLists;
    /**
     * Declared as Object and left null in mode 0; only mode 1 casts it to Theme.
     */
    public Object theme;

    public ShoppingListAdapter3(List shoppingList) {
        this.mode = 0;
        Intrinsics.checkNotNullParameter(shoppingList, "shoppingList");
        this.shoppingLists = shoppingList;
    }

    public ShoppingListAdapter3(Theme theme, List data) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(theme, "theme");
        Intrinsics.checkNotNullParameter(data, "data");
        this.theme = theme;
        this.shoppingLists = data;
    }

    @Override
    public int getItemCount() {
        // Both modes count the same list.
        switch (this.mode) {
            case 0:
                return shoppingLists.size();
            default:
                return shoppingLists.size();
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        switch (this.mode) {
            case 0:
                TitleViewHolder2 holder = (TitleViewHolder2) viewHolder;
                List shoppingLists = this.shoppingLists;
                String name = ((ShoppingList) shoppingLists.get(position)).getName();
                holder.titleText.setText(name);
                // The position is fixed when the row is bound, so ClickDispatcher reports the
                // position the row had at that bind.
                holder.itemView.setOnClickListener(new ClickDispatcher(position, 2, this));
                // The divider is hidden below the last list
                holder.divider.setVisibility(position != shoppingLists.size() - 1 ? 0 : 8);
                return;
            default:
                CookieCardViewHolder holder2 = (CookieCardViewHolder) viewHolder;
                // In mode 1 every list item must be a CookieItem.
                CookieItem data = (CookieItem) this.shoppingLists.get(position);
                Intrinsics.checkNotNullParameter(data, "itemData");
                ((UCTextView) holder2.ucCookieCardTitle.getValue()).setText(data.title);
                UCTextView contentView = (UCTextView) holder2.ucCardContent.getValue();
                final String joinedContent = mf.j.B(data.content, "\n", null, null, null, 62);
                contentView.setText(joinedContent);
                return;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(int position, ViewGroup parent) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View inflate = LayoutInflater.from(parent.getContext()).inflate(2131558601, parent, false);
                // Throws at once if inflation returned null.
                Intrinsics.checkNotNull(inflate);
                TitleViewHolder2 titleHolder = new TitleViewHolder2(inflate);
                View titleView = inflate.findViewById(2131362913);
                Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
                titleHolder.titleText = (TextView) titleView;
                View dividerView = inflate.findViewById(2131362449);
                Intrinsics.checkNotNullExpressionValue(dividerView, "findViewById(...)");
                titleHolder.divider = dividerView;
                return titleHolder;
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                LayoutInflater inflater = LayoutInflater.from(context);
                Intrinsics.checkNotNullExpressionValue(inflater, "from(this)");
                // Inflated without attaching, because the recycler list attaches the row itself.
                View cardView = inflater.inflate(2131558902, parent, false);
                Intrinsics.checkNotNullExpressionValue(cardView, "context.inflater.inflate…esId, this, attachToRoot)");
                return new CookieCardViewHolder((Theme) this.theme, cardView);
        }
    }
}
