/*
 * Handles text change events from two payout input fields, with mode choosing the rule. Mode 0
 * trims the text and, if anything remains, uppercases it with DEFAULT_LOCALE and strips spaces and
 * hyphens. It then sends the result to the presenter's API client for a remote check, and a
 * PayoutCheckCallback receives the answer. Any other mode checks the text locally: after trimming
 * and collapsing whitespace, it must split into at least two non-empty words, and the result goes
 * to the view's setIbanValid. Blank input in either mode is reported as valid without a check,
 * through setEmailValid in mode 0 and setIbanValid otherwise.
 */
package app.ui;

import android.text.TextUtils;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiCall2;
import com.velvalix.app.ui.UserPayoutActivity;

import app.events.TextChangeEvent;
import app.presenter2.PayoutCheckCallback;
import app.presenter2.PayoutPresenter;
import app.presenter2.SwitchingCallback;
import app.regex.ListUtils;
import app.regex.StringUtils;
import app.util.EmptyListFactory;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PayoutInputHandler extends Lambda implements Function1 {
    /**
     * 0 selects the remote check; every other value selects the local word-count check.
     */
    public final int mode;
    public final UserPayoutActivity activity;

    public PayoutInputHandler(UserPayoutActivity activity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(final Object obj) {
        final UserPayoutActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                String text = ((TextChangeEvent) obj).text.toString();
                // trim characters up to and including the space on both ends
                int end = text.length() - 1;
                int start = 0;
                boolean foundStart = false;
                // The loop first advances start past leading characters, then walks end back past
                // trailing ones. For example, "  ab " gives start 2 and end 3, so the kept text is
                // "ab".
                while (start <= end) {
                    boolean isWhitespace = Intrinsics.compare(text.charAt(!foundStart ? start : end), 32) <= 0;
                    if (!foundStart) {
                        if (!isWhitespace) {
                            foundStart = true;
                        } else {
                            start++;
                        }
                    } else if (!isWhitespace) {
                        break;
                    } else {
                        end--;
                    }
                }
                // This trimmed copy serves only the blank test; the text that is sent is trimmed
                // again after uppercasing.
                if (!TextUtils.isEmpty(text.subSequence(start, end + 1).toString())) {
                    PayoutPresenter payoutPresenter = (PayoutPresenter) activity.presenterDelegate.getPresenter();
                    // getClass() is called only so that a null presenter throws here.
                    payoutPresenter.getClass();
                    Locale locale = LocalConfig.DEFAULT_LOCALE;
                    Intrinsics.checkNotNullExpressionValue(locale, "DEFAULT_LOCALE");
                    // Uppercasing happens before the second trim and before spaces and hyphens are
                    // removed.
                    String upperCase = text.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                    int upperEnd = upperCase.length() - 1;
                    int upperStart = 0;
                    boolean upperFoundStart = false;
                    while (upperStart <= upperEnd) {
                        boolean upperWhitespace = Intrinsics.compare(upperCase.charAt(!upperFoundStart ? upperStart : upperEnd), 32) <= 0;
                        if (!upperFoundStart) {
                            if (!upperWhitespace) {
                                upperFoundStart = true;
                            } else {
                                upperStart++;
                            }
                        } else if (!upperWhitespace) {
                            break;
                        } else {
                            upperEnd--;
                        }
                    }
                    // Spaces are removed first, then hyphens, so " de12-34 56 " ends up as
                    // "DE123456".
                    String iban = StringUtils.replace(false, StringUtils.replace(false, upperCase.subSequence(upperStart, upperEnd + 1).toString(), " ", ""), "-", "");
                    APIClient apiClient = (APIClient) payoutPresenter.apiClient;
                    apiClient.getClass();
                    // The request runs on the io scheduler, and its result is delivered on the
                    // main thread. Errors go to the default error handler (Ee.d_2.d).
                    new Le.d_2(apiClient.createObservable(2, false, new ApiCall2(apiClient, iban, 8)).subscribeOn(if_.f_2.b), 2, ze.b_2.a()).subscribe(new Ge.b_2(new SwitchingCallback(13, new PayoutCheckCallback(payoutPresenter, 4)), 1, Ee.d_2.d));
                } else {
                    // Blank input skips the request and reports TRUE through setEmailValid.
                    activity.setEmailValid(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            default: {
                String text = ((TextChangeEvent) obj).text.toString();
                int end = text.length() - 1;
                int start = 0;
                boolean foundStart = false;
                while (start <= end) {
                    boolean isWhitespace = Intrinsics.compare(text.charAt(!foundStart ? start : end), 32) <= 0;
                    if (!foundStart) {
                        if (!isWhitespace) {
                            foundStart = true;
                        } else {
                            start++;
                        }
                    } else if (!isWhitespace) {
                        break;
                    } else {
                        end--;
                    }
                }
                if (!TextUtils.isEmpty(text.subSequence(start, end + 1).toString())) {
                    PayoutPresenter payoutPresenter2 = (PayoutPresenter) activity.presenterDelegate.getPresenter();
                    payoutPresenter2.getClass();
                    // The text is trimmed again here, and the result equals the trimmed text from
                    // the blank check above.
                    int holderEnd = text.length() - 1;
                    int holderStart = 0;
                    boolean holderFoundStart = false;
                    while (holderStart <= holderEnd) {
                        boolean holderWhitespace = Intrinsics.compare(text.charAt(!holderFoundStart ? holderStart : holderEnd), 32) <= 0;
                        if (!holderFoundStart) {
                            if (!holderWhitespace) {
                                holderFoundStart = true;
                            } else {
                                holderStart++;
                            }
                        } else if (!holderWhitespace) {
                            break;
                        } else {
                            holderEnd--;
                        }
                    }
                    String accountHolder = text.subSequence(holderStart, holderEnd + 1).toString();
                    // Each run of whitespace becomes one space, so a tab plus spaces between two
                    // names turns into a single space.
                    Pattern compile = Pattern.compile("\\s+");
                    Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                    Intrinsics.checkNotNullParameter(accountHolder, "input");
                    CharSequence normalized = compile.matcher(accountHolder).replaceAll(" ");
                    Intrinsics.checkNotNullExpressionValue(normalized, "replaceAll(...)");
                    Pattern patternCompile = Pattern.compile(" ");
                    Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(...)");
                    // The limit argument 0 passes the non-negative check, and the split below puts
                    // no cap on the number of parts.
                    ListUtils.requireNonNegativeLimit(0);
                    Matcher matcher = patternCompile.matcher(normalized);
                    List parts;
                    // With no space, the whole text is a single part: "Ann" gives ["Ann"], which
                    // fails the two-part test below.
                    if (!matcher.find()) {
                        parts = EmptyListFactory.listOf(normalized.toString());
                    } else {
                        ArrayList arrayList = new ArrayList(10);
                        int i = 0;
                        do {
                            // Each part is the text between the previous match end and the next
                            // match start; the final add takes the remainder after the last space.
                            arrayList.add(normalized.subSequence(i, matcher.start()).toString());
                            i = matcher.end();
                        } while (matcher.find());
                        arrayList.add(normalized.subSequence(i, normalized.length()).toString());
                        parts = arrayList;
                    }
                    // drop trailing empty parts
                    List trimmedParts = EmptyList.INSTANCE;
                    if (!parts.isEmpty()) {
                        // Starting at the end, previous() walks the list backwards. Once it
                        // returns the last non-empty element, nextIndex() is that element's index,
                        // so nextIndex() + 1 is the number of elements to keep. If every part is
                        // empty, trimmedParts stays the empty list.
                        ListIterator listIterator = parts.listIterator(parts.size());
                        while (listIterator.hasPrevious()) {
                            if (((String) listIterator.previous()).length() != 0) {
                                trimmedParts = CollectionsKt.take((Iterable) parts, listIterator.nextIndex() + 1);
                                break;
                            }
                        }
                    }
                    String[] strArr = (String[]) ((Collection) trimmedParts).toArray(new String[0]);
                    Object payoutView = payoutPresenter2.view;
                    // With no attached view, the result is computed but not reported.
                    if (payoutView != null) {
                        // Valid means two or more parts with a non-empty first and second part:
                        // "Ann Lee" passes and "Ann" fails. Parts after the second are not
                        // checked.
                        boolean valid = strArr.length >= 2 && !TextUtils.isEmpty(strArr[0]) && !TextUtils.isEmpty(strArr[1]);
                        ((UserPayoutActivity) ((ActionMarker) payoutView)).setIbanValid(valid);
                    }
                } else {
                    // Blank holder text is reported as valid without any splitting.
                    activity.setIbanValid(true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
