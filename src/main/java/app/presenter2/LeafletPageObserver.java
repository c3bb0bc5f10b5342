/*
 * Callbacks for LeafletPagePresenter that keep the leaflet page's scan info panel, target offer
 * ids, error messages and favorite button in step with what the presenter loads. Variants 0 and 1
 * record whether scanning is allowed. Variants 2 and 3 reduce scannable offer references to ids
 * and store their count and the remaining scans. Variants 4 and 9 store a loaded leaflet and call
 * startScanIfAllowed, variant 11 updates the favorite icon and may schedule a tutorial, and the
 * rest show or report errors. The presenter fields scanAllowed, targetAdsCount and leaflet are
 * written by some variants and read by others, so the panel's visibility depends on which
 * callbacks have already run.
 */
package app.presenter2;

import android.graphics.drawable.Drawable;
import android.widget.ImageButton;

import app.presenter.ActionRunnable;
import app.presenter.FeatureFlag;
import app.presenter.FeatureFlags;
import app.shopping.TutorialRepositoryHolder;
import app.shopping.SignInPresenter;
import app.support.ThrowableFormatter;
import app.ui.HasIntent;
import app.ui.DefaultInstanceHolder;

import app.binding.FilterPartViewBinding;

import collections.CollectionUtils;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Leaflet;
import com.velvalix.app.model.ScannableOfferReference;
import com.velvalix.app.model.ScannableOffers;
import com.velvalix.app.ui.LeafletPageViewActivity;

