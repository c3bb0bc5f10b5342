// Stands for Usercentrics' second-layer state (not served): the language settings, if any.
package secondlayer;

public class SecondLayerState {
    public Object languageSettings;
}
