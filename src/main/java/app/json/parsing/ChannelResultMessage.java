/*
 * Builds a log line only when invoked: invoke picks one of several fixed texts by index, then
 * joins in the channel string and the result's string form.
 */
package app.json.parsing;

import app.request.ChannelResult;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelResultMessage extends Lambda implements Function0 {
    public final int index;
    public final String channel;
    public final ChannelResult result;

    public ChannelResultMessage(String str, ChannelResult channelResult, int index) {
        super(0);
        this.index = index;
        this.channel = str;
        this.result = channelResult;
    }

    @Override
    public final Object invoke() {
        return switch (this.index) {
            case 0 -> "Updating channel " + this.channel + " finished with result: " + this.result;
            case 1 -> "Fetching contact subscription lists for " + this.channel + " finished with result: " + this.result;
            case 2 -> "Identifying contact for channel " + this.channel + " result: " + this.result;
            case 3 -> "Updating contact " + this.channel + " result: " + this.result;
            case 4 -> "Fetching contact channels for " + this.channel + " finished with result: " + this.result;
            // Any index other than 0 to 4 gives the same text as index 1; for example, index 7
            // with channel "c1" starts "Fetching contact subscription lists for c1".
            default -> "Fetching contact subscription lists for " + this.channel + " finished with result: " + this.result;
        };
    }
}
