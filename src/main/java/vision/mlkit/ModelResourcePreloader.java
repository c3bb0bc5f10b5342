/*
 * Serves two roles. It is the failure listener for MobileVisionBase's preload task, logging the
 * error, and it is a component factory that returns a new instance.
 */
package vision.mlkit;

import analytics.DependencyContainer;

import components.ComponentFactory;
import components.ComponentUtils;

import errors.Failures;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import tasks.OnFailureListener;

public final class ModelResourcePreloader implements OnFailureListener, ComponentFactory {
    public static final ModelResourcePreloader INSTANCE = new ModelResourcePreloader();
    public static final ModelResourcePreloader PRELOADER_INSTANCE = new ModelResourcePreloader();

    @Override
    public Object create(DependencyContainer container) {
        Set set = container.setOf(ComponentUtils.required(Registration.class));
        ModelResourcePreloader preloader = new ModelResourcePreloader();
        new HashMap<>();
        new HashMap<>();
        Iterator iterator = set.iterator();
        // Any Registration in the set is treated as unexpected and throws, so a new instance is
        // returned only for an empty set.
        if (iterator.hasNext()) {
            throw Failures.unexpected(iterator);
        }
        return preloader;
    }

    @Override
    public void onFailure(Exception exception) {
        // Logging is the whole reaction; a failed preload does not close or mark the detector.
        MobileVisionBase.LOG.error("MobileVisionBase", "Error preloading model resource", exception);
    }
}
