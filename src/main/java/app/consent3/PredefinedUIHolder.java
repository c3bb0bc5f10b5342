/*
 * Ties an Android Context, ConsentData, a bind callback and a DelegateHolder together, with
 * data-class style equality, hashing and toString over all four fields. Only data must be
 * non-null; the other three may be null and are compared and hashed null-safely.
 */
package app.consent3;

import android.content.Context;

import binding.ThumbnailBindCallback;

import app.consent.settings.DelegateHolder;

import consentdata.ConsentData;

import kotlin.jvm.internal.Intrinsics;

public final class PredefinedUIHolder {
    public final Context context;
    public final ConsentData data;
    public final ThumbnailBindCallback consentManager;
    public final DelegateHolder viewHandlers;

    public PredefinedUIHolder(Context context, ConsentData data, ThumbnailBindCallback thumbnailBindCallback, DelegateHolder delegateHolder) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.context = context;
        this.data = data;
        this.consentManager = thumbnailBindCallback;
        this.viewHandlers = delegateHolder;
    }

    /**
     * Equal only to another PredefinedUIHolder whose four fields are pairwise equal by
     * Intrinsics.areEqual, which treats two nulls as equal.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PredefinedUIHolder)) {
            return false;
        }
        PredefinedUIHolder predefinedUIHolder = (PredefinedUIHolder) other;
        if (!Intrinsics.areEqual(this.context, predefinedUIHolder.context)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, predefinedUIHolder.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.consentManager, predefinedUIHolder.consentManager)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.viewHandlers, predefinedUIHolder.viewHandlers)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in the order context, data, consentManager, viewHandlers with multiplier
     * 31, with null hashing to 0; e.g. only data set, hashing to 5, gives ((0*31+5)*31+0)*31+0 =
     * 4805.
     */
    public final int hashCode() {
        Context context = this.context;
        return (this.viewHandlers == null ? 0 : this.viewHandlers.hashCode()) + (((this.consentManager == null ? 0 : this.consentManager.hashCode()) + ((this.data.hashCode() + ((context == null ? 0 : context.hashCode()) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "PredefinedUIHolder(context=" + this.context + ", data=" + this.data + ", consentManager=" + this.consentManager + ", viewHandlers=" + this.viewHandlers + ")";
    }
}
