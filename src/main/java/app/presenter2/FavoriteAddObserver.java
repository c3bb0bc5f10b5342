/*
 * Moves loaded advertiser and favorites data into FavoriteAddActivity and sends load errors to its
 * error state. For the advertiser list, it sorts the list, stores it, gives the adapter the API
 * client's image loader, calls filterAdvertisers with null and sets hasData. It then wires the
 * search field and the filter's root click listener. The favorites branch reuses the same adapter,
 * so both data branches need advertiserAdapter to be set, and the list branch also needs the
 * binding "vb", or they throw.
 */
package app.presenter2;

import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.cache.delegate.DelegatingHolder;
import app.callbacks.ItemComparator;
import app.layout.view.CallbackHandler;
import app.leaflet.AdvertiserListAdapter;
import app.shopping.ActionDispatcher;
import app.ui.BaseHost;
import app.ui.listeners.ViewClickHandler;
import app.util.Preconditions;

import app.binding.FilterPartViewBinding;

import collections.ListUtils;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.ui.FavoriteAddActivity;

import kotlin.Unit;

import app.frequency.storage.FilterBinding;

import kotlin.jvm.functions.Function1;


import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.disposables.Disposable;

import presentation.StatefulActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


/**
 * Single-argument callback whose behaviour is chosen by variant. 0 receives the advertiser list, 1
 * and the default receive an error, and 2 receives the favorites list. Every branch skips the UI
 * when the presenter has no view, and every branch returns Unit.INSTANCE.
 */
public final class FavoriteAddObserver extends Lambda implements Function1 {
   // Selects which of the presenter callbacks this instance implements.
   public final int variant;
   /**
    * Read on every call for its current view, so callbacks arriving after detach change nothing.
    */
   public final AddFavoritePagePresenter presenter1;

   public FavoriteAddObserver(AddFavoritePagePresenter presenter, int variant) {
      super(1);
      this.variant = variant;
      this.presenter1 = presenter;
   }

   @Override
   public final Object invoke(Object o) {
      switch (variant) {
         case 0: {
            List list = (List) o;
            AddFavoritePagePresenter presenter = this.presenter1;
            BaseHost view = (BaseHost) presenter.view;
            if (view != null) {
               // A null list throws here, before any activity field has changed.
               Intrinsics.checkNotNull(list);
               // The activity stores the result of sortedWith, not the incoming list.
               List sorted = ListUtils.sortedWith((Iterable) list, new ItemComparator(33));
               ya.x_2 imageLoader = ((APIClient) presenter.apiClient).assetsImageLoader;
               FavoriteAddActivity activity = (FavoriteAddActivity) view;
               activity.advertisers = sorted;
               AdvertiserListAdapter adapter = activity.advertiserAdapter;
               Intrinsics.checkNotNull(adapter);
               adapter.imageLoader = imageLoader;
               // Called after advertisers and the adapter's image loader are assigned, and before
               // hasData is set.
               activity.filterAdvertisers(null);
               activity.hasData = true;
               FilterPartViewBinding binding = activity.binding;
               // If the activity has not set its binding, this throws after advertisers, the image
               // loader and hasData have already changed.
               if (binding == null) {
                  Intrinsics.throwUninitializedProperty("vb");
                  throw null;
               }
               ((EditText) ((FilterBinding) binding.filter).searchField).setHint(2132017474);
               Disposable subscription = activity.loadSubscription;
               // A new subscription is built only when none is stored or the stored one is
               // disposed. Repeated list deliveries therefore do not attach more subscriptions to
               // the same search field.
               if (subscription == null || subscription.isDisposed()) {
                  FilterPartViewBinding searchBinding = activity.binding;
                  if (searchBinding == null) {
                     Intrinsics.throwUninitializedProperty("vb");
                     throw null;
                  }
                  Ke.f_2 debounced = F.o_2.b((EditText) ((FilterBinding) searchBinding.filter).searchField).a(200L, TimeUnit.MILLISECONDS);
                  xe.i_2 stream = new Ke.h_2(debounced, 0).e(ze.b_2.a()).b(ze.b_2.a());
                  CallbackHandler callback = new CallbackHandler(28, activity);
                  CallbackConsumer onNext = new CallbackConsumer(callback, 15);
                  h9.a_2 onError = Ee.d_2.d;
                  Ge.c_2 observer = new Ge.c_2(onNext, onError);
                  stream.c(observer);
                  // The observer is both subscribed and stored in loadSubscription, and that
                  // stored value is what the check above tests on the next delivery.
                  activity.loadSubscription = observer;
               }
               FilterPartViewBinding rootBinding = activity.binding;
               if (rootBinding == null) {
                  Intrinsics.throwUninitializedProperty("vb");
                  throw null;
               }
               ((ConstraintLayout) ((FilterBinding) rootBinding.filter).root).setOnClickListener(new ViewClickHandler(16, activity));
            }
            return Unit.INSTANCE;
         }
         case 1: {
            Throwable throwable = (Throwable) o;
            // Shows the error state only. The default branch does the same after logging.
            BaseHost view = (BaseHost) this.presenter1.view;
            if (view != null) {
               ((StatefulActivity) view).setStateError(throwable);
            }
            return Unit.INSTANCE;
         }
         case 2: {
            List favorites = (List) o;
            BaseHost view = (BaseHost) this.presenter1.view;
            if (view != null) {
               Intrinsics.checkNotNull(favorites);
               AdvertiserListAdapter adapter = ((FavoriteAddActivity) view).advertiserAdapter;
               Intrinsics.checkNotNull(adapter);
               // showFavorites and favorites are both set before notifyDataSetChanged, so a single
               // full rebind sees both.
               adapter.showFavorites = true;
               adapter.favorites = favorites;
               adapter.notifyDataSetChanged();
            }
            return Unit.INSTANCE;
         }
         default: {
            Throwable throwable = (Throwable) o;
            // Only this branch logs, and it does so with an empty argument array. Every variant
            // other than 0, 1 and 2 ends here.
            DelegatingHolder.log(new Object[0]);
            BaseHost view = (BaseHost) this.presenter1.view;
            if (view != null) {
               ((StatefulActivity) view).setStateError(throwable);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
