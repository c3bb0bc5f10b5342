/*
 * Each StoreDetailClickListener handles one click on the store detail screen, and its action id
 * picks the handler. Ids 0 to 2 only toggle views on the fragment's binding. The others read the
 * fragment's store, fetch the StoreDetailPresenter from the fragment's presenter delegate, and use
 * its navigator and view to dial, open the home page, open the chain's store list, open maps, or
 * send an email. Dial and email failures are caught and logged, and a failed dial falls back to
 * showing the number in a dialog. Several branches return silently when a store field they need is
 * null.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.velvalix.app.R;
import com.velvalix.app.model.Store;
import com.velvalix.app.model.StoreContactData;
import com.velvalix.app.model.StoreLink;
import com.velvalix.app.model.StoreLinkCollection;
import com.velvalix.app.model.StoreLocation;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.AppTrackingState;

import data.DialogActionListener;
import app.shopping.TrackingRepository;
import databinding.StoreDetailBinding;
import app.ui.list.AlertDialogBuilder;
import kotlin.jvm.internal.Intrinsics;
import app.logging.LoggerHolder;
import app.cache.delegate.DelegatingHolder;
import app.navigation.Navigator;
import presentation.BaseFragment;
import app.presenter2.StoreDetailPresenter;
import app.holder.AppTrackingEvents;

/**
 * Click handlers of the store detail screen; the action id selects the handler.
 */
