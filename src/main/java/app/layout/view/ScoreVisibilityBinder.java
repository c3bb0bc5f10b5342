/*
 * Applies the model's visibility and enabled state to a ScoreSelectorView. True shows it and false
 * sets it GONE (8). The enabled flag is stored on the view, where ClickDispatcher reads it, and is
 * also set on every child toggle.
 */
package app.layout.view;

import Ma.q_2;

public final class ScoreVisibilityBinder implements q_2 {
    public final ScoreSelectorView owner;

    public ScoreVisibilityBinder(ScoreSelectorView scoreSelectorView) {
        this.owner = scoreSelectorView;
    }

    @Override
    public final void m(boolean z) {
        this.owner.setVisibility(z ? 0 : 8);
    }

    @Override
    public final void setEnabled(boolean z) {
        ScoreSelectorView scoreSelectorView = this.owner;
        scoreSelectorView.enabled = z;
        int childCount = scoreSelectorView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            scoreSelectorView.getChildAt(i).setEnabled(z);
        }
    }
}
