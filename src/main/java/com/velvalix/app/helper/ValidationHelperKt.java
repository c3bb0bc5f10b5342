/*
 * Provides stateless checks: an email pattern test, two URL rewrites that upgrade or add an https
 * scheme, and a comparison of the app's first signing certificate hash against an expected value.
 * The methods share nothing and can be called in any order.
 */
package com.velvalix.app.helper;

import kotlin.text.StringsKt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.Signature;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.Keep;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0;
import com.velvalix.app.LocalConfig;

import java.security.MessageDigest;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationHelperKt {
    public static final boolean isValidEmail(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        return Pattern.compile("^([\\w\\-\\+]+(?:\\.[\\w\\-\\+]+)*)@((?:[\\w-]+\\.)*\\w[\\w-]{0,66})\\.([a-z]{2,6}(?:\\.[a-z]{2})?)$", 2).matcher(email).matches();
    }

    // Replaces the first "http://" with "https://"
    public static final String upgradeToHttps(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        if (str.length() > 0 && StringsKt.startsWith(str, "http://", false)) {
            int startIndex = StringsKt.indexOf(str, "http://", 0, false);
            if (startIndex >= 0) {
                int endIndex = startIndex + "http://".length();
                if (endIndex < startIndex) {
                    throw new IndexOutOfBoundsException("End index (" + endIndex + ") is less than start index (" + startIndex + ").");
                }
                str = new StringBuilder().append(str, 0, startIndex).append((CharSequence) "https://").append(str, endIndex, str.length()).toString();
            }
        }
        return str;
    }

    public static final String normalizeUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Locale locale = Locale.ROOT;
        String lowerCaseUrl = str.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCaseUrl, "toLowerCase(...)");
        if (StringsKt.startsWith(lowerCaseUrl, "mailto:", false)) {
            String lowerCase = str.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            return lowerCase;
        }
        // Any string containing :// is parsed, and its scheme is replaced with the value o0.i
        // builds from the scheme and LocalConfig.DEFAULT_LOCALE. When Uri finds no scheme, the
        // string is kept as given.
        if (StringsKt.startsWith(str, "http://", false) || StringsKt.startsWith(str, "https://", false) || StringsKt.contains(str, "://", false)) {
            Uri uri = Uri.parse(str);
            String scheme = uri.getScheme();
            if (scheme != null) {
                Uri.Builder builder = uri.buildUpon();
                Locale defaultLocale = LocalConfig.DEFAULT_LOCALE;
                str = builder.scheme(o0.i(defaultLocale, "DEFAULT_LOCALE", scheme, defaultLocale, "toLowerCase(...)")).build().toString();
                Intrinsics.checkNotNull(str);
            }
        } else {
            str = "https://".concat(str);
        }
        return str;
    }

    @SuppressLint({"LogNotTimber"})
    @Keep
    public static final boolean isAppSignatureValid(Context context, String expectedSignature, boolean logSignature) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(expectedSignature, "expectedSignature");
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES. Only the first certificate is hashed, and
            // an empty array yields false.
            Signature[] signatureArray = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures;
            Intrinsics.checkNotNullExpressionValue(signatureArray, "signatures");
            if (signatureArray.length <= 0) {
                return false;
            }
            Signature signature = signatureArray[0];
            // SHA selects SHA-1. Base64 flag 0 (DEFAULT) appends a newline, which the trim removes
            // before the case-insensitive comparison.
            MessageDigest messageDigest = MessageDigest.getInstance("SHA");
            messageDigest.update(signature.toByteArray());
            String encoded = Base64.encodeToString(messageDigest.digest(), 0);
            Intrinsics.checkNotNullExpressionValue(encoded, "encodeToString(...)");
            String signatureHash = StringsKt.trim((CharSequence) encoded).toString();
            if (logSignature) {
                Log.d("appSignatureCheck", "App signature is: \"" + signatureHash + "\"");
            }
            return expectedSignature.equalsIgnoreCase(signatureHash);
        } catch (Exception ignored) {
            return false;
        }
    }
}
