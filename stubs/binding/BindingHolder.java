// Stands for the consent SDK's banner holder (not served; no banner is shown): the pending result callback, the banner controller and the context it shows in.
package binding;

public class BindingHolder {
    public Object callback;
    public Object controller;
    public Object context;
}
