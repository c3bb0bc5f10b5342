/*
 * Runs the "Set zip location" screen. It has a numeric search field whose debounced changes go to
 * a callback built around this activity, and a RecyclerView that shows the shared items list
 * through MixedListAdapter. onCreate must run before the other methods, because it builds vb,
 * which every method reads and throws on if it is still null. showResults empties the list, swaps
 * the visible panels and starts the search subscription when needed. showAddressCard fills and
 * shows the bottom_shadow card for an Address. The options menu and onResume both branch on
 * RefreshConfig.locationMode being 1, and onDestroy disposes the search observer.
 */
package com.velvalix.app.ui;

import app.navigation.Navigator;
import app.navigation.RefreshConfig;

import F.o_2;

import Ke.f_2;
import Ke.h_2;

import annotations.ViewModelBinding;

import app.presenter2.LocationSetZipPresenter;

import app.ui.adapter.MixedListAdapter;

import app.ui.LocationSetZipClickListener;
import app.ui.LocationSetZipCallbacks;
import app.ui.ActivityHost2;
import app.ui.MultiCallback;
import app.ui.ListenerDispatcher;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import presentation.StatefulActivity;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.support.ToolbarSupport;

import xe.i_2;

import kotlin.jvm.internal.Intrinsics;

import app.presenter.AppUtilsKt;

import app.binding.ConstraintItemBinding;

import ui.listeners.EditorActionListener;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

/**
 * Binds this activity to LocationSetZipPresenter. onOptionsItemSelected later reads that
 * presenter's navigator, view and source through presenterDelegate.
 */
@ViewModelBinding(LocationSetZipPresenter.class)
public final class LocationSetZipActivity extends StatefulActivity implements ActivityHost2 {
    public static final int INITIAL_VALUE;
    /**
     * Holds the views bound in onCreate and is null before that. Every method checks it and throws
     * an uninitialized-property exception naming vb if it is still null.
     */
    public ConstraintItemBinding vb;
    public boolean shadowShown;
    public int scrollOffset;
    public int retryCount;
    public boolean hasLocation;
    /**
     * Created in onCreate over items. showResults null-checks it, so showResults must not run
     * before onCreate.
     */
    public MixedListAdapter adapter;
    /**
     * This one list instance is handed to the adapter in onCreate and assigned again to
     * adapter.items in showResults. Clearing it therefore empties the rows the adapter shows.
     */
    public final ArrayList items = new ArrayList();
    public f.b_2 permissionLauncher;
    /**
     * The observer from the latest subscribeSearch call. subscribeSearch reuses it while its d()
     * returns false, and onDestroy disposes it under the same test.
     */
    public Ge.c_2 searchSubscription;

    static {
        INITIAL_VALUE = 0;
    }

    @Override // presentation.StatefulActivity
    public final int getLayoutResource() {
        // The layout id StatefulActivity receives from this activity. This screen's views are
        // looked up later from rootView in onCreate, not built in createContentView.
        return 2131558462;
    }

