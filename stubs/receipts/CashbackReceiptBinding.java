// Stands for the consent SDK's banner controller (the release build's name CashbackReceiptBinding; not served, no banner is shown): its layout, banner, settings, context and saved status-bar colour.
package receipts;

public class CashbackReceiptBinding {
    public Object layout;
    public Object banner;
    public Object settings;
    public Object context;
    public Object statusBarColor;

    public void dismiss() {
        banner = null;
    }
}
