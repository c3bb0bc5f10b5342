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

import errors.ErrorHandler;

import kotlin.jvm.functions.Function1;


import java.util.List;
import java.util.concurrent.TimeUnit;

import observers.Disposable;

import operators.DebouncedObservable;
import operators.ObservableSubscribeHelper;

import presentation.StatefulActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.rxjava3.schedulers.Schedulers;

import streams.ObservableStream;

import textevents.TextChangesHelper;

/**
 * Single-argument callback whose behaviour is chosen by variant. 0 receives the advertiser list, 1
 * and the default receive an error, and 2 receives the favorites list. Every branch skips the UI
 * when the presenter has no view, and every branch returns Unit.INSTANCE.
 */
public final class FavoriteAddObserver extends Lambda implements Function1 {
   // Selects which of the presenter callbacks this instance implements.
   public final int variant;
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
               Intrinsics.checkNotNull(list);
               List sorted = ListUtils.sortedWith((Iterable) list, new ItemComparator(10));
               // The activity gets the sorted list and the adapter gets the image loader before
               // filterAdvertisers(null) runs, so that call sees both.
               ya.x_2 imageLoader = ((APIClient) presenter.mContext).assetsImageLoader;
               FavoriteAddActivity activity = (FavoriteAddActivity) view;
               activity.advertisers = sorted;
               AdvertiserListAdapter adapter = activity.advertiserAdapter;
               Intrinsics.checkNotNull(adapter);
               adapter.imageLoader = imageLoader;
               activity.filterAdvertisers(null);
               activity.dataLoaded = true;
               FilterPartViewBinding binding = activity.binding;
               if (binding == null) {
                  // The binding must be set by now. Otherwise this throws, with "vb" naming the
                  // property.
                  Intrinsics.throwUninitializedProperty("vb");
                  throw null;
               }
               ((EditText) ((FilterBinding) binding.filter).editText).setHint(2132017474);
               Disposable subscription = activity.loadSubscription;
               // Only subscribe when there is no live subscription, so a second list delivery does
               // not add a second text listener.
               if (subscription == null || subscription.isDisposed()) {
                  FilterPartViewBinding searchBinding = activity.binding;
                  if (searchBinding == null) {
                     Intrinsics.throwUninitializedProperty("vb");
                     throw null;
                  }
                  // A burst of keystrokes less than 200 ms apart produces a single emission
                  // carrying the last text.
                  DebouncedObservable debounced = TextChangesHelper.textChanges((EditText) ((FilterBinding) searchBinding.filter).editText).debounce(200L, TimeUnit.MILLISECONDS);
                  ObservableStream stream = new ObservableSubscribeHelper(debounced, 0).subscribeOn(Schedulers.mainThread()).observeOn(Schedulers.mainThread());
                  CallbackHandler callback = new CallbackHandler(28, activity);
                  ActionDispatcher onNext = new ActionDispatcher(15, callback);
                  ErrorHandler onError = Preconditions.defaultHandler;
                  Disposable observer = new Disposable(onNext, onError);
                  stream.subscribe(observer);
                  // Kept so the check above finds a live subscription on the next delivery.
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
               adapter.selectedTextView = true;
               adapter.favorites = favorites;
               adapter.notifyDataSetChanged();
            }
            return Unit.INSTANCE;
         }
         default: {
            Throwable throwable = (Throwable) o;
            // Same as variant 1, but logs first.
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
