// Stands for the consent SDK's banner dialog (the SDK is not served): it holds its executor and shows nothing.
package layer;

import async.TaskExecutor;

public class ConsentDialog {
    public final Object executor = new TaskExecutor();
    public final Object controller;
    public final int state;
    public final String language;

    public ConsentDialog(Object controller, int state, String language, Object logger, Object settings, Object labels,
                         Object decisions, Object controllerData, Object uiConfig, Object deviceStorage, Object dispatcher) {
        this.controller = controller;
        this.state = state;
        this.language = language;
    }

    /** Shows the banner: nothing is shown here. */
    public void show(Object context) {
    }
}
