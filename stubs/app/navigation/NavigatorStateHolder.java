// Stands for AndroidX Navigation's NavigatorState (R8-renamed library class): entries in transition, kept in a state flow.
package app.navigation;

import java.util.LinkedHashSet;
import java.util.Set;

public class NavigatorStateHolder {
    public final Transitions transitionsInProgress = new Transitions();

    public static class Transitions {
        public final flow.FavoritesPresenter2 flow = new flow.FavoritesPresenter2(new LinkedHashSet<BackStackEntry>());
    }

    public void updateEntry(BackStackEntry entry) {
    }

    public void markTransitionComplete(BackStackEntry entry) {
        Set<BackStackEntry> next = new LinkedHashSet<>((Set<BackStackEntry>) transitionsInProgress.flow.getValue());
        next.remove(entry);
        transitionsInProgress.flow.setValue(next);
    }
}
