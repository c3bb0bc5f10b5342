/*
 * Parses one pipe-separated log line into timestamp, priority, tag and message, in that field
 * order, all within the constructor; the getters only return the parsed results. A field that is
 * missing keeps its default: an empty string for timestamp, tag and message, and priority 2 when
 * the second field is absent or not a number. getPriorityAsChar turns the numeric priority into a
 * level letter.
 */
package com.velvalix.app.model;


import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import l4.D4_2;

public final class LogEntry {
    private String message;
    private int priority;
    private String tag;
    private String timeStamp;

    public LogEntry(String parseFromLogLine) {
        Intrinsics.checkNotNullParameter(parseFromLogLine, "parseFromLogLine");
        this.timeStamp = "";
        this.priority = -1;
        this.tag = "";
        this.message = "";
        // The pipe is escaped because an unescaped "|" is regex alternation and would match the
        // empty string between characters.
        Pattern pattern = Pattern.compile("\\|");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        StringsKt.requireNonNegativeLimit(0);
        // Split the line on "|" and drop trailing empty parts
        Matcher matcher = pattern.matcher(parseFromLogLine);
        List parts;
        if (!matcher.find()) {
            parts = D4_2.b(parseFromLogLine.toString());
        } else {
            ArrayList<String> matches = new ArrayList<>(10);
            int start = 0;
            do {
                matches.add(parseFromLogLine.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            matches.add(parseFromLogLine.subSequence(start, parseFromLogLine.length()).toString());
            parts = matches;
        }
        List trimmedParts;
        // The labeled block lets the backward search leave early with the trimmed list, and
        // otherwise fall through to the empty list.
        findLastNonEmpty: {
            if (!parts.isEmpty()) {
                ListIterator iterator = parts.listIterator(parts.size());
                while (iterator.hasPrevious()) {
                    if (((String) iterator.previous()).length() != 0) {
                        trimmedParts = CollectionsKt.take((Iterable) parts, iterator.nextIndex() + 1);
                        break findLastNonEmpty;
                    }
                }
            }
            trimmedParts = EmptyList.INSTANCE;
        }
        // For "12:00:01|4|Net|hello^world" the fields are ["12:00:01", "4", "Net", "hello^world"];
        // trailing empty fields such as those in "t|3||" are dropped first.
        String[] fields = (String[]) ((Collection) trimmedParts).toArray(new String[0]);
        if(fields.length != 0) {
            this.timeStamp = fields[0];
        }
        // A missing second field throws ArrayIndexOutOfBoundsException and a non-numeric one
        // throws NumberFormatException; both are caught and leave priority 2, for example with "t"
        // or "t|x".
        int priority = 2;
        try {
            Number number = Integer.valueOf(fields[1]);
            Intrinsics.checkNotNull(number);
            priority = number.intValue();
        } catch(Exception e) {
        }
        this.priority = priority;
        // Only four fields are read, so any "|" inside the message cuts off the text after it.
        if(fields.length >= 3) {
            this.tag = fields[2];
        }
        if(fields.length >= 4) {
            // Each literal caret becomes a newline, matched case-sensitively and not as a regex,
            // so "hello^world" becomes "hello" and "world" on two lines.
            String replace = StringsKt.replace(
                fields[3], "^", "\n", false);
            // Trims every character at or below U+0020 from both ends. i moves forward past
            // leading ones, then length moves back past trailing ones, so "  hi\n" becomes "hi".
            int length = replace.length() - 1;
            boolean startFound = false;
            int i = 0;
            while(i <= length) {
                int index = !startFound ? i : length;
                boolean isWhitespace = Intrinsics.compare(replace.charAt(index), 32) <= 0;
                if(!startFound) {
                    if(!isWhitespace) {
                        startFound = true;
                    } else {
                        i++;
                    }
                } else if(!isWhitespace) {
                    break;
                } else {
                    length--;
                }
            }
            String trimmed = replace.subSequence(
                i, length + 1).toString();
            this.message = trimmed;
            if(trimmed.length() > 0 && trimmed.charAt(trimmed.length() - 1) == '\n') {
                String current = this.message;
                String substring = current.substring(
                    0, current.length() - 1);
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                this.message = substring;
            }
        }
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getPriority() {
        return this.priority;
    }

    /**
     * Maps 2 to 7 onto V, D, I, W, E and A, following Android's log priority numbering; any other
     * value, including 0, gives '?'.
     */
    public final char getPriorityAsChar() {
        switch(this.priority) {
            case 2:
                return 'V';
                case 3:
                    return 'D';
                case 4:
                    return 'I';
                case 5:
                    return 'W';
                case 6:
                    return 'E';
                    case 7:
                        return 'A';
                    default:
                        return '?';
        }
    }

    public final String getTag() {
        return this.tag;
    }

    public final String getTimeStamp() {
        return this.timeStamp;
    }
}
