/*
 * Combines StatefulView and LifecycleAware into one type for the profile presenter's view.
 */
package app.ui;

import presentation.LifecycleAware;
import presentation.StatefulView;

public interface ProfileHost extends StatefulView, LifecycleAware {
}
