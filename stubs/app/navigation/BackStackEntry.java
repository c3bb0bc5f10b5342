// Stands for AndroidX Navigation's NavBackStackEntry (R8-renamed library class).
package app.navigation;

public class BackStackEntry {
}
