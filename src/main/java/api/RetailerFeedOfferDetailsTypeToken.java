package api;

import com.velvalix.app.model.RetailerFeedOfferDetails;
import reflect.TypeToken;

/**
 * Token whose getType() yields the RetailerFeedOfferDetails type.
 */
public final class RetailerFeedOfferDetailsTypeToken extends TypeToken<RetailerFeedOfferDetails> {
}
