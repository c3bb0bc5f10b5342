package api;

import com.google.gson.reflect.TypeToken;
import com.velvalix.app.model.ProductScan;

import java.util.List;

/**
 * Captures List<? extends ProductScan> so Gson can parse a JSON array of scans.
 */
public final class ProductScanListTypeToken2 extends TypeToken<List<? extends ProductScan>> {
}
