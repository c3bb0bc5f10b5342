// Stands for the consent SDK's UI labels (the SDK is not served): none.
package ui;

public class UiLabels {
}
