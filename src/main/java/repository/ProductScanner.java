package repository;

/**
 * The product scanner of a leaflet page, held by LeafletPageFragmentPresenter.productScanner. The
 * injector leaves the field unset and no caller reads a member, so the class has none.
 */
public final class ProductScanner {
}
