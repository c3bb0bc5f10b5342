package presenters;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * The predicate of a fire-and-forget request's onErrorComplete (kind 2): every error, already
 * logged upstream, completes the chain instead of reaching the missing-onError handler.
 */
public final class PresenterPredicate implements Predicate<Throwable> {
    public final int kind;

    public PresenterPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Throwable error) {
        return true;
    }
}
