/*
 * Adapts a Kotlin one-argument callback to an emitter, with the variant chosen at construction
 * deciding how the argument is read. Variants 0, 1, 2, 4, 5 and 6 treat it as a Throwable and pass
 * it to the emitter's b. Variant 3 turns a configuration into its account removal schedule hours,
 * and variant 7 delivers TCF data as a success. Variant 8 and any other value pass an rc.e_2 error
 * to onError.
 */
package app.shopping;

import com.velvalix.app.model.Configuration;
import com.usercentrics.sdk.services.tcf.interfaces.TCFData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConsentCallbacks2 extends Lambda implements Function1 {
    // selects which result is forwarded to the emitter
    public final int variant;
    public final Le.a_2 emitter;

    public ConsentCallbacks2(Le.a_2 emitter, int variant) {
        super(1);
        this.variant = variant;
        this.emitter = emitter;
    }

    @Override
    public final Object invoke(Object obj) {
        // A variant that does not match the argument's type fails with a ClassCastException at the
        // cast in its branch.
        switch (this.variant) {
            case 0: {
                Throwable th = (Throwable) obj;
                this.emitter.b(th);
                return Unit.INSTANCE;
            }
            case 1: {
                Throwable th = (Throwable) obj;
                this.emitter.b(th);
                return Unit.INSTANCE;
            }
            case 2: {
                Throwable th = (Throwable) obj;
                this.emitter.b(th);
                return Unit.INSTANCE;
            }
            case 3: {
                Double accountRemovalScheduleHours = ((Configuration) obj).getAccountRemovalScheduleHours();
                Le.a_2 singleEmitter = this.emitter;
                // The hours are emitted only while d() returns false; otherwise the configuration
                // is dropped. A configuration holding 48.0 hours emits 48.0.
                if (!singleEmitter.d()) {
                    // falls back to 240 hours when the configuration has no value
                    singleEmitter.onSuccess(accountRemovalScheduleHours != null ? accountRemovalScheduleHours.doubleValue() : 240.0);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Throwable th = (Throwable) obj;
                this.emitter.b(th);
                return Unit.INSTANCE;
            }
            case 5: {
                Throwable th = (Throwable) obj;
                this.emitter.b(th);
                return Unit.INSTANCE;
            }
            case 6: {
                Throwable th = (Throwable) obj;
                this.emitter.b(th);
                return Unit.INSTANCE;
            }
            case 7: {
                TCFData tcfData = (TCFData) obj;
                // Throws on null TCF data before anything reaches the emitter.
                Intrinsics.checkNotNullParameter(tcfData, "tcfData");
                this.emitter.onSuccess(tcfData);
                return Unit.INSTANCE;
            }
            case 8: {
                rc.e_2 error = (rc.e_2) obj;
                Intrinsics.checkNotNullParameter(error, "error");
                this.emitter.onError(error);
                return Unit.INSTANCE;
            }
            default: {
                rc.e_2 error = (rc.e_2) obj;
                Intrinsics.checkNotNullParameter(error, "error");
                this.emitter.onError(error);
                return Unit.INSTANCE;
            }
        }
    }
}
