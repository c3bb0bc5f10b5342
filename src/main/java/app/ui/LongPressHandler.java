/*
 * Long-press listener whose int mode picks one of five behaviours, with owner, first and second
 * holding objects that each branch casts to the types it expects. Mode 0 copies a debug value to
 * the clipboard, modes 1 and 2 only check their arguments, mode 3 handles a shopping list in a
 * flyer adapter, and any other mode may start dragging a shopping-list item. Objects of other
 * types for a mode fail with ClassCastException at the cast.
 */
package app.ui;

import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.app.R;
import com.velvalix.app.model.ShoppingList;
import com.velvalix.app.model.ShoppingListCategory;
import com.velvalix.app.model.ShoppingListItem;
import com.velvalix.app.ui.DebugActivity;
import com.velvalix.app.ui.LeafletStackedSushiPartView;
import com.velvalix.app.ui.ShoppingListDetailsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import app.cache.delegate.TaggedWrapper;
import app.leaflet.ConstraintViewHolder;
import app.leaflet.FlyerContentAdapter;
import app.leaflet.LogoCardViewHolder;
import app.leaflet.OfferViewHolder;
import app.leaflet.OffersAdapter;
import app.leaflet.SelectableViewHolder2;
import app.leaflet.ShoppingListAdapter;
import app.leaflet.StackedFlightAdapter;
import helpers.ClipboardHelper;
import app.binding.FilterPartViewBinding;
import androidx.recyclerview.widget.ItemTouchHelper;
import kotlin.jvm.internal.Intrinsics;
import w0.Z_2;

public final class LongPressHandler implements View.OnLongClickListener {
    public final int mode;
    /**
     * The roles of owner, first and second depend on mode: for mode 0 a DebugActivity, a title and
     * a text; for mode 3 a FlyerContentAdapter, a holder and a ShoppingList; for the default a
     * ShoppingListAdapter, an item and its holder.
     */
    public final Object owner;
    public final Object first;
    public final Object second;

    public LongPressHandler(Object owner, Object first, Object second, int i) {
        this.mode = i;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        List<ShoppingListItem> items;
        ShoppingListCategory shoppingListCategory;
        Object second = this.second;
        Object first = this.first;
        Object owner = this.owner;
        switch (this.mode) {
            case 0:
                int i = DebugActivity.$stable;
                DebugActivity debugActivity = (DebugActivity) owner;
                Intrinsics.checkNotNullParameter(debugActivity, "this$0");
                String title = (String) first;
                Intrinsics.checkNotNullParameter(title, "$title");
                String text = (String) second;
                Intrinsics.checkNotNullParameter(text, "$text");
                // A Toast duration of 0 equals Toast.LENGTH_SHORT; returning true consumes the
                // long press, so the view does not also deliver a click.
                ClipboardHelper.copyText(debugActivity, title, text);
                Toast.makeText(debugActivity, "Value copied to clipboard.", 0).show();
                return true;
            case 1:
                FilterPartViewBinding filterPartViewBinding = (FilterPartViewBinding) owner;
                Intrinsics.checkNotNullParameter(filterPartViewBinding, "$this_with");
                Intrinsics.checkNotNullParameter((OffersAdapter) first, "this$0");
                Intrinsics.checkNotNullParameter((OfferViewHolder) second, "this$1");
                // Returning true with no other work still marks the long press as consumed, so no
                // click follows it.
                return true;
            case 2:
                LogoCardViewHolder logoCardViewHolder = (LogoCardViewHolder) owner;
                Intrinsics.checkNotNullParameter(logoCardViewHolder, "$holder");
                LeafletStackedSushiPartView.StackedFlight stackedFlight = (LeafletStackedSushiPartView.StackedFlight) first;
                Intrinsics.checkNotNullParameter(stackedFlight, "$group");
                StackedFlightAdapter stackedFlightAdapter = (StackedFlightAdapter) second;
                Intrinsics.checkNotNullParameter(stackedFlightAdapter, "this$0");
                return true;
            case 3:
                FlyerContentAdapter flyerContentAdapter = (FlyerContentAdapter) owner;
                Intrinsics.checkNotNullParameter(flyerContentAdapter, "this$0");
                app.leaflet.ShoppingListViewHolder holder = (app.leaflet.ShoppingListViewHolder) first;
                ShoppingList shoppingList = (ShoppingList) second;
                boolean showSelection = flyerContentAdapter.flag;
                CompoundButton compoundButton = holder.checkBox;
                // With flag false the box is checked, even if it already was, and the list goes to
                // the callback stored in the adapter's picasso field, skipped when that is null;
                // with flag true the press only toggles the box.
                if (!showSelection) {
                    compoundButton.setChecked(true);
                    ShoppingListCallback shoppingListCallback = (ShoppingListCallback) flyerContentAdapter.picasso;
                    if (shoppingListCallback != null) {
                        shoppingListCallback.accept(shoppingList);
                    }
                } else {
                    compoundButton.setChecked(!compoundButton.isChecked());
                }
                return true;
            default:
                ShoppingListAdapter shoppingListAdapter = (ShoppingListAdapter) owner;
                Intrinsics.checkNotNullParameter(shoppingListAdapter, "this$0");
                ShoppingListItem item = (ShoppingListItem) first;
                ConstraintViewHolder itemHolder = (ConstraintViewHolder) second;
                ArrayList categories = shoppingListAdapter.getCategories();
                int itemCount = 0;
                // Only the first category's items are counted; a null category list, first
                // category or item list leaves itemCount at 0, which fails the > 1 test below.
                if (!(categories == null || (shoppingListCategory = (ShoppingListCategory) categories.get(0)) == null || (items = shoppingListCategory.getItems()) == null)) {
                    itemCount = items.size();
                }
                // All four conditions must hold: for example, 3 items in state "open" on a
                // read-only, collapsed adapter lead to the drag, while a single item or an
                // expanded adapter skips straight to return false.
                if (itemCount > 1 && Intrinsics.areEqual(item.getState(), "open") && shoppingListAdapter.isReadOnly() && !shoppingListAdapter.isExpanded()) {
                    View itemView = itemHolder.a;
                    itemView.setBackgroundResource(R.color.black_05);
                    Vibrator vibrator = shoppingListAdapter.getVibrator();
                    if (vibrator != null) {
                        // Cancelling first stops any vibration still running before the 100 ms
                        // one-shot starts; -1 is VibrationEffect.DEFAULT_AMPLITUDE.
                        vibrator.cancel();
                    }
                    Vibrator vibrator2 = shoppingListAdapter.getVibrator();
                    if (vibrator2 != null) {
                        vibrator2.vibrate(VibrationEffect.createOneShot(100L, -1));
                    }
                    TaggedWrapper taggedWrapper = shoppingListAdapter.getEmptyStateBinding();
                    if (taggedWrapper != null) {
                        // The wrapper's value is cast to ShoppingListDetailsFragment, whose
                        // touchHelper must already be set, or the press throws
                        // UninitializedPropertyAccessException.
                        ItemTouchHelper touchHelper = ((ShoppingListDetailsFragment) taggedWrapper.value).touchHelper;
                        if (touchHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("touchHelper");
                            throw null;
                        }
                        // Starts dragging the long-pressed row through the item touch helper. Without
                        // a drag flag, or for a holder whose view is not a direct child of the
                        // helper's RecyclerView, it only logs.
                        touchHelper.startDrag(itemHolder);
                    }
                }
                // Returns false even after a drag starts, so the long press is not reported as
                // consumed.
                return false;
        }
    }
}
