package com.velvalix.app.api.services;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.velvalix.app.api.exceptions.MgTransactionException;
import com.velvalix.app.api.exceptions.UnhandledHttpResponseCodeException;
import com.velvalix.app.api.exceptions.UserAuthBlockedException;
import com.velvalix.app.api.exceptions.UserAuthDuplicateEmailException;
import com.velvalix.app.api.services.base.BaseService;
import com.velvalix.app.model.MgTransactionErrorResponse;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.UserHistoryItem;
import com.velvalix.app.model.UserIbanCheckResult;
import com.velvalix.app.model.UserPayoutCheckResult;
import com.velvalix.app.model.UserProfile;
import com.velvalix.app.model.UserProfileUpdate;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Calls for the signed-in user: token, profile, history, payout, device and logout. Most failures
 * surface as IOException; the token and payout calls map specific status codes to their own
 * exceptions.
 */
public class UserProfileService extends BaseService {

    public UserProfileService(String baseUrl, String apiKey, OkHttpClient httpClient, Gson gson) {
        super(baseUrl, apiKey, httpClient, gson);
    }

    /**
     * The "all" flag is sent as the literal "true" or "false". The body is the empty JSON object
     * "{}".
     */
    private void logoutSessions(boolean allSessions) throws IOException {
        HttpUrl.Builder urlBuilder = newUrlBuilder("users/logout")
                .a("all", allSessions ? "true" : "false");

        MediaType mediaType = MediaType.a("application/json");
        RequestBody requestBody = RequestBody.a(mediaType, "{}");

        String url = urlBuilder.c().toString();
        Request request = defaultRequestBuilder().a(url).a(requestBody).b();
        Response response = httpClient.a(request).a();

        if (!response.d()) {
            throw new IOException("Unexpected code " + response);
        }
    }

    public ResultsContainer<UserHistoryItem> getEventHistory(int limit, int offset) throws IOException {
        HttpUrl.Builder urlBuilder = newUrlBuilder("users/eventhistory");

        // Limit is sent only when positive, offset whenever it is non-negative. Limit 0 with
        // offset 0 sends just offset=0.
        if (limit > 0) {
            urlBuilder.a("limit", String.valueOf(limit));
        }
        if (offset >= 0) {
            urlBuilder.a("offset", String.valueOf(offset));
        }

        String url = urlBuilder.c().toString();
        Request request = defaultRequestBuilder().a(url).b();
        Response response = httpClient.a(request).a();

        if (!response.d()) {
            throw new IOException("Unexpected code " + response);
        }

        Type containerType = new TypeToken<ResultsContainer<UserHistoryItem>>(){}.b();
        return gson.a(response.h().e(), containerType);
    }

    /**
     * The IBAN travels as a query parameter, not in a body.
     */
    public UserIbanCheckResult validateIban(String iban) throws IOException {
        HttpUrl.Builder urlBuilder = newUrlBuilder("users/payout/validate")
                .a("iban", iban);
        String url = urlBuilder.c().toString();
        Request request = defaultRequestBuilder().a(url).a().b();

        Response response = httpClient.a(request).a();
        if(!response.d()) {
            throw new IOException("Unexpected code " + response);
        }

        return gson.a(response.h().e(), UserIbanCheckResult.class);
    }

    /**
     * Maps the channel name, ignoring case, to a number: facebook 1, google 2, sevenpass 3. Any
     * other name throws before a request is made, and a null name throws NullPointerException.
     */
    public String requestAuthToken(String channelString, String uaid, HashMap<String, String> userProfileFormData) throws Exception {
        int channel = 1;
        if (channelString.equalsIgnoreCase("facebook")) {
            channel = 1;
        } else if (channelString.equalsIgnoreCase("google")) {
            channel = 2;
        } else if (channelString.equalsIgnoreCase("sevenpass")) {
            channel = 3;
        } else {
            throw new Exception(String.format("Unknown auth channel \"%s\"", channelString));
        }

        JsonObject tokenJsonObj = new JsonObject();
        tokenJsonObj.a("uaid", uaid);
        tokenJsonObj.a("channel", channel);
        // A null form map leaves "userInfo" out of the request entirely instead of sending an
        // empty object.
        if (userProfileFormData != null) {
            JsonObject userInfo = new JsonObject();
            for (Map.Entry<String, String> userProfileItem : userProfileFormData.entrySet()) {
                userInfo.a(userProfileItem.getKey(), userProfileItem.getValue());
            }
            tokenJsonObj.a("userInfo", userInfo);
        }

        String requestJson = gson.a(tokenJsonObj);
        String url = newUrlBuilder("users/token").c().toString();
        Request request = defaultRequestBuilder()
                .a(url)
                .a(RequestBody.a(MediaType.a("application/json"), requestJson))
                .b();

        Response response = httpClient.a(request).a();

        // Success also requires a non-null body. The "token" field of that body is returned.
        if (response.d() && response.h() != null) {
            String responseString = response.h().e();

            return new JsonParser().a(responseString)
                    .k().a("token").b();
        } else if (response.c() == 403) {
            // custom auth blocked state
            throw new UserAuthBlockedException();
        } else if (response.c() == 456) {
            // check for duplicate error
            String responseString = response.h().e();
            String responseCode = new JsonParser().a(responseString)
                    .k().a("code").b();

            // A 456 with any other code falls through to the IOException below, as do all other
            // statuses. The thrown exception carries the numeric channel, not the name.
            if (responseCode.equalsIgnoreCase("duplicateEmail")) {
                throw new UserAuthDuplicateEmailException(channel);
            }
        }

        throw new IOException("Unexpected response: " + response);
    }

