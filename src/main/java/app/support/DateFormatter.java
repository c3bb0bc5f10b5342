/*
 * Turns dates into display text and status codes, measured against the current clock.
 * formatDateRange joins two formatted dates. getTimeWindowStatus and getPeriodStatus place now
 * relative to a start and an end. formatRelativeTime turns the distance between a date and now
 * into a rounded-up day count, then picks a day, week or month plural resource from it, or a
 * day.month string when showDate is set. Each method reads the clock itself and no state is
 * shared, so two calls near a boundary can disagree.
 */
package app.support;

import android.content.Context;

import app.presenter.AppUtilsKt;

import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.threeten.bp.format.DateTimeFormatter;

public abstract class DateFormatter {
    /**
     * Returns null if either date is missing. Otherwise both dates use the same pattern and are
     * joined as "start - end"; Locale.US affects only the joining format.
     */
    public static final String formatDateRange(String format, Date start, Date end) {
        return (start == null || end == null) ? null : String.format(Locale.US, "%s - %s", Arrays.copyOf(new Object[]{AppUtilsKt.formatDate(format, start), AppUtilsKt.formatDate(format, end)}, 2));
    }

    // 3: ends within 25 hours, 1: running, 2: not started, 0: over, -1: missing dates
    public static final int getTimeWindowStatus(Date start, Date end) {
        if (start == null || end == null) {
            return -1;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // toHours truncates toward zero, so the end itself is compared with now to keep an end in
        // the past out of status 3.
        int hours = (int) TimeUnit.MILLISECONDS.toHours(end.getTime() - currentTimeMillis);
        // Status 3 is tested before the start check, so a window that has not started yet but ends
        // within the next 24h59m also gives 3, not 2. An end exactly 25 hours away gives hours 25
        // and falls through.
        if (end.getTime() >= currentTimeMillis && hours < 25) {
            return 3;
        }
        // Both bounds are inclusive: now equal to start or to end counts as running (1).
        if (currentTimeMillis < start.getTime() || currentTimeMillis > end.getTime()) {
            return currentTimeMillis < start.getTime() ? 2 : 0;
        }
        return 1;
    }

    /**
     * Same inclusive running/not-started/over rule as getTimeWindowStatus, but with no null guard
     * and no status 3. Both dates must be non-null, or getTime throws a NullPointerException.
     */
    public static final int getPeriodStatus(Date start, Date end) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis < start.getTime() || currentTimeMillis > end.getTime()) {
            return currentTimeMillis < start.getTime() ? 2 : 0;
        }
        return 1;
    }

    public static final String formatRelativeTime(Context context, Date date, boolean useAlternateForm, boolean showDate) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // A missing date yields the literal "N/A", not a resource string.
        if (date == null) {
            return "N/A";
        }
        long currentTimeMillis = System.currentTimeMillis();
        // The absolute difference makes past and future dates produce the same text.
        long abs = Math.abs(date.getTime() - currentTimeMillis);
        long hours = TimeUnit.MILLISECONDS.toHours(abs);
        // Days round up from whole hours: 25h gives ceil(25/24.0) = 2, 48h gives 2, and anything
        // under one hour gives 0.
        int ceil = (int) Math.ceil((double) hours / 24);
        float days = ceil;
        int weeks = X3.f_2.b(days / 7);
        int months = X3.f_2.b(days / 30);
        // hours <= 24 already gives ceil <= 1, so this check and the next one only turn 0 into 1.
        // A gap of under an hour therefore reads as one day in both forms.
        if (!useAlternateForm && hours <= 24) {
            ceil = 1;
        }
        if (useAlternateForm && ceil == 0) {
            ceil = 1;
        }
        // showDate overrides every count-based form.
        if (showDate) {
            String string = context.getResources().getString(2132018171);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return String.format(string, Arrays.copyOf(new Object[]{AppUtilsKt.dateToLocalDate(date).format(DateTimeFormatter.ofPattern("dd.MM."))}, 1));
        }
        // The branch order decides the unit: months when the count passes 6 days and weeks exceeds
        // 3, then weeks for any other count over 6, then days. Each unit has a default and an
        // alternate resource.
        if (ceil > 6 && weeks > 3 && useAlternateForm) {
            String quantityString = context.getResources().getQuantityString(2131886102, months, Integer.valueOf(months));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(quantityString, "getQuantityString(...)");
            return quantityString;
        }
        if (ceil > 6 && weeks > 3) {
            String quantityString = context.getResources().getQuantityString(2131886099, months, Integer.valueOf(months));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(quantityString, "getQuantityString(...)");
            return quantityString;
        }
        if (ceil > 6 && useAlternateForm) {
            String quantityString = context.getResources().getQuantityString(2131886103, weeks, Integer.valueOf(weeks));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(quantityString, "getQuantityString(...)");
            return quantityString;
        }
        if (ceil > 6) {
            String quantityString = context.getResources().getQuantityString(2131886100, weeks, Integer.valueOf(weeks));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(quantityString, "getQuantityString(...)");
            return quantityString;
        }
        if (ceil <= 6 && useAlternateForm) {
            String quantityString = context.getResources().getQuantityString(2131886101, ceil, Integer.valueOf(ceil));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(quantityString, "getQuantityString(...)");
            return quantityString;
        }
        // For example, 5 days in the default form reaches this line with quantity 5, and the
        // resource picks the plural form for 5.
        String quantityString = context.getResources().getQuantityString(2131886098, ceil, Integer.valueOf(ceil));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(quantityString, "getQuantityString(...)");
        return quantityString;
    }
}