    @Override // presentation.StatefulActivity
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(container, "container");
        // Builds no view and returns null once both parameters pass their null checks; onCreate
        // binds the views from rootView instead.
        return null;
    }

    /**
     * Shows the empty result state: the list is emptied, top_shadow is shown and
     * info_card_container is hidden, then the search subscription is started if needed and the
     * base class is switched to its content state.
     */
    public final void showResults() {
        // The list is cleared before it is assigned to adapter.items and before
        // notifyDataSetChanged, so the RecyclerView redraws with zero rows.
        this.items.clear();
        MixedListAdapter mixedListAdapter = this.adapter;
        Intrinsics.checkNotNull(mixedListAdapter);
        mixedListAdapter.items = this.items;
        mixedListAdapter.notifyDataSetChanged();
        // hasData is not declared here, so it comes from StatefulActivity; it is set to false
        // because the list was just emptied.
        this.hasData = false;
        // Visibility 0 is View.VISIBLE and 8 is View.GONE. top_shadow becomes visible, and
        // info_card_container is removed from the layout.
        ConstraintItemBinding constraintItemBinding = this.vb;
        if (constraintItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((LinearLayout) constraintItemBinding.topShadow).setVisibility(0);
        ConstraintItemBinding constraintItemBinding2 = this.vb;
        if (constraintItemBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((NestedScrollView) constraintItemBinding2.infoCardContainer).setVisibility(8);
        // subscribeSearch returns without subscribing again while the stored observer's d() is
        // false, so calling showResults again keeps a single stream in that case.
        subscribeSearch();
        setStateContent();
    }

    /**
     * When z is false, this only hides bottom_shadow and leaves its texts and listener as they
     * were. When z is true, it shows the card, fills the two texts from address and attaches the
     * click listener. A null address with z true sets a null postal code and passes null as the
     * format argument.
     */
    public final void showAddressCard(boolean z, Address address) {
        ConstraintItemBinding constraintItemBinding = this.vb;
        if (constraintItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((LinearLayout) constraintItemBinding.bottomShadow).setVisibility(z ? 0 : 8);
        if (z) {
            ConstraintItemBinding constraintItemBinding2 = this.vb;
            if (constraintItemBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            // The postal code becomes the text of the view bound as confirmLocationButton.
            String postalCode = address != null ? address.getPostalCode() : null;
            ((TextView) constraintItemBinding2.confirmLocationButton).setText(postalCode);
            ConstraintItemBinding constraintItemBinding3 = this.vb;
            if (constraintItemBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            // Formats the string resource with the locality as its only argument. Formatting rules
            // come from LocalConfig.DEFAULT_LOCALE, not the device default. Arrays.copyOf on the
            // one-element array just produces the varargs array.
            String format = String.format(LocalConfig.DEFAULT_LOCALE, getString(2132017746), Arrays.copyOf(new Object[]{address != null ? address.getLocality() : null}, 1));
            ((TextView) constraintItemBinding3.clearSearchQueryButton).setText(format);
            ConstraintItemBinding constraintItemBinding4 = this.vb;
            // setOnClickListener replaces any earlier listener, so showing the card many times
            // leaves one listener, created with tag 2.
            if (constraintItemBinding4 != null) {
                ((LinearLayout) constraintItemBinding4.bottomShadow).setOnClickListener(new LocationSetZipClickListener(this, 2));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
        }
    }

    /**
     * Subscribes one observer to the changes of the search field and stores it. If an observer is
     * already stored and its d() returns false, the method returns at once. If none is stored, or
     * its d() returns true, a new chain is built. The method throws if vb is not yet set.
     */
    public final void subscribeSearch() {
        Ge.c_2 subscription = this.searchSubscription;
        if (subscription != null && !subscription.d()) {
            return;
        }
        ConstraintItemBinding constraintItemBinding = this.vb;
        if (constraintItemBinding != null) {
            // Search input changes are debounced by 350 ms before they are handled
            f_2 debounced = o_2.c((EditText) constraintItemBinding.search).a(350L, TimeUnit.MILLISECONDS);
            i_2 searchStream = new h_2(debounced, 0).e(ze.b_2.a()).b(ze.b_2.a());
            // The observer pairs a ListenerDispatcher, which wraps a MultiCallback created with
            // this activity, with Ee.d_2.d, in the order that Ge.c_2's constructor takes them.
            ListenerDispatcher onNext = new ListenerDispatcher(4, new MultiCallback(9, this));
            h9.a_2 onError = Ee.d_2.d;
            Ge.c_2 observer = new Ge.c_2(onNext, onError);
            searchStream.c(observer);
            // The observer is stored only after c has subscribed it. From then on, the
            // early-return test above and onDestroy both act on this observer.
            this.searchSubscription = observer;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Every lookup below searches the inherited rootView, so it runs after super.onCreate.
        super.onCreate(savedInstanceState);
        View rootView = this.rootView;
        // id always holds the id being looked up. When a lookup returns null, the nested ifs fall
        // through to the throw at the end, and its message names that id.
        int id = R.id.bottom_shadow;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bottom_shadow);
        if (linearLayout != null) {
            id = R.id.clear_search_query_button;
            TextView clear_search_query_button = (TextView) ViewBindings.findChildViewById(rootView, R.id.clear_search_query_button);
            if (clear_search_query_button != null) {
                id = R.id.confirm_location_button;
                TextView confirm_location_button = (TextView) ViewBindings.findChildViewById(rootView, R.id.confirm_location_button);
                if (confirm_location_button != null) {
                    id = R.id.edit_button;
                    ImageView edit_button = (ImageView) ViewBindings.findChildViewById(rootView, R.id.edit_button);
                    if (edit_button != null) {
                        id = R.id.filter_container;
                        ConstraintLayout filter_container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.filter_container);
                        if (filter_container != null) {
                            // Each looked-up view is required even if it is never stored. A
                            // missing filter_container, growl_container, manual_zip_label,
                            // top_shadow_label or toolbar still ends in the exception.
                            id = R.id.growl_container;
                            RelativeLayout growl_container = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.growl_container);
                            if (growl_container != null) {
                                id = R.id.info_card_container;
                                NestedScrollView info_card_container = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.info_card_container);
                                if (info_card_container != null) {
                                    id = R.id.list;
                                    RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.list);
                                    if (list != null) {
                                        id = R.id.manual_zip_button;
                                        LinearLayout manual_zip_button = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.manual_zip_button);
                                        if (manual_zip_button != null) {
                                            id = R.id.manual_zip_label;
                                            TextView manual_zip_label = (TextView) ViewBindings.findChildViewById(rootView, R.id.manual_zip_label);
                                            if (manual_zip_label != null) {
                                                id = R.id.search;
                                                EditText search = (EditText) ViewBindings.findChildViewById(rootView, R.id.search);
                                                if (search != null) {
                                                    id = R.id.top_shadow;
                                                    LinearLayout top_shadow = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.top_shadow);
                                                    if (top_shadow != null) {
                                                        id = R.id.top_shadow_label;
                                                        TextView top_shadow_label = (TextView) ViewBindings.findChildViewById(rootView, R.id.top_shadow_label);
                                                        if (top_shadow_label != null) {
                                                            id = R.id.toolbar;
                                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                            if (toolbar != null) {
                                                                // The cast requires the root of the layout to be a
                                                                // LinearLayout, or it throws ClassCastException.
                                                                LinearLayout linearLayout2 = (LinearLayout) rootView;
                                                                // Only nine of the fourteen views looked up are
                                                                // copied into the binding; the rest are only checked
                                                                // for presence.
                                                                ConstraintItemBinding constraintItemBinding = new ConstraintItemBinding(0);

                                                                constraintItemBinding.bottomShadow = linearLayout;
                                                                constraintItemBinding.clearSearchQueryButton = clear_search_query_button;
                                                                constraintItemBinding.confirmLocationButton = confirm_location_button;
                                                                constraintItemBinding.editButton = edit_button;
                                                                constraintItemBinding.infoCardContainer = info_card_container;
                                                                constraintItemBinding.list = list;
                                                                constraintItemBinding.manualZipButton = manual_zip_button;
                                                                constraintItemBinding.search = search;
                                                                constraintItemBinding.topShadow = top_shadow;
                                                                // vb is assigned before the setup below, which reads
                                                                // it back through the same null checks.
                                                                this.vb = constraintItemBinding;
                                                                // The permission result needs no handling here: onResume reads the permission again.
                                                                this.permissionLauncher = f.b_2.of(AppUtilsKt.registerForResult(this, granted -> { }));
                                                                // On widths that isTabletWidth does not count as
                                                                // tablet, orientation 1
                                                                // (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) locks
                                                                // the screen to portrait. Tablet widths keep the
                                                                // default.
                                                                if (!isTabletWidth())
                                                                {
                                                                    setRequestedOrientation(1);
                                                                }
                                                                // Orientation 1 is LinearLayoutManager.VERTICAL, and
                                                                // false means the order is not reversed.
                                                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
                                                                ConstraintItemBinding constraintItemBinding2 = this.vb;
                                                                if (constraintItemBinding2 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                    throw null;
                                                                }
                                                                ((RecyclerView) constraintItemBinding2.list).setLayoutManager(linearLayoutManager);
                                                                ArrayList paramList = this.items;
                                                                // The adapter gets the same items instance, so later
                                                                // clears and reassignments in showResults act on the
                                                                // list it shows.
                                                                MixedListAdapter item = new MixedListAdapter(paramList, new LocationSetZipCallbacks(this), 9);
                                                                this.adapter = item;
                                                                ConstraintItemBinding constraintItemBinding3 = this.vb;
                                                                if (constraintItemBinding3 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                    throw null;
                                                                }
                                                                ((RecyclerView) constraintItemBinding3.list).setAdapter(item);
                                                                ConstraintItemBinding constraintItemBinding4 = this.vb;
                                                                if (constraintItemBinding4 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                    throw null;
                                                                }
                                                                ((RecyclerView) constraintItemBinding4.list).setNestedScrollingEnabled(false);
                                                                ConstraintItemBinding constraintItemBinding5 = this.vb;
                                                                if (constraintItemBinding5 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                    throw null;
                                                                }
                                                                ((NestedScrollView) constraintItemBinding5.infoCardContainer).setOnScrollChangeListener(new LocationSetZipCallbacks(this));
                                                                ToolbarSupport.setUpToolbar(this, "Set zip location", false);
                                                                ConstraintItemBinding constraintItemBinding6 = this.vb;
                                                                if (constraintItemBinding6 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                    throw null;
                                                                }
                                                                ((EditText) constraintItemBinding6.search).setRawInputType(2);
                                                                ConstraintItemBinding constraintItemBinding7 = this.vb;
                                                                if (constraintItemBinding7 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                    throw null;
                                                                }
                                                                ((EditText) constraintItemBinding7.search).setOnEditorActionListener(new EditorActionListener(this, 3));
                                                                // LocationSetZipClickListener is used with tag 0 for
                                                                // manual_zip_button in onResume, tag 1 here for
                                                                // edit_button and tag 2 for bottom_shadow in
                                                                // showAddressCard.
                                                                ConstraintItemBinding constraintItemBinding8 = this.vb;
                                                                if (constraintItemBinding8 != null) {
                                                                    ((ImageView) constraintItemBinding8.editButton).setOnClickListener(new LocationSetZipClickListener(this, 1));
                                                                    return;
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                    throw null;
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
                }
            }
        }
        // Reached only when a lookup above returned null. getResourceName turns the numeric id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates the menu and removes the item with id 2131361890 unless RefreshConfig.locationMode
     * is 1. It returns true so the menu is shown.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(2131689484, menu);
        if (!(RefreshConfig.locationMode == 1)) {
            menu.removeItem(2131361890);
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        // Disposes the search observer before super.onDestroy. This is skipped when none was
        // created or when its d() already returns true.
        Ge.c_2 subscription = this.searchSubscription;
        if (subscription != null && !subscription.d()) {
            Ge.c_2 subscription2 = this.searchSubscription;
            Intrinsics.checkNotNull(subscription2);
            DisposableHelper.dispose(subscription2);
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        // The item with id 2131361861 empties the search field and consumes the event.
        if (itemId == 2131361861) {
            ConstraintItemBinding constraintItemBinding = this.vb;
            if (constraintItemBinding != null) {
                ((EditText) constraintItemBinding.search).setText("");
                return true;
            }
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        } else if (itemId != 2131361890) {
            return super.onOptionsItemSelected(item);
        } else {
            // The item with id 2131361890 opens LocationSetMapActivity with the presenter's source
            // and from_onboarding set to TRUE. If the presenter's view yields no Context, nothing
            // opens but the event is still consumed.
            LocationSetZipPresenter locationSetZipPresenter = (LocationSetZipPresenter) presenterDelegate.getPresenter();
            Navigator navigator = locationSetZipPresenter.navigator;
            Object view = locationSetZipPresenter.view;
            String str = locationSetZipPresenter.source;
            Boolean bool = Boolean.TRUE;
            // getClass() is called only so that a null navigator throws NullPointerException
            // before the static resolveContext call.
            navigator.getClass();
            Context context = Navigator.resolveContext(view);
            if (context != null) {
                Intent intent = new Intent(context, LocationSetMapActivity.class);
                intent.putExtra("location_init_mode", false);
                intent.putExtra("common_source", str);
                intent.putExtra("from_onboarding", bool);
                context.startActivity(intent);
            }
            return true;
        }
    }

    /**
     * Focuses the search field on every resume. In location mode 1 it shows manual_zip_button only
     * while the location permission is missing and hides it otherwise, so a permission granted
     * while the screen was away is picked up here. The listener is attached again on each resume
     * in that mode. In other modes the button keeps its layout visibility.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ConstraintItemBinding constraintItemBinding = this.vb;
        if (constraintItemBinding != null) {
            ((EditText) constraintItemBinding.search).requestFocus();
            if (RefreshConfig.locationMode == 1) {
                if (!AppUtilsKt.hasLocationPermission(this)) {
                    ConstraintItemBinding constraintItemBinding2 = this.vb;
                    if (constraintItemBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ((LinearLayout) constraintItemBinding2.manualZipButton).setVisibility(0);
                } else {
                    ConstraintItemBinding constraintItemBinding3 = this.vb;
                    if (constraintItemBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ((LinearLayout) constraintItemBinding3.manualZipButton).setVisibility(8);
                }
                ConstraintItemBinding constraintItemBinding4 = this.vb;
                if (constraintItemBinding4 != null) {
                    ((LinearLayout) constraintItemBinding4.manualZipButton).setOnClickListener(new LocationSetZipClickListener(this, 0));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
    }
}
