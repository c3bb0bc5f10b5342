/*
 * Emits consent results from the Usercentrics SDK into an Le.a_2 emitter, with kind choosing the
 * variant. Kinds 0 and 1 first fail fast when there is no network. Every kind fails with an
 * SDK-initialization error when initSdk returns false. Otherwise the SDK reply goes to the success
 * and error handlers, which own the emitter from then on. Exceptions thrown synchronously go to
 * emitter.b.
 */
package app.shopping;

import com.huawei.hms.framework.common.NetworkUtil;

import app.callbacks.BranchedLambda;
import app.support.y4_2;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentSource implements xe.u_2 {
    public final int kind;
    public final ConsentManager manager;

    public ConsentSource(ConsentManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void f(Le.a_2 emitter) {
        switch (this.kind) {
            case 0: {
                ConsentManager manager = this.manager;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                try {
                    if (!NetworkUtil.isNetworkAvailable(manager.context)) {
                        emitter.onError(new Throwable("2147483647"));
                    } else if (!manager.initSdk()) {
                        emitter.onError(new Throwable("Error while initializing UC SDK."));
                    } else {
                        // ConsentStatusMapper stores the services and emits a UCStatus, and
                        // ConsentCallbacks2 kind 9 receives the error path.
                        y4_2.b(new ConsentStatusMapper(manager, emitter), new ConsentCallbacks2(emitter, 9));
                    }
                } catch (Exception e) {
                    emitter.b(e);
                }
                break;
            }
            case 1: {
                ConsentManager manager = this.manager;
                try {
                    if (!NetworkUtil.isNetworkAvailable(manager.context)) {
                        emitter.onError(new Throwable("2147483647"));
                    } else if (!manager.initSdk()) {
                        emitter.onError(new Throwable("Error while initializing UC SDK."));
                    } else {
                        y4_2.b(new BranchedLambda(manager, 29, emitter), new ConsentCallbacks2(emitter, 8));
                    }
                } catch (Exception e) {
                    emitter.b(e);
                }
                break;
            }
            // This variant does not check the network and only depends on initSdk, which checks it
            // only on its first successful start.
            default: {
                ConsentManager manager = this.manager;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                try {
                    if (!manager.initSdk()) {
                        emitter.onError(new Throwable("Error while initializing UC SDK."));
                    } else {
                        y4_2.a().g(new ConsentCallbacks2(emitter, 7));
                    }
                } catch (Exception e) {
                    emitter.b(e);
                }
                break;
            }
        }
    }
}
