// Stands for the consent SDK's action runner (the SDK is not served): its task executor, and run, which runs no action here.
package actions;

import async.TaskExecutor;
import com.velvalix.app.api.RequestParams;
import kotlin.jvm.functions.Function1;

public class ActionRunner {
    public final TaskExecutor executor = new TaskExecutor();

    public void run(String value, RequestParams params, Function1 callback) {
    }
}
