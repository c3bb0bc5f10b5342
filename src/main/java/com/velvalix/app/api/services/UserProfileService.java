/*
 * Wraps the user-account endpoints: logout, event history, IBAN validation and payouts, sign-in
 * token exchange, profile read and update, and device registration. Every method builds its URL
 * with newUrlBuilder and its request with defaultRequestBuilder, then runs the call synchronously
 * on the shared client. It then either returns the Gson-mapped body or throws. Most failures
 * surface as IOException carrying the response description, while requestAuthToken and
 * requestPayout map specific status codes to dedicated exceptions.
 */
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

public class UserProfileService extends BaseService {

    public UserProfileService(String baseUrl, String apiKey, OkHttpClient httpClient, Gson gson) {
        super(baseUrl, apiKey, httpClient, gson);
    }

    /**
     * Posts an empty JSON object to users/logout, with the all parameter choosing between every
     * session and only the current one.
     */
    private void logoutSessions(boolean allSessions) throws IOException {
        HttpUrl.Builder urlBuilder = newUrlBuilder("users/logout")
                .addQueryParameter("all", allSessions ? "true" : "false");

        MediaType mediaType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(mediaType, "{}");

        String url = urlBuilder.build().toString();
        Request request = defaultRequestBuilder().url(url).post(requestBody).build();
        Response response = httpClient.newCall(request).execute();
        // The response is closed before the status check. isSuccessful and the status line in the
        // message still work because they come from the Response object, not the body.
        response.close();

        if (!response.isSuccessful()) {
            throw new IOException("Unexpected code " + response);
        }
    }

    public ResultsContainer<UserHistoryItem> getEventHistory(int limit, int offset) throws IOException {
        HttpUrl.Builder urlBuilder = newUrlBuilder("users/eventhistory");

        // Follows the same paging rule as the other list calls: limit is sent only when positive,
        // and offset whenever it is zero or more.
        if (limit > 0) {
            urlBuilder.addQueryParameter("limit", String.valueOf(limit));
        }
        if (offset >= 0) {
            urlBuilder.addQueryParameter("offset", String.valueOf(offset));
        }

        String url = urlBuilder.build().toString();
        Request request = defaultRequestBuilder().url(url).build();
        Response response = httpClient.newCall(request).execute();

        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Unexpected code " + response);
        }

