/*
 * Gson type token for ScannableOffers, exposed as a Type via getType().
 */
package api;

import com.velvalix.app.model.ScannableOffers;
import com.google.gson.reflect.TypeToken;

public final class ScannableOffersTypeToken extends TypeToken<ScannableOffers> {
}
