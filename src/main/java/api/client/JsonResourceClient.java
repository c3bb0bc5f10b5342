package api.client;

import com.google.gson.Gson;
import com.velvalix.app.model.ResultsContainer;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A REST resource whose items are read as itemType and whose pages as containerType (both full
 * generic types, since Gson needs them at runtime): pages by limit and offset, and items by id.
 */
public class JsonResourceClient extends BaseApiClient {
    public final Type itemType;
    public final Type containerType;

    public JsonResourceClient(Type itemType, Type containerType, String baseURL, String apiKey, OkHttpClient okHttpClient,
            Gson gson) {
        super(baseURL, apiKey, okHttpClient, gson);
        this.itemType = itemType;
        this.containerType = containerType;
    }

    /**
     * One page of the resource. A limit of 0 or below and a negative offset are not sent; each
     * filter goes as a query parameter. A null channel means "mobile".
     */
    public ResultsContainer fetchResultsContainer(int limit, int offset, String channel, Map<String, String> filters)
            throws IOException {
        HttpUrl.Builder url = buildUrl("/");
        if (limit > 0) {
            url.addQueryParameter("limit", String.valueOf(limit));
        }
        if (offset >= 0) {
            url.addQueryParameter("offset", String.valueOf(offset));
        }
        if (filters != null) {
            for (Map.Entry<String, String> filter : filters.entrySet()) {
                url.addQueryParameter(filter.getKey(), filter.getValue());
            }
        }
        return (ResultsContainer) read(buildHeaders(channel).url(url.build()).build(), this.containerType);
    }

    public ResultsContainer fetch(int limit, int offset, String channel, Map<String, String> filters) throws IOException {
        return fetchResultsContainer(limit, offset, channel, filters);
    }

    public ResultsContainer search(int limit, int offset, String channel, Map<String, String> filters) throws IOException {
        return fetchResultsContainer(limit, offset, channel, filters);
    }

    /** The item with this id, its id appended to the base URL as a path segment. */
    public Object get(int id, String channel) throws IOException {
        HttpUrl url = buildUrl("/").addPathSegment(String.valueOf(id)).build();
        return read(buildHeaders(channel).url(url).build(), this.itemType);
    }

    /** The item with this id, fetched with the given filters as query parameters. */
    public Object fetchParcelable(Map<String, String> filters, String channel, int id) throws IOException {
        HttpUrl.Builder url = buildUrl("/").addPathSegment(String.valueOf(id));
        if (filters != null) {
            for (Map.Entry<String, String> filter : filters.entrySet()) {
                url.addQueryParameter(filter.getKey(), filter.getValue());
            }
        }
        return read(buildHeaders(channel).url(url.build()).build(), this.itemType);
    }

    public Object get(int id) throws IOException {
        return get(id, null);
    }

    private Object read(Request request, Type type) throws IOException {
        try (Response response = this.okHttpClient.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw unexpectedResponseException(response);
            }
            ResponseBody body = response.body();
            if (body == null) {
                throw invalidBodyException(response);
            }
            return this.gson.fromJson(body.charStream(), type);
        }
    }
}
