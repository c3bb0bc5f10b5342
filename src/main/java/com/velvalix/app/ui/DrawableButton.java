/*
 * A RelativeLayout that inflates an icon-and-label layout in its constructor and exposes setters
 * that forward to the ImageView (vb.first) or the TextView (vb.second). It can only be built from
 * XML, because the attribute set must not be null.
 */
package com.velvalix.app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import resources.SelectorResources;

import helpers.ViewFinder;

import pairs.Pair2;

import checks.NullChecks;

public final class DrawableButton extends android.widget.RelativeLayout {
    /**
     * Holds the inflated root, the icon (first) and the label (second). The constructor throws
     * when either child is missing, so any instance that finishes construction has it set.
     */
    public final Pair2 vb;

    /**
     * Resolves the string resource through the view's context before setting it as the label.
     */
    public final void setText(int i) {
        Pair2 pair2 = this.vb;
        if (pair2 != null) {
            ((android.widget.TextView) pair2.second).setText(getContext().getString(i));
        } else {
            NullChecks.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
    }

    public final void setText(String str) {
        NullChecks.checkNotNullParameter(str, "text");
        Pair2 pair2 = this.vb;
        if (pair2 != null) {
            ((android.widget.TextView) pair2.second).setText(str);
        } else {
            NullChecks.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
    }

    /**
     * Only the two-argument XML constructor exists, and a null attrs is rejected.
     */
    public DrawableButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(attributeSet, "attrs");
        View viewInflate = LayoutInflater.from(getContext()).inflate(2131558779, this, false);
        addView(viewInflate);
        // i always holds the ID being looked up, so the exception names the first missing child:
        // the icon first, then the label.
        int i = 2131362034;
        ImageView imageView = (ImageView) ViewFinder.findOptionalViewById(viewInflate, 2131362034);
        if (imageView != null) {
            i = 2131362041;
            android.widget.TextView textView = (android.widget.TextView) ViewFinder.findOptionalViewById(viewInflate, 2131362041);
            if (textView != null) {
                this.vb = new Pair2((RelativeLayout) viewInflate, imageView, textView, 10);
                return;
            }
        }
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setDrawable(int i) {
        Pair2 pair2 = this.vb;
        if (pair2 != null) {
            ((ImageView) pair2.first).setImageResource(i);
        } else {
            NullChecks.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
    }

    public final void setEllipsize(android.text.TextUtils.TruncateAt truncateAt) {
        NullChecks.checkNotNullParameter(truncateAt, "type");
        Pair2 pair2 = this.vb;
        if (pair2 != null) {
            ((android.widget.TextView) pair2.second).setEllipsize(truncateAt);
        } else {
            NullChecks.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
    }

    public final void setMaxLines(int i) {
        Pair2 pair2 = this.vb;
        if (pair2 != null) {
            ((android.widget.TextView) pair2.second).setMaxLines(i);
        } else {
            NullChecks.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
    }

    /**
     * Applies the selector to this whole button rather than to the inner icon or label.
     */
    public final void setSelectorBackground(int i) {
        setBackground(SelectorResources.getSelector(getContext(), i));
    }

    /**
     * Sets the gravity of the label only, not of the surrounding layout.
     */
    public final void setTextGravity(int i) {
        Pair2 pair2 = this.vb;
        if (pair2 != null) {
            ((android.widget.TextView) pair2.second).setGravity(i);
        } else {
            NullChecks.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
    }
}
