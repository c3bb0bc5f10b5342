/*
 * Maps a Store to an lf.m_2 built from a StoreType, a headline string and an optional detail
 * string that stays null when no time applies. A store on on-call duty returns OPEN at once. An
 * open store becomes CLOSES_SOON within 30 minutes of its close time, otherwise stays OPEN with
 * the close time as detail. A store not open becomes CLOSED, or OPENS_SOON, in the same way using
 * its open time. A public holiday replaces only the type at the end, keeping both texts.
 */
package app.support;

import android.content.Context;
import android.text.format.DateUtils;

import app.presenter.AppUtilsKt;
import com.velvalix.app.model.Store;
import ui.StoreType;

import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public abstract class StoreStatusFactory {
    public static final lf.m_2 createStoreStatus(Context context, Store store) {
        StoreType storeType = StoreType.OPEN;
        String string = context.getString(2132018222);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String str = null;
        // This return comes before the public-holiday check, so an on-call store stays OPEN even
        // on a holiday.
        if (store.getOncallDutyUntilDate() != null) {
            return new lf.m_2(storeType, string, null);
        }
        // areEqual against TRUE sends a null isOpen to the closed branch.
        if (kotlin.jvm.internal.Intrinsics.areEqual(store.isOpen(), Boolean.TRUE)) {
            Date closeDateTime = store.getCloseDateTime();
            // A null close time leaves OPEN with no detail.
            if (closeDateTime != null) {
                // toMinutes truncates toward zero. 30m59s ahead gives 30 and counts as soon, and a
                // close time up to 59 seconds past also gives 0 and counts as soon.
                long minutes = TimeUnit.MILLISECONDS.toMinutes(closeDateTime.getTime() - System.currentTimeMillis());
                if (0 <= minutes && minutes < 31) {
                    storeType = StoreType.CLOSES_SOON;
                    string = context.getString(2132018210);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String timeFormat = context.getString(2132018208);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(timeFormat, "getString(...)");
                    str = String.format(timeFormat, Arrays.copyOf(new Object[]{AppUtilsKt.formatDate("kk:mm", closeDateTime)}, 1));
                } else if (minutes > 30 && DateUtils.isToday(closeDateTime.getTime())) {
                    String timeFormat = context.getString(2132018208);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(timeFormat, "getString(...)");
                    str = String.format(timeFormat, Arrays.copyOf(new Object[]{AppUtilsKt.formatDate("kk:mm", closeDateTime)}, 1));
                } else if (!DateUtils.isToday(closeDateTime.getTime())) {
                    String dayTimeFormat = context.getString(2132018209);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dayTimeFormat, "getString(...)");
                    Object[] formatArgs = new Object[2];
                    Locale locale = Locale.getDefault();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                    formatArgs[0] = AppUtilsKt.formatDateWithLocale(closeDateTime, "EEE", locale);
                    formatArgs[1] = AppUtilsKt.formatDate("kk:mm", closeDateTime);
                    str = String.format(dayTimeFormat, Arrays.copyOf(formatArgs, 2));
                }
            }
        } else {
            // CLOSED is the fallback; with no open time, the detail stays null.
            storeType = StoreType.CLOSED;
            string = context.getString(2132018207);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            Date openDateTime = store.getOpenDateTime();
            if (openDateTime != null) {
                long minutes = TimeUnit.MILLISECONDS.toMinutes(openDateTime.getTime() - System.currentTimeMillis());
                // Same 0 to 30 minute window and truncation as the closing branch, applied to the
                // open time.
                if (0 <= minutes && minutes < 31) {
                    storeType = StoreType.OPENS_SOON;
                    string = context.getString(2132018226);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String timeFormat = context.getString(2132018224);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(timeFormat, "getString(...)");
                    str = String.format(timeFormat, Arrays.copyOf(new Object[]{AppUtilsKt.formatDate("kk:mm", openDateTime)}, 1));
                } else if (minutes > 30 && DateUtils.isToday(openDateTime.getTime())) {
                    String timeFormat = context.getString(2132018224);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(timeFormat, "getString(...)");
                    str = String.format(timeFormat, Arrays.copyOf(new Object[]{AppUtilsKt.formatDate("kk:mm", openDateTime)}, 1));
                } else if (!DateUtils.isToday(openDateTime.getTime())) {
                    String dayTimeFormat = context.getString(2132018225);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dayTimeFormat, "getString(...)");
                    Object[] formatArgs = new Object[2];
                    Locale locale = Locale.getDefault();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                    formatArgs[0] = AppUtilsKt.formatDateWithLocale(openDateTime, "EEE", locale);
                    formatArgs[1] = AppUtilsKt.formatDate("kk:mm", openDateTime);
                    str = String.format(dayTimeFormat, Arrays.copyOf(formatArgs, 2));
                }
            }
        }
        // A holiday overrides the type only; the headline and detail computed above are kept.
        StoreType resultType = store.getPublicHoliday() != null ? StoreType.PUBLIC_HOLIDAY : storeType;
        return new lf.m_2(resultType, string, str);
    }
}