        // The TypeToken keeps the UserHistoryItem argument of ResultsContainer for Gson.
        Type containerType = new TypeToken<ResultsContainer<UserHistoryItem>>(){}.getType();
        return gson.fromJson(response.body().string(), containerType);
    }

    public UserIbanCheckResult validateIban(String iban) throws IOException {
        // The IBAN travels as a query parameter on a GET, and HttpUrl percent-encodes it.
        HttpUrl.Builder urlBuilder = newUrlBuilder("users/payout/validate")
                .addQueryParameter("iban", iban);
        String url = urlBuilder.build().toString();
        Request request = defaultRequestBuilder().url(url).get().build();

        Response response = httpClient.newCall(request).execute();
        if(!response.isSuccessful()) {
            response.close();
            throw new IOException("Unexpected code " + response);
        }

        return gson.fromJson(response.body().string(), UserIbanCheckResult.class);
    }

    public String requestAuthToken(String channelString, String uaid, HashMap<String, String> userProfileFormData) throws Exception {
        // Maps the provider name case-insensitively to a numeric channel code: facebook is 1,
        // google 2 and sevenpass 3, so "Google" gives 2. The initial 1 is overwritten on every
        // accepted path. Any other name throws before a request is made, and a null name throws
        // NullPointerException.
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

        // The request body has the form {"uaid":...,"channel":n,"userInfo":{...}}. userInfo
        // appears only when form data is given, and an empty map yields an empty object.
        JsonObject tokenJsonObj = new JsonObject();
        tokenJsonObj.addProperty("uaid", uaid);
        tokenJsonObj.addProperty("channel", channel);
        if (userProfileFormData != null) {
            JsonObject userInfo = new JsonObject();
            for (Map.Entry<String, String> userProfileItem : userProfileFormData.entrySet()) {
                userInfo.addProperty(userProfileItem.getKey(), userProfileItem.getValue());
            }
            tokenJsonObj.add("userInfo", userInfo);
        }

        String requestJson = gson.toJson(tokenJsonObj);
        String url = newUrlBuilder("users/token").build().toString();
        Request request = defaultRequestBuilder()
                .url(url)
                .post(RequestBody.create(MediaType.parse("application/json"), requestJson))
                .build();

        Response response = httpClient.newCall(request).execute();

        // Success needs both a 2xx status and a non-null body; the token is the string field token
        // of the reply object.
        if (response.isSuccessful() && response.body() != null) {
            String responseString = response.body().string();

            return JsonParser.parseString(responseString)
                    .getAsJsonObject().get("token").getAsString();
        } else if (response.code() == 403) {
            // custom auth blocked state
            response.close();
            // The response is closed before throwing, so no body is read for a 403.
            throw new UserAuthBlockedException();
        } else if (response.code() == 456) {
            // check for duplicate error
            String responseString = response.body().string();
            // A 456 reply carries a code field. Only duplicateEmail, compared case-insensitively,
            // gets its own exception, which records the numeric channel.
            String responseCode = JsonParser.parseString(responseString)
                    .getAsJsonObject().get("code").getAsString();

            if (responseCode.equalsIgnoreCase("duplicateEmail")) {
                throw new UserAuthDuplicateEmailException(channel);
            }
        }

        // Reached by a 456 with any other code, by every other failing status and by a 2xx without
        // a body.
        response.close();
        throw new IOException("Unexpected response: " + response);
    }

    public void logout() throws IOException {
        // Ends only the current session by passing false for all.
        logoutSessions(false);
    }

    public void updateProfile(UserProfileUpdate userProfile) throws IOException {
        // The model is serialized by the injected Gson and sent as the JSON body of a PUT to
        // users/profile. The status is checked after the response is closed.
        String requestJson = gson.toJson(userProfile);
        String url = newUrlBuilder("users/profile").build().toString();
        Request request = defaultRequestBuilder()
                .url(url)
                .put(RequestBody.create(MediaType.parse("application/json"), requestJson))
                .build();
        Response response = httpClient.newCall(request).execute();
        response.close();
        if (!response.isSuccessful()) {
            throw new IOException("Unexpected code " + response);
        }
    }

    public void requestPayout(String iban, String name) throws Exception{
        JsonObject payoutJsonRequest = new JsonObject();
        // Builds {"accountHolder":name,"iban":iban} and sets bic to a JSON null element.
        payoutJsonRequest.addProperty("accountHolder", name);
        payoutJsonRequest.addProperty("iban", iban);
        payoutJsonRequest.add("bic", JsonNull.INSTANCE);
        String requestJson = gson.toJson(payoutJsonRequest);
        String url = newUrlBuilder("users/payout").build().toString();
        Request request = defaultRequestBuilder()
                .url(url)
                .post(RequestBody.create(MediaType.parse("application/json"), requestJson))
                .build();
        Response response = httpClient.newCall(request).execute();
        if (!response.isSuccessful()) {
            // Status 456 is a transaction error whose JSON body supplies code, field and message
            // for MgTransactionException. Any other failing status is wrapped as
            // UnhandledHttpResponseCodeException inside a plain Exception, so callers reach the
            // status code only through the cause.
            if (response.code() == 456) {
                MgTransactionErrorResponse body = gson.fromJson(response.body().string(), MgTransactionErrorResponse.class);
                throw new MgTransactionException(body.getCode(), body.getField(), body.getMessage());
            } else {
                response.close();
                throw new Exception(new UnhandledHttpResponseCodeException(response.code()));
            }
        }
        response.close();
    }

    public void registerDevice(HashMap<String, String> deviceInfo) throws IOException {
        JsonObject deviceInfoJsonRequest = new JsonObject();
        // Each entry becomes a string property of the JSON body. A null map throws
        // NullPointerException here, before any request is sent.
        for (Map.Entry<String, String> deviceInfoItem : deviceInfo.entrySet()) {
            deviceInfoJsonRequest.addProperty(deviceInfoItem.getKey(), deviceInfoItem.getValue());
        }

        String requestJson = gson.toJson(deviceInfoJsonRequest);
        String url = newUrlBuilder("devices").build().toString();
        Request request = defaultRequestBuilder()
                .url(url)
                .post(RequestBody.create(MediaType.parse("application/json"), requestJson))
                .build();
        Response response = httpClient.newCall(request).execute();
        response.close();
        if (!response.isSuccessful()) {
            throw new IOException("Unexpected response: " + response);
        }
    }

    public UserProfile getProfile() throws IOException {
        // Reads the profile with a GET to users/profile, the same path that updateProfile writes
        // with PUT.
        String url = newUrlBuilder("users/profile").build().toString();
        Request request = defaultRequestBuilder().url(url).get().build();
        Response response = httpClient.newCall(request).execute();

        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Unexpected code " + response);
        }

        return gson.fromJson(response.body().string(), UserProfile.class);
    }

    public UserPayoutCheckResult getPayoutCheck() throws IOException {
        // Sends a GET to users/payout/check and maps the reply into UserPayoutCheckResult, with
        // the same error handling as getProfile.
        String url = newUrlBuilder("users/payout/check").build().toString();
        Request request = defaultRequestBuilder().url(url).get().build();
        Response response = httpClient.newCall(request).execute();

        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Unexpected code " + response);
        }

        return gson.fromJson(response.body().string(), UserPayoutCheckResult.class);
    }
}
