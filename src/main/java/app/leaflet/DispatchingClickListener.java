/*
 * Routes one View click to one of twenty branches, picked by the integer action set at
 * construction. The receiver and argument are untyped, and each branch casts them to the types it
 * expects, so a listener built with an action that does not match its objects throws
 * ClassCastException on click. Most branches pass an item, an id or a position from an adapter or
 * view holder to a callback stored on that adapter, and most of those do nothing when the callback
 * is null. Action 17 builds and shows a language popup, and action 18 and every unmatched value
 * hand the click to an in-app message activity.
 */
package app.leaflet;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.PopupWindowCompat;

import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.model.Category;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.RetailerFeedCategory;
import com.velvalix.app.model.ShoppingCenterStore;
import com.velvalix.app.model.Store;
import com.velvalix.app.model.UserHistoryItemPromoCode;
import com.urbanairship.iam.adapter.fullscreen.FullscreenActivity;
import com.urbanairship.iam.adapter.modal.ModalActivity;
import com.usercentrics.sdk.ui.secondLayer.component.header.UCSecondLayerHeader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import binding.BindingHolder;
import click.ViewClickDispatcher;
import consent.ConsentLink;
import consent.LanguageOption;
import consent.LanguageSettings;
import app.logging.ConsentLogger;
import app.consent3.ConsentHolder;
import app.consent4.ConsentUiPresenter;
import events.EventStorage;
import inappmessage.FullscreenDisplayContent;
import inappmessage.ModalDisplayContent;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import language.LanguagePopup;
import app.ui.adapter.MixedListAdapter;
import app.callback.Consumer;
import options.SelectableOption;
import app.leaflet.BaseViewHolder;
import reference.FunctionReferenceDispatcher;
import search.SearchResultFragments;
import secondlayer.SecondLayerViewModel;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import support.DimensionUtils;
import text.TextFormatter;
import themes.ThemeColors;
import themes.ThemeSettings;
import app.ui.AdvertiserClickAction;
import app.ui.CallbackAdapter;
import app.ui.ListenerDispatcher;
import app.ui.LocationSetZipCallbacks;
import app.ui.RetailerFeedCallbacks;
import app.ui.SearchFromShoppingListCallbacks;
import app.ui.ShoppingListDetailsListener;
import app.ui.TapTeaserCallbacks;
import app.ui.UserHistoryClickHandler;

