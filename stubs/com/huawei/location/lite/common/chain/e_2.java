// Stands for androidx.browser's CustomTabsIntent.Builder (the release build merged it under the short name
// com.huawei.location.lite.common.chain.e_2; androidx.browser is not on the class path): c the VIEW intent, d the colour
// scheme builder, a the share state, b instant apps enabled, f the extras bundle; a() builds the custom tab intent.
package com.huawei.location.lite.common.chain;

import android.content.Intent;
import android.os.Bundle;

public final class e_2 {
    public int a;
    public boolean b;
    public Object c;
    public Object d;
    public Bundle f;

    /** build(): the VIEW intent with the session extra, the extras and the share state; no start animation. */
    public y9.o_2 a() {
        Intent intent = (Intent) c;
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle session = new Bundle();
            session.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(session);
        }
        if (f != null) intent.putExtras(f);
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", a);
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", b);
        return new y9.o_2(intent, null);
    }
}
