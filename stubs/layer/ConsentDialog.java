// Stands for the consent SDK's banner dialog (the SDK is not served): it shows a plain dialog that says at its top that it
// stands in for the SDK's privacy settings layer (no services to set); closing it answers the callback as the SDK answers
// a layer closed without a choice (its response, gc.n_2 to the app: the interaction NO_INTERACTION, 4 in the SDK's
// order ACCEPT_ALL 1, DENY_ALL 2, GRANULAR 3, NO_INTERACTION 4; the controller's service consents unchanged).
package layer;

import android.app.AlertDialog;
import android.content.Context;

import app.consent.settings.ConsentController;
import async.TaskExecutor;
import kotlin.jvm.functions.Function1;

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

    /** Shows the layer; its answer goes to callback once it is closed. */
    public void show(Context context, Function1 callback) {
        ConsentController consentController = (ConsentController) controller;
        new AlertDialog.Builder(context)
                .setTitle("Consent SDK stand-in: privacy settings")
                .setMessage("The consent SDK's settings layer is not available here; there are no services to set.")
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> callback.invoke(new gc.n_2(4, consentController.getServiceConsents())))
                .show();
    }
}