import androidx.core.content.ContextCompat;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class LeafletPageObserver extends Lambda implements Function1 {
   // Selects which of the presenter callbacks this instance implements.
   public final int variant;
   public final LeafletPagePresenter presenter;

   public LeafletPageObserver(LeafletPagePresenter presenter, int variant) {
      super(1);
      this.variant = variant;
      this.presenter = presenter;
   }

   @Override
   public final Object invoke(Object o) {
      switch (this.variant) {
         case 0: {
            Boolean loggedIn = (Boolean) o;
            LeafletPagePresenter presenter = this.presenter;
            // Stored even when scanRequested is false, because variants 2, 4 and 9 read it later.
            presenter.scanAllowed = loggedIn;
            if (presenter.scanRequested) {
               boolean visible;
               // The panel shows only when there is at least one scannable target, scanning is
               // allowed, the account has no payout hard warning and the user is logged in. For
               // example, targetAdsCount 0 hides it even for a logged-in user. areEqual with TRUE
               // treats a null Boolean as false.
               if (presenter.targetAdsCount > 0 && Intrinsics.areEqual(loggedIn, Boolean.TRUE)) {
                  SignInPresenter userAccountRepository = presenter.userAccountRepository;
                  // A late-initialized repository that is read before assignment throws here.
                  if (userAccountRepository == null) {
                     Intrinsics.throwUninitializedProperty("mUserAccountRepository");
                     throw null;
                  }
                  if (!userAccountRepository.hasPayoutHardWarning() && presenter.isLoggedIn()) {
                     visible = true;
                  } else {
                     visible = false;
                  }
               } else {
                  visible = false;
               }
               // When scanRequested is false, the panel is left as it is and only scanAllowed
               // changes.
               HasIntent view = (HasIntent) presenter.view;
               if (view != null) {
                  ((LeafletPageViewActivity) view).setInfoVisible(visible);
               }
            }
            return Unit.INSTANCE;
         }
         case 1: {
            Throwable throwable = (Throwable) o;
            // A failed check counts as not allowed. Variants 2, 4 and 9 then hide the panel until
            // variant 0 stores TRUE.
            Boolean loggedIn = Boolean.FALSE;
            LeafletPagePresenter presenter = this.presenter;
            presenter.scanAllowed = loggedIn;
            if (presenter.scanRequested) {
               HasIntent view = (HasIntent) presenter.view;
               if (view != null) {
                  ((LeafletPageViewActivity) view).setInfoVisible(false);
               }
            }
            return Unit.INSTANCE;
         }
         case 2: {
            ScannableOffers offers = (ScannableOffers) o;
            // Only references whose getScannable() is true count. For example, five references of
            // which three are scannable give targetAdsCount 3 and three ids.
            Iterable<ScannableOfferReference> references = (Iterable) offers.getReferences();
            ArrayList scannable = new ArrayList<>();
            for (ScannableOfferReference reference : references) {
               if (reference.getScannable()) {
                  scannable.add(reference);
               }
            }
            LeafletPagePresenter presenter = this.presenter;
            ArrayList ids = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(scannable, 10));
            Iterator iterator = scannable.iterator();
            while (iterator.hasNext()) {
               ids.add(((ScannableOfferReference) iterator.next()).getId());
            }
            presenter.targetAdsCount = ids.size();
            // Both counts are stored on the presenter before the view receives the ids.
            presenter.seedCount = offers.getRemainingScanCount();
            HasIntent view = (HasIntent) presenter.view;
            if (view != null) {
               ((LeafletPageViewActivity) view).setTargetOfferIds(ids);
            }
            // leaflet stays null until variant 4 or 9 stores it. Once it is set, it is shown again
            // after the target ids reach the view.
            Leaflet leaflet = presenter.leaflet;
            if (leaflet != null) {
               presenter.showLeaflet(leaflet);
            }
            boolean visible;
            // Same rule as variant 0, but here it is applied whether or not scanRequested is set.
            if (presenter.targetAdsCount > 0 && Intrinsics.areEqual(presenter.scanAllowed, Boolean.TRUE)) {
               SignInPresenter userAccountRepository = presenter.userAccountRepository;
               if (userAccountRepository == null) {
                  Intrinsics.throwUninitializedProperty("mUserAccountRepository");
                  throw null;
               }
               if (!userAccountRepository.hasPayoutHardWarning() && presenter.isLoggedIn()) {
                  visible = true;
               } else {
                  visible = false;
               }
            } else {
               visible = false;
            }
            HasIntent infoView = (HasIntent) presenter.view;
            if (infoView != null) {
               ((LeafletPageViewActivity) infoView).setInfoVisible(visible);
            }
            return Unit.INSTANCE;
         }
         case 3: {
            ScannableOffers offers = (ScannableOffers) o;
            Iterable<ScannableOfferReference> references = (Iterable) offers.getReferences();
            ArrayList scannable = new ArrayList<>();
            for (ScannableOfferReference reference : references) {
               if (reference.getScannable()) {
                  scannable.add(reference);
               }
            }
            LeafletPagePresenter presenter = this.presenter;
            ArrayList ids = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(scannable, 10));
            Iterator iterator = scannable.iterator();
            while (iterator.hasNext()) {
               ids.add(((ScannableOfferReference) iterator.next()).getId());
            }
            presenter.targetAdsCount = ids.size();
            // The chained assignment keeps the value for the zero test below. Unlike variant 2,
            // this variant neither re-shows the leaflet nor updates the panel.
            int remainingScanCount = presenter.seedCount = offers.getRemainingScanCount();
            HasIntent view = (HasIntent) presenter.view;
            if (view != null) {
               ((LeafletPageViewActivity) view).setTargetOfferIds(ids);
            }
            // A remaining scan count of exactly zero posts DefaultInstanceHolder on the default EventBus.
            if (remainingScanCount == 0) {
               EventBus.getDefault().post(DefaultInstanceHolder.INSTANCE);
            }
            return Unit.INSTANCE;
         }
         case 4: {
            Leaflet leaflet = (Leaflet) o;
            LeafletPagePresenter presenter = this.presenter;
            presenter.leaflet = leaflet;
            // Called after the leaflet is stored on the presenter, so it runs with the new
            // leaflet.
            LeafletPagePresenter.startScanIfAllowed(presenter);
            boolean visible;
            // Adds the leaflet's own remaining scan count to variant 0's rule. For example, a
            // remaining count of 0 hides the panel even with targets and a logged-in user.
            if (leaflet.getRemainingScanCount() > 0 && presenter.targetAdsCount > 0 && Intrinsics.areEqual(presenter.scanAllowed, Boolean.TRUE)) {
               SignInPresenter userAccountRepository = presenter.userAccountRepository;
               if (userAccountRepository == null) {
                  Intrinsics.throwUninitializedProperty("mUserAccountRepository");
                  throw null;
               }
               if (!userAccountRepository.hasPayoutHardWarning() && presenter.isLoggedIn()) {
                  visible = true;
               } else {
                  visible = false;
               }
            } else {
               visible = false;
            }
            HasIntent view = (HasIntent) presenter.view;
            if (view != null) {
               ((LeafletPageViewActivity) view).setInfoVisible(visible);
            }
            return Unit.INSTANCE;
         }
         // Four variants share this message, and variant 8 differs only in its text. With a view
         // attached, a null throwable throws at the check before any message is built.
         case 5:
         case 6:
         case 7:
         case 10: {
            Throwable throwable = (Throwable) o;
            HasIntent view = (HasIntent) this.presenter.view;
            if (view != null) {
               Intrinsics.checkNotNull(throwable);
               String message = "Can't load leaflet data: ".concat(ThrowableFormatter.stackTraceToString(throwable));
               ((LeafletPageViewActivity) view).showError(message);
            }
            return Unit.INSTANCE;
         }
         case 8: {
            Throwable throwable = (Throwable) o;
            HasIntent view = (HasIntent) this.presenter.view;
            if (view != null) {
               Intrinsics.checkNotNull(throwable);
               String message = "Can't load offer references data: ".concat(ThrowableFormatter.stackTraceToString(throwable));
               ((LeafletPageViewActivity) view).showError(message);
            }
            return Unit.INSTANCE;
         }
         case 9: {
            Leaflet leaflet = (Leaflet) o;
            LeafletPagePresenter presenter = this.presenter;
            presenter.leaflet = leaflet;
            LeafletPagePresenter.startScanIfAllowed(presenter);
            boolean visible;
            // Unlike variant 4, this does not require targetAdsCount above zero, so the panel can
            // show before any scannable offers have been counted.
            if (leaflet.getRemainingScanCount() > 0 && Intrinsics.areEqual(presenter.scanAllowed, Boolean.TRUE)) {
               SignInPresenter userAccountRepository = presenter.userAccountRepository;
               if (userAccountRepository == null) {
                  Intrinsics.throwUninitializedProperty("mUserAccountRepository");
                  throw null;
               }
               if (!userAccountRepository.hasPayoutHardWarning() && presenter.isLoggedIn()) {
                  visible = true;
               } else {
                  visible = false;
               }
            } else {
               visible = false;
            }
            HasIntent view = (HasIntent) presenter.view;
            if (view != null) {
               ((LeafletPageViewActivity) view).setInfoVisible(visible);
            }
            return Unit.INSTANCE;
         }
         case 11: {
            Boolean isFavorite = (Boolean) o;
            HasIntent view = (HasIntent) this.presenter.view;
            if (view != null) {
               LeafletPageViewActivity activity = (LeafletPageViewActivity) view;
               // Stored before the null check. A null value throws on the check below, after
               // pendingFlag has already changed.
               activity.setPendingFlag(isFavorite);
               Intrinsics.checkNotNull(isFavorite);
               // Unboxes the flag. True and false each select a different drawable resource for
               // the page button.
               if (isFavorite) {
                  FilterPartViewBinding toolbar = activity.vbBottomToolbar;
                  if (toolbar == null) {
                     Intrinsics.throwUninitializedProperty("vbBottomToolbar");
                     throw null;
                  }
                  Drawable drawable = ContextCompat.getDrawable(activity, 2131231478);
                  ((ImageButton) toolbar.pageButton).setImageDrawable(drawable);
               } else {
                  FilterPartViewBinding toolbar = activity.vbBottomToolbar;
                  if (toolbar == null) {
                     Intrinsics.throwUninitializedProperty("vbBottomToolbar");
                     throw null;
                  }
                  Drawable drawable = ContextCompat.getDrawable(activity, 2131231476);
                  ((ImageButton) toolbar.pageButton).setImageDrawable(drawable);
               }
            }
            // The tutorial check runs even when no view is attached, and it throws if the
            // tutorials repository was never set.
            TutorialRepositoryHolder tutorials = this.presenter.inAppTutorialsRepository;
            if (tutorials == null) {
               Intrinsics.throwUninitializedProperty("mInAppTutorialsRepository");
               throw null;
            }
            // Show the favorites tutorial after a few page visits, unless the button was already used.
            if (!tutorials.preferences.getBoolean("add_to_favorites_used", false) && tutorials.preferences.getInt("page_view_visited_number", 0) >= 3) {
               FeatureFlags featureFlags = FeatureFlags.instance;
               // This also needs a non-null FeatureFlags instance with in-app tutorials enabled,
               // and the page must not already be a favorite.
               if (featureFlags != null && featureFlags.isEnabled(FeatureFlag.FF_IN_APP_TUTORIALS) && !isFavorite) {
                  HasIntent tutorialView = (HasIntent) this.presenter.view;
                  if (tutorialView != null) {
                     LeafletPageViewActivity activity = (LeafletPageViewActivity) tutorialView;
                     xe.i_2 timer = xe.i_2.g(3L, TimeUnit.SECONDS, if_.f_2.b);
                     ze.d_2 mainThread = ze.b_2.a();
                     Ge.c_2 tutorialObserver = new Ge.c_2(Ee.d_2.c, Ee.d_2.d);
                     // ActionRunnable 13 on the activity is attached through doOnComplete, and the
                     // observer that is subscribed is handed to setDisposable.
                     xe.i_2.of(timer.b(mainThread).doOnComplete(new ActionRunnable(13, activity))).c(tutorialObserver);
                     activity.setDisposable(tutorialObserver);
                  }
               }
            }
            return Unit.INSTANCE;
         }
         case 12: {
            Throwable throwable = (Throwable) o;
            LeafletPagePresenter presenter = this.presenter;
            HasIntent view = (HasIntent) presenter.view;
            if (view != null) {
               Leaflet leaflet = presenter.leaflet;
               // With a view attached, both error branches need presenter.leaflet and its
               // advertiser to be non-null, or checkNotNull throws instead of reporting. Variant
               // 12 uses code 100.
               Intrinsics.checkNotNull(leaflet);
               Advertiser advertiser = leaflet.getAdvertiser();
               Intrinsics.checkNotNull(advertiser);
               String name = advertiser.getName();
               String advName = name == null ? "" : name;
               ((LeafletPageViewActivity) view).reportError(100, advName, throwable);
            }
            return Unit.INSTANCE;
         }
         // Handles variant 13 and any other unmatched value, reporting with code 101.
         default: {
            Throwable throwable = (Throwable) o;
            LeafletPagePresenter presenter = this.presenter;
            HasIntent view = (HasIntent) presenter.view;
            if (view != null) {
               Leaflet leaflet = presenter.leaflet;
               Intrinsics.checkNotNull(leaflet);
               Advertiser advertiser = leaflet.getAdvertiser();
               Intrinsics.checkNotNull(advertiser);
               String name = advertiser.getName();
               String advName = name == null ? "" : name;
               ((LeafletPageViewActivity) view).reportError(101, advName, throwable);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
