/*
 * Gson type token for RetailerFeedOfferDetails, exposed as a Type via getType().
 */
package api;

import com.velvalix.app.model.RetailerFeedOfferDetails;
import com.google.gson.reflect.TypeToken;

public final class RetailerFeedOfferDetailsTypeToken extends TypeToken<RetailerFeedOfferDetails> {
}
