/*
 * Gson type token for List<? extends ProductScan>, keeping the wildcard in the Type.
 */
package api;

import com.velvalix.app.model.ProductScan;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ProductScanListTypeToken extends TypeToken<List<? extends ProductScan>> {
}
