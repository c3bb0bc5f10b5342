/*
 * Disposes of LocationRepository.pendingRequest for a subscriber. a() calls a on the pending
 * request when its d() is false and then clears the field, and d() reports true once the field is
 * null. The state lives in the repository, so every instance built for one repository shares it.
 */
package app.shopping;

import Ae.c_2;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionDisposable implements c_2 {
    public final LocationRepository repository;

    public SubscriptionDisposable(LocationRepository locationRepository) {
        this.repository = locationRepository;
    }

    @Override
    public final void a() {
        c_2 pending = this.repository.pendingRequest;
        if (pending != null) {
            Intrinsics.checkNotNull(pending);
            // If the pending request's d() is already true, it is neither called nor cleared, so
            // this object's d() keeps returning false.
            if (!pending.d()) {
                c_2 current = this.repository.pendingRequest;
                Intrinsics.checkNotNull(current);
                current.a();
                this.repository.pendingRequest = null;
            }
        }
    }

    @Override
    public final boolean d() {
        return this.repository.pendingRequest == null;
    }
}
