// Stand-in for the Airship SDK (an in-app message button's info; the SDK is not served): no fields, nothing is shown.
package inapp;

public class InAppButton {
}
