// Stands for the Usercentrics consent SDK's entry object (R8 short name A_2, merged by the release build into an app
// package; the SDK is not served): a the callbacks waiting for the SDK to be ready, b whether initialization was
// started, c the initialization waiting to run, d the ready result. Initializing hands the options and context to
// app.support.y4_2, which starts the SDK's controller and answers isReady; no callback waits here.
package app.consent.settings;

import android.content.Context;

import com.usercentrics.sdk.UsercentricsOptions;

public final class A_2 {
    public static final J3.h_2 a = new J3.h_2();
    public static boolean b;
    public static Object c;
    public static Object d;

    private A_2() {}

    /** initialize(options, context): the stand-in (app.support.y4_2) starts the controller on the context. */
    public static void a(UsercentricsOptions options, Context context) {
        app.support.y4_2.init(options, context);
    }

    /** The running SDK's container (logger, dispatcher): none, since the SDK never starts. */
    public static L_2.Container c() { return null; }

    /** Ends an initialization with its result: nothing waits here, so nothing is told. */
    public static void b(Object result) {
    }

    /** Takes a started SDK instance as the ready one: none starts here, so nothing changes. */
    public static void b(L_2 instance) {
    }
}
