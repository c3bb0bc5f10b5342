/*
 * Packs many unrelated zero-argument closures into one class: the kind set at construction selects
 * which branch of invoke() runs, and captured and argument hold the two values that branch casts
 * to its own types. Branches build log strings, remove listeners, start a consent save, render
 * leaflet lists, create an image view, GET rule-set and /gvl/v3 JSON over HTTP, map predefined
 * consent buttons to specs, and build enum serial descriptors. Each caller must pair a kind with
 * values of the types its branch casts to, or invoke() fails with ClassCastException. A kind with
 * no case of its own falls to the default branch.
 */
package app.airship.deeplink;

import app.automation.ImageItemInfo;
import app.automation.PagerController;

import flow.FavoritesPresenter2;

import app.presenter2.FooterUpdateAction;
import app.presenter2.FavoritesPresenter;
import app.presenter2.ImageSaveAction;
import app.presenter2.FileUploadArgs;
import app.presenter2.CombinedResults2;
import app.presenter2.LeafletListPresenter;

import app.ui.MultiCallback;
import app.ui.FileSourcePickerFragment;
import app.ui.DataRenderable;

import airship.sync.Advertiser2;
import airship.sync.PushConfig;
import automation.ExecutionResult;
import airship.sync.PreparationResult;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import app.binding.ActivityBinding;
import app.callbacks.ConsentSaver;
import app.callbacks.SaveConsentsTask;
import app.collection.CollectionSizes;
import app.collection.EmptyItems;
import app.consent.buttons.ButtonSpec;
import app.consent.errors.ConsentFetchException;
import environment.BaseUrlProvider;
import app.consent.remote.ConsentRepository;
import app.consent.settings.ConsentActionLambda;
import app.consent.theme.ButtonColorSet;
import app.consent.theme.ButtonColors;
import app.consent.theme.FontSizes;
import app.consent.theme.UiFont;
import app.consent.theme.UiTheme;
import app.consent.ui.PredefinedButton;
import app.consent2.ConsentManager;
import app.constraint.ConstraintWatcher;
import app.constraint.StateListener;
import app.datastore.PreferencesStoreDelegate;
import app.deferred.DeferredResult;
import errors.IllegalStateFactory;
import reporting.ReportingEvent;
import functions.ErrorListener;
import app.http.HttpRequests;
import http.HttpResponse;
import app.image.ImageUrlResolver;
import app.image.loader.RemoteImageLoader;
import kotlin.jvm.internal.Lambda;
import app.lang.RuntimeHelpers;
import app.layout.model.EventReporter;
import app.layout.widget.ImageLoadCallback;
import app.layout.widget.MediaContainerView;
import listeners.ListenerRegistry;
import app.logging.ConsentLogger;
import app.navigation.BackStackEntry;
import app.navigation.NavigatorStateHolder;
import app.pager.PagerSnapshot;
import app.permission.PermissionKind;
import app.permission.PermissionOutcome;
import app.permission.RequestOutcome;
import app.presenter.AppUtilsKt;
import app.privacy.PrivacyServices;
import app.privacy.VendorConsentStore;
import androidx.recyclerview.widget.RecyclerView;
import app.regex.StringUtils;
import app.remotedata.RefreshResult;
import app.remotedata.RefreshStatus;
import app.schedule.MessageScheduleItem;
import app.schedule.RegistryListener;
import app.schedule.ScheduleEngine;
import app.schedule.ScheduleInfo;
import app.schedule.ScheduleTrigger;
import app.serialization.EnumTypeDescriptor;
import app.serialization.EnumTypeSerializer;
import app.strings.TextConcat;
import app.util.TextFormatter;
import app.text.BuilderStrings;
import app.tracker.StateTracker;
import app.ui.adapter.ScaledImageView;
import app.ui.decor.GridEdgeDecoration;
import app.ui.decor.SpacingItemDecoration;
import app.ui.list.InputWatcher;
import app.util3.TaggedHolder;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.ui.RecommendedAdvertisersPartView;
import com.urbanairship.UALog;
import com.usercentrics.sdk.v2.consent.data.SaveConsentsData;
import com.usercentrics.sdk.v2.settings.data.TCF2Settings;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Shared lambda whose {@link #invoke()} body is chosen by {@link #kind}.
 */
public final class DispatchLambda extends Lambda<Object> implements ErrorListener {
    /**
     * Selects the invoke() branch; values 0 to 28 have their own case, and any other value reaches
     * the default HTTP fetch.
     */
    public final int kind;
    /**
     * First closed-over value; each branch casts it to the type it needs, so its runtime type must
     * suit the kind.
     */
    public final Object captured;

    /**
     * Second closed-over value, cast per branch in the same way as captured.
     */
    public final Object argument;

    public DispatchLambda(Object obj, int kind, Object obj2) {
        // captured is the first parameter and argument the third, with kind between them; super(0)
        // gives the lambda an arity of zero, matching the no-argument invoke().
        super(0);
        this.kind = kind;
        this.captured = obj;
        this.argument = obj2;
    }

    // kind=18
    public DispatchLambda(BackStackEntry owner, NavigatorStateHolder viewModel, Fragment fragment) {
        // The owner entry is not stored; only the holder and the fragment are kept, which is all
        // that case 18 reads.
        super(0);
        this.kind = 18;
        this.captured = viewModel;
        this.argument = fragment;
    }


    // kind=15
    public DispatchLambda(NavigatorStateHolder viewModel, BackStackEntry owner, boolean z) {
        // The boolean is ignored, and the entry becomes argument, which case 15 passes to
        // updateEntry.
        super(0);
        this.kind = 15;
        this.captured = viewModel;
        this.argument = owner;
    }

    @Override
    public final Object invoke() {
        // Side-effect branches return Unit.INSTANCE (case 8 can return null instead), while
        // message branches return a String and cases 4, 13, 14, 19, 21 and 27 return the object
        // they build.
        switch (kind) {
            // captured is a vararg array and argument a format string; with an empty array the
            // string comes back unformatted, so a literal % in it is never parsed.
            case 0:
                String str = (String) argument;
                try {
                    Object[] copy = (Object[]) captured;
                    if (copy.length != 0) {
                        Locale locale = Locale.ROOT;
                        Object[] copyOf = Arrays.copyOf(copy, copy.length);
                        // Locale.ROOT keeps the output independent of the device locale; for
                        // example, format "id=%d" with {5} yields "id=5".
                        return String.format(locale, str, Arrays.copyOf(copyOf, copyOf.length));
                    }
                } catch (Exception e) {
                    // A bad pattern or mismatched arguments are logged, and the raw format string
                    // is returned instead of the exception propagating.
                    UALog.e(TextFormatter.concat("Unable to format log message: ", str));
                }
                return str;
            case 1:

                // captured is another ErrorListener whose invoke() supplies the base text.
                String text = (String) ((ErrorListener) this.captured).invoke();
                String message = (String) this.argument;
                // The message is prefixed only when the text does not already contain it: text
                // "timeout" with message "Upload" gives "Upload - timeout", while text "Upload
                // failed" is returned as is.
                if (StringUtils.contains(text, message, false)) {
                    return text;
                }
                return TextConcat.join(message, " - ", text);

            case 2:

                // Starts a SaveConsentsTask through the saver's scope, using the consent data from
                // argument and null as the third constructor value, then returns without waiting
                // on anything.
                ConsentSaver saver = (ConsentSaver) captured;
                SaveConsentsData saveConsentsData = (SaveConsentsData) this.argument;
                SaveConsentsTask task = new SaveConsentsTask(saver, saveConsentsData, null);
                saver.scope.launch(task);
                return Unit.INSTANCE;

            case 3:

                MultiCallback multipleCallback = (MultiCallback) captured;
                List list = (List) argument;
                multipleCallback.invoke(list);
                return Unit.INSTANCE;

            case 4:
                // Builds the store's file under the application files directory; going through
                // getApplicationContext() means any Context passed in resolves the same files
                // directory.
                Context applicationContext = (Context) this.captured;
                String name = ((PreferencesStoreDelegate) this.argument).name;

                // The file name joins the delegate's name with the .preferences_pb suffix via
                // RuntimeHelpers.concat, and a datastore/ segment is joined on next.
                String fileName = RuntimeHelpers.concat(".preferences_pb", name);

                File filesDir = applicationContext.getApplicationContext().getFilesDir();
                String relativePath = RuntimeHelpers.concat(fileName, "datastore/");

                return new File(filesDir, relativePath);

            case 5:
                // Unregisters a StateListener under the tracker lock and stops tracking only when
                // this removal actually emptied the set; removing a listener that was not
                // registered never calls stopTracking, even if the set is already empty.
                StateTracker observers = ((ConstraintWatcher) this.captured).tracker;
                StateListener listener = (StateListener) this.argument;
                synchronized (observers.lock) {
                    if (((LinkedHashSet) observers.listeners).remove(listener) && ((LinkedHashSet) observers.listeners).isEmpty()) {
                        observers.stopTracking();
                    }
                    return Unit.INSTANCE;
                }

            case 6:
                // A non-null id in captured is reported as the page, for example id 3 gives
                // "...For page: '3'"; otherwise the identifier is read from the current value of
                // the controller's pager state flow.
                Integer productId = (Integer) this.captured;
                PagerController pageDetail = (PagerController) this.argument;
                return productId != null ? "Cleared all automated actions! For page: '" + productId + '\'' : "Cleared all automated actions! For pager: '" + ((PagerSnapshot) pageDetail.pagerState.flow.getValue()).identifier + '\'';
            case 7:
                // Keeps only retailer feeds whose getSpreadLeaflet() equals Boolean.TRUE, so null
                // and false flags are both dropped; feeds flagged [TRUE, null, FALSE] leave one
                // item.
                CombinedResults2 combinedLeaflets = (CombinedResults2) this.argument;
                List retailerFeeds = combinedLeaflets.retailerFeeds;
                List spreadLeaflets;
                if (retailerFeeds != null) {
                    ArrayList filtered = new ArrayList<>();
                    for (Object item : (Iterable) retailerFeeds) {
                        if (RuntimeHelpers.areEqual(((LeafletRepresentation) item).getSpreadLeaflet(), Boolean.TRUE)) {
                            filtered.add(item);
                        }
                    }
                    spreadLeaflets = filtered;
                } else {
                    spreadLeaflets = null;
                }
                // A null feed list turns into EmptyItems.INSTANCE, so loadLeaflets never receives
                // null.
                List leaflets = spreadLeaflets == null ? EmptyItems.INSTANCE : spreadLeaflets;
                FavoritesPresenter favoritesPresenter = (FavoritesPresenter) this.captured;
                // The FooterUpdateAction carries the full combined results along with the
                // presenter, not just the filtered list.
                FavoritesPresenter.loadLeaflets(favoritesPresenter, leaflets, new FooterUpdateAction(combinedLeaflets, favoritesPresenter));
                return Unit.INSTANCE;

            case 8:
                // Sets render data using the API client's assets image loader, then switches the
                // view to its content state; the view field is read and null-checked separately
                // for each step.
                LeafletListPresenter leafletListPresenter = (LeafletListPresenter) this.captured;
                DataRenderable leafletList = (DataRenderable) leafletListPresenter.view;
                if (leafletList != null) {
                    List list2 = (List) this.argument;
                    leafletList.setRenderData(((APIClient) leafletListPresenter.apiClient).assetsImageLoader, list2, true, true);
                }
                DataRenderable callbackHandler = (DataRenderable) leafletListPresenter.view;
                if (callbackHandler != null) {
                    callbackHandler.setStateContent();
                    return Unit.INSTANCE;
                }
                // Returns null rather than Unit when no view is attached.
                return null;

            case 9:
                ((EditText) this.captured).removeTextChangedListener((InputWatcher) this.argument);
                return Unit.INSTANCE;
            case 10:
                return "Permission " + ((PermissionKind) this.captured) + " request result: " + ((PermissionOutcome) this.argument);
            // Gives the same text as case 10 and differs only in the outcome type cast from
            // argument.
            case 11:
                return "Permission " + ((PermissionKind) this.captured) + " request result: " + ((RequestOutcome) this.argument);
            case 12:
                ReportingEvent inAppAutomation = (ReportingEvent) this.argument;
                ((EventReporter) this.captured).report(inAppAutomation);
                return Unit.INSTANCE;

            case 13:
                // Creates an image view that fills its parent (-1 is MATCH_PARENT for both width
                // and height), with the item's view id, no padding and adjusted bounds.
                View container = (MediaContainerView) this.captured;
                Context containerContext = container.getContext();
                ScaledImageView imageView = new ScaledImageView(containerContext);
                ImageItemInfo imageInfo = (ImageItemInfo) this.argument;
                imageView.setId(imageInfo.viewId);
                imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                imageView.setAdjustViewBounds(true);
                imageView.setPadding(0, 0, 0, 0);
                Context imageContext = imageView.getContext();
                // Resolution takes both url and alternateUrl; when it yields null the view is
                // still returned, with no image load started.
                String imageUrl = ImageUrlResolver.resolve(imageContext, imageInfo.url, imageInfo.alternateUrl);
                if (imageUrl != null) {
                    RemoteImageLoader.load(imageUrl, new ImageLoadCallback(1, imageView));
                }
                return imageView;
            case 14:
                // GETs <baseUrl>/ruleSet/<id>.json with the repository's request headers; for
                // example, id abc requests .../ruleSet/abc.json.
                ConsentRepository ruleSetRegistry = (ConsentRepository) this.captured;
                Map bodyMap = ruleSetRegistry.requestHeaders();
                ActivityBinding ruleEngine = (ActivityBinding) ruleSetRegistry.api;
                String id = (String) this.argument;
                try {
                    String path = ((BaseUrlProvider) ruleEngine.baseUrlProvider).baseUrl() + "/ruleSet/" + id + ".json";
                    HttpResponse result = ((HttpRequests) ruleEngine.http).get(path, bodyMap);
                    // Only status 403 is turned into an error here; every other status, including
                    // other error codes, is returned to the caller.
                    if (result.status != 403) {
                        return result;
                    }
                    // This ConsentFetchException is caught just below, logged, and rethrown as is,
                    // because it is already of that type.
                    throw rethrow(new ConsentFetchException("Unable to find the Rule Set, please make sure your ruleSetID is correct.", null));
                } catch (Throwable t) {
                    // Every failure, including exceptions from the base URL lookup or from get(),
                    // is logged with the id and leaves as a ConsentFetchException, with any other
                    // throwable wrapped as its cause.
                    String message4 = "Failed while fetching ruleSet using id: " + id;
                    ConsentLogger logcatLogger = (ConsentLogger) ruleEngine.logger;
                    logcatLogger.error(message4, t);
                    Throwable cause = t instanceof ConsentFetchException ? t : new ConsentFetchException("Something went wrong while fetching the Rule Set.", t);
                    throw rethrow(cause);
                }
            case 15: //15
                // Passes the stored back-stack entry to the holder's updateEntry.
                BackStackEntry viewModel = (BackStackEntry) this.argument;
                ((NavigatorStateHolder) this.captured).updateEntry(viewModel);
                return Unit.INSTANCE;
            case 16:
                ListenerRegistry favoriteDetailList = ((ScheduleEngine) this.captured).listenerRegistry;
                RegistryListener adapter = (RegistryListener) this.argument;

                // Removes only this listener from the engine's registry listeners.
                favoriteDetailList.listeners.remove(adapter);
                return Unit.INSTANCE;
            case 17:
                // Resets consent state: if privacy services exist, the vendor store is reset with
                // the settings' P list; then the choices are cleared, and the callback in argument
                // runs last, so it sees the cleared state.
                ConsentManager consentManager = (ConsentManager) this.captured;
                PrivacyServices adPrivacy = consentManager.privacyServices;
                if (adPrivacy != null) {
                    VendorConsentStore adPrivacy2 = adPrivacy.vendorStore;
                    TCF2Settings settings = consentManager.tcf2Settings();
                    List list3 = settings.P;
                    adPrivacy2.resetVendors(list3);
                }

                // These choices are cleared even when privacy services are null.
                consentManager.purposeChoices.clear();
                consentManager.vendorChoices.clear();
                consentManager.lastChoice = null;

                ((ConsentActionLambda) this.argument).invoke();
                return Unit.INSTANCE;
            case 18:
                // Marks every entry in the current transitions-in-progress value complete, logging
                // each one only when the FragmentManager tag is loggable at VERBOSE.
                NavigatorStateHolder viewModel2 = (NavigatorStateHolder) this.captured;
                Fragment fragment = (Fragment) this.argument;

                for (BackStackEntry viewModel3 : (Iterable<BackStackEntry>) ((FavoritesPresenter2) viewModel2.transitionsInProgress.flow).getValue()) {

                    if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry " + viewModel3 + " due to fragment " + fragment + " viewmodel being cleared");
                    }
                    viewModel2.markTransitionComplete(viewModel3);
                }

                return Unit.INSTANCE;
            case 19:
                PluginGeneratedSerialDescriptor serialDescriptor;

                // Returns the overridden descriptor when one is set; otherwise builds a new
                // EnumTypeDescriptor named by argument, on every call.
                EnumTypeSerializer enumDescriptor = (EnumTypeSerializer) this.captured;
                PluginGeneratedSerialDescriptor descriptor = enumDescriptor.overriddenDescriptor;
                if (descriptor == null) {
                    String name2 = (String) this.argument;
                    serialDescriptor = new EnumTypeDescriptor(name2, enumDescriptor.values.length);
                    for (Enum enumerator : enumDescriptor.values) {
                        // Adds one element per value in array order, each with false as its flag.
                        serialDescriptor.addElement(enumerator.name(), false);
                    }
                } else {
                    serialDescriptor = descriptor;
                }
                return serialDescriptor;
            case 20:
                // The presenter's view is cast to FileSourcePickerFragment only to obtain its
                // context.
                FileUploadArgs currentOptions = (FileUploadArgs) ((FileSourcePickerFragment) this.captured).getPresenter();
                Object target = currentOptions.view;
                Fragment fragment2 = (FileSourcePickerFragment) target;
                Context context = fragment2 != null ? fragment2.getContext() : null;
                Uri tmpUri = (Uri) this.argument;
                ImageSaveAction saveAndSetImageCallAction = new ImageSaveAction(tmpUri, currentOptions, 0);

                // The save runs only when both the view and its context are non-null, so a
                // detached fragment does not save the image at the Uri from argument.
                if (target != null && context != null) {
                    saveAndSetImageCallAction.invoke(target, context);
                }
                return Unit.INSTANCE;
            case 21:
                RecommendedAdvertisersPartView infoPartView = (RecommendedAdvertisersPartView) this.captured;
                // With columnCount 2, a grid decoration is built from spanCount, itemSpacing and
                // 16dp converted to pixels; any other column count gets a SpacingItemDecoration
                // with 8.0 as its fourth value and zeros elsewhere.
                if (infoPartView.columnCount == 2) {
                    int spanCount = infoPartView.spanCount;
                    int itemCount = infoPartView.itemSpacing;
                    int padding = AppUtilsKt.dpToPx((Context) this.argument, 16.0f);
                    RecyclerView.ItemDecoration theme = new GridEdgeDecoration(spanCount, itemCount, padding);
                    return theme;
                }
                Float paddingZero = 0.0f;
                Context context2 = (Context) this.argument;
                RecyclerView.ItemDecoration theme2 = new SpacingItemDecoration(context2, 0.0f, 0.0f, 8.0f, paddingZero, null);

                return theme2;
            case 22:
                // Cases 22 to 26 and 28 only build log strings from their two values and have no
                // side effects.
                return "Executing result " + ((PushConfig) this.captured).schedule.id + " " + (ExecutionResult) this.argument;
            case 23:
                PreparationResult advertiser = (PreparationResult) this.argument;
                Advertiser2 pushSubscription = (Advertiser2) this.captured;
                return "Preparing schedule " + pushSubscription + " result: " + advertiser;
            case 24:
                // The message id comes from captured and the schedule id from argument.
                return BuilderStrings.appendAndBuild(new StringBuilder("⚠️ Message did not pass validation: ")
                        .append(((MessageScheduleItem) this.captured).message.id).append(" - skipping("),
                        ((ScheduleInfo) this.argument).id, ").");
            case 25:
                return "Deferred result " + ((ScheduleInfo) this.captured).id + " " + (DeferredResult) this.argument;
            case 26:
                return "Failed to get trigger for schedule " + ((ScheduleInfo) this.captured).id + " trigger " + ((ScheduleTrigger) this.argument).id;
            case 27:
                // Converts nested groups of predefined buttons into nested lists of ButtonSpec,
                // keeping group and button order; each list is presized via
                // CollectionSizes.sizeOrDefault with 10 passed as the default.
                List groups = (List) this.captured;
                ArrayList buttonGroups = new ArrayList<>(CollectionSizes.sizeOrDefault(groups, 10));
                for (List group : (Iterable<List>) groups) {
                    ArrayList buttons = new ArrayList<>(CollectionSizes.sizeOrDefault(group, 10));
                    for (PredefinedButton predefinedButton : (Iterable<PredefinedButton>) group) {
                        // The theme is cast again for each button, but it is the same object
                        // throughout.
                        UiTheme uiSection = (UiTheme) this.argument;

                        // Maps the predefined button type to the button spec type.
                        int typeOrdinal = TextFormatter.ordinal(predefinedButton.type);
                        int finalType;
                        // Type ordinals 0, 1, 2, 3 and 4 map to spec types 1, 2, 5, 3 and 4; any
                        // other ordinal throws.
                        switch (typeOrdinal) {
                            case 0:
                                finalType = 1;
                                break;
                            case 1:
                                finalType = 2;
                                break;
                            case 2:
                                finalType = 5;
                                break;
                            case 3:
                                finalType = 3;
                                break;
                            case 4:
                                finalType = 4;
                                break;
                            default:
                                throw new IllegalStateFactory(17);
                        }

                        // The spec type goes through TextFormatter.ordinal to pick a colour set,
                        // where ordinals 0 to 4 select acceptAll, denyAll, save, more and ok in
                        // that order, and any other value throws.
                        int colorOrdinal = TextFormatter.ordinal(finalType);
                        ButtonColorSet nativeBaseDesign = uiSection.buttonColors;
                        ButtonColors colors;
                        switch (colorOrdinal) {
                            case 0:
                                colors = nativeBaseDesign.acceptAll;
                                break;
                            case 1:
                                colors = nativeBaseDesign.denyAll;
                                break;
                            case 2:
                                colors = nativeBaseDesign.save;
                                break;
                            case 3:
                                colors = nativeBaseDesign.more;
                                break;
                            case 4:
                                colors = nativeBaseDesign.ok;
                                break;
                            default:
                                throw new IllegalStateFactory(17);
                        }

                        UiFont base = uiSection.font;
                        Typeface typeFace = base.typeface;
                        FontSizes sizeConfig = base.sizes;
                        Integer backgroundColor = colors.backgroundColor;
                        // Corner radius comes from the font's button size entry, so every button
                        // in the theme shares one radius.
                        float cornerRadius = sizeConfig.button;

                        // The label comes from the predefined button, but the spec keeps the
                        // mapped type rather than the original one.
                        ButtonSpec newButton = new ButtonSpec(predefinedButton.label, backgroundColor, colors.textColor, colors.borderColor, cornerRadius, finalType, typeFace);

                        buttons.add(newButton);
                    }
                    buttonGroups.add(buttons);
                }
                return buttonGroups;
            case 28:
                return "Remote data refresh result: " + ((RefreshResult) this.captured) + " status: " + ((RefreshStatus) this.argument);

            default:
                // Any kind without its own case lands here: it GETs
                // <baseUrl>/gvl/v3/<languageCode>.json, so "en" requests .../gvl/v3/en.json, and
                // returns the response whatever its status, without the logging or wrapping that
                // case 14 does.
                ConsentRepository vendorListRegistry = (ConsentRepository) this.captured;
                TaggedHolder ruleSetEndpoint = (TaggedHolder) vendorListRegistry.api;
                Map bodyMap2 = vendorListRegistry.requestHeaders();
                String languageCode = (String) this.argument;
                String path2 = ((BaseUrlProvider) ruleSetEndpoint.baseUrlProvider).baseUrl() + "/gvl/v3/" + languageCode + ".json";
                HttpResponse result2 = ((HttpRequests) ruleSetEndpoint.http).get(path2, bodyMap2);
                return result2;
        }
    }

    // Throws any throwable without declaring it, as the Kotlin source does.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape without a throws clause, and the
        // RuntimeException return type lets callers write throw rethrow(...) so the compiler
        // treats the branch as ending there.
        throw (T) thrown;
    }
}
