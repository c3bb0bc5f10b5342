package api;

import com.velvalix.app.model.ProductScan;

import java.util.List;

/**
 * The wildcard stays part of the type: List<? extends ProductScan>, not List<ProductScan>.
 */
public final class ProductScanListTypeToken2 extends x6.a_2<List<? extends ProductScan>> {
}
