/*
 * Gathers small helpers in one class that implements several callback and strategy interfaces.
 * These cover clock and default-value providers, a recognition-result wrapper, version lookups
 * delegated to ModuleLoader, Base64 encoding, a logging result callback, a map supplier and the
 * ASCII step of a barcode symbol encoder. Static helpers parse locale tags, delete text around the
 * cursor with span awareness, build an edit-item sheet and round a view's corners. Instances hold
 * no fields of their own. Two static fields hold separate shared instances: one is filled lazily
 * by getOrCreate, the other by ModuleInitializer under the class lock.
 */
package app.modules;

import app.airship.deeplink.ResultCallback;

import app.barcode.EncoderContext;
import app.barcode.SymbolEncoder;

import app.collections.ListUtils;

import app.config.Config;
import app.config.ConfigStore;
import app.config.FlightLongClickHandler;

import app.consent.settings.Separators;

import app.dispatch2.IndustryHolder;
import app.dispatch2.ResultInfo;
import app.dispatch2.ResultKind;
import app.dispatch2.ResultState;
import app.dispatch2.ResultType;

import app.encoding.ByteEncoder;

import app.input.BatchEditor;

import app.loader.ModuleLoader;
import app.loader.VersionSource;

import app.results.TextResult;

import app.spans.TextSpan;

import app.threads.ThreadPools;

import app.time.Clock;

import app.ui.NotificationReminderSheet;

import app.ui.helpers.RoundedOutlineProvider;

