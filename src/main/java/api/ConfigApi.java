package api;

import api.client.BaseApiClient;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0;
import com.google.gson.Gson;
import com.velvalix.app.model.Configuration;
import com.velvalix.app.model.RemoteConfiguration;

import java.io.IOException;
import java.io.Reader;

public final class ConfigApi extends BaseApiClient {
    /**
     * Requests the "android" path and reads the body as JSON into Configuration. When response.b()
     * is false, an IOException carrying the response is thrown instead.
     */
    public Configuration fetchConfiguration() throws IOException {
        gg.r_2 datedUrl = buildUrl("android").d();
        ib.h_2 requestBuilder = buildHeaders(null);
        requestBuilder.J(datedUrl.h);
        Fa.c_2 request = requestBuilder.d();
        gg.C_2 response = ((gg.x_2) okHttpClient).a(request).e();
        if (response.b()) {
            gg.F_2 body = response.g;
            zf.l_2.d(body);
            Reader bodyReader = body.a();
            Object callResult = ((Gson) gson).fromJson(bodyReader, Configuration.class);
            zf.l_2.f(callResult, "fromJson(...)");
            return (Configuration) callResult;
        }
        throw new IOException(o0.g("Unexpected code ", response));
    }

    public RemoteConfiguration fetchRemoteConfiguration(int n) throws IOException {
        J7.a_2 urlBuilder = buildUrl("");
        // n goes out as its decimal text, e.g. 3 becomes "3".
        urlBuilder.c("bucketNumber", String.valueOf(n));
        // nanoTime differs per call, so every URL is distinct and no cache along the way can
        // answer with an earlier result.
        urlBuilder.c("cacheBuster", String.valueOf(System.nanoTime()));
        gg.r_2 datedUrl = urlBuilder.d();
        ib.h_2 requestBuilder = buildHeaders(null);
        requestBuilder.J(datedUrl.h);
        Fa.c_2 request = requestBuilder.d();
        gg.C_2 response = ((gg.x_2) okHttpClient).a(request).e();
        if (response.b()) {
            gg.F_2 body = response.g;
            zf.l_2.d(body);
            Reader bodyReader = body.a();
            Object callResult = ((Gson) gson).fromJson(bodyReader, RemoteConfiguration.class);
            zf.l_2.f(callResult, "fromJson(...)");
            return (RemoteConfiguration) callResult;
        }
        throw new IOException(o0.g("Unexpected code ", response));
    }

    public ConfigApi(String baseURL, String apiKey, gg.x_2 okHttpClient, Gson gson) {
        super(baseURL, apiKey, okHttpClient, gson);
    }
}
