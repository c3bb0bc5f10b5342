/*
 * Acts as a one-argument Kotlin function over a FlyerViewHolder's id sets. Every kind value runs
 * the same steps, so the kind chosen at construction does not change the outcome. Only the step
 * that adds to freeIds holds a lock, on freeIds itself. The function always returns Unit.INSTANCE.
 */
package ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Moves the given id from the owner's pending ids to its free ids if it is still pending.
public final class PendingIdHandler extends Lambda implements Function1 {
    /**
     * Selects a switch case; all four branches behave identically.
     */
    public final int kind;

    public final FlyerViewHolder owner;

    public PendingIdHandler(FlyerViewHolder owner, int kind) {
        // Declares arity one for the Kotlin function machinery.
        super(1);
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be a Number; any boxed numeric type is narrowed with
                // intValue().
                int id = ((Number) obj).intValue();
                if (this.owner.pendingIds.contains(id)) {
                    this.owner.pendingIds.remove(id);
                    FlyerViewHolder holder = this.owner;
                    // Locks freeIds itself, so other code adding to it must synchronize on the
                    // same set.
                    synchronized (holder.freeIds) {
                        holder.freeIds.add(id);
                    }
                }
                return Unit.INSTANCE;
            // Same as case 0.
            case 1:
                int id2 = ((Number) obj).intValue();
                if (this.owner.pendingIds.contains(id2)) {
                    this.owner.pendingIds.remove(id2);
                    FlyerViewHolder holder2 = this.owner;
                    synchronized (holder2.freeIds) {
                        holder2.freeIds.add(id2);
                    }
                }
                return Unit.INSTANCE;
            // Same as case 0.
            case 2:
                int id3 = ((Number) obj).intValue();
                if (this.owner.pendingIds.contains(id3)) {
                    this.owner.pendingIds.remove(id3);
                    FlyerViewHolder holder3 = this.owner;
                    synchronized (holder3.freeIds) {
                        holder3.freeIds.add(id3);
                    }
                }
                return Unit.INSTANCE;
            // Same as case 0.
            default:
                int id4 = ((Number) obj).intValue();
                if (this.owner.pendingIds.contains(id4)) {
                    this.owner.pendingIds.remove(id4);
                    FlyerViewHolder holder4 = this.owner;
                    synchronized (holder4.freeIds) {
                        holder4.freeIds.add(id4);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
