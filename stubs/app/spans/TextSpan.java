// Stands for emoji2's EmojiSpan (the release build's name app.spans.TextSpan): a span that draws one emoji over a run of text.
package app.spans;

public abstract class TextSpan extends android.text.style.ReplacementSpan {
}
