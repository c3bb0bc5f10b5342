/*
 * Bundles several single-argument callbacks in one Function1. The kind chosen at construction
 * selects the branch; target holds the object that branch works on, and value holds an int it
 * needs, such as a score, a receipt id, the current leaflet id, a feed id or the terms version the
 * user agreed to. Branch 0 adds a scored command to form state, 1 chooses between a receipt dialog
 * and a confirm dialog, and 2 moves to the next leaflet. Branch 3 fills a retailer feed screen and
 * then starts the offers request, 4 compares terms versions, and the default branch fills in offer
 * image URLs. Branch 3 creates a kind-5 instance of this class to post-process the offers
 * response.
 */
package app.automation;

import app.presenter.AppUtilsKt;
import app.presenter2.CallbackDispatcher;
import app.presenter2.LambdaConsumer;
import app.presenter2.CashbackReceiptPreviewPresenter;
import app.presenter2.LeafletPagePresenter;
import app.presenter2.RetailerFeedCallback;
import app.presenter2.RetailerFeedPresenter2;
import app.support.DateFormatter;
import app.ui.CashbackReceiptFragment;
import app.ui.IntentProvider7;
import app.ui.CashbackReceiptResultListener;
import app.ui.HasIntent;
import app.ui.RetailerFeedView;
import app.ui.helpers.ClickHandler;
import app.ui.list.AlertDialog;
import bundles.BundleBuilder;
import camera.processing.ActivityBinding;
import formstate.FormState;
import listutil.ListUtils;
import reporting.CommandEvent;
import reporting.ReportingContext;
import scan.DisplayOptions;
import scan.ScanController;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.RequestCreator;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiCall;
import com.velvalix.app.api.ResultMapper;
import com.velvalix.app.model.Configuration;
import com.velvalix.app.model.ImageMetaData;
import com.velvalix.app.model.ImageMetaDataContainer;
import com.velvalix.app.model.LeafletPageImageURL;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.RetailerFeed;
import com.velvalix.app.model.RetailerFeedCategory;
import com.velvalix.app.model.RetailerFeedOffer;
import com.velvalix.app.model.RetailerFeedOfferImageUrl;
import com.velvalix.app.model.ThemingOption;
import com.velvalix.app.model.UserProfile;
import com.velvalix.app.ui.CashbackReceiptPreviewActivity;
import com.velvalix.app.ui.LeafletPageViewActivity;
import com.velvalix.app.ui.RetailerFeedActivity;
import com.urbanairship.json.JsonValue;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FeedLoadLambda extends Lambda implements Function1 {
    /**
     * Picks the branch in invoke. Values 0 to 4 have their own branches, and any other value, such
     * as the 5 used for offers, goes to the default branch.
     */
    public final int kind;
    public final Object target;
    public final int value;

    public FeedLoadLambda(int value, int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0: {
                FormState state = (FormState) p0;
                Intrinsics.checkNotNullParameter(state, "state");
                ActivityRef activityRef = (ActivityRef) this.target;
                String identifier = activityRef.identifier;
                int score = this.value;
                Integer boxedScore = score;
                // A score of 0 or more is always valid; a negative score is valid only when the
                // input is not required. Example: score -1 with required true gives false, while
                // score 0 gives true either way.
                boolean valid = score > -1 || !activityRef.required;
                JsonValue attributeValue = JsonValue.wrap(score);
                ReportingContext reportingContext = activityRef.reportingContext;
                // The score goes into the command twice: boxed as its value, and wrapped as a
                // JsonValue attribute.
                return state.withCommand(new CommandEvent(identifier, boxedScore, valid, reportingContext, attributeValue));
            }
            case 1: {
                Boolean showDialog = (Boolean) p0;
                CashbackReceiptPreviewPresenter presenter = (CashbackReceiptPreviewPresenter) this.target;
                UserProfile userProfile = presenter.userProfile;
                // The receipt fragment opens only when the profile has BCSP enabled and the
                // emitted flag is true. Every other case, including a missing profile or a false
                // flag, falls through to the confirm dialog below.
                if (userProfile != null && userProfile.isBcspEnabled()) {
                    // A null flag throws here, but this is reached only after the profile check
                    // passed.
                    Intrinsics.checkNotNull(showDialog);
                    if (showDialog) {
                        IntentProvider7 view = (IntentProvider7) presenter.view;
                        if (view != null) {
                            CashbackReceiptPreviewActivity activity = (CashbackReceiptPreviewActivity) view;
                            AlertDialog dialog = activity.dialog;
                            // Closes the activity's current dialog, if there is one, before the
                            // receipt fragment is shown.
                            if (dialog != null)
                                dialog.dismiss();
                            String tag = "cr_tag";
                            String resultTag = "cr_request_key";

                            CashbackReceiptFragment bcspReceiptDialogFragment = new CashbackReceiptFragment();
                            Pair[] args = new Pair[1];
                            Integer id = this.value;
                            // The receipt id taken from value reaches the fragment through its
                            // arguments bundle under target_bcsp_receipt_id.
                            args[0] = new Pair("target_bcsp_receipt_id", id);
                            bcspReceiptDialogFragment.setArguments(BundleBuilder.build(args));
                            bcspReceiptDialogFragment.show(activity.getSupportFragmentManager(), tag);
                            // The result listener is registered with the activity as lifecycle
                            // owner under cr_request_key, a different string from the cr_tag used
                            // to show the fragment.
                            activity.getSupportFragmentManager()
                                    .setFragmentResultListener(resultTag, activity, new CashbackReceiptResultListener(activity, 1));
                        }
                        return Unit.INSTANCE;
                    }
                }
                IntentProvider7 view = (IntentProvider7) presenter.view;
                if (view != null) {
                    UserProfile profile = presenter.userProfile;
                    // Without a profile the confirm dialog is opened with the warning flag false.
                    boolean shouldShowCashoutWarningDialog = profile != null ? profile.isPayoutSoftWarningLimitReached() : false;
                    CashbackReceiptPreviewActivity cashbackReceiptPreviewActivity = (CashbackReceiptPreviewActivity) view;
                    cashbackReceiptPreviewActivity.showConfirmDialog(shouldShowCashoutWarningDialog);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                List<Integer> flightIds = (List<Integer>) p0;
                // A null or empty list leaves the presenter and the view untouched.
                if (flightIds != null && !flightIds.isEmpty()) {
                    // Stores a copy, so later changes to the emitted list do not reach the
                    // presenter.
                    ArrayList array = new ArrayList<>(flightIds);
                    LeafletPagePresenter presenter = (LeafletPagePresenter) this.target;
                    presenter.nextFlightIds = array;
                    Integer id = (Integer) array.get(presenter.nextFlightPosition);
                    // Skips the leaflet that is currently shown
                    if (id != null && id == this.value) {
                        presenter.nextFlightPosition++;
                    }
                    ArrayList nextFlightIds = presenter.nextFlightIds;
                    Integer nextId;
                    int i;
                    if (nextFlightIds != null
                            && (nextId = (Integer) ListUtils.getOrNull(presenter.nextFlightPosition, nextFlightIds)) != null) {
                        i = nextId;
                    } else {
                        i = -1;
                    }

                    // -1 here means the lookup found no id, so the controls are hidden instead of
                    // a page being laid out.
                    if (i != -1) {
                        HasIntent checkpoint = (HasIntent) presenter.view;
                        if (checkpoint != null) {
                            LeafletPageViewActivity leafletPageViewActivity = (LeafletPageViewActivity) checkpoint;
                            leafletPageViewActivity.updateLayout(i);
                        }
                    } else {
                        HasIntent checkpoint = (HasIntent) presenter.view;
                        if (checkpoint != null) {
                            LeafletPageViewActivity leafletPageViewActivity = (LeafletPageViewActivity) checkpoint;
                            leafletPageViewActivity.hideControls(true);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                RetailerFeed retailerFeed = (RetailerFeed) p0;
                RetailerFeedPresenter2 retailerFeedPresenter = (RetailerFeedPresenter2) this.target;
                Object checkpoint = retailerFeedPresenter.view;
                // Nothing happens unless a view is attached and the feed is non-null; the
                // presenter stores the feed only in that case.
                if (checkpoint != null && retailerFeed != null) {
                    retailerFeedPresenter.retailerFeed = retailerFeed;
                    RetailerFeedView feedView = (RetailerFeedView) checkpoint;
                    ya.x_2 imageLoader = ((APIClient) retailerFeedPresenter.apiClient).picasso;
                    RetailerFeedActivity activity = (RetailerFeedActivity) feedView;
                    Intrinsics.checkNotNullParameter(imageLoader, "picasso");
                    // The activity keeps its own reference to the feed alongside the presenter's.
                    activity.feed = retailerFeed;
                    int width = AppUtilsKt.getScreenWidth(activity);
                    if (activity.isTabletWidth()) {
                        // Cap the image size
                        int left = width - activity.getResources().getDimensionPixelSize(2131166265) * 2;
                        // Only the width left after subtracting two margins is tested, but when it
                        // exceeds 1024dp the whole width becomes 1024dp. Example: at density 2, a
                        // 2560px screen with an 80px margin leaves 2400px, which is more than
                        // 2048px, so width becomes 2048px.
                        if (left > AppUtilsKt.dpToPx(activity, 1024.0f)) {
                            width = AppUtilsKt.dpToPx(activity, 1024.0f);
                        }
                    }
                    // Use the "xlarge" front page image if there is one
                    LeafletPageImageURL pageImageURL = retailerFeed.getFrontPageImageURL();
                    // A feed without a front page image passes null to load.
                    RequestCreator requestCreator = imageLoader.load(pageImageURL != null ? pageImageURL.getUrl("xlarge") : null);

                    double screenWidth = width;
                    // Width-to-height ratio used when the metadata supplies none.
                    double aspectRatio = 1.78;
                    ImageMetaDataContainer leafletImageMetadata = retailerFeed.getLeafletImageMetadata();
                    if (leafletImageMetadata != null) {
                        List<ImageMetaData> image = leafletImageMetadata.getMetadata();
                        ImageMetaData firstImage;
                        Double imageAspectRatio;
                        // Only the first metadata entry's ratio is used.
                        if (image != null && (firstImage = image.get(0)) != null
                                && (imageAspectRatio = firstImage.getAspectRatio()) != null) {
                            aspectRatio = imageAspectRatio;
                        }
                    }

                    // Height is derived from the width and the ratio, truncated toward zero.
                    // Example: width 1080 and ratio 1.78 give 606.74, so the height is 606.
                    int displayHeight = (int) (screenWidth / aspectRatio);

                    requestCreator.resize(width, displayHeight);
                    requestCreator.placeholder(2131231781);
                    // Rounded corners of radius 8 are applied through a ScanController
                    // transformation built from these options.
                    DisplayOptions roundedCornersOption = new DisplayOptions(0);
                    roundedCornersOption.setCornerRadius(8.0f);
                    ScanController transformation = new ScanController(roundedCornersOption);
                    requestCreator.transform(transformation);
                    ActivityBinding binding = activity.vb;
                    if (binding == null) {
                        // vb is a lateinit binding. Reading it before it is set throws
                        // UninitializedPropertyAccessException, and the same guard is repeated
                        // before each later use.
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    requestCreator.into((ImageView) binding.headerImage, null);

                    // Set background color of the views to background color of the feed
                    ActivityBinding binding3 = activity.vb;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    // A feed without a background color falls back to #ccd5db. Color.parseColor
                    // throws IllegalArgumentException for a string it cannot parse.
                    String backgroundColor = retailerFeed.getBackgroundColor();
                    if (backgroundColor == null)
                        backgroundColor = "#ccd5db";

                    int color = Color.parseColor(backgroundColor);
                    ((CoordinatorLayout) binding3.coordinatorLayout).setBackgroundColor(color);
                    ActivityBinding binding4 = activity.vb;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    // The color is read and parsed again for the collapsing toolbar, so it ends up
                    // with the same color as the coordinator layout.
                    String bckgrndc = retailerFeed.getBackgroundColor();
                    if (bckgrndc == null)
                        bckgrndc = "#ccd5db";

                    int color2 = Color.parseColor(bckgrndc);
                    ((CollapsingToolbarLayout) binding4.collapsingToolbar).setBackgroundColor(color2);

                    // The categories are kept on the activity, and each one adds a tab titled with
                    // its category name, in list order.
                    activity.categories = retailerFeed.getCategories();
                    if (activity.categories != null) {
                        Iterator iterator = activity.categories.iterator();
                        while (iterator.hasNext()) {
                            RetailerFeedCategory category = (RetailerFeedCategory) iterator.next();
                            ActivityBinding binding5 = activity.vb;
                            if (binding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                throw null;
                            }
                            TabLayout tabLayout = (TabLayout) binding5.tabLayout;
                            TabLayout.Tab newTab = tabLayout.newTab();
                            newTab.setText(category.getCategory());
                            // The second argument to addTab selects the tab. It is true only while
                            // the tab layout has no tabs, so only the first category added becomes
                            // selected.
                            boolean firstTab = tabLayout.getTabCount() == 0;
                            tabLayout.addTab(newTab, firstTab);
                        }
                    }

                    // Toolbar title
                    ActivityBinding binding6 = activity.vb;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    // Falls back to an empty title when the advertiser or its name is missing.
                    CharSequence title = retailerFeed.getAdvertiser() != null && retailerFeed.getAdvertiser().getName() != null ?
                            retailerFeed.getAdvertiser().getName() : "";
                    ((TextView) binding6.titleView).setText(title);

                    // Valid from - To
                    ActivityBinding binding7 = activity.vb;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    String dateFormat = "dd.MM.yyyy";
                    String formattedDate = DateFormatter.formatDateRange(dateFormat, retailerFeed.getValidFrom(), retailerFeed.getValidTo());
                    ((TextView) binding7.dateView).setText(formattedDate);

                    // Adjust padding for the toolbar
                    if (activity.isTabletWidth() || activity.getResources().getBoolean(2131034118)) {
                        ActivityBinding binding8 = activity.vb;
                        if (binding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        // Top and bottom padding are both 10dp, and left and right are zeroed.
                        // This runs on tablet widths or when the boolean resource is true.
                        int dpVerticalMargin = AppUtilsKt.dpToPx(activity, 10.0f);
                        int top = dpVerticalMargin;
                        int bottom = AppUtilsKt.dpToPx(activity, 10.0f);
                        ((CollapsingToolbarLayout) binding8.collapsingToolbar).setPadding(0, top, 0, bottom);
                    }

                    // Set theme options
                    if (retailerFeed.getThemingOption() != null) {
                        List<ThemingOption> themingOptions = retailerFeed.getThemingOption();
                        Intrinsics.checkNotNull(themingOptions);
                        Iterator iteratorTo = themingOptions.iterator();
                        while (iteratorTo.hasNext()) {
                            ThemingOption option = (ThemingOption) iteratorTo.next();
                            String optionName = option.getOption();
                            // Options without a name are skipped, and unknown names fall to the
                            // default case. Options are applied in list order, so a later option
                            // with the same name overrides an earlier one.
                            if (optionName == null)
                                continue;

                            switch (optionName) {
                                case "TabbarHighlight": {
                                    ActivityBinding premiumTag = activity.vb;
                                    if (premiumTag == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                        throw null;
                                    }
                                    String value = option.getValue();
                                    if (value == null)
                                        value = "#ccd5db";

                                    int parseColor2 = Color.parseColor(value);
                                    ((TabLayout) premiumTag.tabLayout).setSelectedTabIndicatorColor(parseColor2);
                                    break;
                                }
                                case "TabbarText": {
                                    ActivityBinding premiumTag2 = activity.vb;
                                    if (premiumTag2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                        throw null;
                                    }
                                    String value2 = option.getValue();
                                    if (value2 == null)
                                        value2 = "#ffffff";
                                    int parseColor3 = Color.parseColor(value2);
                                    // getValue() is read twice, so both colors passed to
                                    // setTabTextColors are the same value.
                                    String selectedValue = option.getValue();
                                    if (selectedValue == null)
                                        selectedValue = "#ffffff";
                                    int parseColor4 = Color.parseColor(selectedValue);
                                    ((TabLayout) premiumTag2.tabLayout)
                                            .setTabTextColors(parseColor3, parseColor4);
                                    break;
                                }
                                case "TabbarBackground": {
                                    ActivityBinding premiumTag3 = activity.vb;
                                    if (premiumTag3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                        throw null;
                                    }
                                    String value3 = option.getValue();
                                    if (value3 == null)
                                        value3 = "#ccd5db";

                                    int parseColor6 = Color.parseColor(value3);
                                    ((TabLayout) premiumTag3.tabLayout).setBackgroundColor(parseColor6);
                                    break;
                                }
                                case "FeedBackground": {
                                    ActivityBinding premiumTag4 = activity.vb;
                                    if (premiumTag4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                        throw null;
                                    }
                                    String value6 = option.getValue();
                                    if (value6 == null)
                                        value6 = "#ccd5db";

                                    int parseColor8 = Color.parseColor(value6);
                                    ((ConstraintLayout) premiumTag4.feedBackground).setBackgroundColor(parseColor8);
                                    break;
                                }
                                default:
                                    break;
                            }
                        }

                        List<ThemingOption> themingOptionList = retailerFeed.getThemingOption();
                        Intrinsics.checkNotNull(themingOptionList);
                        // Takes the first LinkableFeedHeaderImage option; any later option with
                        // that name is ignored.
                        ThemingOption headerImageOption = null;
                        Iterator iterator4 = themingOptionList.iterator();
                        while (iterator4.hasNext()) {
                            ThemingOption themingOption = (ThemingOption) iterator4.next();
                            if (Intrinsics.areEqual(themingOption.getOption(), "LinkableFeedHeaderImage")) {
                                headerImageOption = themingOption;
                                break;
                            }
                        }

                        // If there is a link for header image, set it on the header image
                        String str = headerImageOption != null ? headerImageOption.getValue() : null;
                        // Without such an option, or when its value is null, no click listener is
                        // set on the header image here.
                        if (str != null) {
                            ActivityBinding activityBinding2 = activity.vb;
                            if (activityBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                throw null;
                            }
                            // The link value is handed to a ClickHandler of kind 14 together with
                            // the activity.
                            ClickHandler headerImageClick = new ClickHandler(activity, 14, str);
                            ((ImageView) activityBinding2.headerImage).setOnClickListener(headerImageClick);
                        }
                    }
                    // hasData is set only after the header, tabs, title and theming have been
                    // applied.
                    activity.hasData = true;
                    // checkFavorite receives the loaded feed, and setStateContent runs only if the
                    // view is still attached at this point.
                    retailerFeedPresenter.checkFavorite(retailerFeed);
                    RetailerFeedView viewRef = (RetailerFeedView) retailerFeedPresenter.view;
                    if (viewRef != null) {
                        ((RetailerFeedActivity) viewRef).setStateContent();
                    }

                    // Load the feed offers after the feed is loaded.
                    APIClient apiClient = (APIClient) retailerFeedPresenter.apiClient;
                    apiClient.getClass();
                    int feedId = this.value;
                    // The ApiCall carries the same feed id that is held in value.
                    Le.b_2 request = apiClient.createObservable(2, false,
                            new ApiCall(apiClient, feedId, 20));
                    // The response passes through a ResultMapper around a kind-5 instance of this
                    // class, which is the default branch below; it fills in the offer image URLs
                    // using the same feed id.
                    FeedLoadLambda lambda = new FeedLoadLambda(feedId, 5, apiClient);
                    ResultMapper mapper = new ResultMapper(lambda, 17);
                    Le.d_2 scheduled = new Le.f_2(request, mapper, 0)
                            .g(if_.f_2.b);
                    ze.d_2 mainThread = ze.b_2.a();
                    xe.r_2 result = new Le.d_2(scheduled, 2, mainThread);
                    // The chain is subscribed with a LambdaConsumer wrapping RetailerFeedCallback
                    // for this presenter, together with a CallbackDispatcher.
                    RetailerFeedCallback callback = new RetailerFeedCallback(retailerFeedPresenter, 0);
                    LambdaConsumer dispatcher = new LambdaConsumer(callback, 23);
                    CallbackDispatcher errorConsumer = new CallbackDispatcher(19);
                    result.e(new Ge.b_2(dispatcher, 1, errorConsumer));

                    // Opening is tracked as soon as the offers request has been set up, without
                    // waiting for its result.
                    retailerFeedPresenter.trackFeedOpened();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // value holds the terms version the user agreed to, or -1, and the emitter
                // receives a code from 0 to 3. Example: configured version 4 with value 3 gives 2,
                // value 4 gives 3, and value -1 gives 1. A missing configured version gives 0
                // whatever value holds, because it is checked first.
                Integer platformTermsId = ((Configuration) p0).getCurrentTermsVersion();
                Le.a_2 emitter = (Le.a_2) this.target;

                // No current terms version configured.
                if (platformTermsId == null) {
                    // Each branch passes its code to onSuccess only while the emitter reports it
                    // is not disposed.
                    if (!emitter.isDisposed()) {
                        emitter.onSuccess(0);
                    }
                }
                // User hasn't agreed ever.
                else if (this.value == -1) {
                    if (!emitter.isDisposed()) {
                        emitter.onSuccess(1);
                    }
                }
                // User agreed to another version.
                else if (this.value != platformTermsId.intValue()) {
                    if (!emitter.isDisposed()) {
                        emitter.onSuccess(2);
                    }
                }
                // No new terms.
                else {
                    if (!emitter.isDisposed()) {
                        emitter.onSuccess(3);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                ResultsContainer resultsContainer = (ResultsContainer) p0;
                Intrinsics.checkNotNullParameter(resultsContainer, "resultsContainer");
                // A container with null results is returned unchanged.
                if (resultsContainer.getResults() != null) {
                    Iterator iterator = com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0.l(resultsContainer);

                    // Process all the offers to generate the image URLs.
                    while (iterator.hasNext()) {
                        RetailerFeedOffer offer = (RetailerFeedOffer) iterator.next();
                        APIClient apiClient = (APIClient) this.target;
                        apiClient.getClass();
                        int feedId = this.value;

                        // Null entries are skipped for both URLs.
                        if (offer != null) {
                            // The {{profile}} and {{extension}} placeholders are kept as literal
                            // text. Example: feed 42, offer 7 and image 3 give the assets base URL
                            // followed by
                            // /retailerfeeds/42/offers/7/images/3/{{profile}}{{extension}}.
                            String offerImageURL = apiClient.getAssetsBaseUrl() + "/retailerfeeds/" + feedId + "/offers/"
                                    + offer.getId() + "/images/" + offer.getImageId() + "/{{profile}}{{extension}}";
                            Configuration configuration = apiClient.configuration;
                            // Requires the client's configuration to be loaded; a null
                            // configuration throws here.
                            Intrinsics.checkNotNull(configuration);
                            Integer apiMinorVersion = configuration.getApiMinorVersion();
                            LeafletPageImageURL apiImageURL = new LeafletPageImageURL(offerImageURL, apiMinorVersion);
                            offer.setFrontPageImageURL(apiImageURL);
                        }

                        // create url for energy image
                        if (offer != null && offer.getEnergyImageId() != null) {
                            String energyOfferImageURL = apiClient.getAssetsBaseUrl() + "/retailerfeeds/" + feedId + "/offers/"
                                    + offer.getId() + "/images/energy/" + offer.getEnergyImageId() + "/{{profile}}{{extension}}";
                            Configuration configuration = apiClient.configuration;
                            Intrinsics.checkNotNull(configuration);
                            Integer apiMinorVersion = configuration.getApiMinorVersion();
                            RetailerFeedOfferImageUrl energyApiImageURL = new RetailerFeedOfferImageUrl(energyOfferImageURL, apiMinorVersion);
                            offer.setEnergyImageURL(energyApiImageURL);
                        }
                    }
                }
                // Returns the container it received; the offers visited above were updated through
                // their setters.
                return resultsContainer;
            }
        }
    }
}
