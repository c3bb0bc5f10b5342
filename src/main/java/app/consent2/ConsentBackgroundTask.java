/*
 * Runs one of four unrelated background jobs, chosen by kind, with its inputs carried in five
 * untyped fields whose meaning changes per kind. Kind 0 updates a consent manager's TCF vendor
 * data and then runs a follow-up task of this same class. Kind 1 posts a JSON search request
 * through the search-subscriptions API client. Kind 2 uploads a multipart support ticket with
 * attachments, and any other kind runs an action either at once or after a background preparation
 * step. Callers must pass objects of exactly the types each kind casts to, or invoke fails with
 * ClassCastException.
 */
package app.consent2;

import actions.ActionLambda;
import actions.ActionRunner;
import actions.PreparationTask;

import api.LongOpsApiClient;

import api.client.BaseApiClient;

import async.Task;

import multipart.ConstraintBinding;

import app.shopping.CallbackAdapter;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.RequestParams;
import com.velvalix.app.model.SupportTicketAttachment;
import com.usercentrics.sdk.services.deviceStorage.models.StorageTCF;
import com.usercentrics.sdk.v2.settings.data.TCF2ChangedPurposes;
import com.usercentrics.sdk.v2.settings.data.TCF2Settings;
import com.usercentrics.tcf.core.model.gvl.Vendor;

import conditions.Condition;

import errors.PayloadTooLargeException;

import gg.A_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import settings.TcfScope;

import tcfcore.TcfModel;
import tcfcore.VendorList;

import tcfdata.VendorListHolder;

