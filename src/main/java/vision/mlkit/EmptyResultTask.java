/*
 * A shared Callable that does no work and returns null, submitted once by each MobileVisionBase
 * when it is built.
 */
package vision.mlkit;

import java.util.concurrent.Callable;

import logging.TagLogger;

public final class EmptyResultTask implements Callable {
    public static final EmptyResultTask INSTANCE = new EmptyResultTask();

    @Override
    public final Object call() {
        TagLogger tagLogger = MobileVisionBase.LOG;
        return null;
    }
}