import app.vision.EncoderUtils;
import app.vision.ResultMapper;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Selection;
import android.util.Base64;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import com.google.android.gms.internal.mlkit_vision_text_common.zzsa;
import com.urbanairship.UALog;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public final class PlatformUtils implements Clock, ResultInfo, ResultMapper, VersionSource, ResultCallback, ByteEncoder, com.google.gson.internal.l_2, SymbolEncoder {
    public static PlatformUtils lazyInstance;
    /**
     * Set by ModuleInitializer under the PlatformUtils class lock and independent of lazyInstance.
     */
    public static PlatformUtils instance;

    /**
     * Returns lazyInstance, creating it only when asked. With createIfNull false and nothing
     * created yet, the result is null.
     */
    public static PlatformUtils getOrCreate(boolean createIfNull) {
        if (lazyInstance == null && createIfNull) {
            lazyInstance = new PlatformUtils();
        }
        return lazyInstance;
    }

    /**
     * The first two pieces of the split become language and country, missing pieces become empty
     * strings, and further pieces are ignored. For example, pieces [en, US] give Locale(en, US),
     * and a single piece [fr] gives Locale(fr, "").
     */
    public static Locale toLocale(String languageTag) {
        List result = Separators.separatorPattern.regex.split(languageTag, 0);
        String fallback = "";
        String language = (String) ListUtils.getOrNull(0, result);
        if (language == null) {
            language = fallback;
        }
        String country = (String) ListUtils.getOrNull(1, result);
        if (country != null) {
            fallback = country;
        }
        return new Locale(language, fallback);
    }

    // Deletes around a collapsed selection, widening the range over whole surrogate pairs
    // (inclusive mode) and over every span that overlaps it.
    public static boolean deleteSpannedText(BatchEditor connection, Editable editable, int beforeLength, int afterLength, boolean inclusive) {
        // Returns false without touching the text for a null editable, a negative length, no
        // selection, or a selection that is not collapsed.
        boolean deleted = false;
        if (editable != null && beforeLength >= 0 && afterLength >= 0) {
            int start = Selection.getSelectionStart(editable);
            int end = Selection.getSelectionEnd(editable);
            if (start != -1 && end != -1 && start == end) {
                int rangeEnd;
                // Inclusive mode counts code points, so a surrogate pair costs one from the count.
                // The other mode counts UTF-16 units and can split a pair.
                if (inclusive) {
                    int charCount = Math.max(beforeLength, 0);
                    int textLength = editable.length();
                    // Adjust start to cover `beforeLength` characters
                    findStart: {
                        if (start >= 0 && textLength >= start && charCount >= 0) {
                            // Walking backward, a low surrogate sets the flag, and the next unit
                            // must be its high surrogate. The pair then costs one, and the outer
                            // loop restarts with the flag cleared. Example: with "ab" plus one
                            // emoji at units 2 and 3, a cursor at 4 and beforeLength 1, start ends
                            // at 2.
                            invalidStart: while (true) {
                                boolean highSurrogate = false;
                                while (true) {
                                    if (charCount == 0) {
                                        break findStart;
                                    }
                                    if (--start < 0) {
                                        if (highSurrogate) {
                                            break invalidStart;
                                        }
                                        // Running past the beginning with no pair pending clamps
                                        // start to 0 instead of failing.
                                        start = 0;
                                        break findStart;
                                    }
                                    char ch = editable.charAt(start);
                                    if (highSurrogate) {
                                        if (!Character.isHighSurrogate(ch)) {
                                            break invalidStart;
                                        }
                                        charCount--;
                                        break;
                                    }
                                    if (!Character.isSurrogate(ch)) {
                                        charCount--;
                                        continue;
                                    }
                                    if (Character.isHighSurrogate(ch)) {
                                        break invalidStart;
                                    }
                                    highSurrogate = true;
                                }
                            }
                        }
                        // Reached only by breaking invalidStart, meaning a lone high surrogate or
                        // a pair cut off at index 0.
                        start = -1;
                    }
                    int count = Math.max(afterLength, 0);
                    rangeEnd = editable.length();
                    // Adjust end to cover `afterLength` characters
                    findEnd: {
                        if (end >= 0 && rangeEnd >= end && count >= 0) {
                            // Mirrors the backward walk: a high surrogate advances end and sets
                            // the flag, and the next unit must be a low surrogate. A lone low
                            // surrogate, or a pair cut at the end of the text, gives rangeEnd =
                            // -1.
                            invalidEnd: while (true) {
                                boolean lowSurrogate = false;
                                while (true) {
                                    if (count == 0) {
                                        rangeEnd = end;
                                        break findEnd;
                                    }
                                    // Reaching the end of the text with no pair pending leaves
                                    // rangeEnd at editable.length(), so the range runs to the end.
                                    if (end >= rangeEnd) {
                                        if (lowSurrogate) {
                                            break invalidEnd;
                                        }
                                        break findEnd;
                                    }
                                    char ch = editable.charAt(end);
                                    if (lowSurrogate) {
                                        if (!Character.isLowSurrogate(ch)) {
                                            break invalidEnd;
                                        }
                                        count--;
                                        end++;
                                        break;
                                    }
                                    if (!Character.isSurrogate(ch)) {
                                        count--;
                                        end++;
                                        continue;
                                    }
                                    if (Character.isLowSurrogate(ch)) {
                                        break invalidEnd;
                                    }
                                    end++;
                                    lowSurrogate = true;
                                }
                            }
                        }
                        rangeEnd = -1;
                    }
                    // A broken surrogate sequence on either side ends the call with false and no
                    // deletion.
                    if (start == -1 || rangeEnd == -1) {
                        return deleted;
                    }
                } else {
                    // Example: cursor 5, beforeLength 10, afterLength 2 on a 6-unit text gives the
                    // range 0 to 6.
                    start = Math.max(start - beforeLength, 0);
                    rangeEnd = Math.min(end + afterLength, editable.length());
                }
                // Deletion happens only when at least one TextSpan overlaps the computed range.
                // The range is then widened to cover every such span whole, so no span is left
                // partly deleted. With no spans, the text stays unchanged and false is returned.
                TextSpan[] arr = editable.getSpans(start, rangeEnd, TextSpan.class);
                if (arr != null && arr.length > 0) {
                    for (TextSpan span : arr) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        start = Math.min(spanStart, start);
                        rangeEnd = Math.max(spanEnd, rangeEnd);
                    }
                    int from = Math.max(start, 0);
                    int to = Math.min(rangeEnd, editable.length());
                    connection.beginBatchEdit();
                    editable.delete(from, to);
                    connection.endBatchEdit();
                    deleted = true;
                }
            }
        }
        return deleted;
    }

    /**
     * The arguments carry the item, its type and the source. The page index is always 0, and the
     * title and comment are empty strings.
     */
    public static NotificationReminderSheet newEditItemFragment(int itemType, Parcelable item, String source) {
        NotificationReminderSheet fragment = new NotificationReminderSheet();
        Bundle bundle = new Bundle();
        bundle.putParcelable("target_shopping_list_item", item);
        bundle.putInt("target_item_type", itemType);
        bundle.putInt("target_page_index", 0);
        bundle.putString("target_item_title", "");
        bundle.putString("target_item_comment", "");
        bundle.putString("common_source", source);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static void applyCornerRadius(ViewGroup constView, float cornerRadius) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so cornerRadius is in dp; for example, 8 at
        // density 2.0 gives 16 px. A zero result turns clipping off and restores the plain bounds
        // outline, and any other value clips to a rounded outline of that pixel radius.
        float px = TypedValue.applyDimension(1, cornerRadius, constView.getResources().getDisplayMetrics());
        if (px == 0.0f) {
            constView.setClipToOutline(false);
            constView.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        } else {
            constView.setClipToOutline(true);
            constView.setOutlineProvider(new RoundedOutlineProvider(px, 0));
        }
    }

    @Override
    public IndustryHolder defaultValue() {
        return IndustryHolder.EMPTY;
    }

    /**
     * Time since boot from SystemClock, counting time spent in deep sleep.
     */
    @Override public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * -1 is the value reported when the time is unknown.
     */
    @Override public long unknownTime() {
        return -1L;
    }

    @Override public ResultState unknownState() {
        return ResultState.UNKNOWN;
    }

    @Override
    public Object wrapResult(Object result) {
        // Only a zzsa result is accepted; any other object fails the cast with ClassCastException.
        zzsa recognition = (zzsa) result;
        return new TextResult(recognition);
    }

    @Override public ResultKind unknownKind() {
        return ResultKind.UNKNOWN;
    }

    /**
     * Delegates to ModuleLoader.localVersion with the given string and returns whatever number
     * that lookup gives.
     */
    @Override public int checkPermission(Context context, String permission) {
        return ModuleLoader.localVersion(context, permission);
    }
    @Override public int getCode() {
        return 1;
    }
    @Override public ResultType unknownType() {
        return ResultType.UNKNOWN;
    }

    @Override
    public void encodeAscii(EncoderContext context) {
        // Counts the run of consecutive digits starting at pos. A run of two or more lets the
        // first two be packed into one codeword.
        final int startpos = context.pos;
        String msg = context.msg;
        int len = msg.length();
        int idx = startpos;
        int digitCnt = 0;
        if (idx < len) {
            char ch = msg.charAt(idx);
            digitCnt = 0;
            while (EncoderUtils.isDigit(ch) && idx < len) {
                digitCnt++;
                if (++idx < len) {
                    ch = msg.charAt(idx);
                }
            }
        }
        // Only the first two digits are consumed per call, even when the run is longer.
        if (digitCnt >= 2) {
            char c1 = msg.charAt(context.pos);
            char c2 = msg.charAt(context.pos + 1);
            if (!EncoderUtils.isDigit(c1) || !EncoderUtils.isDigit(c2)) {
                StringBuilder sb = new StringBuilder("not digits: ");
                sb.append(c1);
                sb.append(c2);
                throw new IllegalArgumentException(sb.toString());
            }
            // A digit pair becomes 130 plus its two-digit value, so "12" writes 142 and "00"
            // writes 130, and pos moves past both characters.
            int n = ((c1 - '0') * 10) + (c2 - '0');
            context.writeCodeword((char) (n + 130));
            context.pos += 2;
        } else {
            // Handle single character
            int currentChar = context.getCurrentChar();
            // Mode 0 from the look-ahead keeps this encoding and writes the current character
            // itself.
            int newMode = EncoderUtils.lookAheadMode(msg, context.pos, 0);
            if (newMode == 0) {
                // An extended character is written as 235 followed by its value minus 127, e.g.
                // 200 gives 235 then 73. Otherwise the value plus 1 is written, e.g. 'A' (65)
                // gives 66.
                if (EncoderUtils.isExtendedAscii((char) currentChar)) {
                    context.writeCodeword((char) 235);
                    context.writeCodeword((char) (currentChar - 128 + 1));
                    context.pos++;
                } else {
                    context.writeCodeword((char) (currentChar + 1));
                    context.pos++;
                }
                return;
            }
            // Modes 1 to 5 each write their own codeword (230, 239, 238, 240, 231) and record the
            // mode in newEncoding. pos is left unchanged, so the current character is not consumed
            // here, and any other mode throws.
            switch (newMode) {
                case 1:
                    context.writeCodeword((char) 230);
                    context.newEncoding = 1;
                    break;
                case 2:
                    context.writeCodeword((char) 239);
                    context.newEncoding = 2;
                    break;
                case 3:
                    context.writeCodeword((char) 238);
                    context.newEncoding = 3;
                    break;
                case 4:
                    context.writeCodeword((char) 240);
                    context.newEncoding = 4;
                    break;
                case 5:
                    context.writeCodeword((char) 231);
                    context.newEncoding = 5;
                    break;
                default:
                    throw new IllegalStateException("Illegal mode: ".concat(String.valueOf(newMode)));
            }
        }

        return;
    }


    @Override public String encodeBase64(byte[] data) {
        // Flags 10 combine Base64.URL_SAFE and Base64.NO_WRAP: '-' and '_' replace '+' and '/', no
        // line breaks are added, and padding is kept.
        return Base64.encodeToString(data, 10);
    }

    /**
     * Delegates to ModuleLoader.remoteVersion, passing the flag through unchanged.
     */
    @Override public int checkPermissionAllowing(Context context, String permission, boolean allowed) {
        return ModuleLoader.remoteVersion(context, permission, allowed);
    }

    @Override public void onResult(Object result) {
        // The result must be a Boolean or null, or the cast throws ClassCastException; it is
        // logged at verbose level.
        UALog.v("Finished processing notification intent with result %s.", (Boolean) result);
    }

    /**
     * Synchronized on this instance. It looks up the entry for the ThreadPools context, and when
     * none is found it builds a new default Config on each call.
     */
    public synchronized Config currentConfig() {
        ConfigStore store = ConfigStore.INSTANCE;
        FlightLongClickHandler entry = ConfigStore.find(ThreadPools.getContext());
        if (entry == null) {
            return Config.DEFAULT_BUILDER.build();
        } else {
            return entry.config;
        }
    }

    /**
     * Returns a new empty ConcurrentHashMap on each call, so no two callers share a map.
     */
    @Override public Object w() {
        return new ConcurrentHashMap<>();
    }
}
