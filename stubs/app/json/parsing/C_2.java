// Stand-in for CameraX's session-update resolver (R8 short name C_2); CameraX is not served, so its future stays pending.
package app.json.parsing;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * CameraX's waitForSessionUpdateId resolver (R8 short name C_2): its future completes once a capture result
 * carries the given session update id. CameraX is not served (a device without a camera), so no capture result
 * arrives and the future stays pending.
 */
public final class C_2 implements CallbackToFutureAdapter.Resolver<Object> {
    public final long sessionUpdateId;
    public final v.k camera;

    public C_2(long sessionUpdateId, v.k camera) {
        this.sessionUpdateId = sessionUpdateId;
        this.camera = camera;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
        return "waitForSessionUpdateId:" + sessionUpdateId;
    }
}