public final class ConsentBackgroundTask extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke: 0, 1 or 2, and any other value takes the default branch.
     */
    public final int kind;
    /**
     * These five fields are untyped slots reused per kind. For example, nextTask is the follow-up
     * task for kind 0, the location name for kind 1, the attachment list for kind 2 and the result
     * callback otherwise.
     */
    public final Object receiver;
    public final Object argument;
    public final Object extra;
    public final Object payload;
    public final Object nextTask;

    @Override
    public final Object invoke() {
        // Every branch runs inside one catch-all, so any throwable, checked or not, is rethrown
        // unchanged.
        try {
            switch (this.kind) {
                case 0:
                    {
                        ConsentManager manager = (ConsentManager) receiver;
                        TCF2Settings settings = manager.getSettings();
                        // Settings must be present; this check throws before any state has
                        // changed.
                        Intrinsics.checkNotNull(settings);
                        TcfModel model = manager.tcfModel;
                        List vendorIds = settings.P;
                        // With no model loaded the filter step is skipped, but the rest of the
                        // branch still runs.
                        if (model != null) {
                            VendorList vendorList = model.vendorList;
                            Intrinsics.checkNotNullParameter(vendorIds, "vendorIds");
                            vendorList.filterVendors(vendorIds);
                        }
                        TcfModel currentModel = manager.tcfModel;
                        VendorList newVendorList = (VendorList) argument;
                        if (currentModel != null) {
                            VendorListHolder holder = currentModel.vendorListHolder;
                            if (holder != null) {
                                Intrinsics.checkNotNullParameter(newVendorList, "value");
                                // Only the first vendor list is kept: a holder that already has
                                // one ignores the new list.
                                if (holder.vendorList == null) {
                                    holder.vendorList = newVendorList;
                                }
                            }
                        }
                        TCF2Settings currentSettings = (TCF2Settings) extra;
                        TcfScope scope = TcfScope.SERVICE;
                        // Changed purposes are marked only for the SERVICE scope; other scopes go
                        // straight to the stored-vendor step.
                        if (currentSettings.S == scope) {
                            TCF2ChangedPurposes changedPurposes = currentSettings.e0;
                            // A missing changed-purposes object is replaced by an empty one so the
                            // loop can still run; the new object is not stored back on the
                            // settings.
                            if (changedPurposes == null) {
                                changedPurposes = new TCF2ChangedPurposes();
                            }
                            for (Number number : (List<Number>) vendorIds) {
                                int vendorId = number.intValue();
                                Map vendors = newVendorList.vendors;
                                // The vendors map is keyed by the decimal string of the ID, so
                                // vendor 755 is looked up as "755"; a null map counts as no match.
                                if ((vendors != null ? (Vendor) vendors.get(String.valueOf(vendorId)) : null) != null) {
                                    // The marking runs once per matching vendor, so three matching
                                    // IDs pass the same two lists three times each.
                                    ConsentManager.markChangedPurposes(manager, changedPurposes.a, 2);
                                    ConsentManager.markChangedPurposes(manager, changedPurposes.b, 1);
                                }
                            }
                        }
                        Map storedVendors = ((StorageTCF) payload).b;
                        // An empty stored map skips the apply call entirely.
                        if (!storedVendors.isEmpty()) {
                            manager.applyStoredVendors(currentSettings, storedVendors);
                        }
                        ((ConsentBackgroundTask) nextTask).invoke();
                        return Unit.INSTANCE;
                    }
                case 1:
                    {
                        // Builds a JSON body and POSTs it synchronously to the root path of this
                        // client, so the call blocks the current thread.
                        BaseApiClient apiClient = APIClient.getSearchSubscriptionsApi((APIClient) receiver);
                        String searchTerm = (String) argument;
                        Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
                        String zipCode = (String) payload;
                        String locationName = (String) nextTask;
                        JsonObject body = new JsonObject();
                        String publicSearchTerm = (String) extra;
                        // The public term is sent only when it is non-null and non-empty; the
                        // other three properties are always added, even when null.
                        if (publicSearchTerm != null && publicSearchTerm.length() != 0) {
                            body.addProperty("publicSearchTerm", publicSearchTerm);
                        }
                        body.addProperty("searchTerm", searchTerm);
                        body.addProperty("zipCode", zipCode);
                        body.addProperty("locationName", locationName);
                        String json = ((Gson) apiClient.gson).toJson(body);
                        // Headers come from the client first, then the URL and body are set on the
                        // same builder.
                        Request.Builder requestBuilder = apiClient.buildHeaders(null);
                        requestBuilder.url(apiClient.buildUrl("/").build());
                        Intrinsics.checkNotNull(json);
                        requestBuilder.post(RequestBody.create(json, MediaType.get("application/json")));
                        Request request = requestBuilder.build();
                        // try-with-resources closes the response on every path; on success the
                        // body is never read.
                        try (Response response = apiClient.okHttpClient.newCall(request).execute()) {
                            if (!response.isSuccessful()) {
                                // A 413 status gets its own exception type, so callers can tell an
                                // oversized request apart from other HTTP failures.
                                if (response.code() == 413) {
                                    throw new PayloadTooLargeException();
                                }
                                throw BaseApiClient.toException(response);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                case 2:
                    {
                        APIClient client = (APIClient) receiver;
                        LongOpsApiClient supportClient;
                        // Locking on the client means the support client is created at most once,
                        // even when several threads race here; later calls reuse the cached
                        // instance.
                        synchronized (client) {
                            if (client.mSupportClient == null) {
                                // The support client uses the base URL plus "/support" and shares
                                // the parent client's key, both HTTP clients and Gson.
                                String url = client.getBaseUrl().concat("/support");
                                String apiKey = client.mApiKey;
                                Intrinsics.checkNotNullExpressionValue(apiKey, "mApiKey");
                                OkHttpClient httpClient = client.mainHttpClient;
                                OkHttpClient longOpsHttpClient = client.longOperationHttpClient;
                                Gson gson = client.gson;
                                client.mSupportClient = new LongOpsApiClient(url, apiKey, httpClient, longOpsHttpClient, gson);
                            }
                            supportClient = client.mSupportClient;
                            Intrinsics.checkNotNull(supportClient);
                        }
                        String email = (String) argument;
                        String subject = (String) extra;
                        String description = (String) payload;
                        Iterable attachments = (ArrayList) nextTask;
                        ConstraintBinding form = new ConstraintBinding(14);
                        form.setType(MultipartBody.FORM);
                        form.addPart("Email", email);
                        // Email is always sent; the subject and description parts are added only
                        // when non-null.
                        if (subject != null) {
                            form.addPart("Subject", subject);
                        }
                        if (description != null) {
                            form.addPart("Description", description);
                        }
                        if (attachments != null) {
                            int index = 0;
                            for (Object item : attachments) {
                                // The index counts from 0; if it ever wraps negative past
                                // Integer.MAX_VALUE, throwIndexOverflow aborts the loop.
                                int nextIndex = index + 1;
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                SupportTicketAttachment attachment = (SupportTicketAttachment) item;
                                // Each part name is prefixed with its position, so duplicate file
                                // names stay distinct, e.g. "A0_report.pdf" and "A1_report.pdf".
                                String partName = "A" + index + "_" + attachment.getFileName();
                                byte[] rawData = attachment.getRawData();
                                // MediaType.get throws on a malformed type string, which aborts
                                // the whole upload.
                                MediaType mediaType = MediaType.get(attachment.getType());
                                int length = rawData.length;
                                ig.b_2.c(rawData.length, 0, length);
                                form.addFilePart(partName, partName, new A_2(mediaType, length, rawData, 0));
                                index = nextIndex;
                            }
                        }
                        RequestBody multipartBody = form.build();
                        HttpUrl ticketUrl = supportClient.buildUrl("ticket").build();
                        Request.Builder requestBuilder = supportClient.buildHeaders(null);
                        requestBuilder.url(ticketUrl);
                        requestBuilder.post(multipartBody);
                        Request request = requestBuilder.build();
                        // The upload goes through the long-operation HTTP client instead of the
                        // main one, and any unsuccessful status becomes an IOException.
                        try (Response response = supportClient.longOpsClient.newCall(request).execute()) {
                            if (!response.isSuccessful()) {
                                String message = o0.g("Unexpected code ", response);
                                throw new IOException(message);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                default:
                    {
                        // When the condition holds, a preparation task runs on the background
                        // executor first, and the action runs only after it succeeds; a failure
                        // goes to the callback through the adapter. Otherwise runner.run is called
                        // directly.
                        boolean met = ((Condition) receiver).isMet();
                        Function1 callback = (Function1) nextTask;
                        RequestParams params = (RequestParams) payload;
                        ActionRunner runner = (ActionRunner) argument;
                        String value = (String) extra;
                        if (met) {
                            Task task = runner.executor.background().submit(new PreparationTask(runner, null));
                            task.onFailure(new CallbackAdapter(6, callback));
                            task.onSuccess(new ActionLambda(runner, value, params, callback, 1));
                        } else {
                            runner.run(value, params, callback);
                        }
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns; its RuntimeException return type only lets this line use
            // throw, so the compiler treats the catch as complete.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions, which invoke() cannot declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The last argument selects the kind, and super(0) gives the zero-argument arity that
     * Function0 expects.
     */
    public ConsentBackgroundTask(Object receiver, Object argument, Object extra, Object payload, Object nextTask, int i) {
        super(0);
        this.kind = i;
        this.receiver = receiver;
        this.argument = argument;
        this.extra = extra;
        this.payload = payload;
        this.nextTask = nextTask;
    }
}
