/*
 * Custom stateful view that shows one of three message panels, 1, 2a or 2b, each with two buttons.
 * onCreateContentView inflates the layout into the container and checks that every required child
 * exists. It then stores the panels and buttons in vb and gives each of the six buttons a
 * SatisfactionClickListener with its own selector from 0 to 5. setStateMessage1 leaves only panel
 * 1 visible. setStateMessage2a and setStateMessage2b either fade panel 1 out over 600 ms through
 * AnimatorStateListener or switch visibility at once. The state setters read vb, so
 * onCreateContentView must succeed before any of them is called.
 */
package com.velvalix.app.ui;

import annotations.ViewModelBinding;

import app.binding.ConstraintItemBinding;

import app.presenter2.InContentPromptPresenter;

import app.ui.AnimatorStateListener;
import app.ui.SatisfactionClickListener;
import app.ui.StateMessageView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import presentation.StatefulCustomView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Prompt view tied by the annotation to InContentPromptPresenter; the three state setters are
 * overrides that other code calls to switch panels.
 */
@ViewModelBinding(InContentPromptPresenter.class)
public final class SatisfactionPromptPartView extends StatefulCustomView implements StateMessageView {
    public static final int DEFAULT_STATE = 0;
    /**
     * Holds the root, the three panels and five of the six buttons. It is null until
     * onCreateContentView succeeds, and each reader throws an uninitialized-property exception
     * named vb while it is null.
     */
    public ConstraintItemBinding vb;

