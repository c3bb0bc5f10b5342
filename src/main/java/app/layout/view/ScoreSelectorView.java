/*
 * Shows a row of toggles, one per score from the model's lower bound to its upper bound inclusive,
 * and tracks which score is selected. Each toggle's click goes through ClickDispatcher kind 0.
 * That updates selectedScore, rechecks the toggles, and notifies scoreSelectedListener and the
 * scoreEvents stream exposed by d(). The layout is built into a ConstraintSet and applied once,
 * after all toggles are added. ScoreVisibilityBinder then maps the model's visibility and enabled
 * state onto the view.
 */
package app.layout.view;

import Ma.f1_2;

import Mf.c0_2;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Checkable;

import androidx.constraintlayout.widget.ConstraintLayout;

import j4.e5_2;
import j4.f5;
import j4.g4_2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ScoreSelectorView extends ConstraintLayout implements Ta.A_2 {
    public boolean enabled;
    public final Lf.h_2 scoreEvents;
    public ScoreSelectedListener scoreSelectedListener;
    public Integer selectedScore;
    public final SparseIntArray viewIdByScore;

    public ScoreSelectorView(Context context, f1_2 scoreSelectorModel) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(scoreSelectorModel, "model");
        this.scoreEvents = g4_2.a(Integer.MAX_VALUE, 0, 6);
        this.viewIdByScore = new SparseIntArray();
        // The view starts enabled until the model's binder says otherwise; ClickDispatcher ignores
        // taps while this is false.
        this.enabled = true;
        J5.o_2 layoutBounds = scoreSelectorModel.b;
        e5_2.a(this, scoreSelectorModel.c, layoutBounds);
        Ra.a_2 layoutBuilder = new Ra.a_2(context);
        Na.B_2 spec = scoreSelectorModel.o;
        spec.getClass();
        // The case comes from slot 0 of ScoreStyleSwitchMap.map, which holds 1, so the chain
        // layout below is built.
        int type = ScoreStyleSwitchMap.map[0];
        c0.m_2 constraintSet = (c0.m_2) layoutBuilder.a;
        switch (type) {
            case 1:
                {
                    // One toggle per score, laid out as a horizontal chain.
                    y9.o_2 pair2 = (y9.o_2) spec.d;
                    int i = spec.b;
                    int i2 = spec.a;
                    // For example, a = 1 and b = 5 gives last = 4 and count = 5, with the toggle
                    // ids stored in iArr[0..4].
                    int last = i - i2;
                    int count = last + 1;
                    int[] iArr = new int[count];
                    Context context2 = (Context) layoutBuilder.b;
                    // The loop breaks on reaching the upper bound instead of testing after the
                    // increment, so i3 never steps past i, even when i is Integer.MAX_VALUE.
                    if (i2 <= i) {
                        int i3 = i2;
                        while (true) {
                            Context context3 = getContext();
                            u8.c_2 f = (u8.c_2) pair2.b;
                            ArrayList arrayList = (ArrayList) f.b;
                            u8.c_2 f2 = (u8.c_2) pair2.c;
                            ArrayList arrayList2 = (ArrayList) f2.b;
                            String valueOf = String.valueOf(i3);
                            ToggleView toggleView = new ToggleView(context3, arrayList, arrayList2, null, null, valueOf, (H4.l_2) f.c, (H4.l_2) f2.c);
                            int generateViewId = View.generateViewId();
                            toggleView.setId(generateViewId);
                            // Slot i3 - i2 turns the score into a 0-based position. viewIdByScore
                            // maps the score back to its id for setSelectedScore.
                            iArr[i3 - i2] = generateViewId;
                            this.viewIdByScore.append(i3, generateViewId);
                            // The score is passed as the dispatcher's position, and kind 0 selects
                            // the score branch.
                            toggleView.setOnClickListener(new ClickDispatcher(i3, 0, this));
                            // The ratio "1:1" keeps each toggle square. Its size of 0 by 0 leaves
                            // width and height to the constraints.
                            constraintSet.g(generateViewId).d.y = "1:1";
                            constraintSet.g(generateViewId).d.c0_3 = (int) f5.a(16, context2);
                            addView(toggleView, new c0.d_2(0, 0));
                            if (i3 == i) {
                                break;
                            }
                            i3++;
                        }
                    }
                    for (int i5 = 0; i5 < count; i5++) {
                        constraintSet.g(iArr[i5]).d.V = 2;
                    }
                    // Each toggle is chained to its neighbours, with spacing only between toggles.
                    // A single toggle is constrained to the parent on both sides.
                    for (int i7 = 0; i7 < count; i7++) {
                        int i8 = iArr[i7];
                        int spacing = spec.c;
                        // With count 3, the first toggle links to iArr[1] with spacing on its end
                        // side only. The middle toggle has spacing on both sides, and the last has
                        // it on its start side only.
                        if (count == 1) {
                            layoutBuilder.c(i8, 0, 0, 0, 0);
                        } else if (i7 == 0) {
                            layoutBuilder.c(i8, 0, iArr[i7 + 1], 0, spacing);
                        } else if (i7 == last) {
                            layoutBuilder.c(i8, iArr[i7 - 1], 0, spacing, 0);
                        } else {
                            layoutBuilder.c(i8, iArr[i7 - 1], iArr[i7 + 1], spacing, spacing);
                        }
                        ((c0.m_2) layoutBuilder.a).d(i8, 3, 0, 3, (int) f5.a(0, context2));
                        ((c0.m_2) layoutBuilder.a).d(i8, 4, 0, 4, (int) f5.a(0, context2));
                    }
                    break;
                }
            default:
                break;
        }
        // The constraints are applied only after every child exists, since each one refers to
        // sibling ids.
        constraintSet.a(this);
        Ra.i_2.a(scoreSelectorModel.r, new CallbackHandler(6, this));
        scoreSelectorModel.i = new ScoreVisibilityBinder(this);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow d() {
        return c0_2.s(this.scoreEvents);
    }

    public final ScoreSelectedListener getScoreSelectedListener() {
        return this.scoreSelectedListener;
    }

    public final void setScoreSelectedListener(ScoreSelectedListener scoreSelectedListener) {
        this.scoreSelectedListener = scoreSelectedListener;
    }

    /**
     * Setting a score checks only that score's toggle, unchecks nothing else and notifies no
     * listener. Null unchecks every toggle. A score with no toggle (lookup gives -1) changes no
     * view, yet selectedScore still stores it.
     */
    public final void setSelectedScore(Integer num) {
        this.selectedScore = num;
        if (num != null) {
            int i = this.viewIdByScore.get(num.intValue(), -1);
            if (i > -1) {
                View findViewById = findViewById(i);
                Checkable checkable = findViewById instanceof Checkable ? (Checkable) findViewById : null;
                if (checkable != null) {
                    checkable.setChecked(true);
                    return;
                }
                return;
            }
            return;
        }
        int childCount = getChildCount();
        for (int i2 = 0; i2 < childCount; i2++) {
            View childAt = getChildAt(i2);
            Checkable checkable2 = childAt instanceof Checkable ? (Checkable) childAt : null;
            if (checkable2 != null) {
                checkable2.setChecked(false);
            }
        }
    }
}
