// Stands for the Usercentrics SDK's CCPA initialisation step (the SDK is not served): proceed goes on with the next step.
package ccpa;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import module.ConsentModule;

public class CcpaHandler {
    public final ConsentModule module;

    public CcpaHandler(ConsentModule module) {
        this.module = module;
    }

    public void proceed(String language, Function0 next, Function1 onError) {
        next.invoke();
    }
}
