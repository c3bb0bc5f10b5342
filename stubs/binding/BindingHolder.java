// Stands for the consent SDK's banner holder (not served; no banner is shown): the pending result callback and the banner controller.
package binding;

public class BindingHolder {
    public Object callback;
    public Object controller;
}