public final class StoreDetailClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Ids 0 to 6 have their own handlers, and every other value falls to
     * the email handler.
     */
    public final int actionId;
    public final StoreDetailFragment fragment;

    public StoreDetailClickListener(StoreDetailFragment storeDetailFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = storeDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                // Toggles the expandable section and its arrow icon.
                StoreDetailFragment expandFragment = this.fragment;
                Intrinsics.checkNotNullParameter(expandFragment, "this$0");
                StoreDetailBinding binding = expandFragment.binding;
                // binding exists only while the fragment's view does. checkNotNull throws
                // NullPointerException if a click arrives after the view is gone.
                Intrinsics.checkNotNull(binding);
                // 0 is View.VISIBLE and 8 is View.GONE. A visible section collapses, and any other
                // state, including INVISIBLE (4), expands.
                if (binding.expandableContent.getVisibility() == 0) {
                    StoreDetailBinding binding2 = expandFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    binding2.expandableContent.setVisibility(8);
                    StoreDetailBinding binding3 = expandFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    binding3.expandIcon.setImageResource(R.drawable.arrow_down_circle);
                    StoreDetailBinding binding4 = expandFragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    binding4.collapsedContent.setVisibility(0);
                    StoreDetailBinding binding5 = expandFragment.binding;
                    Intrinsics.checkNotNull(binding5);
                    binding5.expandedExtra.setVisibility(8);
                    // The early return keeps the expand path below for the collapsed case only.
                    return;
                }
                StoreDetailBinding binding6 = expandFragment.binding;
                Intrinsics.checkNotNull(binding6);
                binding6.expandableContent.setVisibility(0);
                StoreDetailBinding binding7 = expandFragment.binding;
                Intrinsics.checkNotNull(binding7);
                binding7.expandIcon.setImageResource(R.drawable.arrow_up_circle);
                StoreDetailBinding binding8 = expandFragment.binding;
                Intrinsics.checkNotNull(binding8);
                binding8.collapsedContent.setVisibility(8);
                StoreDetailBinding binding9 = expandFragment.binding;
                Intrinsics.checkNotNull(binding9);
                binding9.expandedExtra.setVisibility(0);
                return;
            case 1:
                // Hides the summary and shows the detail view, and case 2 reverses exactly these
                // two changes.
                StoreDetailFragment showDetailFragment = this.fragment;
                Intrinsics.checkNotNullParameter(showDetailFragment, "this$0");
                StoreDetailBinding binding10 = showDetailFragment.binding;
                Intrinsics.checkNotNull(binding10);
                binding10.summaryView.setVisibility(8);
                StoreDetailBinding binding11 = showDetailFragment.binding;
                Intrinsics.checkNotNull(binding11);
                binding11.detailView.setVisibility(0);
                return;
            case 2:
                StoreDetailFragment showSummaryFragment = this.fragment;
                Intrinsics.checkNotNullParameter(showSummaryFragment, "this$0");
                StoreDetailBinding binding12 = showSummaryFragment.binding;
                Intrinsics.checkNotNull(binding12);
                binding12.summaryView.setVisibility(0);
                StoreDetailBinding binding13 = showSummaryFragment.binding;
                Intrinsics.checkNotNull(binding13);
                binding13.detailView.setVisibility(8);
                return;
            case 3:
                StoreDetailFragment dialFragment = this.fragment;
                Intrinsics.checkNotNullParameter(dialFragment, "this$0");
                StoreDetailPresenter dialPresenter = (StoreDetailPresenter) dialFragment.presenterDelegate.getPresenter();
                Store store = dialFragment.store;
                String dialogTelephone = null;
                StoreContactData storeContactData;
                // telephone is null when the store or its contact data is missing. In that case
                // the try block returns without dialing.
                String telephone = (store == null || (storeContactData = store.getContactData()) == null) ? null : storeContactData.getTelephone();
                dialPresenter.getClass();
                try {
                    Navigator navigator = dialPresenter.navigator;
                    Object obj = dialPresenter.view;
                    if (telephone != null) {
                        navigator.getClass();
                        // If no context can be resolved from the presenter's view, the click does
                        // nothing.
                        Context context = Navigator.resolveContext(obj);
                        if (context != null) {
                            // ACTION_DIAL opens the dialer with the number filled in and does not
                            // place the call.
                            Intent intent = new Intent("android.intent.action.DIAL");
                            intent.setData(Uri.parse("tel:".concat(telephone)));
                            // startActivity throws ActivityNotFoundException when no app handles
                            // the intent, which sends control to the catch block.
                            context.startActivity(intent);
                            return;
                        }
                    }
                    return;
                } catch (Exception e) {
                    DelegatingHolder logger = LoggerHolder.logger;
                    Object[] args = new Object[0];
                    logger.getClass();
                    // Logged with an empty argument array before the fallback.
                    DelegatingHolder.logFailure(args);
                    // Dialing failed, so the number is shown in a dialog instead.
                    StoreDetailFragment storeDetailFragment = (StoreDetailFragment) dialPresenter.view;
                    // Skips the dialog when the presenter's view is null or its view hierarchy is
                    // gone, because requireContext would fail on a detached fragment.
                    if (storeDetailFragment != null && storeDetailFragment.getView() != null) {
                        Store store2 = storeDetailFragment.store;
                        StoreContactData storeContactData2;
                        // The number is read again from the view fragment's store, and the dialog
                        // appears only if it is present.
                        if (((store2 == null || (storeContactData2 = store2.getContactData()) == null) ? null : storeContactData2.getTelephone()) != null) {
                            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(storeDetailFragment.requireContext());
                            alertDialogBuilder.setTitle(R.string.error_landline_telephone_disabled_title);
                            Store store3 = storeDetailFragment.store;
                            if (store3 != null) {
                                StoreContactData storeContactData3 = store3.getContactData();
                                if (storeContactData3 != null) {
                                    dialogTelephone = storeContactData3.getTelephone();
                                }
                            }
                            // The same null chain was checked just above, so this assertion holds
                            // on this path.
                            Intrinsics.checkNotNull(dialogTelephone);
                            alertDialogBuilder.setMessage(dialogTelephone);
                            alertDialogBuilder.positiveText = "Ok";
                            alertDialogBuilder.positiveListener = new DialogActionListener(16);
                            // The dialog can be dismissed by back or an outside tap, and it closes
                            // itself after the button.
                            alertDialogBuilder.cancelable = true;
                            alertDialogBuilder.autoDismiss = true;
                            alertDialogBuilder.show();
                        }
                    }
                    return;
                }
            case 4:
                StoreDetailFragment homePageFragment = this.fragment;
                Intrinsics.checkNotNullParameter(homePageFragment, "this$0");
                StoreDetailPresenter homePagePresenter = (StoreDetailPresenter) homePageFragment.presenterDelegate.getPresenter();
                Store store4 = homePageFragment.store;
                StoreLinkCollection links;
                StoreLink homePage;
                // url is null if the store, its links or its home page link is missing. Then
                // nothing is tracked or opened.
                String url = (store4 == null || (links = store4.getLinks()) == null || (homePage = links.getHomePage()) == null) ? null : homePage.getUrl();
                TrackingRepository trackingRepository = homePagePresenter.trackingRepository;
                // The repository is lateinit on the presenter. An unset value throws before any
                // event is built.
                if (trackingRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                    throw null;
                }
                // The event is built before the url check but tracked only when a url exists.
                AppTrackingEvent appTrackingEvent = AppTrackingEvents.create(1500, "Advertorial type", "store");
                Store store5 = homePagePresenter.getStore();
                // The name and id come from the presenter's getStore(). A null store adds null
                // parameter values rather than skipping them.
                AppTrackingEvent appTrackingEventWithName = appTrackingEvent.withParam("Advertorial name", store5 != null ? store5.getName() : null);
                Store store6 = homePagePresenter.getStore();
                AppTrackingEvent appTrackingEventWithId = appTrackingEventWithName.withParam("Advertorial ID", store6 != null ? Integer.valueOf(store6.getId()) : null);
                if (url != null) {
                    // The order is: track the click with its target and source, increment the
                    // clickout counter, then open the URL.
                    trackingRepository.trackEvent(appTrackingEventWithId.withParam("Target", url).withSource(homePagePresenter.getCommonSource()));
                    TrackingRepository trackingRepository2 = homePagePresenter.trackingRepository;
                    if (trackingRepository2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                        throw null;
                    }
                    // This state is sent as incremental, so each home page click adds to the
                    // running clickout total.
                    trackingRepository2.updateTrackingState(new AppTrackingState("Total clickouts from store-details").asIncremental());
                    Navigator navigator2 = homePagePresenter.navigator;
                    Object obj2 = homePagePresenter.view;
                    navigator2.getClass();
                    Navigator.openExternalUrl(obj2, url);
                    return;
                }
                return;
            case 5:
                StoreDetailFragment storeChainFragment = this.fragment;
                Intrinsics.checkNotNullParameter(storeChainFragment, "this$0");
                StoreDetailPresenter storeChainPresenter = (StoreDetailPresenter) storeChainFragment.presenterDelegate.getPresenter();
                Store store7 = storeChainFragment.store;
                // Without a chain id the click returns. The getClass() call only dereferences the
                // presenter, so a null presenter still throws.
                Integer storeChainId = store7 != null ? store7.getStoreChainId() : null;
                if (storeChainId == null) {
                    storeChainPresenter.getClass();
                    return;
                }
                Navigator navigator3 = storeChainPresenter.navigator;
                Object obj3 = storeChainPresenter.view;
                int intValue = storeChainId.intValue();
                String commonSource = storeChainPresenter.getCommonSource();
                navigator3.getClass();
                // The arguments go in the order chain id, source, then view.
                Navigator.openStoresList(intValue, commonSource, obj3);
                return;
            case 6:
                BaseFragment mapFragment = this.fragment;
                Intrinsics.checkNotNullParameter(mapFragment, "this$0");
                // Unlike the other store branches, this one reads the store from the presenter's
                // getStore() rather than the fragment's field.
                StoreDetailPresenter mapPresenter = (StoreDetailPresenter) mapFragment.presenterDelegate.getPresenter();
                Navigator navigator4 = mapPresenter.navigator;
                Object obj4 = mapPresenter.view;
                Store store8 = mapPresenter.getStore();
                StoreLocation location = store8 != null ? store8.getLocation() : null;
                Double latitude = location != null ? location.getLatitude() : null;
                // Both coordinates must be non-null before maps open. A missing latitude or
                // longitude makes the click do nothing, while 0.0 values still pass.
                if (latitude == null) {
                    return;
                }
                Store store9 = mapPresenter.getStore();
                StoreLocation location2 = store9 != null ? store9.getLocation() : null;
                Double longitude = location2 != null ? location2.getLongitude() : null;
                if (longitude == null) {
                    return;
                }
                navigator4.getClass();
                Navigator.openMaps(obj4, latitude, longitude);
                return;
            // Any action id other than 0 to 6, including negatives, ends up in this email handler.
            default:
                StoreDetailFragment emailFragment = this.fragment;
                Intrinsics.checkNotNullParameter(emailFragment, "this$0");
                StoreDetailPresenter emailPresenter = (StoreDetailPresenter) emailFragment.presenterDelegate.getPresenter();
                Store store10 = emailFragment.store;
                StoreContactData contactData = store10 != null ? store10.getContactData() : null;
                // These checks run outside the try block. A missing store, missing contact data or
                // missing email throws NullPointerException that is not caught here.
                Intrinsics.checkNotNull(contactData);
                String email = contactData.getEmail();
                Intrinsics.checkNotNull(email);
                emailPresenter.getClass();
                try {
                    Navigator navigator5 = emailPresenter.navigator;
                    Object obj5 = emailPresenter.view;
                    navigator5.getClass();
                    Navigator.openEmail(obj5, email);
                    return;
                } catch (Exception e) {
                    DelegatingHolder logger2 = LoggerHolder.logger;
                    Object[] args2 = new Object[0];
                    logger2.getClass();
                    LoggerHolder.logWarning(args2);
                    return;
                }
        }
    }
}
