/*
 * Hooks a function into back-press handling, bound to a lifecycle owner.
 */
package app.support;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;
import backpress.BackPressHandler;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class BackPressSupport {
    public static void addBackPressedCallback(OnBackPressedDispatcher dispatcher, LifecycleOwner lifecycleOwner, Function1 onBackPressed) {
        Intrinsics.checkNotNullParameter(dispatcher, "<this>");
        // The androidx dispatcher adds this callback once the owner is started and removes it when
        // the owner is destroyed, so no manual removal is needed.
        dispatcher.addCallback(lifecycleOwner, new BackPressHandler(true, onBackPressed));
    }
}
