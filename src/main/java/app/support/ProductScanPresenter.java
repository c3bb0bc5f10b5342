package app.support;

/**
 * The HTTP status check that the release build kept on this class: a status in the 2xx range is
 * a success.
 */
public final class ProductScanPresenter {
    private ProductScanPresenter() {
    }

    public static boolean isSuccess(int status) {
        return status >= 200 && status <= 299;
    }
}
