// Stands for the crash reporter's parsed settings (Crashlytics Settings; the SDK's settings code is not served): no values are kept here.
package settings;

public class Alignment {
}
