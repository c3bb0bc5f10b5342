package mapping;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Configuration;
import com.velvalix.app.model.RetailerFeed;
import com.velvalix.app.model.RetailerFeedOfferDetails;
import com.velvalix.app.model.RetailerFeedOfferDetailsImageData;
import com.velvalix.app.model.RetailerFeedOfferImageUrl;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Fills the image URLs of loaded retailer feed offer details: one front image URL per image (the
 * primary one first), built like the feed's offer image URLs, and the advertiser logo of the feed.
 * Returns the same details object.
 */
public final class ClientCallback extends Lambda implements Function1 {
    public final APIClient apiClient;
    public final int kind;
    public final RetailerFeed feed;

    public ClientCallback(APIClient apiClient, int kind, RetailerFeed feed) {
        super(1);
        this.apiClient = apiClient;
        this.kind = kind;
        this.feed = feed;
    }

    @Override
    public final Object invoke(Object obj) {
        RetailerFeedOfferDetails details = (RetailerFeedOfferDetails) obj;
        List<RetailerFeedOfferDetailsImageData> images = details.getImages();
        if (images != null) {
            Configuration configuration = apiClient.configuration;
            Integer apiMinorVersion = configuration != null ? configuration.getApiMinorVersion() : null;
            List<RetailerFeedOfferImageUrl> urls = new ArrayList<>();
            for (RetailerFeedOfferDetailsImageData image : images) {
                // Example: feed 12, offer 34 and image "ab" give base +
                // "/retailerfeeds/12/offers/34/images/ab/{{profile}}{{extension}}".
                String url = apiClient.getAssetsBaseUrl() + "/retailerfeeds/" + feed.getId() + "/offers/"
                        + details.getId() + "/images/" + image.getId() + "/{{profile}}{{extension}}";
                RetailerFeedOfferImageUrl imageUrl = new RetailerFeedOfferImageUrl(url, apiMinorVersion);
                if (image.isPrimary()) {
                    urls.add(0, imageUrl);
                } else {
                    urls.add(imageUrl);
                }
            }
            details.setFrontImageURLs(urls);
        }
        Advertiser advertiser = feed.getAdvertiser();
        if (advertiser != null && advertiser.getLogoURL() != null) {
            details.setAdvertiserLogoUrl(advertiser.getLogoURL());
        }
        return details;
    }
}