// Shared click listener; the action code selects which handler runs.
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick. Values 0 to 18 have their own case, and any other
     * value, negatives included, falls to the modal-activity branch.
     */
    public final int action;
    /**
     * What the chosen branch acts on, such as an adapter, a view holder, an activity or a header.
     * Its expected type depends entirely on action.
     */
    public final Object receiver;
    /**
     * Per-click payload such as the bound item, a holder or a wrapped listener. Like receiver, its
     * type is set by action.
     */
    public final Object argument;

    /**
     * Stores the three values without checking them, so a mismatch between action and object types
     * only shows up when the view is clicked.
     */
    public DispatchingClickListener(Object receiver, int action, Object argument) {
        this.action = action;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // Stays null, and is what case 8 dispatches when the adapter has no cashback list.
        Cashback cashback = null;
        // Background color for the popup in case 17 when the theme gives no background color.
        int defaultColor = -1;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (this.action) {
            case 0: {
                // Forwards the clicked offer to the adapter's optional item listener.
                OfferListAdapter adapter = (OfferListAdapter) receiver;
                Consumer listener = adapter.onItemClickListener;
                if (listener != null) {
                    listener.accept((Offer) argument);
                }
                return;
            }
            case 1: {
                AdvertiserClickAction clickAction = (AdvertiserClickAction) receiver;
                clickAction.invoke((Advertiser) argument);
                return;
            }
            case 2: {
                // Passes the category's click URL and the category to the feed callbacks. A null
                // callback makes the click a no-op.
                RetailerFeedAdapter adapter = (RetailerFeedAdapter) receiver;
                RetailerFeedCategory category = (RetailerFeedCategory) argument;
                RetailerFeedCallbacks callbacks = adapter.getListener();
                if (callbacks != null) {
                    callbacks.invoke(category.getClickUrl(), category.getCategory());
                }
                return;
            }
            case 3: {
                CategoryAdapter adapter = (CategoryAdapter) receiver;
                // The category is looked up through the adapter's u at the holder's current
                // binding position when the click happens. The category callback is not
                // null-checked.
                BaseViewHolder holder = (TextViewHolder2) argument;
                Category category = (Category) adapter.u(holder.getBindingAdapterPosition());
                adapter.categoryCallback.invoke(category);
                return;
            }
            case 4: {
                // A binding position of -1 (RecyclerView.NO_POSITION) means the holder is no
                // longer bound, so the click is ignored. Otherwise the adapter's source acts as
                // the callback and gets the item at that position; checkNotNull throws if the item
                // list is null.
                ConstraintViewHolder3 holder = (ConstraintViewHolder3) receiver;
                MixedListAdapter adapter = (MixedListAdapter) argument;
                if (holder.getBindingAdapterPosition() != -1) {
                    SearchFromShoppingListCallbacks callbacks = (SearchFromShoppingListCallbacks) adapter.source;
                    if (callbacks != null) {
                        List items = (List) adapter.items;
                        Intrinsics.checkNotNull(items);
                        callbacks.accept(items.get(holder.getBindingAdapterPosition()));
                    }
                }
                return;
            }
            case 5: {
                // Only the store id reaches the listener, not the store object.
                ShoppingListAdapter2 adapter = (ShoppingListAdapter2) receiver;
                ShoppingCenterStore store = (ShoppingCenterStore) argument;
                ListenerDispatcher listener = adapter.storeClickListener;
                if (listener != null) {
                    listener.dispatch(store.getStoreId());
                }
                return;
            }
            case 6: {
                ShoppingListAdapter2 adapter = (ShoppingListAdapter2) receiver;
                kotlin.Pair pair = (kotlin.Pair) argument;
                // Example: with key "a" selected, a click on a pair whose first value is "b"
                // stores "b", passes "b" to the listener read from the items field, and then calls
                // h. A second click on "b" finds the keys equal and returns at once.
                String current = (String) adapter.allAdvertisersKey;
                Object first = pair.getFirst();
                // Clicking the key that is already selected does nothing. The selected key is updated
                // before the listener runs, so the listener sees the new selection, and the
                // refresh comes after both.
                if (!Intrinsics.areEqual(current, first)) {
                    adapter.allAdvertisersKey = (String) first;
                    ShoppingListDetailsListener listener = (ShoppingListDetailsListener) adapter.items;
                    if (listener != null) {
                        listener.onItemReceived(first);
                    }
                    adapter.h();
                }
                return;
            }
            case 7: {
                // The store listener (held in extra) is not null-checked, so it must be set before
                // this action can fire.
                MixedListAdapter adapter = (MixedListAdapter) receiver;
                Store store = (Store) argument;
                ((ListenerDispatcher) adapter.extra).dispatch(store);
                return;
            }
            case 8: {
                // Looks the cashback up by layout position rather than binding position. If a
                // callback is set but the cashback list is null, the callback receives null.
                CashbackAdapter adapter = (CashbackAdapter) receiver;
                BaseViewHolder holder = (CashbackViewHolder) argument;
                ListenerDispatcher listener = adapter.callback;
                if (listener != null) {
                    List items = adapter.cashbacks;
                    listener.dispatch(items != null ? (Cashback) items.get(holder.getLayoutPosition()) : cashback);
                }
                return;
            }
            case 9: {
                // Delivers the teaser at the holder's binding position to the adapter's optional
                // teaser callbacks.
                AdCollectionAdapter adapter = (AdCollectionAdapter) receiver;
                AdCollectionViewHolder holder = (AdCollectionViewHolder) argument;
                TapTeaserCallbacks callbacks = adapter.cornerTransform;
                if (callbacks != null) {
                    callbacks.accept(adapter.teasers.get(holder.getBindingAdapterPosition()));
                }
                return;
            }
            case 10: {
                // Reports only the holder's layout position. The same adapter field is cast to
                // CallbackAdapter here and to ListenerDispatcher in case 12, so it must hold the
                // type that matches whichever action is wired to it.
                AdCollectionAdapter2 adapter = (AdCollectionAdapter2) receiver;
                BaseViewHolder holder = (ThumbnailViewHolder) argument;
                CallbackAdapter listener = (CallbackAdapter) adapter.adCollectionListener;
                if (listener != null) {
                    listener.onItem(holder.getLayoutPosition());
                }
                return;
            }
            case 11: {
                UserHistoryAdapter adapter = (UserHistoryAdapter) receiver;
                // Hands the promo-code history entry to the handler held in the adapter's
                // errorBinding field.
                UserHistoryItemPromoCode code = (UserHistoryItemPromoCode) argument;
                UserHistoryClickHandler handler = adapter.errorBinding;
                if (handler != null) {
                    handler.onClick(code);
                }
                return;
            }
            case 12: {
                AdCollectionAdapter2 adapter = (AdCollectionAdapter2) receiver;
                AdCollection collection = (AdCollection) argument;
                ListenerDispatcher listener = (ListenerDispatcher) adapter.adCollectionListener;
                if (listener != null) {
                    listener.dispatch(collection);
                }
                return;
            }
            case 13: {
                // Same flow as case 4, but with LocationSetZipCallbacks: unbound holders are
                // skipped, and the item list must not be null.
                BaseViewHolder holder = (DetailViewHolder) receiver;
                MixedListAdapter adapter = (MixedListAdapter) argument;
                if (holder.getBindingAdapterPosition() != -1) {
                    LocationSetZipCallbacks callbacks = (LocationSetZipCallbacks) adapter.source;
                    if (callbacks != null) {
                        ArrayList items = (ArrayList) adapter.items;
                        Intrinsics.checkNotNull(items);
                        callbacks.accept(items.get(holder.getBindingAdapterPosition()));
                    }
                }
                return;
            }
            case 14: {
                // Passes the option's value to the function reference, and skips the call if the
                // reference is null.
                SelectableOption option = (SelectableOption) argument;
                FunctionReferenceDispatcher function = (FunctionReferenceDispatcher) receiver;
                if (function != null) {
                    function.invoke(option.value);
                }
                return;
            }
            case 15: {
                // Runs the wrapped listener with the same view first, and dismisses the snackbar
                // afterwards.
                BaseTransientBottomBar bar = (Snackbar) receiver;
                ((View.OnClickListener) argument).onClick(view);
                bar.dismiss();
                return;
            }
            case 16: {
                // A null view model throws Kotlin's uninitialized-property exception naming
                // viewModel.
                UCSecondLayerHeader header = (UCSecondLayerHeader) receiver;
                ConsentLink consentLink = (ConsentLink) argument;
                SecondLayerViewModel viewModel = header.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                ConsentUiPresenter presenter = viewModel.presenter;
                // Only links whose kind gives 0 from TextFormatter.check are logged and recorded;
                // all others are ignored. A null link text is logged as an empty string, and when
                // ConsentHolder has no storage the id is recorded on a new SearchResultFragments
                // instead.
                if (TextFormatter.check(consentLink.kind) == 0) {
                    String linkText = consentLink.text;
                    String str = linkText == null ? "" : linkText;
                    ConsentLogger.log((Context) ((BindingHolder) presenter.getResponder().delegate).context, str);
                    EventStorage eventStorage = ConsentHolder.storage;
                    (eventStorage == null ? new SearchResultFragments() : eventStorage).record(consentLink.id);
                }
                return;
            }
            case 17: {
                UCSecondLayerHeader header = (UCSecondLayerHeader) receiver;
                ThemeSettings theme = (ThemeSettings) argument;
                SecondLayerViewModel viewModel = header.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // No popup appears when the language settings are missing or list no languages.
                // That empty check also ensures the do-while below runs at least once.
                LanguageSettings languageSettings = (LanguageSettings) viewModel.state.languageSettings;
                if (languageSettings != null) {
                    List languages = languageSettings.languages;
                    if (!languages.isEmpty()) {
                        Context context = header.getContext();
                        LanguagePopup popup = new LanguagePopup(context, theme, languages);
                        // Selecting a language calls the header's onLanguageSelected with a
                        // String.
                        popup.onSelected = new FunctionReferenceDispatcher(1, header, UCSecondLayerHeader.class, "onLanguageSelected",
                                "onLanguageSelected(Ljava/lang/String;)V", 0, 14);
                        PopupWindow popupWindow = popup.popupWindow;
                        LinearLayout layout = new LinearLayout(context);
                        layout.setOrientation(1);
                        // Left and right padding use the popup's default; top and bottom are 16 dp
                        // each.
                        layout.setPadding(popup.defaultPadding(), DimensionUtils.dpToPx(16, context), popup.defaultPadding(), DimensionUtils.dpToPx(16, context));
                        Iterator iterator = languages.iterator();
                        boolean hasNext;
                        ThemeSettings popupTheme;
                        // One text row per language; the last row gets the default bottom padding
                        do {
                            LanguageOption languageOption = (LanguageOption) iterator.next();
                            hasNext = iterator.hasNext();
                            int bottomPadding = hasNext ? DimensionUtils.dpToPx(16, popup.context) : popup.defaultPadding();
                            TextView textView = new TextView(context);
                            textView.setTextSize(16.0F);
                            textView.setText(languageOption.name);
                            textView.setTag(languageOption.code);
                            // popupTheme is assigned inside the loop. The loop always runs at
                            // least once, so the variable is set before the background code after
                            // the loop reads it.
                            popupTheme = popup.theme;
                            Integer textColor = popupTheme.colors.textColor;
                            // Falls back to a color resource when the theme leaves the text color
                            // unset. Each row's tag holds its language code, and its clicks go to
                            // the popup through ViewClickDispatcher action 7.
                            textView.setTextColor(textColor != null ? textColor.intValue() : ContextCompat.getColor(textView.getContext(), 2131100606));
                            textView.setOnClickListener(new ViewClickDispatcher(7, popup));
                            textView.setPadding(popup.defaultPadding(), popup.defaultPadding(), popup.defaultPadding(), bottomPadding);
                            layout.addView(textView);
                        } while (hasNext);
                        popupWindow.setContentView(layout);
                        popupWindow.setWidth(DimensionUtils.dpToPx(200, context));
                        // The width is fixed at 200 dp, while -2 (WRAP_CONTENT) lets the height
                        // fit the rows.
                        popupWindow.setHeight(-2);
                        popupWindow.setInputMethodMode(0);
                        popupWindow.setSoftInputMode(1);
                        // Focusable plus outside-touchable lets a touch outside close the window,
                        // and the popup itself receives the dismiss callback.
                        popupWindow.setFocusable(true);
                        popupWindow.setOutsideTouchable(true);
                        popupWindow.setOnDismissListener(popup);
                        // Elevation 12 dp and corner radius 4 dp are converted to pixels using the
                        // display density; for example, 12 × 2.0 gives 24 px on a density-2
                        // screen.
                        popupWindow.setElevation(12.0F * context.getResources().getDisplayMetrics().density);
                        GradientDrawable drawable = new GradientDrawable();
                        drawable.setCornerRadius(4.0F * context.getResources().getDisplayMetrics().density);
                        ThemeColors colors = popupTheme.colors;
                        Integer backgroundColor = colors.backgroundColor;
                        drawable.setColor(backgroundColor != null ? backgroundColor.intValue() : defaultColor);
                        drawable.setStroke(DimensionUtils.dpToPx(1, context), colors.borderColor);
                        popupWindow.setBackgroundDrawable(drawable);
                        // Anchors the popup below the clicked view, shifted right by the view's
                        // width.
                        PopupWindowCompat.showAsDropDown(popupWindow, view, view.getWidth(), 0, 0);
                    }
                }
                return;
            }
            case 18: {
                // Passes the clicked view and the message's footer to the fullscreen activity;
                // checkNotNull rejects a null view.
                FullscreenActivity activity = (FullscreenActivity) receiver;
                Intrinsics.checkNotNull(view);
                activity.onButtonClicked(view, ((FullscreenDisplayContent) argument).footer);
                return;
            }
            default: {
                // Catches every action not handled above, treating the receiver as a modal
                // activity and the argument as modal display content.
                ModalActivity activity = (ModalActivity) receiver;
                Intrinsics.checkNotNull(view);
                activity.onButtonClicked(view, ((ModalDisplayContent) argument).footer);
                return;
            }
        }
    }
}
