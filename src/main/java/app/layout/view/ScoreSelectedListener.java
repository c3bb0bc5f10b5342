package app.layout.view;

/**
 * Told the score that a ScoreSelectorView's user picked; the layout's score controller sets one
 * (Ra.l_2), and ClickDispatcher hands the picked score to it.
 */
public interface ScoreSelectedListener {
}
