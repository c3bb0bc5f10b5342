package app.consent2;

import actions.ActionLambda;
import actions.ActionRunner;
import actions.PreparationTask;

import api.LongOpsApiClient;

import api.client.BaseApiClient;

import async.Task;

import binding.ConstraintBinding;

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
import gg.C_2;
import gg.r_2;
import gg.t_2;
import gg.v_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import app.support.N4;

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

/**
 * One Function0 class holds several deferred jobs. The kind selects the job and decides how the
 * five Object fields are cast. Passing fields in the wrong order for a kind fails at the cast
 * inside invoke, not at construction.
 */
public final class ConsentBackgroundTask extends Lambda implements Function0 {
    public final int kind;
    public final Object receiver;
    public final Object argument;
    public final Object extra;
    public final Object payload;
    public final Object nextTask;

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    {
                        // Applies a freshly loaded vendor list to the manager's TCF model, then
                        // runs nextTask. checkNotNull throws if the manager has no settings yet.
                        ConsentManager manager = (ConsentManager) receiver;
                        TCF2Settings settings = manager.getSettings();
                        Intrinsics.checkNotNull(settings);
                        TcfModel model = manager.tcfModel;
                        List vendorIds = settings.P;
                        // Filtering is skipped while no model exists, but vendorIds is still used
                        // below.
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
                                // The holder's list is set only when it is still empty, so a list
                                // already in place is never replaced.
                                if (holder.vendorList == null) {
                                    holder.vendorList = newVendorList;
                                }
                            }
                        }
                        TCF2Settings currentSettings = (TCF2Settings) extra;
                        TcfScope scope = TcfScope.SERVICE;
                        // Changed purposes are marked only for SERVICE scope. When the settings
                        // carry none, a fresh TCF2ChangedPurposes is used instead.
                        if (currentSettings.S == scope) {
                            TCF2ChangedPurposes changedPurposes = currentSettings.e0;
                            if (changedPurposes == null) {
                                changedPurposes = new TCF2ChangedPurposes();
                            }
                            // Marking repeats for each listed id found in the new list. Ids
                            // missing from it, or a null vendor map, are skipped. Keys are looked
                            // up as decimal strings, so id 42 is found under "42".
                            for (Number number : (List<Number>) vendorIds) {
                                int vendorId = number.intValue();
                                Map vendors = newVendorList.vendors;
                                if ((vendors != null ? (Vendor) vendors.get(String.valueOf(vendorId)) : null) != null) {
                                    ConsentManager.markChangedPurposes(manager, changedPurposes.a, 2);
                                    ConsentManager.markChangedPurposes(manager, changedPurposes.b, 1);
                                }
                            }
                        }
                        // Stored vendors are applied only when the map is non-empty. nextTask runs
                        // last and only if no earlier step threw.
                        Map storedVendors = ((StorageTCF) payload).b;
                        if (!storedVendors.isEmpty()) {
                            manager.applyStoredVendors(currentSettings, storedVendors);
                        }
                        ((ConsentBackgroundTask) nextTask).invoke();
                        return Unit.INSTANCE;
                    }
                case 1:
                    {
                        // Posts the search as a JSON body to the root path and returns nothing on
                        // success.
                        BaseApiClient apiClient = APIClient.accessApiClient((APIClient) receiver);
                        String searchTerm = (String) argument;
                        Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
                        String zipCode = (String) payload;
                        String locationName = (String) nextTask;
                        JsonObject body = new JsonObject();
                        String publicSearchTerm = (String) extra;
                        // publicSearchTerm is left out when it is null or empty. The other three
                        // properties are always added.
                        if (publicSearchTerm != null && publicSearchTerm.length() != 0) {
                            body.addProperty("publicSearchTerm", publicSearchTerm);
                        }
                        body.addProperty("searchTerm", searchTerm);
                        body.addProperty("zipCode", zipCode);
                        body.addProperty("locationName", locationName);
                        String json = ((Gson) apiClient.gson).toJson(body);
                        ib.h_2 requestBuilder = apiClient.newRequestBuilder(null);
                        requestBuilder.J(apiClient.urlBuilder("/").d().h);
                        Intrinsics.checkNotNull(json);
                        Pattern typePattern = t_2.d;
                        requestBuilder.s("POST", k9.d_2.a(json, N4.b("application/json")));
                        Fa.c_2 request = requestBuilder.d();
                        C_2 response = ((gg.x_2) apiClient.httpClient).a(request).e();
                        if (!response.b()) {
                            // Status 413 gets its own exception so callers can tell an oversized
                            // body from other failures. Every other non-success status goes
                            // through toException.
                            if (response.d == 413) {
                                throw new PayloadTooLargeException();
                            }
                            throw BaseApiClient.toException(response);
                        }
                        return Unit.INSTANCE;
                    }
                case 2:
                    {
                        APIClient client = (APIClient) receiver;
                        LongOpsApiClient supportClient;
                        // The support client is created lazily under the client's monitor, so
                        // concurrent tickets build at most one instance. It is also read back
                        // inside the lock.
                        synchronized (client) {
                            if (client.mSupportClient == null) {
                                String url = client.getBaseUrl().concat("/support");
                                String apiKey = client.mApiKey;
                                Intrinsics.checkNotNullExpressionValue(apiKey, "mApiKey");
                                gg.x_2 httpClient = client.mHttpClient;
                                gg.x_2 longOpsHttpClient = client.mLongOpsHttpClient;
                                Gson gson = client.mGson;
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
                        form.setType(v_2.f);
                        form.addPart("Email", email);
                        // Subject and description are optional parts, while the email part is
                        // always sent.
                        if (subject != null) {
                            form.addPart("Subject", subject);
                        }
                        if (description != null) {
                            form.addPart("Description", description);
                        }
                        if (attachments != null) {
                            int index = 0;
                            for (Object item : attachments) {
                                int nextIndex = index + 1;
                                // This guard trips once the counter wraps negative after
                                // Integer.MAX_VALUE attachments.
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                SupportTicketAttachment attachment = (SupportTicketAttachment) item;
                                // A position prefix keeps parts with duplicate file names
                                // distinct. For example, a second "a.png" becomes "A1_a.png".
                                String partName = "A" + index + "_" + attachment.getFileName();
                                byte[] rawData = attachment.getRawData();
                                Pattern typePattern = t_2.d;
                                t_2 mediaType = N4.b(attachment.getType());
                                int length = rawData.length;
                                ig.b_2.c(rawData.length, 0, length);
                                form.addFilePart(partName, partName, new A_2(mediaType, length, rawData, 0));
                                index = nextIndex;
                            }
                        }
                        v_2 multipartBody = form.build();
                        r_2 ticketUrl = supportClient.urlBuilder("ticket").d();
                        ib.h_2 requestBuilder = supportClient.newRequestBuilder(null);
                        requestBuilder.J(ticketUrl.h);
                        requestBuilder.s("POST", multipartBody);
                        Fa.c_2 request = requestBuilder.d();
                        // The ticket upload goes through the long-operation HTTP client. Any
                        // non-success status becomes an IOException whose message includes the
                        // response.
                        C_2 response = supportClient.longOpsHttpClient.a(request).e();
                        if (!response.b()) {
                            String message = o0.g("Unexpected code ", response);
                            throw new IOException(message);
                        }
                        return Unit.INSTANCE;
                    }
                default:
                    {
                        // When the condition holds, preparation runs on the background executor
                        // first, and the action runs only if it succeeds; a failure goes to the
                        // callback. Otherwise the action runs directly on the calling thread.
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
            // Every throwable is rethrown unchanged, including a checked IOException that
            // Function0.invoke cannot declare.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions, which invoke() cannot declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The last parameter is the kind. Which of the other five each kind expects is fixed by the
     * casts in invoke.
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
