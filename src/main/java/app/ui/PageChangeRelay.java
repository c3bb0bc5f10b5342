/*
 * Dispatches the callbacks a, b and c according to kind and the object stored in target. Kind 0
 * wraps an IntroDialogFragment and reacts only in c, moving the page indicator to the given
 * position. Kind 1 wraps a PagerLockController and calls updateSelectedPage(false) from a and c.
 * Kind 2 is built by the no-argument constructor and forwards every call to each y1.i_2 in its
 * list, in insertion order.
 */
package app.ui;

import app.bindings.IntroDialogBinding;
import app.pager.PagerLockController;

import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import kotlin.jvm.internal.Intrinsics;

public final class PageChangeRelay extends y1.i_2 {
    public final int kind;
    public final Object target;

    public PageChangeRelay(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    // Relays every page event to the callbacks collected in the list
    public PageChangeRelay() {
        this.kind = 2;
        // The capacity of 3 is only an initial size; the list grows as callbacks are added.
        this.target = new ArrayList<>(3);
    }

    @Override
    public void a(int state) {
        switch (this.kind) {
            case 1:
                ((PagerLockController) this.target).updateSelectedPage(false);
                return;
            case 2:
                try {
                    for (y1.i_2 callback : (ArrayList<y1.i_2>) this.target) {
                        callback.a(state);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    // Changing the list while it is being iterated makes the iterator throw; the
                    // exception is rewrapped with a clearer message.
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override
    public void b(int position, float positionOffset, int positionOffsetPixels) {
        switch (this.kind) {
            case 2:
                try {
                    for (y1.i_2 callback : (ArrayList<y1.i_2>) this.target) {
                        callback.b(position, positionOffset, positionOffsetPixels);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override
    public final void c(int position) {
        switch (this.kind) {
            case 0: {
                IntroDialogBinding introDialogBinding = ((IntroDialogFragment) this.target).getBinding();
                // The binding must exist, so c may only run while the dialog's view is alive.
                Intrinsics.checkNotNull(introDialogBinding);
                ((PageIndicatorView) introDialogBinding.pageIndicator).setSelection(position);
                return;
            }
            case 1:
                ((PagerLockController) this.target).updateSelectedPage(false);
                return;
            // In c, every kind other than 0 and 1 reaches this branch, so target must be an
            // ArrayList of callbacks here. In a and b, only kind 2 dispatches.
            default:
                try {
                    for (y1.i_2 callback : (ArrayList<y1.i_2>) this.target) {
                        callback.c(position);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }
}