    public void logout() throws IOException {
        // Ends only the current session, since all=false is sent.
        logoutSessions(false);
    }

    public void updateProfile(UserProfileUpdate userProfile) throws IOException {
        String requestJson = gson.a(userProfile);
        String url = newUrlBuilder("users/profile").c().toString();
        Request request = defaultRequestBuilder()
                .a(url)
                .b(RequestBody.a(MediaType.a("application/json"), requestJson))
                .b();
        Response response = httpClient.a(request).a();
        if (!response.d()) {
            throw new IOException("Unexpected code " + response);
        }
    }

    public void requestPayout(String iban, String name) throws Exception{
        JsonObject payoutJsonRequest = new JsonObject();
        payoutJsonRequest.a("accountHolder", name);
        payoutJsonRequest.a("iban", iban);
        payoutJsonRequest.a("bic", JsonNull.a);
        String requestJson = gson.a(payoutJsonRequest);
        String url = newUrlBuilder("users/payout").c().toString();
        Request request = defaultRequestBuilder()
                .a(url)
                .a(RequestBody.a(MediaType.a("application/json"), requestJson))
                .b();
        Response response = httpClient.a(request).a();
        if (!response.d()) {
            // A 456 response carries a structured error whose code, field and message become an
            // MgTransactionException. Any other failing status is wrapped as
            // UnhandledHttpResponseCodeException inside a plain Exception, without reading the
            // body.
            if (response.c() == 456) {
                MgTransactionErrorResponse body = gson.a(response.h().e(), MgTransactionErrorResponse.class);
                throw new MgTransactionException(body.getCode(), body.getField(), body.getMessage());
            } else {
                throw new Exception(new UnhandledHttpResponseCodeException(response.c()));
            }
        }
    }

    public void registerDevice(HashMap<String, String> deviceInfo) throws IOException {
        JsonObject deviceInfoJsonRequest = new JsonObject();
        // Every entry becomes a string field. A null map throws NullPointerException before any
        // request is sent.
        for (Map.Entry<String, String> deviceInfoItem : deviceInfo.entrySet()) {
            deviceInfoJsonRequest.a(deviceInfoItem.getKey(), deviceInfoItem.getValue());
        }

        String requestJson = gson.a(deviceInfoJsonRequest);
        String url = newUrlBuilder("devices").c().toString();
        Request request = defaultRequestBuilder()
                .a(url)
                .a(RequestBody.a(MediaType.a("application/json"), requestJson))
                .b();
        Response response = httpClient.a(request).a();
        if (!response.d()) {
            throw new IOException("Unexpected response: " + response);
        }
    }

    public UserProfile getProfile() throws IOException {
        String url = newUrlBuilder("users/profile").c().toString();
        Request request = defaultRequestBuilder().a(url).a().b();
        Response response = httpClient.a(request).a();

        if (!response.d()) {
            throw new IOException("Unexpected code " + response);
        }

        return gson.a(response.h().e(), UserProfile.class);
    }

    public UserPayoutCheckResult getPayoutCheck() throws IOException {
        String url = newUrlBuilder("users/payout/check").c().toString();
        Request request = defaultRequestBuilder().a(url).a().b();
        Response response = httpClient.a(request).a();

        if (!response.d()) {
            throw new IOException("Unexpected code " + response);
        }

        return gson.a(response.h().e(), UserPayoutCheckResult.class);
    }
}