    /**
     * Inflates with attachToRoot false and then adds the view to the container itself, so the
     * returned root is already a child of the container. A second call would add another copy and
     * replace vb with bindings to the new views.
     */
    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(container, "container");
        View view = inflater.inflate(2131558839, container, false);
        container.addView(view);
        // missingId is set before each lookup, so the exception at the end names the first child
        // that was not found.
        int missingId = 2131363769;
        LinearLayout stateMessage1Layout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363769);
        if (stateMessage1Layout != null) {
            missingId = 2131363770;
            AppCompatButton stateMessage1Button1 = (AppCompatButton) ViewBindings.findChildViewById(view, 2131363770);
            if (stateMessage1Button1 != null) {
                missingId = 2131363771;
                AppCompatButton stateMessage1Button2 = (AppCompatButton) ViewBindings.findChildViewById(view, 2131363771);
                if (stateMessage1Button2 != null) {
                    missingId = 2131363772;
                    LinearLayout stateMessage2aLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363772);
                    if (stateMessage2aLayout != null) {
                        missingId = 2131363773;
                        AppCompatButton stateMessage2aButton1 = (AppCompatButton) ViewBindings.findChildViewById(view, 2131363773);
                        if (stateMessage2aButton1 != null) {
                            missingId = 2131363774;
                            AppCompatButton stateMessage2aButton2 = (AppCompatButton) ViewBindings.findChildViewById(view, 2131363774);
                            if (stateMessage2aButton2 != null) {
                                missingId = 2131363775;
                                LinearLayout stateMessage2bLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363775);
                                if (stateMessage2bLayout != null) {
                                    missingId = 2131363776;
                                    AppCompatButton stateMessage2bButton1 = (AppCompatButton) ViewBindings.findChildViewById(view, 2131363776);
                                    if (stateMessage2bButton1 != null) {
                                        missingId = 2131363777;
                                        AppCompatButton stateMessage2bButton2 = (AppCompatButton) ViewBindings.findChildViewById(view, 2131363777);
                                        if (stateMessage2bButton2 != null) {
                                            missingId = 2131363778;
                                            // These six TextViews must exist, but they are not
                                            // kept; only their presence is checked.
                                            if ((TextView) ViewBindings.findChildViewById(view, 2131363778) != null) {
                                                missingId = 2131363779;
                                                if ((TextView) ViewBindings.findChildViewById(view, 2131363779) != null) {
                                                    missingId = 2131363780;
                                                    if ((TextView) ViewBindings.findChildViewById(view, 2131363780) != null) {
                                                        missingId = 2131363781;
                                                        if ((TextView) ViewBindings.findChildViewById(view, 2131363781) != null) {
                                                            missingId = 2131363782;
                                                            if ((TextView) ViewBindings.findChildViewById(view, 2131363782) != null) {
                                                                missingId = 2131363783;
                                                                if ((TextView) ViewBindings.findChildViewById(view, 2131363783) != null) {
                                                                    // The layout root must be a FrameLayout, or this
                                                                    // cast throws ClassCastException.
                                                                    FrameLayout root = (FrameLayout) view;
                                                                    // The binding is built with 0 and filled field by
                                                                    // field. The first panel's second button is not
                                                                    // stored in it, so its listener is set from the
                                                                    // local variable next.
                                                                    ConstraintItemBinding constraintItemBinding = new ConstraintItemBinding(0);
                                                                    constraintItemBinding.root = root;
                                                                    constraintItemBinding.stateMessage1Layout = stateMessage1Layout;
                                                                    constraintItemBinding.stateMessage1Button1 = stateMessage1Button1;
                                                                    constraintItemBinding.stateMessage2aLayout = stateMessage2aLayout;
                                                                    constraintItemBinding.stateMessage2aButton1 = stateMessage2aButton1;
                                                                    constraintItemBinding.stateMessage2aButton2 = stateMessage2aButton2;
                                                                    constraintItemBinding.stateMessage2bLayout = stateMessage2bLayout;
                                                                    constraintItemBinding.stateMessage2bButton1 = stateMessage2bButton1;
                                                                    constraintItemBinding.stateMessage2bButton2 = stateMessage2bButton2;
                                                                    this.vb = constraintItemBinding;
                                                                    // Selector per button: in panel 1 the second button
                                                                    // gets 0 and the first gets 1; in panel 2a the
                                                                    // second gets 2 and the first 3; in panel 2b the
                                                                    // second gets 4 and the first 5. In each panel the
                                                                    // second button gets the lower number, and
                                                                    // SatisfactionClickListener also receives this view.
                                                                    stateMessage1Button2.setOnClickListener(new SatisfactionClickListener(this, 0));
                                                                    ConstraintItemBinding constraintItemBinding2 = this.vb;
                                                                    if (constraintItemBinding2 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                        throw null;
                                                                    }
                                                                    ((AppCompatButton) constraintItemBinding2.stateMessage1Button1).setOnClickListener(new SatisfactionClickListener(this, 1));
                                                                    ConstraintItemBinding constraintItemBinding3 = this.vb;
                                                                    if (constraintItemBinding3 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                        throw null;
                                                                    }
                                                                    ((AppCompatButton) constraintItemBinding3.stateMessage2aButton2).setOnClickListener(new SatisfactionClickListener(this, 2));
                                                                    ConstraintItemBinding constraintItemBinding4 = this.vb;
                                                                    if (constraintItemBinding4 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                        throw null;
                                                                    }
                                                                    ((AppCompatButton) constraintItemBinding4.stateMessage2aButton1).setOnClickListener(new SatisfactionClickListener(this, 3));
                                                                    ConstraintItemBinding constraintItemBinding5 = this.vb;
                                                                    if (constraintItemBinding5 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                        throw null;
                                                                    }
                                                                    ((AppCompatButton) constraintItemBinding5.stateMessage2bButton2).setOnClickListener(new SatisfactionClickListener(this, 4));
                                                                    ConstraintItemBinding constraintItemBinding6 = this.vb;
                                                                    if (constraintItemBinding6 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                        throw null;
                                                                    }
                                                                    ((AppCompatButton) constraintItemBinding6.stateMessage2bButton1).setOnClickListener(new SatisfactionClickListener(this, 5));
                                                                    ConstraintItemBinding constraintItemBinding7 = this.vb;
                                                                    if (constraintItemBinding7 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                        throw null;
                                                                    }
                                                                    // Returns the root held by vb, the same view added
                                                                    // to the container above, after Kotlin's non-null
                                                                    // check on it.
                                                                    FrameLayout contentRoot = (FrameLayout) constraintItemBinding7.root;
                                                                    Intrinsics.checkNotNullExpressionValue(contentRoot, "getRoot(...)");
                                                                    return contentRoot;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null; the message carries the resource name of
        // missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Hides all three panels and then shows panel 1, so afterwards only panel 1 is visible,
     * whatever state came before. Visibility 8 is View.GONE and 0 is View.VISIBLE. The order of
     * the calls matters only in that panel 1 is hidden first and then shown again.
     */
    @Override
    public void setStateMessage1() {
        ConstraintItemBinding constraintItemBinding = this.vb;
        if (constraintItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((LinearLayout) constraintItemBinding.stateMessage1Layout).setVisibility(8);
        ConstraintItemBinding constraintItemBinding2 = this.vb;
        if (constraintItemBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((LinearLayout) constraintItemBinding2.stateMessage2aLayout).setVisibility(8);
        ConstraintItemBinding constraintItemBinding3 = this.vb;
        if (constraintItemBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((LinearLayout) constraintItemBinding3.stateMessage2bLayout).setVisibility(8);
        ConstraintItemBinding constraintItemBinding4 = this.vb;
        if (constraintItemBinding4 != null) {
            ((LinearLayout) constraintItemBinding4.stateMessage1Layout).setVisibility(0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
    }

    /**
     * With animation, only panel 1 is touched here: its alpha animates to 0 over 600 ms,
     * AnimatorStateListener receives panel 1 and panel 2a, and the method returns without setting
     * any visibility itself. Without animation, panel 1 is hidden and 2a shown at once, while 2b
     * keeps whatever visibility it had.
     */
    @Override
    public void setStateMessage2a(boolean animation) {
        if (animation) {
            ConstraintItemBinding constraintItemBinding4 = this.vb;
            if (constraintItemBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            LinearLayout stateMessage1Layout = (LinearLayout) constraintItemBinding4.stateMessage1Layout;
            if (constraintItemBinding4 != null) {
                // View.animate() returns the same ViewPropertyAnimator for a given view, so
                // setListener here replaces a listener left on panel 1 by an earlier 2a or 2b
                // call.
                stateMessage1Layout.animate().alpha(0.0f).setDuration(600).setListener(new AnimatorStateListener(stateMessage1Layout, (LinearLayout) constraintItemBinding4.stateMessage2aLayout));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
        }
        // On the non-animated path, panel 1 goes GONE before 2a becomes VISIBLE.
        ConstraintItemBinding constraintItemBinding6 = this.vb;
        if (constraintItemBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((LinearLayout) constraintItemBinding6.stateMessage1Layout).setVisibility(8);
        ConstraintItemBinding constraintItemBinding7 = this.vb;
        if (constraintItemBinding7 != null) {
            ((LinearLayout) constraintItemBinding7.stateMessage2aLayout).setVisibility(0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
    }

    /**
     * Mirrors setStateMessage2a with panel 2b as the target. With animation, AnimatorStateListener
     * receives panel 1 and panel 2b; without it, panel 2a keeps its current visibility.
     */
    @Override
    public void setStateMessage2b(boolean animation) {
        if (animation) {
            ConstraintItemBinding constraintItemBinding4 = this.vb;
            if (constraintItemBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            LinearLayout stateMessage1Layout = (LinearLayout) constraintItemBinding4.stateMessage1Layout;
            if (constraintItemBinding4 != null) {
                // The duration of 600 is in milliseconds, and alpha 0 makes panel 1 fully
                // transparent by the end.
                stateMessage1Layout.animate().alpha(0.0f).setDuration(600).setListener(new AnimatorStateListener(stateMessage1Layout, (LinearLayout) constraintItemBinding4.stateMessage2bLayout));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
        }
        // On the non-animated path, panel 1 goes GONE before 2b becomes VISIBLE.
        ConstraintItemBinding constraintItemBinding6 = this.vb;
        if (constraintItemBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((LinearLayout) constraintItemBinding6.stateMessage1Layout).setVisibility(8);
        ConstraintItemBinding constraintItemBinding7 = this.vb;
        if (constraintItemBinding7 != null) {
            ((LinearLayout) constraintItemBinding7.stateMessage2bLayout).setVisibility(0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
    }

    /**
     * Constructor for creating the view in code; the context must be non-null, which is checked
     * after super runs.
     */
    public SatisfactionPromptPartView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Constructor used when inflating from XML; both the context and attrs must be non-null.
     */
    public SatisfactionPromptPartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    /**
     * Also takes a default style attribute, passed to super unchanged; the context and attrs must
     * be non-null.
     */
    public SatisfactionPromptPartView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }
}
