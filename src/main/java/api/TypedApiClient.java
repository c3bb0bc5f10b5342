/*
 * Sets up a JSON resource client with two Gson types chosen by an integer variant at construction:
 * one for a single item and one for a result list. Both lookups switch on the same variant number,
 * so each variant pairs one item type with one list type. Any number outside 1 to 14 falls back to
 * the ad collection types. removeAll also evicts cached responses from the HTTP client's cache
 * whose URLs match a pattern derived from the base URL.
 */
package api;

import api.client.JsonResourceClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvalix.app.model.FavoriteItem;
import app.regex.StringUtils;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.regex.Pattern;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class TypedApiClient extends JsonResourceClient {
    public TypedApiClient(String baseURL, String apiKey, OkHttpClient okHttpClient, Gson gson, int variant) {
        // Both type lookups are static because constructor arguments are evaluated before the
        // superclass constructor runs, when no instance state is available yet.
        super(itemType(variant), resultsType(variant), baseURL, apiKey, okHttpClient, gson);
    }

    // Type of a single resource served by the given client variant.
    private static Type itemType(int variant) {
        switch (variant) {
            case 1:
                return new AdvertiserTypeToken().getType();
            case 2:
                return new CategoryTypeToken().getType();
            case 3:
                return new StoreTypeToken().getType();
            case 4:
                // Variant 4 uses an anonymous TypeToken subclass instead of a named token, and its
                // list type is a plain List rather than a ResultsContainer.
                return new TypeToken<FavoriteItem>() {}.getType();
            case 5:
                return new FlightTypeToken().getType();
            case 6:
                return new OfferTypeToken().getType();
            case 7:
                return new LeafletDetailTypeToken().getType();
            case 8:
                return new MgLocationTypeToken().getType();
            case 9:
                return new StringTypeToken().getType();
            case 10:
                return new OfferDetailTypeToken().getType();
            case 11:
                return new RetailerFeedTypeToken().getType();
            case 12:
                return new SearchSubscriptionTypeToken().getType();
            case 13:
                return new ShoppingListDetailsTypeTokenA().getType();
            case 14:
                // Variant 14 reuses variant 3's Store item type; only the list token differs, and
                // both tokens describe ResultsContainer<Store>.
                return new StoreTypeToken().getType();
            // Covers 0, negative numbers and anything above 14, so an unknown variant still yields
            // a usable type instead of failing.
            default:
                return new AdCollectionTypeToken().getType();
        }
    }

    // Type of a result list served by the given client variant.
    private static Type resultsType(int variant) {
        // Case numbers must stay aligned with itemType, or a variant would pair an item type with
        // an unrelated list type.
        switch (variant) {
            case 1:
                return new AdvertiserResultsTypeToken().getType();
            case 2:
                return new CategoryResultsTypeToken().getType();
            case 3:
                return new StoreResultsAltTypeToken().getType();
            case 4:
                return new FavoriteItemListTypeToken().getType();
            case 5:
                return new FlightResultsPageTypeToken().getType();
            case 6:
                return new OfferResultsPageTypeToken().getType();
            case 7:
                return new LeafletResultsDetailTypeToken().getType();
            case 8:
                return new MgLocationResultsTypeToken().getType();
            case 9:
                return new StandInResultsTypeToken().getType();
            case 10:
                return new OfferResultsDetailTypeToken().getType();
            case 11:
                return new RetailerFeedResultsTypeToken().getType();
            case 12:
                return new SearchSubscriptionListTypeToken().getType();
            case 13:
                return new ShoppingListResultsTypeToken().getType();
            case 14:
                return new StoreResultsTypeToken().getType();
            default:
                return new AdCollectionResultsAltTypeToken().getType();
        }
    }

    public void removeAll() {
        try {
            HttpUrl.Builder builder = buildUrl("/");
            // The wildcard text is added as a path segment so the built URL carries it in the same
            // position that cached URLs have variable content.
            builder.addPathSegment(".*?");
            builder.addPathSegment("disperse");
            HttpUrl request = builder.build();
            // URLEncoder leaves '.' and '*' unchanged and turns '?' into %3F, giving ".*%3F";
            // buildRegex receives this, the URL text and the raw wildcard.
            String encoded = URLEncoder.encode(".*?", "UTF-8");
            Pattern pattern = Pattern.compile(StringUtils.buildRegex(false, request.toString(), encoded, ".*?"));
            // With no cache configured on the client, the iterator stays null and the loop removes
            // nothing.
            Cache cache = this.okHttpClient.cache();
            Iterator<String> iterator = cache != null ? cache.urls() : null;
            while (iterator != null && iterator.hasNext()) {
                // find() matches anywhere in the cached URL, not only the whole string; removing
                // through OkHttp's cache URL iterator evicts that entry.
                if (pattern.matcher(iterator.next()).find()) {
                    iterator.remove();
                }
            }
        } catch (Throwable thrown) {
            // Any failure, including the checked UnsupportedEncodingException from URLEncoder,
            // propagates unchanged rather than wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable escapes as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
